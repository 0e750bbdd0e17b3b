package com.valvolix.car.photo.edit.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

/**
 * Runs the deletion once the user answers "Yes" in the dialog from DeleteClickListener.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener{
    final DeleteClickListener owner;

    DeleteConfirmListener(DeleteClickListener holder) {
        this.owner = holder;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.owner.deleteItem(this.owner.position);
        new File(String.valueOf(this.owner.owner.currentBitmap)).delete();
        // A duration of 0 equals Toast.LENGTH_SHORT.
        Toast.makeText(this.owner.owner.activity, "Delete", 0).show();
    }
}
