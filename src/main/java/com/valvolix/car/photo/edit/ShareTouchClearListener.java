/*
 * On any touch, clears edit mode on the active sticker of the holder's editor activity, doing
 * nothing when none is set.
 */
package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchClearListener implements View.OnTouchListener {
    final ToggleToolbarListener holder;

    ShareTouchClearListener(ToggleToolbarListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (holder.editActivity.activeSticker != null) {
            holder.editActivity.activeSticker.setInEdit(false);
        }
        // Returning false lets the event keep going.
        return false;
    }
}
