/*
 * On a pull-to-refresh it shows the spinner, asks the adapter to redraw its current data, and
 * schedules StopRefreshRunnable to hide the spinner one second later; no data is reloaded.
 */
package com.valvolix.car.photo.edit;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.valvolix.car.photo.edit.adapter.MoreCategoryAdapter;

class CategoryRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final Car_Palladium_MoreCategoryListActivity activity;
    final MoreCategoryAdapter adapter;

    CategoryRefreshListener(Car_Palladium_MoreCategoryListActivity moreCategoryListActivity, MoreCategoryAdapter moreCategoryAdapter) {
        this.activity = moreCategoryListActivity;
        this.adapter = moreCategoryAdapter;
    }

    @Override
    public void onRefresh() {
        this.activity.refreshLayout.setRefreshing(true);
        this.adapter.notifyDataSetChanged();
        // new Handler() binds to the calling thread's looper, so the runnable runs on the thread
        // that delivered the refresh.
        new Handler().postDelayed(new StopRefreshRunnable(this), 1000);
    }
}
