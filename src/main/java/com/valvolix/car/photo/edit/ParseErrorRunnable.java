package com.valvolix.car.photo.edit;

import android.widget.Toast;

/**
 * Shown when the online backgrounds' JSON cannot be parsed. It is posted through runOnUiThread,
 * because a Toast must be shown from the UI thread.
 */
class ParseErrorRunnable implements Runnable {

    final Car_Palladium_EditActivity.ParseStickerCategoriesTask task;

    ParseErrorRunnable(Car_Palladium_EditActivity.ParseStickerCategoriesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.activity, "Background data could not be read. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
