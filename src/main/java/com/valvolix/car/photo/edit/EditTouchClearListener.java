/*
 * Touch listener that takes the editor's current text sticker out of edit mode, if one exists, on
 * any touch event.
 */
package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

class EditTouchClearListener implements View.OnTouchListener {
    final Car_Palladium_EditActivity activity;

    EditTouchClearListener(Car_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.activeTextSticker != null) {
            activity.activeTextSticker.setInEdit(false);
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
