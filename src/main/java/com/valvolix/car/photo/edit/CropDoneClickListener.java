package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.view.View;

class CropDoneClickListener implements View.OnClickListener {
    final Car_Palladium_CropActivity activity;

    CropDoneClickListener(Car_Palladium_CropActivity activity) {
        this.activity = activity;
    }

    // Cuts the picture to the frame and opens the editor, which reads cropBitmap. Like
    // the photo screen, this screen then leaves the back stack.
    @Override
    public void onClick(View view) {
        Car_Palladium_CropActivity.cropBitmap = activity.cropView.getCroppedBitmap();
        activity.startActivity(new Intent(activity, Car_Palladium_EditActivity.class));
        activity.finish();
    }
}
