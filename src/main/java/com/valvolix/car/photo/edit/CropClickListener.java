package com.valvolix.car.photo.edit;

import android.view.View;

class CropClickListener implements View.OnClickListener {
    final Car_Palladium_CropActivity activity;

    CropClickListener(Car_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    // Cuts the picture to the frame and shows the cut part, which can be cut again
    @Override
    public void onClick(View view) {
        Car_Palladium_CropActivity.cropBitmap = activity.cropView.getCroppedBitmap();
        activity.cropView.setImageBitmap(Car_Palladium_CropActivity.cropBitmap);
    }
}
