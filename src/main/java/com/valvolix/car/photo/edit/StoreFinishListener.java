/*
 * Click handler that finishes the store activity on any click of its view.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class StoreFinishListener implements View.OnClickListener {
    final Car_Palladium_StoreActivity activity;

    StoreFinishListener(Car_Palladium_StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
