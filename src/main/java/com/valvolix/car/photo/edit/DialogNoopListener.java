/*
 * Dialog button handler whose click performs no action of its own, whichever button is pressed.
 */
package com.valvolix.car.photo.edit;

import android.content.DialogInterface;

class DialogNoopListener implements DialogInterface.OnClickListener {

  final Car_Palladium_EditActivity editActivity;

  DialogNoopListener(Car_Palladium_EditActivity activity) {
    this.editActivity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Do nothing
  }
}
