package com.valvolix.car.photo.edit.background;

import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.valvolix.car.photo.edit.R;
import com.valvolix.car.photo.edit.adapter.CategoryAdapter;

/**
 * Swipe-to-refresh handler for BackgroundFragment. When online it reloads the categories. When
 * offline it stops the spinner and shows a retry snackbar.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final BackgroundFragment fragment;


    RefreshListener(BackgroundFragment backgroundFragment) {
        fragment = backgroundFragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.isNetworkConnected()) {
            // Cleared before the new adapter wraps the same list, so the grid starts empty until
            // the task fills it.
            this.fragment.items.clear();
            this.fragment.adapter = new CategoryAdapter(this.fragment.getActivity(), this.fragment.items);
            this.fragment.gridView.setAdapter(this.fragment.adapter);
            this.fragment.new LoadBackgroundsTask().execute(new Void[0]);
            // The spinner stops after 1000 ms whether or not loading has finished.
            new Handler().postDelayed(new DelayedRefreshStopper(this), 1000);
            return;
        }
        BackgroundFragment.refreshLayout.setRefreshing(false);
        Snackbar snackbar = Snackbar.make(BackgroundFragment.refreshLayout, "Try again!", -2);
        snackbar.setAction("RETRY", new RetryClickListener(this));
        snackbar.setActionTextColor(-65536);
        // view is kept so its text can be recoloured below. -256 is opaque yellow, 0xFFFFFF00.
        View view = snackbar.getView();
        // -1 is MATCH_PARENT, which stretches the snackbar view to full width.
        snackbar.getView().getLayoutParams().width = -1;
        snackbar.show();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(-256);
        snackbar.show();
    }
}
