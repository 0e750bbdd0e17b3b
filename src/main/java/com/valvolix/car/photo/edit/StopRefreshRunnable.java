/*
 * Posted one second after a pull-to-refresh, it hides the spinner of the category list that the
 * refresh listener belongs to.
 */
package com.valvolix.car.photo.edit;

class StopRefreshRunnable implements Runnable {
    final CategoryRefreshListener owner;

    StopRefreshRunnable(CategoryRefreshListener categoryRefreshListener) {
        this.owner = categoryRefreshListener;
    }

    @Override
    public void run() {
        this.owner.activity.refreshLayout.setRefreshing(false);
    }
}
