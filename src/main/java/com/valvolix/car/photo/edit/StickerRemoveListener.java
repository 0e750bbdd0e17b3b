/*
 * Callbacks for one StickerView in the edit activity. Selecting moves edit mode to the tapped
 * sticker, and a delete request removes the captured sticker from both the activity's sticker list
 * and the frame layout.
 */
package com.valvolix.car.photo.edit;

import com.valvolix.car.photo.edit.Class.StickerView;
import com.valvolix.car.photo.edit.touch.NoOpTouchListener;

class StickerRemoveListener implements StickerView.TextStickerCallback {

  final Car_Palladium_EditActivity editActivity;
  final StickerView sticker;

  StickerRemoveListener(Car_Palladium_EditActivity activity, StickerView sticker) {
    this.editActivity = activity;
    this.sticker = sticker;
  }

  @Override
  public void onStickerSelected(StickerView sticker) {
    // activeSticker must be non-null; the old sticker leaves edit mode before the field points at
    // the new one.
    this.editActivity.activeSticker.setInEdit(false);
    this.editActivity.displayImage.setOnTouchListener(new NoOpTouchListener());
    this.editActivity.activeSticker = sticker;
    this.editActivity.activeSticker.setInEdit(true);
  }

  @Override
  public void onDeleteRequested() {
    this.editActivity.displayImage.setOnTouchListener(new NoOpTouchListener());
    // Removing the sticker from both the list and the container keeps them in step; dropping
    // either call leaves a sticker tracked but not shown, or shown but not tracked.
    this.editActivity.stickerViews.remove(this.sticker);
    this.editActivity.frameContainer.removeView(this.sticker);
  }

  @Override
  public void onStickerTouched(StickerView sticker) {
  }
}
