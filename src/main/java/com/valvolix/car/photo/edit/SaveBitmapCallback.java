/*
 * Picasso target that writes a downloaded background to external storage. When the bitmap arrives
 * it builds a folder from the app name and AppConstants.downloadFolder, plus a subfolder named by
 * the activity's imageName. It writes the file there, then shows the use-now button and hides the
 * download button.
 */
package com.valvolix.car.photo.edit;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;
import com.valvolix.car.photo.edit.Class.AppConstants;

import java.io.File;
import java.io.FileOutputStream;

class SaveBitmapCallback implements Target
{
    final DownloadSaveClick owner;

    SaveBitmapCallback(DownloadSaveClick owner) {
        this.owner = owner;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

        try {

            String downloadPath = Environment.getExternalStorageDirectory().toString() + "/"+ owner.activity.getString(R.string.app_name) + AppConstants.downloadFolder;
            File downloadFolder = new File(downloadPath);
            // mkdir creates only the last folder level, while the subfolder below uses mkdirs,
            // which also creates missing parents.
            downloadFolder.mkdir();
            File path = new File(downloadPath + owner.activity.imageName);
            if(!path.exists())
            {
                path.mkdirs();
            }
            // file name is the last segment of the image URL
            String imageName = owner.activity.imageUrl.substring(owner.activity.imageUrl.lastIndexOf('/')+1);
            // For a URL ending in a/b/bg1.png the name is bg1.png. A URL with no slash gives
            // lastIndexOf -1, so the whole URL becomes the name.
            File imageFile = new File(path, imageName);
            try (FileOutputStream fOut = new FileOutputStream(imageFile)) {
                // The file is always JPEG at quality 90, whatever extension its name has. The try
                // block closes the stream even when the write fails.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                fOut.flush();
            }

            owner.activity.useNowButton.setVisibility(View.VISIBLE);
            owner.activity.downloadButton.setVisibility(View.GONE);
        }
        catch (Exception e) {
            // The buttons stay as they are, so the user can try again.
            Toast.makeText(owner.activity, "Image Not Saved", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBitmapFailed(Drawable drawable) {

    }

    @Override
    public void onPrepareLoad(Drawable drawable) {

    }
}
