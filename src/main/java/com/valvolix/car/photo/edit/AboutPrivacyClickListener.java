/*
 * Handles clicks on the about screen by reading a URL from the string resources and starting a
 * view intent for it, so that any app able to open the address shows the page.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutPrivacyClickListener implements View.OnClickListener {
    /**
     * The about screen this listener belongs to; it supplies both the URL string and the context
     * that starts the intent.
     */
    final Car_Palladium_About_Activity activity;

    AboutPrivacyClickListener(Car_Palladium_About_Activity activity) {
        this.activity = activity;
    }

    // Opens the privacy policy page, whose address is the privacy_policy_url string
    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse(activity.getString(R.string.privacy_policy_url));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
