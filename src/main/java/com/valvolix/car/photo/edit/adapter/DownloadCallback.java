/*
 * Picasso target that receives a downloaded frame bitmap and saves it as a JPEG in the category's
 * download folder. It then closes the spinner and shows the frame in the edit screen. It reaches
 * the adapter's activity, folder, items and progress dialog through its DownloadClickListener
 * owner, so that listener must already have shown the dialog.
 */
package com.valvolix.car.photo.edit.adapter;

import com.squareup.picasso.Picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Target;

import com.valvolix.car.photo.edit.Car_Palladium_EditActivity;
import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.R;

import java.io.File;
import java.io.FileOutputStream;

class DownloadCallback implements Target {
    final DownloadClickListener owner;

    DownloadCallback(DownloadClickListener listener) {
        this.owner = listener;
    }

    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        try {
            // Base download directory: external storage root, "/", the app name, then
            // AppConstants.downloadDir. The category folder is appended to this next.
            String downloadPath = Environment.getExternalStorageDirectory().toString() + "/" + owner.owner.activity.getString(R.string.app_name) + AppConstants.downloadDir;
            new File(downloadPath).mkdir();
            File file = new File(downloadPath + this.owner.owner.folder);
            if (!file.exists()){
                // mkdirs also creates any missing parents, so the category folder exists before
                // the output stream opens on a file inside it.
                file.mkdirs();
            }
            // Saves under the name the click listener took from the end of the image URL, the same
            // name the adapter's badge check looks for.
            File filename = new File(file, this.owner.fileName);
            FileOutputStream out = new FileOutputStream(filename);
            // Writes a JPEG at quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            this.owner.owner.progressDialog.dismiss();
            // Uses static views of the edit activity, so that screen must have set them before a
            // download finishes.
            Car_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
            Picasso.with(this.owner.owner.activity).load(this.owner.owner.items.get(this.owner.position).getImageUrl()).into(Car_Palladium_EditActivity.selectedFrame);
        } catch (Exception e) {
            // The spinner goes and the user is told, so the frame can be tapped again.
            this.owner.owner.progressDialog.dismiss();
            Toast.makeText(this.owner.owner.activity, "Download Failed. Try Again!!!", Toast.LENGTH_SHORT).show();
        }
    }

    public void onBitmapFailed(Drawable drawable) {
    }

    public void onPrepareLoad(Drawable drawable) {
    }
}
