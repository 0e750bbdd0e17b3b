/*
 * Shows a long server-not-connected toast for StickerFragment's LoadStickersTask on the
 * application context; the task's fragment must still have an activity.
 */
package com.valvolix.car.photo.edit.background;

import android.widget.Toast;

class ServerDisconnectedToast implements Runnable {
    final StickerFragment.LoadStickersTask task;

    ServerDisconnectedToast(StickerFragment.LoadStickersTask loadStickersTask) {
        task = loadStickersTask;
    }

    @Override
    public void run() {
        Toast.makeText(task.fragment.getActivity().getApplicationContext(), "server not connected ,check after sometime.", Toast.LENGTH_LONG).show();
    }
}
