/*
 * Run on the UI thread when LoadBackgroundsTask gets no response; shows a long network-error toast
 * through the task's outer fragment's activity.
 */
package com.valvolix.car.photo.edit.background;

import android.widget.Toast;

class NetworkErrorToast implements Runnable {

    final BackgroundFragment.LoadBackgroundsTask task;

    NetworkErrorToast(BackgroundFragment.LoadBackgroundsTask loadBackgroundsTask) {
        task = loadBackgroundsTask;
    }

    @Override
    public void run() {
        Toast.makeText(task.fragment.getActivity(), "Please Check Your Network!!!", Toast.LENGTH_LONG).show();
    }
}
