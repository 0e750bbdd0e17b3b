/*
 * Opens the image picker from the main screen.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class MainPickImageClick implements View.OnClickListener
{
    final Car_Palladium_MainActivity activity;

    MainPickImageClick( Car_Palladium_MainActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Request code 123 is the value onActivityResult receives for this pick, so the main
        // activity's result handling must check for it.
        activity.startActivityForResult(activity.createPickerIntent(), 123);
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
