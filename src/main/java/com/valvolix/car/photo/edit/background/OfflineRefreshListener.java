package com.valvolix.car.photo.edit.background;

import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.valvolix.car.photo.edit.R;
import com.valvolix.car.photo.edit.adapter.StickerAdapter;

/**
 * Swipe-to-refresh handler for StickerFragment. It reloads stickers when online and otherwise
 * shows a retry snackbar.
 */
class OfflineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final StickerFragment fragment;


    OfflineRefreshListener(StickerFragment stickerFragment) {
        fragment = stickerFragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.isNetworkConnected()) {
            StickerFragment.items.clear();
            fragment.new LoadStickersTask().execute(new Void[0]);
            // The task is started before this adapter is set. The adapter wraps the same static
            // items list that was just cleared.
            StickerFragment.adapter = new StickerAdapter(fragment.getActivity(), StickerFragment.items);
            StickerFragment.gridView.setAdapter(StickerFragment.adapter);
            // The spinner stops after 1000 ms regardless of the task.
            new Handler().postDelayed(new DelayedOfflineRefreshStopper(this), 1000);
            return;
        }
        StickerFragment.refreshLayout.setRefreshing(false);
        Snackbar snackbar = Snackbar.make(StickerFragment.refreshLayout, "Try again!", -2);
        snackbar.setAction("RETRY", new OfflineRetryListener(this));
        snackbar.setActionTextColor(-65536);
        // view is kept so its text can be recoloured below. -256 is opaque yellow, and width -1 is
        // MATCH_PARENT.
        View view = snackbar.getView();
        snackbar.getView().getLayoutParams().width = -1;
        snackbar.show();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(-256);
        snackbar.show();
    }
}
