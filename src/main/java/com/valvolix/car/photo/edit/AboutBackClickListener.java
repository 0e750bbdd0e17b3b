package com.valvolix.car.photo.edit;

import android.view.View;

/**
 * Toolbar back on the about screen; it only finishes the activity.
 */
class AboutBackClickListener implements View.OnClickListener {
    final Car_Palladium_About_Activity activity;

    AboutBackClickListener(Car_Palladium_About_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
