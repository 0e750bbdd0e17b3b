/*
 * Has the same callbacks as StickerRemoveListener, but resets the picture's touch handler after
 * the selection changes rather than before. Selection moves edit mode to the tapped sticker, and
 * deletion drops the captured one.
 */
package com.valvolix.car.photo.edit;

import com.valvolix.car.photo.edit.Class.StickerView;
import com.valvolix.car.photo.edit.touch.NoOpTouchListener;

class StickerSelectListener implements StickerView.TextStickerCallback {


  final Car_Palladium_EditActivity editActivity;
  final StickerView sticker;

  StickerSelectListener(Car_Palladium_EditActivity activity, StickerView sticker) {
    this.editActivity = activity;
    this.sticker = sticker;
  }

  @Override
  public void onStickerSelected(StickerView sticker) {
    // activeSticker must be non-null here; the parameter, not the captured sticker, becomes
    // active.
    this.editActivity.activeSticker.setInEdit(false);
    this.editActivity.activeSticker = sticker;
    this.editActivity.activeSticker.setInEdit(true);
    this.editActivity.displayImage.setOnTouchListener(new NoOpTouchListener());
  }

  @Override
  public void onStickerTouched(StickerView sticker) {
  }

  @Override
  public void onDeleteRequested() {
    // Deletion uses the sticker captured at construction and removes it from both the tracking
    // list and the frame layout.
    this.editActivity.stickerViews.remove(this.sticker);
    this.editActivity.frameContainer.removeView(this.sticker);
    this.editActivity.displayImage.setOnTouchListener(new NoOpTouchListener());
  }
}
