/*
 * Shows a long server-busy toast for StickerFragment's LoadStickersTask on the application
 * context; the task's fragment must still have an activity.
 */
package com.valvolix.car.photo.edit.background;

import android.widget.Toast;

class ServerBusyAppToast implements Runnable {

    final StickerFragment.LoadStickersTask task;

    ServerBusyAppToast(StickerFragment.LoadStickersTask loadStickersTask) {
        task = loadStickersTask;
    }

    @Override
    public void run() {
        Toast.makeText(task.fragment.getActivity().getApplicationContext(), "server is busy.Try Again!!!", Toast.LENGTH_LONG).show();
    }
}
