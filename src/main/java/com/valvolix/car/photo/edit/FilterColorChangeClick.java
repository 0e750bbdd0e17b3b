/*
 * Switches the filter screen to its color tool. It hides all three effect strips and both seek
 * bars, gives the other tab icons their idle drawables and the color icon its highlighted one, and
 * then opens the color picker.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class FilterColorChangeClick implements View.OnClickListener
{
    final Car_Palladium_FilterActivity activity;

    FilterColorChangeClick( Car_Palladium_FilterActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.overlayRecycler.setVisibility(View.GONE);
        activity.filterRecycler.setVisibility(View.GONE);
        activity.pixelRecycler.setVisibility(View.GONE);

        activity.brightnessSeekBar.setVisibility(View.GONE);
        activity.intensitySeekBar.setVisibility(View.GONE);

        activity.filterIcon.setImageResource(R.drawable.carphoto_palladium_icon_filter);
        activity.overlayIcon.setImageResource(R.drawable.carphoto_palladium_icon_overlay);
        activity.pixelIcon.setImageResource(R.drawable.carphoto_palladium_icon_pixel);
        activity.colorPickerImage.setImageResource(R.drawable.carphoto_palladium_change_color);

        // Label 4 is made visible only after openColorPicker returns, and it ends up as the only
        // visible label.
        activity.openColorPicker(false);

        activity.label1.setVisibility(View.GONE);
        activity.label2.setVisibility(View.GONE);
        activity.label3.setVisibility(View.GONE);
        activity.label4.setVisibility(View.VISIBLE);
    }
}
