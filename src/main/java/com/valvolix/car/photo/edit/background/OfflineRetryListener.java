package com.valvolix.car.photo.edit.background;

import android.view.View;

/**
 * The RETRY action of OfflineRefreshListener's snackbar; it runs that refresh again, so a
 * still-missing network shows another snackbar.
 */
class OfflineRetryListener implements View.OnClickListener {
    final OfflineRefreshListener listener;


    OfflineRetryListener(OfflineRefreshListener offlineRefreshListener) {
        listener = offlineRefreshListener;
    }

    @Override
    public void onClick(View view) {
        listener.onRefresh();
    }
}
