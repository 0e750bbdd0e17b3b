package com.valvolix.car.photo.edit;

import android.app.AlertDialog;
import android.view.View;

/**
 * The editor's Back button: asks whether to discard the picture. Yes clears it and closes the
 * editor (EditDiscardConfirmClick), No keeps editing (EditDiscardCancelClick).
 */
class BackClickListener implements View.OnClickListener {
    final Car_Palladium_EditActivity activity;

    BackClickListener(Car_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Discard this image?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new EditDiscardConfirmClick(this));
        builder.setNegativeButton("No", new EditDiscardCancelClick(this));
        builder.create().show();
    }
}
