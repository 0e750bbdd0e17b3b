/*
 * Touch listener that takes the editor's active sticker, reached through the holder's
 * editActivity, out of edit mode when one exists.
 */
package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchCancelListener implements View.OnTouchListener {
    final ToggleToolbarListener holder;

    ShareTouchCancelListener(ToggleToolbarListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (holder.editActivity.activeSticker != null) {
            holder.editActivity.activeSticker.setInEdit(false);
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
