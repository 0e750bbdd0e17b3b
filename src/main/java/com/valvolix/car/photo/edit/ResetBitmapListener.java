/*
 * Puts the edit activity's working bitmap back on the displayed image, replacing whatever the view
 * showed, then closes the dialog that owns the button.
 */
package com.valvolix.car.photo.edit;

import android.app.Dialog;
import android.view.View;

class ResetBitmapListener implements View.OnClickListener {

  final EditDialogHolder holder;
  final Dialog dialog;

  ResetBitmapListener(EditDialogHolder holder, Dialog dialog) {
    this.holder = holder;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    holder.editActivity.displayImage.setImageBitmap(holder.editActivity.workBitmap);
    dialog.dismiss();
  }
}
