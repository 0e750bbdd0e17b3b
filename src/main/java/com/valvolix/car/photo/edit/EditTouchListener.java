/*
 * On any touch, takes the active text sticker out of edit mode and returns false, so the event is
 * not consumed and the view's normal touch handling still runs.
 */
package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

class EditTouchListener implements View.OnTouchListener {
    final Car_Palladium_EditActivity activity;

    EditTouchListener(Car_Palladium_EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.activity.activeTextSticker != null) {
            this.activity.activeTextSticker.setInEdit(false);
        }
        return false;
    }
}
