/*
 * Leaves the edit screen for the filter screen. It takes the active sticker and the active text
 * sticker out of edit mode, and hides every tool strip, the seek bar and the back-to-offline
 * button. It then captures frameContainer through captureFrame and starts
 * Car_Palladium_FilterActivity.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.view.View;

class EditOpenFilterListener implements View.OnClickListener {
    final Car_Palladium_EditActivity activity;

    EditOpenFilterListener(Car_Palladium_EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.activeSticker != null) {
            this.activity.activeSticker.setInEdit(false);
        }
        if (this.activity.activeTextSticker != null) {
            this.activity.activeTextSticker.setInEdit(false);
        }
        this.activity.frameRecycler.setVisibility(View.GONE);
        this.activity.stickerRecycler.setVisibility(View.GONE);
        this.activity.textStickerRecycler.setVisibility(View.GONE);
        this.activity.onlineStickerRecycler.setVisibility(View.GONE);
        Car_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        this.activity.capRecycler.setVisibility(View.GONE);
        this.activity.gogglesRecycler.setVisibility(View.GONE);
        this.activity.seekBar.setVisibility(View.GONE);
        this.activity.backToOfflineButton.setVisibility(View.GONE);
        Intent intent = new Intent(this.activity, Car_Palladium_FilterActivity.class);
        // Runs after the stickers leave edit mode and before the filter screen starts, so the
        // capture is taken with the stickers out of edit mode.
        Car_Palladium_EditActivity.captureFrame(this.activity, this.activity.frameContainer);
        this.activity.startActivity(intent);
    }
}
