/*
 * On click, hands the static filtered bitmap from the filter screen to the share activity's
 * shareImage instance method.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class ShareFilterClickListener implements View.OnClickListener {
    final Car_Palladium_ShareActivity activity;

    ShareFilterClickListener(Car_Palladium_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareImage(Car_Palladium_FilterActivity.filteredBitmap);
    }
}
