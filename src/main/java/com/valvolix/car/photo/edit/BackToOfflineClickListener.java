package com.valvolix.car.photo.edit;

import android.view.View;

/**
 * Leaves the online background grid: the grid and this button are hidden again.
 */
class BackToOfflineClickListener implements View.OnClickListener {
    final Car_Palladium_EditActivity activity;

    BackToOfflineClickListener(Car_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Car_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);
    }
}
