/*
 * Run on the UI thread when LoadBackgroundsTask can't parse the feed; it shows a long server-busy
 * toast through the task's outer fragment.
 */
package com.valvolix.car.photo.edit.background;

import android.widget.Toast;

class ServerBusyToast implements Runnable {

    final BackgroundFragment.LoadBackgroundsTask task;

    ServerBusyToast(BackgroundFragment.LoadBackgroundsTask loadBackgroundsTask) {
        task = loadBackgroundsTask;
    }

    @Override
    public void run() {
        Toast.makeText(this.task.fragment.getActivity(), "Server Busy. Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
