/*
 * Click handler that finishes the share activity on any click of its view.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class ShareFinishListener implements View.OnClickListener {
    final Car_Palladium_ShareActivity activity;

    ShareFinishListener(Car_Palladium_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
