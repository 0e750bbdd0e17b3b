package com.valvolix.car.photo.edit;

import android.view.MotionEvent;
import android.view.View;

/**
 * Ends editing of the edit activity's active sticker, reached through ToggleToolbarListener. False
 * leaves the touch unconsumed.
 */
class ShareTouchResetListener implements View.OnTouchListener {
  final ToggleToolbarListener activity;

  ShareTouchResetListener(ToggleToolbarListener activity) {
    this.activity = activity;
  }

  @Override public boolean onTouch(View v, MotionEvent event) {
    if (activity.editActivity.activeSticker != null) {
      activity.editActivity.activeSticker.setInEdit(false);
    }
    return false;
  }
}
