/*
 * Listener for the cancel choice of the discard prompt. Its click does nothing, so both shared
 * bitmaps and the activity are left as they are.
 */
package com.valvolix.car.photo.edit;

import android.content.DialogInterface;

class EditDiscardCancelClick implements DialogInterface.OnClickListener
{
    final BackClickListener holder;

    EditDiscardCancelClick( BackClickListener holder ) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
