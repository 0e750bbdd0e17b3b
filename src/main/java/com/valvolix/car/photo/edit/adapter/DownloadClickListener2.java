package com.valvolix.car.photo.edit.adapter;

import android.app.Dialog;
import android.view.View;

import com.squareup.picasso.Picasso;

class DownloadClickListener2 implements View.OnClickListener {

    final StickerAdapter adapter;
    final Dialog dialog;
    final String fileName;
    final int position;


    DownloadClickListener2(StickerAdapter stickerAdapter, int i, Dialog dialog, String str) {
        adapter = stickerAdapter;
        position = i;
        this.dialog = dialog;
        fileName = str;
    }

    @Override
    public void onClick(View view) {
        String zipUrl = adapter.stickers.get(position).getZipUrl();
        // Example: .../packs/cars.zip gives cars.zip, then cars. 47 is '/' and 46 is '.'. A name
        // with no '.' makes substring(0, -1) throw.
        String substring = zipUrl.substring(zipUrl.lastIndexOf(47) + 1);
        adapter.fileName = substring.substring(0, substring.lastIndexOf(46));
        // adapter.fileName must already be set, since the download task reads it. The constructor
        // starts the task itself.
        adapter.new Downloader(adapter.activity, zipUrl, dialog);
        Picasso.with(adapter.activity).load(adapter.stickers.get(position).getThumbUrl()).into(new ImageSaver(this));
    }
}
