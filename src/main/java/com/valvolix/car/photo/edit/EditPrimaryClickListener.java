/*
 * Click handler that forwards each click on its view to the edit activity's redo step, ignoring
 * which view fired.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class EditPrimaryClickListener implements View.OnClickListener {

  final Car_Palladium_EditActivity editActivity;

  EditPrimaryClickListener(Car_Palladium_EditActivity activity) {
    this.editActivity = activity;
  }

  @Override
  public void onClick(View v) {
    this.editActivity.redo();
  }
}
