/*
 * Handles callbacks from one bitmap text sticker: removing it from the edit frame, and moving edit
 * mode from the previously active text sticker to the tapped one.
 */
package com.valvolix.car.photo.edit;

import com.valvolix.car.photo.edit.Class.BitmapStickerView;

class StickerOperationListener implements BitmapStickerView.BitmapStickerCallback {

  final TextStickerCreateListener owner;
  final BitmapStickerView sticker;

    StickerOperationListener(TextStickerCreateListener owner, BitmapStickerView sticker) {
        this.owner = owner;
        this.sticker = sticker;
    }

    @Override
    public void removeSticker() {
        // Removes only the sticker captured at construction.
        this.owner.editActivity.frameContainer.removeView(this.sticker);
    }

    @Override
    public void selectSticker(BitmapStickerView sticker) {
        // activeTextSticker must already be non-null; the old sticker leaves edit mode before the
        // field is reassigned, so the new one ends in edit mode even when both are the same.
        this.owner.editActivity.activeTextSticker.setInEdit(false);
        this.owner.editActivity.activeTextSticker = sticker;
        this.owner.editActivity.activeTextSticker.setInEdit(true);
    }

    @Override
    public void onStickerDeselected(BitmapStickerView sticker) {}
}
