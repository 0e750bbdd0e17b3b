/*
 * Holds a raw list of file names and a folder path. Each bind decodes folder + "/" + name at full
 * size on the calling thread and shows the result. LocalImageAdapter reuses this grid unchanged,
 * passing in its Context cast to Activity.
 */
package com.valvolix.car.photo.edit.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.car.photo.edit.R;

import java.util.ArrayList;

/**
 * Grid of the sticker files of one pack. Each item is a file name inside folder.
 */
public class StickerFileAdapter extends RecyclerView.Adapter<StickerFileAdapter.StickerHolder> {
    Activity activity;
    ArrayList items;
    String folder;

    public class StickerHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public StickerHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.sticker_img);
        }
    }

    public StickerFileAdapter(Activity activity, ArrayList fileNames, String folder) {
        this.activity = activity;
        this.items = fileNames;
        this.folder = folder;
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerHolder(LayoutInflater.from(activity).inflate(R.layout.carphoto_palladium_sticker_file_item, parent, false));
    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        // For folder /pack and item a.png the path is /pack/a.png; decodeFile returns null for a
        // missing or unreadable file, which leaves the image empty.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(folder + "/" + items.get(position)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
