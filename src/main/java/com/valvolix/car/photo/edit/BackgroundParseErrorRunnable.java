package com.valvolix.car.photo.edit;

import android.widget.Toast;

/**
 * Shown when the sticker packs' JSON cannot be parsed. It is posted through runOnUiThread, because
 * a Toast must be shown from the UI thread.
 */
class BackgroundParseErrorRunnable implements Runnable {

    final Car_Palladium_EditActivity.LoadBackgroundsTask task;

    BackgroundParseErrorRunnable(Car_Palladium_EditActivity.LoadBackgroundsTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "Sticker data could not be read. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
