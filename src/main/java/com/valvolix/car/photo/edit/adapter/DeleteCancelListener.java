/*
 * Negative-button handler for the delete dialog. It does nothing, and the alert dialog closes by
 * itself when the button is pressed.
 */
package com.valvolix.car.photo.edit.adapter;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener{
    final DeleteClickListener owner;

    DeleteCancelListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
