/*
 * Binds each BackgroundItem in categories to a row that shows a thumbnail loaded by Picasso from
 * getThumbUrl, together with the item's name. The row's image gets a CategoryClickListener that
 * carries the row's position. selectCategory stores the pack name in StickerAdapter's static
 * stickerFolder. It then has a new StickerAdapter, built on the same activity and list, show the
 * pack at that position.
 */
package com.valvolix.car.photo.edit.adapter;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.car.photo.edit.Class.BackgroundItem;
import com.valvolix.car.photo.edit.R;

import java.util.ArrayList;

/**
 * The editor's strip of online sticker packs. A tapped pack is fetched and listed through the
 * store's StickerAdapter, in a folder named after the pack.
 */
public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.PackHolder> {

    public static String selectedCategory;

    Activity activity;
    ArrayList<BackgroundItem> categories;
    LayoutInflater inflater;

    public BackgroundAdapter(Activity activity, ArrayList<BackgroundItem> categories) {
        this.activity = activity;
        this.categories = categories;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Shows the pack's download dialog, or its stickers when its folder is already on storage.
     */
    void selectCategory(String name, int position) {
        // The static folder is set before the StickerAdapter is built, so it already holds this
        // pack's name when showSticker runs.
        StickerAdapter.stickerFolder = name;
        new StickerAdapter(activity, categories).showSticker(name, position);
    }

    @Override
    public PackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PackHolder(inflater.inflate(R.layout.carphoto_palldium_online_grid_adpter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PackHolder holder, int position) {
        // Picasso loads in the background, and on a recycled holder it cancels the earlier request
        // for the same ImageView, so a late thumbnail does not land in the wrong row.
        Picasso.with(activity).load(categories.get(position).getThumbUrl()).into(holder.image);
        holder.title.setText(categories.get(position).getName());
        holder.image.setOnClickListener(new CategoryClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class PackHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;

        public PackHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.homeimage);
            title = (TextView) itemView.findViewById(R.id.video_nm);
        }
    }
}
