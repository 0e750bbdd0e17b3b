/*
 * Finishes the settings screen when its toolbar back button is tapped, the same as the system back
 * key.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
    final Car_Palladium_Setting_Activity activity;

    SettingBackClickListener(Car_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
