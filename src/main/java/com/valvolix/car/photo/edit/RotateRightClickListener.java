/*
 * A tap passes 90 to the crop view's rotateImage; RotateLeftClickListener passes -90, so the two
 * buttons differ only in sign.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class RotateRightClickListener implements View.OnClickListener {
    final Car_Palladium_CropActivity activity;

    RotateRightClickListener(Car_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    // Turns the picture a quarter turn clockwise
    @Override
    public void onClick(View view) {
        activity.cropView.rotateImage(90);
    }
}
