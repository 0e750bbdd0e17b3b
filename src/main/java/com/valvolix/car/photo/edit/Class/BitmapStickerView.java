package com.valvolix.car.photo.edit.Class;

import android.content.Context;

/**
 * The text sticker: the typed text as a bitmap, moved, scaled, rotated and deleted like a
 * StickerView, reporting to its own callback.
 */
public class BitmapStickerView extends StickerView {

    public interface BitmapStickerCallback {
        void removeSticker();

        void selectSticker(BitmapStickerView sticker);

        void onStickerDeselected(BitmapStickerView sticker);
    }

    private BitmapStickerCallback callback;

    public BitmapStickerView(Context context) {
        super(context);
    }

    public void setOperationListener(BitmapStickerCallback callback) {
        this.callback = callback;
    }

    @Override
    void selected() {
        callback.selectSticker(this);
    }

    @Override
    void deleteRequested() {
        callback.removeSticker();
    }
}
