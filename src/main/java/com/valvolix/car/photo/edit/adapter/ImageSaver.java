/*
 * A Picasso target that saves a loaded pack thumbnail as a PNG in the app's thumbnail folder on
 * external storage, named after the owning listener's fileName; failed and pending loads do
 * nothing.
 */
package com.valvolix.car.photo.edit.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.R;

import java.io.File;
import java.io.FileOutputStream;

class ImageSaver implements Target {

    /**
     * Supplies the activity for the app name and the file name for the thumbnail.
     */
    final DownloadClickListener2 downloadListener;


    ImageSaver(DownloadClickListener2 listener) {
        downloadListener = listener;
    }

    @Override
    public void onBitmapFailed(Drawable drawable) {
    }

    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    /**
     * Writes to <external storage>/<app name><thumbDir>/<fileName>.png as a PNG, which keeps
     * transparency and ignores the quality of 90. Any exception is swallowed, so nothing reports
     * whether the file was written.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            String appFolder = Environment.getExternalStorageDirectory() + "/" + downloadListener.adapter.activity.getString(R.string.app_name);
            File thumbFolder = new File(appFolder + AppConstants.thumbDir);
            // mkdir makes only the last level; if that fails because a parent is missing, mkdirs
            // creates the whole path.
            thumbFolder.mkdir();
            if (!thumbFolder.exists()) {
                thumbFolder.mkdirs();
            }
            // A file of the same name is overwritten.
            FileOutputStream fileOutputStream = new FileOutputStream(new File(thumbFolder, downloadListener.fileName + ".png"));
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
        }
    }
}
