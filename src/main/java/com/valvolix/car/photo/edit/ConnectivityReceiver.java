/*
 * Switches the edit screen's online sticker list between a network source and a local one, based
 * on the "msg" extra of the broadcast. For "Online" it empties backgroundItems, attaches a fresh
 * BackgroundAdapter with a horizontal layout, and starts LoadBackgroundsTask to fill the list. For
 * any other value it lists the saved thumbnail files with an OnlineGridAdapter. It works only by
 * writing the edit activity's fields directly.
 */
package com.valvolix.car.photo.edit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.adapter.BackgroundAdapter;
import com.valvolix.car.photo.edit.adapter.OnlineGridAdapter;

import java.io.File;

class ConnectivityReceiver extends BroadcastReceiver {
    final Car_Palladium_EditActivity activity;

    ConnectivityReceiver(Car_Palladium_EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Online: load backgrounds from the network; otherwise list the locally stored images
        if (intent.getExtras().getString("msg").equals("Online")) {
            // The list is cleared before the adapter is built on the same list object, so it shows
            // empty until the task fills it.
            this.activity.backgroundItems.clear();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity.getApplicationContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.activity.backgroundAdapter = new BackgroundAdapter(this.activity, this.activity.backgroundItems);
            this.activity.onlineStickerRecycler.setAdapter(this.activity.backgroundAdapter);
            this.activity.onlineStickerRecycler.setLayoutManager(linearLayoutManager);
            this.activity.new LoadBackgroundsTask().execute();
            return;
        }
        // Offline: imagePaths is refilled with the names of the pack thumbnails that ImageSaver
        // saved. If the folder is missing, the list stays empty and the recycler keeps its
        // previous adapter.
        this.activity.imagePaths.clear();
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + this.activity.getString(R.string.app_name) + AppConstants.thumbDir);
        if (file.exists()) {
            // Names are added in the order file.list() returns them, and the platform does not
            // sort that order.
            for (String name : file.list()) {
                this.activity.imagePaths.add(name);
            }
            this.activity.frameAdapter = new OnlineGridAdapter(this.activity, this.activity.imagePaths, file.getAbsolutePath());
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this.activity.getApplicationContext());
            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.activity.onlineStickerRecycler.setAdapter(this.activity.frameAdapter);
            this.activity.onlineStickerRecycler.setLayoutManager(linearLayoutManager2);
        }
    }
}
