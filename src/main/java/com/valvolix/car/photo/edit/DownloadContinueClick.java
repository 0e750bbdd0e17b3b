/*
 * Moves from the download-background screen to the edit screen on click and hands over the chosen
 * background URL.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.view.View;

class DownloadContinueClick implements View.OnClickListener
{
    final Car_Palladium_DownloadBackgroundActivity activity;

    DownloadContinueClick( Car_Palladium_DownloadBackgroundActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The edit screen gets the URL under the "bg_pass" key. Finishing after the start takes
        // this screen off the back stack.
        Intent in  =new Intent(activity, Car_Palladium_EditActivity.class);
        in.putExtra("bg_pass",activity.imageUrl);
        activity.startActivity(in);
        activity.finish();
    }
}
