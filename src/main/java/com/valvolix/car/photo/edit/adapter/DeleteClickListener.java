/*
 * On a tap of a row's delete icon, asks for confirmation in an alert dialog. Only the "Yes" button
 * goes on to DeleteConfirmListener, which removes the item through the owning adapter.
 */
package com.valvolix.car.photo.edit.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener{
    final CreationAdapter owner;
    final CreationAdapter.CreationHolder holder;
    final  int position;

    DeleteClickListener(CreationAdapter creationAdapter, CreationAdapter.CreationHolder creationHolder, int positionToDelete) {
        this.owner = creationAdapter;
        this.holder = creationHolder;
        this.position = positionToDelete;
    }


    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.holder.itemView.getContext());
        builder.setMessage("Sure To Delete This Image?");
        // The dialog is not cancelable, so back presses and outside taps do not close it; the user
        // has to choose Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        builder.setNegativeButton("No", new DeleteCancelListener(this));
        builder.create().show();
    }
}
