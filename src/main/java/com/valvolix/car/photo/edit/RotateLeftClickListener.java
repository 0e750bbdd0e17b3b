/*
 * A tap passes -90 to the crop view's rotateImage; RotateRightClickListener passes 90, so the two
 * buttons differ only in sign.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class RotateLeftClickListener implements View.OnClickListener {
    final Car_Palladium_CropActivity activity;

    RotateLeftClickListener(Car_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    // Turns the picture a quarter turn anticlockwise
    @Override
    public void onClick(View view) {
        activity.cropView.rotateImage(-90);
    }
}
