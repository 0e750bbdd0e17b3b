/*
 * Click handler that forwards each click on its view to the edit activity's undo step, ignoring
 * the view.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class EditTopClickListener implements View.OnClickListener {

  final Car_Palladium_EditActivity editActivity;

  EditTopClickListener(Car_Palladium_EditActivity activity) {
    this.editActivity = activity;
  }

  @Override
  public void onClick(View v) {
    this.editActivity.undo();
  }
}
