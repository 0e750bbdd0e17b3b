/*
 * Closes the creation screen when its toolbar back button is tapped, doing the same as the system
 * back key there.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class MyCreationCloseClickListener implements View.OnClickListener {
    final Car_Palladium_MyCreationActivity activity;

    MyCreationCloseClickListener(Car_Palladium_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
