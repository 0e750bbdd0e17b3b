/*
 * On any touch, takes the active sticker of the holder's editor out of edit mode if one is set.
 */
package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

class ShareTouchResetListener implements View.OnTouchListener {
  final ToggleToolbarListener holder;

  ShareTouchResetListener(ToggleToolbarListener holder) {
    this.holder = holder;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    if (holder.editActivity.activeSticker != null) {
      holder.editActivity.activeSticker.setInEdit(false);
    }
    // Returning false leaves the event unconsumed.
    return false;
  }
}
