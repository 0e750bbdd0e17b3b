/*
 * Runs when the user confirms a delete. It asks the adapter to remove the file and row at the
 * position stored in the click listener, then shows a short "Delete" toast.
 */
package com.valvolix.car.photo.edit.adapter;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener{
    final DeleteClickListener owner;

    DeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.owner.owner.deleteItem(this.owner.position);
        new File(String.valueOf(this.owner.owner.currentBitmap)).delete();
        Toast.makeText(this.owner.owner.activity, "Delete", Toast.LENGTH_SHORT).show();
    }
}
