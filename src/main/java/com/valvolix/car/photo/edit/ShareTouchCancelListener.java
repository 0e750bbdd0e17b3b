package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes the edit activity's active sticker out of edit mode if there is one. The event is not
 * consumed.
 */
class ShareTouchCancelListener implements View.OnTouchListener {
    final ToggleToolbarListener activity;

    ShareTouchCancelListener(ToggleToolbarListener activity) {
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
