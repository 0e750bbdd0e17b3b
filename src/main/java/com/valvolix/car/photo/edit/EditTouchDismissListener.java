/*
 * On any touch, clears edit mode on the editor's active text sticker when one is set, doing
 * nothing otherwise.
 */
package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

class EditTouchDismissListener implements View.OnTouchListener {
    final Car_Palladium_EditActivity activity;

    EditTouchDismissListener(Car_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.activeTextSticker != null) {
            activity.activeTextSticker.setInEdit(false);
        }
        // Returning false lets the event keep going.
        return false;
    }
}
