package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
    final Car_Palladium_MainActivity activity;

    CameraClickListener(Car_Palladium_MainActivity activity) {
        this.activity = activity;
    }

    // Opens the camera. The photo comes back through onActivityResult with request code
    // 12, as a bitmap in the "data" extra.
    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 12);
    }
}
