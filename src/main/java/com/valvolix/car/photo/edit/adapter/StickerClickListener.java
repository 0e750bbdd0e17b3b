/*
 * Opens the editor activity with the tapped sticker's full path, the pack folder plus the tapped
 * name, in the "sticker" extra, then closes the sticker dialog; long presses are ignored.
 */
package com.valvolix.car.photo.edit.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valvolix.car.photo.edit.Car_Palladium_EditActivity;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;

import java.io.File;
import java.util.ArrayList;

class StickerClickListener implements ItemClickTouchListener.ItemClickCallback {

    final StickerAdapter adapter;

    final Dialog dialog;
    final File folder;
    /**
     * The same list object the grid adapter shows, filled before the grid is displayed.
     */
    final ArrayList stickerNames;

    StickerClickListener(StickerAdapter stickerAdapter, File file, ArrayList arrayList, Dialog dialog) {
        adapter = stickerAdapter;
        folder = file;
        stickerNames = arrayList;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(adapter.activity, Car_Palladium_EditActivity.class);
        // stickerNames is the same list the grid adapter shows, so the position names the tapped
        // file.
        intent.putExtra("sticker", folder.getAbsolutePath() + "/" + stickerNames.get(position));
        adapter.activity.startActivity(intent);
        // The dialog is closed only after the editor has been asked to start, so the list stays up
        // if startActivity throws.
        this.dialog.dismiss();
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
