/*
 * On click, passes the activity and the static filtered bitmap from the filter screen to the share
 * activity's static sendImageDirectly.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class ShareFilterApplyListener implements View.OnClickListener {
    final Car_Palladium_ShareActivity activity;

    ShareFilterApplyListener(Car_Palladium_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Car_Palladium_ShareActivity.sendImageDirectly(activity, Car_Palladium_FilterActivity.filteredBitmap);
    }
}
