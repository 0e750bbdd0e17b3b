/*
 * On click, hands the static filtered bitmap from the filter screen to the share activity's
 * sendImage instance method.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class ShareEffectClickListener implements View.OnClickListener {
    final Car_Palladium_ShareActivity activity;

    ShareEffectClickListener(Car_Palladium_ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sendImage(Car_Palladium_FilterActivity.filteredBitmap);
    }
}
