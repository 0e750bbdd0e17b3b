package com.valvolix.car.photo.edit.adapter;

import android.content.DialogInterface;

/**
 * Handler for the "No" answer. It does nothing.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener{
    final DeleteClickListener owner;

    DeleteCancelListener(DeleteClickListener holder) {
        this.owner = holder;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
