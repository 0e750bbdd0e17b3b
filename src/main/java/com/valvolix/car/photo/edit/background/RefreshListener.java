/*
 * Handles a pull-to-refresh on BackgroundFragment. With a network it clears items, binds a new
 * CategoryAdapter to that list, starts LoadBackgroundsTask and hides the spinner after one second.
 * Without one it stops the spinner at once and shows an indefinite "Try again!" snackbar whose
 * RETRY action runs onRefresh again.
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
import com.valvolix.car.photo.edit.adapter.CategoryAdapter;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final BackgroundFragment fragment;


    RefreshListener(BackgroundFragment backgroundFragment) {
        fragment = backgroundFragment;
    }

    @Override
    public void onRefresh() {
        if (fragment.isNetworkConnected()) {
            this.fragment.items.clear();
            // A fresh adapter over the same items list, bound before the task starts, so
            // onPostExecute notifies the adapter now on screen.
            this.fragment.adapter = new CategoryAdapter(this.fragment.getActivity(), this.fragment.items);
            this.fragment.gridView.setAdapter(this.fragment.adapter);
            this.fragment.new LoadBackgroundsTask().execute();
            new Handler().postDelayed(new DelayedRefreshStopper(this), 1000);
            return;
        }
        // No delayed stopper is posted on this path, so the spinner is stopped here.
        BackgroundFragment.refreshLayout.setRefreshing(false);
        Snackbar snackbar = Snackbar.make(BackgroundFragment.refreshLayout, "Try again!", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RETRY", new RetryClickListener(this));
        snackbar.setActionTextColor(Color.RED);
        // view is kept so its text can be recoloured below.
        View view = snackbar.getView();
        // MATCH_PARENT stretches the snackbar view to full width.
        snackbar.getView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        snackbar.show();
        ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(Color.YELLOW);
        snackbar.show();
    }
}
