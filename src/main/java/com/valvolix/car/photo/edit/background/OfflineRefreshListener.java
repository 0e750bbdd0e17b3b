/*
 * Handles a pull-to-refresh on StickerFragment, whose list, adapter, grid and swipe layout are
 * static fields. With a network it clears the list, starts LoadStickersTask, binds a new
 * StickerAdapter to the same list and hides the spinner after one second. Without one it hides the
 * spinner at once and shows an indefinite snackbar whose RETRY action runs onRefresh again.
 */
package com.valvolix.car.photo.edit.background;

import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvolix.car.photo.edit.R;
import com.valvolix.car.photo.edit.adapter.StickerAdapter;

class OfflineRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final StickerFragment fragment;


    OfflineRefreshListener(StickerFragment stickerFragment) {
        fragment = stickerFragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.isNetworkConnected()) {
            StickerFragment.items.clear();
            // The adapter is bound right after on this UI thread, so it is in place before the
            // task's onPostExecute can run.
            fragment.new LoadStickersTask().execute();
            StickerFragment.adapter = new StickerAdapter(fragment.getActivity(), StickerFragment.items);
            StickerFragment.gridView.setAdapter(StickerFragment.adapter);
            new Handler().postDelayed(new DelayedOfflineRefreshStopper(this), 1000);
            return;
        }
        // No delayed stopper is posted on this path, so the spinner is stopped here.
        StickerFragment.refreshLayout.setRefreshing(false);
        Snackbar snackbar = Snackbar.make(StickerFragment.refreshLayout, "Try again!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", new OfflineRetryListener(this));
        snackbar.setActionTextColor(Color.RED);
        // view is kept so its text can be recoloured below.
        View view = snackbar.getView();
        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.show();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
        snackbar.show();
    }
}
