/*
 * The RETRY action of RefreshListener's snackbar; it runs that listener's refresh again, which may
 * show another snackbar.
 */
package com.valvolix.car.photo.edit.background;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final RefreshListener listener;

    RetryClickListener(RefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void onClick(View view) {
        listener.onRefresh();
    }
}
