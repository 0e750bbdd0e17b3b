/*
 * Hides StickerFragment's static refresh spinner when run, as a Runnable that can be posted with a
 * delay.
 */
package com.valvolix.car.photo.edit.background;

class RefreshStopper implements Runnable {
    final StickerFragment fragment;


    RefreshStopper(StickerFragment stickerFragment) {
        fragment = stickerFragment;
    }

    @Override
    public void run() {
        StickerFragment.refreshLayout.setRefreshing(false);
    }
}
