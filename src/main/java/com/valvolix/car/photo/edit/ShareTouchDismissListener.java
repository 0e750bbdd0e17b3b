package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch stops editing of the active sticker when one exists. False lets the view keep handling
 * the event.
 */
class ShareTouchDismissListener implements View.OnTouchListener {
    final ToggleToolbarListener activity;

    ShareTouchDismissListener(ToggleToolbarListener activity) {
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
