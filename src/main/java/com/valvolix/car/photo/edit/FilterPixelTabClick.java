/*
 * Runs the filter screen's pixel tab. Each click toggles pixelRecycler, hides the filter and
 * overlay strips and the brightness bar, and shows the intensity bar. It also highlights the pixel
 * icon and label 3, then rebuilds the strip with a new horizontal layout manager and an
 * EffectAdapter over AppConstants.pixelItems. Taps on items reach FilterFrameItemClick, which sets
 * pixelImage.
 */
package com.valvolix.car.photo.edit;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;
import com.valvolix.car.photo.edit.adapter.EffectAdapter;

class FilterPixelTabClick implements View.OnClickListener
{
    final Car_Palladium_FilterActivity activity;
    /**
     * Holds the item listener added on the previous click so it can be removed before a new one is
     * added; it is null until the first click.
     */
    ItemClickTouchListener itemListener;

    FilterPixelTabClick(Car_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.filterRecycler.setVisibility(View.GONE);
        activity.overlayRecycler.setVisibility(View.GONE);

        activity.brightnessSeekBar.setVisibility(View.GONE);
        activity.intensitySeekBar.setVisibility(View.VISIBLE);

        // A second click on the tab hides the strip again. The adapter and listener below are
        // rebuilt whether the strip ends up shown or hidden.
        if (activity.pixelRecycler.getVisibility() == View.GONE)
        {
            activity.pixelRecycler.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.pixelRecycler.setVisibility(View.GONE);
        }

        activity.filterIcon.setImageResource(R.drawable.carphoto_palladium_icon_filter);
        activity.overlayIcon.setImageResource(R.drawable.carphoto_palladium_icon_overlay);
        activity.pixelIcon.setImageResource(R.drawable.carphoto_palladium_change_pixel);
        activity.colorPickerImage.setImageResource(R.drawable.carphoto_palladium_icon_color);

        activity.label1.setVisibility(View.GONE);
        activity.label2.setVisibility(View.GONE);
        activity.label3.setVisibility(View.VISIBLE);
        activity.label4.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        activity.pixelRecycler.setLayoutManager(layoutManager);
        EffectAdapter pixelAdapter = new EffectAdapter(activity, AppConstants.pixelItems);
        activity.pixelRecycler.setAdapter(pixelAdapter);
        // Taps on strip items set the pixel image through FilterFrameItemClick. The listener of
        // the last tap is removed first, so one item tap runs it once.
        activity.pixelRecycler.removeOnItemTouchListener(itemListener);
        itemListener = new ItemClickTouchListener(activity, activity.pixelRecycler, new FilterFrameItemClick(this));
        activity.pixelRecycler.addOnItemTouchListener(itemListener);
    }

}
