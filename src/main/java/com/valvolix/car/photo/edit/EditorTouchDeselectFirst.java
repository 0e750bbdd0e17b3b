/*
 * Touch listener that calls setInEdit(false) on the activity's activeSticker when one exists.
 */
package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

class EditorTouchDeselectFirst implements View.OnTouchListener
{
    final EditModeClickListener holder;

    EditorTouchDeselectFirst( EditModeClickListener holder ) {
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        if (holder.activity.activeSticker != null)
        {
            holder.activity.activeSticker.setInEdit(false);
        }
        // Returning false leaves the touch unconsumed, so the touched view still handles it.
        return false;
    }
}
