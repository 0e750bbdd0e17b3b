/*
 * Runs the filter screen's overlay tab. Each click toggles overlayRecycler, hides the other strips
 * and the intensity bar, and shows the brightness bar. It also highlights the overlay icon and
 * label 2, then rebuilds the strip with a new horizontal layout manager and an EffectAdapter over
 * AppConstants.overlayItems. Taps on items reach FilterOverlayItemClick, which sets overlayImage.
 */
package com.valvolix.car.photo.edit;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;
import com.valvolix.car.photo.edit.adapter.EffectAdapter;

class FilterColorTabClick implements View.OnClickListener
{
    final Car_Palladium_FilterActivity activity;
    /**
     * Holds the item listener added on the previous click so it can be removed before a new one is
     * added; it is null until the first click.
     */
    ItemClickTouchListener itemListener;

    FilterColorTabClick(Car_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.brightnessSeekBar.setVisibility(View.VISIBLE);
        activity.intensitySeekBar.setVisibility(View.GONE);

        activity.filterRecycler.setVisibility(View.GONE);
        activity.pixelRecycler.setVisibility(View.GONE);

        // A second click on the tab hides the strip again. The adapter and listener below are
        // rebuilt whether the strip ends up shown or hidden.
        if (activity.overlayRecycler.getVisibility() == View.GONE)
        {
            activity.overlayRecycler.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.overlayRecycler.setVisibility(View.GONE);
        }

        activity.filterIcon.setImageResource(R.drawable.carphoto_palladium_icon_filter);
        activity.overlayIcon.setImageResource(R.drawable.carphoto_palladium_chnage_overlay);
        activity.pixelIcon.setImageResource(R.drawable.carphoto_palladium_icon_pixel);
        activity.colorPickerImage.setImageResource(R.drawable.carphoto_palladium_icon_color);

        activity.label1.setVisibility(View.GONE);
        activity.label2.setVisibility(View.VISIBLE);
        activity.label3.setVisibility(View.GONE);
        activity.label4.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        activity.overlayRecycler.setLayoutManager(layoutManager);
        EffectAdapter overlayAdapter = new EffectAdapter(activity, AppConstants.overlayItems);
        activity.overlayRecycler.setAdapter(overlayAdapter);
        // Taps on strip items set the overlay image through FilterOverlayItemClick. The listener
        // of the last tap is removed first, so one item tap runs it once.
        activity.overlayRecycler.removeOnItemTouchListener(itemListener);
        itemListener = new ItemClickTouchListener(activity, activity.overlayRecycler, new FilterOverlayItemClick(this));
        activity.overlayRecycler.addOnItemTouchListener(itemListener);
    }
}
