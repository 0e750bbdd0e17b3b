/*
 * Touch listener that switches off edit mode on the editor's active sticker, found through the
 * holder, whenever one exists.
 */
package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchDismissListener implements View.OnTouchListener {
    final ToggleToolbarListener holder;

    ShareTouchDismissListener(ToggleToolbarListener holder) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (holder.editActivity.activeSticker != null) {
            holder.editActivity.activeSticker.setInEdit(false);
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }
}
