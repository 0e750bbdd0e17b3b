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
class RefreshListener implements SwipeRefreshLayout.b_2 {

    final BackgroundFragment fragment;


    RefreshListener(BackgroundFragment backgroundFragment) {
        fragment = backgroundFragment;
    }

    @Override
    public void a() {
        if (fragment.isNetworkConnected()) {
            // Cleared before the new adapter wraps the same list, so the grid starts empty until
            // the task fills it.
            this.fragment.items.clear();
            this.fragment.adapter = new CategoryAdapter(this.fragment.b(), this.fragment.items);
            this.fragment.gridView.setAdapter(this.fragment.adapter);
            this.fragment.new LoadBackgroundsTask().execute(new Void[0]);
            // The spinner stops after 1000 ms whether or not loading has finished.
            new Handler().postDelayed(new DelayedRefreshStopper(this), 1000);
            return;
        }
        BackgroundFragment.refreshLayout.setRefreshing(false);
        Snackbar snackbar = Snackbar.a(BackgroundFragment.refreshLayout, "Try again!", -2);
        snackbar.a("RETRY", new RetryClickListener(this));
        snackbar.e(-65536);
        // view is kept so its text can be recoloured below. -256 is opaque yellow, 0xFFFFFF00.
        View view = snackbar.g();
        // -1 is MATCH_PARENT, which stretches the snackbar view to full width.
        snackbar.g().getLayoutParams().width = -1;
        snackbar.l();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(-256);
        snackbar.l();
    }
}
