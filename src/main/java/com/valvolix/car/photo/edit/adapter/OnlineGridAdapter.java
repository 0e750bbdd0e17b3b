/*
 * Grid of sticker categories built from image files in a local folder. Each file's bitmap is its
 * thumbnail, and its name without the extension serves both as the title and as the sticker
 * subfolder opened on tap.
 */
package com.valvolix.car.photo.edit.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.car.photo.edit.R;

import java.util.ArrayList;

public class OnlineGridAdapter extends RecyclerView.Adapter<OnlineGridAdapter.OnlineHolder> {

    public class OnlineHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public OnlineHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.homeimage);
            this.title = (TextView)itemView.findViewById(R.id.video_nm);
        }
    }

    Context context;
    /**
     * Holds the bitmap decoded by the latest bind only.
     */
    Bitmap bitmap;
    LayoutInflater inflater;
    public ArrayList<String> items;
    String folder;

    public OnlineGridAdapter(Context context,  ArrayList<String> listFiles, String path) {
        this.context = context;
        this.items = listFiles;
        this.folder = path;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public OnlineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =inflater.inflate(R.layout.carphoto_palldium_online_grid_adpter_item, parent, false);
        OnlineHolder holder = new OnlineHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(OnlineHolder holder, int position) {
        // Cuts at the last '.', so "Cars.png" gives "Cars". A name with no dot makes lastIndexOf
        // return -1, and substring then throws StringIndexOutOfBoundsException.
        String name = this.items.get(position).substring(0, this.items.get(position).lastIndexOf('.'));
        this.bitmap = BitmapFactory.decodeFile(this.folder + "/" + this.items.get(position));
        holder.image.setImageBitmap(this.bitmap);
        holder.title.setText(name);
        // The extensionless name is passed as the folder, so a category file "Cars.png" opens
        // stickers from the "Cars" subfolder.
        holder.image.setOnClickListener(new OnlineCategoryClickListener(this,name));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
