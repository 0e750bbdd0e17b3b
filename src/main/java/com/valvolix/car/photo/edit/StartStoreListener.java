/*
 * Starts the store activity at once with a plain explicit intent; unlike the main and creation
 * buttons, no pendingIntent step is involved.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.view.View;

class StartStoreListener implements View.OnClickListener {
    final Car_Palladium_StartActivity activity;

    StartStoreListener(Car_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Car_Palladium_StoreActivity.class);
        activity.startActivity(intent);
    }
}
