/*
 * Touch listener that switches off edit mode on the editor's current text sticker whenever one
 * exists.
 */
package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

class EditTouchResetListener implements View.OnTouchListener {
    final Car_Palladium_EditActivity activity;

    EditTouchResetListener(Car_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.activeTextSticker != null) {
            activity.activeTextSticker.setInEdit(false);
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
