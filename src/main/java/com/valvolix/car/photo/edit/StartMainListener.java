/*
 * Opens the main screen: the intent is assigned to the start activity's pendingIntent field before
 * openPendingIntent runs, so the field holds this target when that call is made.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.view.View;

class StartMainListener implements View.OnClickListener {
    final Car_Palladium_StartActivity activity;

    StartMainListener(Car_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.pendingIntent = new Intent(activity, Car_Palladium_MainActivity.class);
        activity.openPendingIntent();
    }
}
