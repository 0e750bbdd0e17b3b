/*
 * Lists saved creation images from one folder in a RecyclerView. It decodes each file by name and
 * gives every row its own preview, share and delete listeners. Those listeners read the public
 * file-name list and folder by the position they captured at bind time. deleteItem removes the
 * file and the list entry, then notifies the view so that later rows shift down and rebind.
 */
package com.valvolix.car.photo.edit.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvolix.car.photo.edit.Car_Palladium_MyCreationActivity;
import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.R;

import java.io.File;
import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationHolder> {
    Activity activity;
    /**
     * Holds the bitmap decoded by the most recent bind, so it tracks whichever row was bound last
     * rather than any one row.
     */
    Bitmap currentBitmap;
    LayoutInflater inflater;
    /**
     * File names relative to folder. The click listeners read this list directly, so its indexes
     * must stay equal to adapter positions.
     */
    public ArrayList<String> items;
    String folder;

    public class CreationHolder extends RecyclerView.ViewHolder {
        ImageView creationImage, shareButton , deleteButton;

        public CreationHolder(View view) {
            super(view);
            this.creationImage = (ImageView) view.findViewById(R.id.creationimage);
            this.deleteButton = (ImageView) view.findViewById(R.id.deletecreation);
            this.shareButton = (ImageView) view.findViewById(R.id.sharecreation);
        }
    }

    public CreationAdapter(Car_Palladium_MyCreationActivity activity,ArrayList<String> fileNames, String folder) {
        this.activity = activity;
        this.items = fileNames;
        this.folder = folder;
        this.inflater = LayoutInflater.from(this.activity);
    }

    public CreationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreationHolder(this.inflater.inflate(R.layout.carphoto_palladium_creation_item, parent, false));
    }

    public void onBindViewHolder(CreationHolder holder, int position) {
        // Path is folder + "/" + name; for example, folder "/x/Creations" and item "a.jpg" give
        // "/x/Creations/a.jpg". decodeFile returns null when the file cannot be decoded, which
        // leaves the image view empty.
        this.currentBitmap = BitmapFactory.decodeFile(this.folder+"/"+this.items.get(position));
        holder.creationImage.setImageBitmap(this.currentBitmap);
        // Each listener keeps the position it had at bind time. After a removal, the
        // notifyItemRangeChanged call in deleteItem rebinds the later rows so their listeners get
        // their new positions.
        holder.creationImage.setOnClickListener(new CreationPreviewClickListener(this,holder,position));
        holder.shareButton.setOnClickListener(new ShareClickListener(this,position,holder));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this,holder,position));
    }

    public int getItemCount() {
        return items.size();
    }

    public void deleteItem(int position){
        // Locates the file under the external storage root, the app name string and
        // AppConstants.creationDir, with the list entry as the file name.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+
            activity.getString(R.string.app_name)+"/"+ AppConstants.creationDir+"/";
            File file = new File(path+this.items.get(position));
            if (file.exists()) {
                file.delete();
            }
            // Removing from the list shifts every later entry down by one; deleting position 2 of
            // 5 leaves 4 items, and the old position 3 is now at 2.
            items.remove(position);
            notifyItemRemoved(position);
            // Rebinds from the removed position onward so that the shifted rows get listeners
            // holding their new index.
            CreationAdapter.this.notifyItemRangeChanged(position, items.size());

    }
}
