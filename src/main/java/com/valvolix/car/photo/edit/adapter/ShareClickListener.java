package com.valvolix.car.photo.edit.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.valvolix.car.photo.edit.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares one creation through the system chooser, with a text line that includes the store link
 * built from the package name.
 */
class ShareClickListener implements View.OnClickListener{
    final CreationAdapter owner;
    final int position;
    final CreationAdapter.CreationHolder holder;

    ShareClickListener(CreationAdapter creationAdapter, int positionToShare, CreationAdapter.CreationHolder creationHolder) {
        this.owner = creationAdapter;
        this.position = positionToShare;
        this.holder = creationHolder;
    }

    public void onClick(View view) {
        // The file is looked up in the creation folder the adapter lists, joined with the item's
        // file name.
        String directory_path = this.owner.folder + "/";
        File file = new File(directory_path + this.owner.items.get(this.position));
        // decodeFile gives null for a missing or undecodable file. The compress call then throws,
        // the catch prints the trace and tells the user, and no chooser opens.
        Bitmap bitmap = BitmapFactory.decodeFile(String.valueOf(file));
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpeg");
            shareIntent.putExtra(Intent.EXTRA_TEXT, this.owner.activity.getResources().getString(R.string.app_share_text) + " : " + this.owner.activity.getResources().getString(R.string.app_name) + " ( https://play.google.com/store/apps/details?id=" + this.owner.activity.getPackageName() + " )");
            // The decoded bitmap is written back over the same file as PNG before it is attached.
            // PNG ignores the quality value of 100.
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            this.holder.itemView.getContext().startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.owner.activity, "Image Not Shared", Toast.LENGTH_SHORT).show();
        }
    }
}
