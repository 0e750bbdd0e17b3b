package com.valvolix.car.photo.edit;

import android.widget.Toast;

/**
 * Shown when the online backgrounds' fetch returns null. It is posted through runOnUiThread,
 * because a Toast must be shown from the UI thread.
 */
class NoDataRunnable implements Runnable {

    final Car_Palladium_EditActivity.ParseStickerCategoriesTask task;

    NoDataRunnable(Car_Palladium_EditActivity.ParseStickerCategoriesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "No background data found. Check your network!!!", Toast.LENGTH_LONG).show();
    }
}
