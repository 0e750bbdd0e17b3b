/*
 * Finishes Car_Palladium_MainActivity when the exit button is clicked.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class MainExitClick implements View.OnClickListener
{
    final Car_Palladium_MainActivity activity;

    MainExitClick(Car_Palladium_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
