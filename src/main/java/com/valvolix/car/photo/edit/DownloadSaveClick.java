/*
 * Starts saving the current background on click. Picasso fetches activity.imageUrl and hands the
 * bitmap to a SaveBitmapCallback, which writes the file and swaps the buttons.
 */
package com.valvolix.car.photo.edit;

import com.squareup.picasso.Picasso;

import android.view.View;
import android.widget.Toast;

class DownloadSaveClick implements View.OnClickListener
{
    final Car_Palladium_DownloadBackgroundActivity activity;

    DownloadSaveClick( Car_Palladium_DownloadBackgroundActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Toast.makeText(activity, "Image Download Succesfully", Toast.LENGTH_SHORT).show();

        // The load is asynchronous, so the file is written later, in
        // SaveBitmapCallback.onBitmapLoaded, not during this click.
        Picasso.with(activity)
                .load(activity.imageUrl)
                .into(new SaveBitmapCallback(this));
    }
}
