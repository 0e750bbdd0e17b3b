/*
 * Closes the creation screen when its empty-state create-new label is tapped, returning to
 * whichever screen opened it.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class MyCreationBackClickListener implements View.OnClickListener {
    final Car_Palladium_MyCreationActivity activity;

    MyCreationBackClickListener(Car_Palladium_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
