package com.valvolix.car.photo.edit;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Result of the filter screen's colour picker. OK makes the picked colour the tint of the pixel
 * layer; cancel keeps the old one.
 */
class ColorPickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final Car_Palladium_FilterActivity activity;

    ColorPickerCallback(Car_Palladium_FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.filterColor = color;
        activity.applyColorFilter();
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
