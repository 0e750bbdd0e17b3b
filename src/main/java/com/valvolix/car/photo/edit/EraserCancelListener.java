package com.valvolix.car.photo.edit;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the eraser dialog without showing the erased picture in the editor.
 */
class EraserCancelListener implements View.OnClickListener {
    final EditDialogHolder holder;
    final Dialog dialog;

    EraserCancelListener(EditDialogHolder holder, Dialog dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
