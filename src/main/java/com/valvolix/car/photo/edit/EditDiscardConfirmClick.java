/*
 * Confirms a discard by clearing the two static bitmaps shared by the edit and crop screens, then
 * finishing the activity held by the BackClickListener.
 */
package com.valvolix.car.photo.edit;

import android.content.DialogInterface;

class EditDiscardConfirmClick implements DialogInterface.OnClickListener
{
    final BackClickListener holder;

    EditDiscardConfirmClick( BackClickListener holder ) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        Car_Palladium_EditActivity.photoBitmap = null;
        Car_Palladium_CropActivity.cropBitmap = null;
        holder.activity.finish();
    }
}
