/*
 * Runs the filter screen's first tab, the filter strip. Each click toggles filterRecycler and
 * hides the overlay and pixel strips and both seek bars. It shows only label 1, highlights the
 * filter icon, and installs a horizontal FilterAdapter over AppConstants.filterItems. Unlike the
 * overlay and pixel tabs, it adds no item touch listener.
 */
package com.valvolix.car.photo.edit;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.adapter.FilterAdapter;

class FilterToolbarFirstTabClick implements View.OnClickListener
{
    final Car_Palladium_FilterActivity activity;

    FilterToolbarFirstTabClick( Car_Palladium_FilterActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.overlayRecycler.setVisibility(View.GONE);
        activity.pixelRecycler.setVisibility(View.GONE);

        // A second click hides the strip again, and the adapter below is replaced either way.
        if (activity.filterRecycler.getVisibility() == View.GONE)
        {
            activity.filterRecycler.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.filterRecycler.setVisibility(View.GONE);
        }

        activity.label1.setVisibility(View.VISIBLE);
        activity.label2.setVisibility(View.GONE);
        activity.label3.setVisibility(View.GONE);
        activity.label4.setVisibility(View.GONE);

        activity.brightnessSeekBar.setVisibility(View.GONE);
        activity.intensitySeekBar.setVisibility(View.GONE);

        activity.filterIcon.setImageResource(R.drawable.carphoto_palladium_chnage_filter);
        activity.overlayIcon.setImageResource(R.drawable.carphoto_palladium_icon_overlay);
        activity.pixelIcon.setImageResource(R.drawable.carphoto_palladium_icon_pixel);
        activity.colorPickerImage.setImageResource(R.drawable.carphoto_palladium_icon_color);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        activity.filterRecycler.setLayoutManager(layoutManager);
        FilterAdapter filterAdapter = new FilterAdapter(activity, AppConstants.filterItems);
        activity.filterRecycler.setAdapter(filterAdapter);
    }
}
