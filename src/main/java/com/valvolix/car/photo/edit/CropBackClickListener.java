package com.valvolix.car.photo.edit;

import android.view.View;

/**
 * Toolbar back on the crop screen; it only finishes the activity.
 */
class CropBackClickListener implements View.OnClickListener {
    final Car_Palladium_CropActivity activity;

    CropBackClickListener(Car_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
