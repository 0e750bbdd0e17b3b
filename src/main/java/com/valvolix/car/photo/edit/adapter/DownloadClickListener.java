/*
 * On a tap of a thumbnail, shows a cancelable spinner stored on the adapter. It then starts a
 * Picasso load of the full image URL into a DownloadCallback, which saves the file and dismisses
 * that spinner.
 */
package com.valvolix.car.photo.edit.adapter;

import com.squareup.picasso.Picasso;

import android.app.ProgressDialog;
import android.view.View;

class DownloadClickListener implements View.OnClickListener {
    final SubCategoryDownloadAdapter owner;
    final int position;
    final String fileName;

    DownloadClickListener(SubCategoryDownloadAdapter downloadAdapter, int position, String fileName) {
        this.owner = downloadAdapter;
        this.position = position;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        owner.progressDialog = new ProgressDialog(owner.activity);
        owner.progressDialog.setMessage("Loading...");
        owner.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        owner.progressDialog.show();
        owner.progressDialog.setCancelable(true);
        // The DownloadCallback receives this listener, and through it the position and the
        // fileName it saves under.
        Picasso.with(owner.activity).load(owner.items.get(position).getImageUrl()).into(new DownloadCallback(this));
    }
}
