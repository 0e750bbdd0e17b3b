/*
 * List adapter for a category's items. Each row loads its thumbnail URL with Picasso and sets a
 * download badge from whether the image file exists in the category's download folder. The saved
 * name is the text after the last '/' of the image URL, the same rule the download adapters use.
 */
package com.valvolix.car.photo.edit.adapter;

import com.squareup.picasso.Picasso;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.CategoryItem;
import com.valvolix.car.photo.edit.R;

import java.io.File;
import java.util.ArrayList;

public class MoreCategoryAdapter extends BaseAdapter {
    Context context;
    ArrayList<CategoryItem> items;
    LayoutInflater inflater;
    String folder;

    /**
     * catName becomes the folder segment appended after AppConstants.downloadDir.
     */
    public MoreCategoryAdapter(Context context, ArrayList<CategoryItem> items, String catName) {
        this.context = context;
        this.items = items;
        folder=catName;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on every call; the recycled view passed in is not reused.
        view = inflater.inflate(R.layout.carphoto_palladium_more_category_list, null);
        ImageView thumbnail = (ImageView) view.findViewById(R.id.sub_category_img);
        ImageView downloadButton=(ImageView)view.findViewById(R.id.btn_download);
        // Category folder path: storage root + "/" + app name + downloadDir + folder + "/".
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+context.getString(R.string.app_name)+ AppConstants.downloadDir+folder+"/");
        if(file.exists())
        {
            // Takes the text after the last '/'; ".../frames/f1.png" gives "f1.png". With no '/',
            // lastIndexOf returns -1 and the whole URL is used.
            String fileName=items.get(position).getImageUrl().substring(items.get(position).getImageUrl().lastIndexOf('/')+1);
            File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+context.getString(R.string.app_name)+ AppConstants.downloadDir+folder+"/"+fileName);
            if(f.exists())
                downloadButton.setImageResource(R.drawable.carphoto_palladium_ic_downloaded);
        }
        else
            downloadButton.setImageResource(R.drawable.carphoto_palladium_ic_not_download);

        // Thumbnail and full image are separate URLs; only the full image's name is checked on
        // disk.
        Picasso.with(context).load(items.get(position).getThumbnailUrl()).into(thumbnail);
        return view;
    }
}
