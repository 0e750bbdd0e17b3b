/*
 * Dialog button handler that leaves the editor: it clears the static photo and crop bitmap fields
 * so they no longer hold the images, then finishes the edit activity.
 */
package com.valvolix.car.photo.edit;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

  final Car_Palladium_EditActivity editActivity;

  ExitDialogListener(Car_Palladium_EditActivity activity) {
    this.editActivity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    Car_Palladium_EditActivity.photoBitmap = null;
    Car_Palladium_CropActivity.cropBitmap = null;
    this.editActivity.finish();
  }
}
