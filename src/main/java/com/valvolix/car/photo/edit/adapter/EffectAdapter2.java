package com.valvolix.car.photo.edit.adapter;

import android.content.Context;

/**
 * The editor's sticker strip: the same image strip, where a tapped row adds its drawable to the
 * picture as a sticker.
 */
public class EffectAdapter2 extends EffectAdapter {

    public EffectAdapter2(Context context, int[] items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new StickerItemClickListener(this, position));
    }
}
