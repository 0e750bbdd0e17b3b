/*
 * Starts the settings activity directly with startActivity, unlike the main and creation buttons,
 * which go through the start activity's pendingIntent field.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.view.View;

class StartSettingsListener implements View.OnClickListener {
    final Car_Palladium_StartActivity activity;

    StartSettingsListener(Car_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Car_Palladium_Setting_Activity.class);
        activity.startActivity(intent);
    }
}
