/*
 * Closes the download-background screen on click by finishing the activity it was built with;
 * nothing is saved or passed back.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class DownloadCloseClick implements View.OnClickListener
{
    final Car_Palladium_DownloadBackgroundActivity activity;

    DownloadCloseClick( Car_Palladium_DownloadBackgroundActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
