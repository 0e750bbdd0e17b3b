/*
 * Posted by RefreshListener one second after a reload starts, it hides BackgroundFragment's static
 * refresh spinner.
 */
package com.valvolix.car.photo.edit.background;

class DelayedRefreshStopper implements Runnable {
    final RefreshListener listener;


    DelayedRefreshStopper(RefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void run() {
        BackgroundFragment.refreshLayout.setRefreshing(false);
    }
}
