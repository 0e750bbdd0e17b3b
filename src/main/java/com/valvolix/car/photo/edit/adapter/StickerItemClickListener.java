package com.valvolix.car.photo.edit.adapter;

import android.view.View;

import com.valvolix.car.photo.edit.Car_Palladium_EditActivity;

/**
 * A tap on a row of the editor's sticker strip puts that sticker on the picture.
 */
class StickerItemClickListener implements View.OnClickListener {
    final EffectAdapter2 owner;
    final int position;

    StickerItemClickListener(EffectAdapter2 adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ((Car_Palladium_EditActivity) owner.context).addStickerResource(owner.items[position]);
    }
}
