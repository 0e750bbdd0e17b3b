package com.valvolix.car.photo.edit;

import android.widget.Toast;

/**
 * Shown when the sticker packs' fetch returns null. It is posted through runOnUiThread, because a
 * Toast must be shown from the UI thread.
 */
class NoBackgroundDataRunnable implements Runnable {

    final Car_Palladium_EditActivity.LoadBackgroundsTask task;

    NoBackgroundDataRunnable(Car_Palladium_EditActivity.LoadBackgroundsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "No sticker data found. Check your network!!!", Toast.LENGTH_LONG).show();
    }
}
