/*
 * Uses the same row layout as SubCategoryAdapter, but a tap starts a download. The row's
 * DownloadClickListener shows the shared progressDialog and loads the image into a
 * DownloadCallback, which saves it in this category's download folder. The badge checks that same
 * path and file name, so a later bind after a save shows the file as downloaded.
 */
package com.valvolix.car.photo.edit.adapter;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.app.ProgressDialog;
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

public class SubCategoryDownloadAdapter extends RecyclerView.Adapter<SubCategoryDownloadAdapter.DownloadHolder> {

    ArrayList<CategoryItem> items = new ArrayList<>();
    LayoutInflater inflater;
    Activity activity;
    String folder;
    /**
     * DownloadClickListener sets this on each tap, and DownloadCallback dismisses it. All rows
     * share one field, so a second tap replaces the reference to the first dialog.
     */
    ProgressDialog progressDialog;

    public SubCategoryDownloadAdapter(Activity activity, ArrayList<CategoryItem> items, String catName) {
        this.items = items;
        this.activity = activity;
        this.folder=catName;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public DownloadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.carphoto_palladium_adapter_sub_category, parent, false);
        DownloadHolder holder = new DownloadHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DownloadHolder holder, final int position) {
        // Takes the text after the last '/'. It is also passed to the listener as the save name,
        // so the badge check and the saved file use the same name.
        String fileName=items.get(position).getImageUrl().substring(items.get(position).getImageUrl().lastIndexOf('/')+1);
        Picasso.with(activity).load(items.get(position).getThumbnailUrl()).into(holder.thumbnail);
        // Nothing is created here; DownloadCallback creates the folder on the first save, and
        // until then the not-downloaded badge shows.
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+activity.getString(R.string.app_name)+ AppConstants.downloadDir+folder+"/");
        if(f.exists())
        {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+activity.getString(R.string.app_name)+ AppConstants.downloadDir+folder+"/"+fileName);
            if(file.exists())
                holder.downloadButton.setImageResource(R.drawable.carphoto_palladium_ic_downloaded);
            else
                holder.downloadButton.setImageResource(R.drawable.carphoto_palladium_ic_not_download);
        }
        else
            holder.downloadButton.setImageResource(R.drawable.carphoto_palladium_ic_not_download);

        // The listener captures the position and file name at bind time.
        holder.thumbnail.setOnClickListener(new DownloadClickListener(this,position,fileName));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DownloadHolder extends RecyclerView.ViewHolder {

        ImageView thumbnail,downloadButton;

        public DownloadHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.sub_category_img);
            downloadButton = (ImageView) itemView.findViewById(R.id.btn_download);
        }
    }
}
