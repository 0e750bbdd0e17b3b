/*
 * Lists a category's downloadable items with Picasso thumbnails. A badge shows whether the full
 * image is already saved in the category's download folder, using the part of the image URL after
 * the last '/' as the file name. A tap passes the row position to SubCategoryClickListener.
 */
package com.valvolix.car.photo.edit.adapter;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.CategoryItem;
import com.valvolix.car.photo.edit.R;

import java.io.File;
import java.util.ArrayList;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryHolder> {

    /**
     * The empty list is replaced by the constructor's argument.
     */
    ArrayList<CategoryItem> items = new ArrayList<>();
    LayoutInflater inflater;
    Activity activity;
    String folder;

    /**
     * catName becomes the folder segment under AppConstants.downloadDir.
     */
    public SubCategoryAdapter(Activity activity, ArrayList<CategoryItem> items, String catName) {
        this.items = items;
        this.activity = activity;
        this.folder=catName;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public SubCategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carphoto_palladium_adapter_sub_category, parent, false);
        SubCategoryHolder holder = new SubCategoryHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SubCategoryHolder holder, final int position) {
        Picasso.with(activity).load(items.get(position).getThumbnailUrl()).into(holder.thumbnail);

        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+activity.getString(R.string.app_name)+ AppConstants.downloadDir+folder+"/");
        // mkdir creates only the last path level. If a parent such as the app folder is missing,
        // exists() stays false and the not-downloaded badge is shown.
        file.mkdir();
        if(file.exists()) {
            // Takes the text after the last '/'; a URL ending "/frames/f1.jpg" gives "f1.jpg".
            String name = items.get(position).getImageUrl().substring(items.get(position).getImageUrl().lastIndexOf('/') + 1);
            File saved = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+activity.getString(R.string.app_name)+ AppConstants.downloadDir+folder+"/" + name);
            // Every branch sets the badge, so a recycled holder never keeps the icon of an earlier
            // row.
            if(saved.exists())
                holder.downloadButton.setImageResource(R.drawable.carphoto_palladium_ic_downloaded);
            else
                holder.downloadButton.setImageResource(R.drawable.carphoto_palladium_ic_not_download);
        }
        else
            holder.downloadButton.setImageResource(R.drawable.carphoto_palladium_ic_not_download);

        // The listener captures the position at bind time.
        holder.thumbnail.setOnClickListener(new SubCategoryClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SubCategoryHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail,downloadButton;

        public SubCategoryHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.sub_category_img);
            downloadButton = (ImageView) itemView.findViewById(R.id.btn_download);
        }
    }
}
