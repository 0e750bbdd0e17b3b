/*
 * Shows a short "clear" toast on click and puts the bitmap held in the static
 * Car_Palladium_EditActivity.photoBitmap back into the filter screen's filterImage.
 */
package com.valvolix.car.photo.edit;

import android.view.View;
import android.widget.Toast;

class ClearImageClick implements View.OnClickListener
{
    final Car_Palladium_FilterActivity activity;

    ClearImageClick( Car_Palladium_FilterActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Toast.makeText(activity, "clear", Toast.LENGTH_SHORT).show();
        activity.filterImage.setImageBitmap(Car_Palladium_EditActivity.photoBitmap);
    }
}
