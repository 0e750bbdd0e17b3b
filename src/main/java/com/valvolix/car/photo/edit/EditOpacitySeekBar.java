/*
 * Links the transparency of the edit screen's displayImage to the progress of a seek bar.
 */
package com.valvolix.car.photo.edit;

import android.widget.SeekBar;

class EditOpacitySeekBar implements SeekBar.OnSeekBarChangeListener
{
    final Car_Palladium_EditActivity activity;

    EditOpacitySeekBar( Car_Palladium_EditActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Progress divided by 255 gives the alpha: 0 makes the view fully transparent, 255 fully
        // opaque, and 128 about 0.50.
        activity.displayImage.setAlpha(progress / 255f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
