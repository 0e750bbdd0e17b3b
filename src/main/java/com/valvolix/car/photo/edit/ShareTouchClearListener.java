package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

/**
 * Reaches the edit activity through ToggleToolbarListener and turns off sticker editing. A null
 * sticker is skipped.
 */
class ShareTouchClearListener implements View.OnTouchListener {
    final ToggleToolbarListener activity;

    ShareTouchClearListener(ToggleToolbarListener activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.editActivity.activeSticker != null) {
            activity.editActivity.activeSticker.setInEdit(false);
        }
        return false;
    }
}
