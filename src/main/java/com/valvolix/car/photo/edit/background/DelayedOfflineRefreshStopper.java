/*
 * Posted by OfflineRefreshListener one second after a reload starts, it hides StickerFragment's
 * static refresh spinner whether or not loading has finished.
 */
package com.valvolix.car.photo.edit.background;

class DelayedOfflineRefreshStopper implements Runnable {
    final OfflineRefreshListener listener;


    DelayedOfflineRefreshStopper(OfflineRefreshListener offlineRefreshListener) {
        listener = offlineRefreshListener;
    }

    @Override
    public void run() {
        StickerFragment.refreshLayout.setRefreshing(false);
    }
}
