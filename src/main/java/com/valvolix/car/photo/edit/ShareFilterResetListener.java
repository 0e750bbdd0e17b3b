/*
 * On click, passes the activity and the static filtered bitmap from the filter screen to the share
 * activity's static shareImageDirectly.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class ShareFilterResetListener implements View.OnClickListener {
    final Car_Palladium_ShareActivity activity;

    ShareFilterResetListener(Car_Palladium_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Car_Palladium_ShareActivity.shareImageDirectly(activity, Car_Palladium_FilterActivity.filteredBitmap);
    }
}
