/*
 * On a click, only reads whether StickerFragment's static swipe layout is refreshing; it starts no
 * load and changes no view.
 */
package com.valvolix.car.photo.edit.background;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final StickerFragment fragment;


    RefreshClickListener(StickerFragment stickerFragment) {
        fragment = stickerFragment;
    }

    @Override
    public void onClick(View view) {
        StickerFragment.refreshLayout.isRefreshing();
    }
}
