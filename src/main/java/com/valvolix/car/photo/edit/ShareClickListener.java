/*
 * Opens the system share chooser with a plain-text message that carries the share text, the app
 * name and the app's Play Store page.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final Car_Palladium_StartActivity activity;

    ShareClickListener(Car_Palladium_StartActivity activity) {
        this.activity = activity;
    }

    // Share app link
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The store link ends with the package name, so package com.example.app gives
        // details?id=com.example.app and the link follows whatever package the app is built as.
        String shareBodyText = activity.getResources().getString(R.string.app_share_text) + " : "
                + activity.getResources().getString(R.string.app_name) + " ( https://play.google.com/store/apps/details?id="
                + activity.getPackageName() + " )";
        intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
        activity.startActivity(Intent.createChooser(intent, "Share link!"));
        // This is called after startActivity so that the fade applies to the chooser opening.
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
