package com.valvolix.car.photo.edit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.car.photo.edit.R;

/**
 * A strip of images, one row per drawable in items (the editor's frames, the filter screen's
 * overlays). Taps are handled on the RecyclerView by the caller's item touch listener.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectHolder> {

    int[] items;
    Context context;

    public class EffectHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public EffectHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.img1);
        }
    }

    public EffectAdapter(Context context, int[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public EffectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same image item as the filter strip.
        return new EffectHolder(LayoutInflater.from(this.context).inflate(R.layout.carphoto_palladium_adapter_item_snapy, parent, false));
    }

    @Override
    public void onBindViewHolder(EffectHolder holder, int position) {
        holder.image.setImageResource(this.items[position]);
    }

    @Override
    public int getItemCount() {
        return this.items.length;
    }
}
