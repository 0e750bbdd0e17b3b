/*
 * Links the alpha of the filter screen's pixelImage to the progress of a seek bar.
 */
package com.valvolix.car.photo.edit;

import android.widget.SeekBar;

class FilterSeekBarTwoListener implements SeekBar.OnSeekBarChangeListener
{
    final Car_Palladium_FilterActivity activity;

    FilterSeekBarTwoListener( Car_Palladium_FilterActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress divided by 255 gives the alpha: 0 hides the pixel image, 255 shows it fully,
        // and 128 gives about 0.50.
        activity.pixelImage.setAlpha(progress / 255f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
