/*
 * Starts a pack download when the pack dialog's download button is tapped. It derives the zip's
 * base name from the pack's zip URL and stores it on the adapter, creates the adapter's Downloader
 * for that URL and dialog, and has Picasso fetch the pack thumbnail into an ImageSaver.
 */
package com.valvolix.car.photo.edit.adapter;

import android.app.Dialog;
import android.view.View;

import com.squareup.picasso.Picasso;

class DownloadClickListener2 implements View.OnClickListener {

    final StickerAdapter adapter;
    final Dialog dialog;
    final String fileName;
    final int position;


    DownloadClickListener2(StickerAdapter stickerAdapter, int position, Dialog dialog, String fileName) {
        adapter = stickerAdapter;
        this.position = position;
        this.dialog = dialog;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View view) {
        String zipUrl = adapter.stickers.get(position).getZipUrl();
        // Example: .../packs/cars.zip gives cars.zip, then cars. A name with no '.' makes
        // substring(0, -1) throw.
        String zipName = zipUrl.substring(zipUrl.lastIndexOf('/') + 1);
        adapter.fileName = zipName.substring(0, zipName.lastIndexOf('.'));
        // Creating the Downloader already shows its spinner and starts the download, so the
        // instance needn't be kept.
        adapter.new Downloader(adapter.activity, zipUrl, dialog);
        Picasso.with(adapter.activity).load(adapter.stickers.get(position).getThumbUrl()).into(new ImageSaver(this));
    }
}
