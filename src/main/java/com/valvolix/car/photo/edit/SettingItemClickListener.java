/*
 * Maps a tap on the settings list to an action by position, matching the order of the activity's
 * settingItems array.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class SettingItemClickListener implements AdapterView.OnItemClickListener {
    final Car_Palladium_Setting_Activity activity;

    SettingItemClickListener(Car_Palladium_Setting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                Intent intent = new Intent(activity, Car_Palladium_About_Activity.class);
                activity.startActivity(intent);
                return;
            case 1:
                // The toast is shown before the update check starts, and the check itself runs in
                // the background.
                Toast.makeText(activity, "check update", Toast.LENGTH_SHORT).show();
                activity.checkForUpdate();
                return;
            case 2:
                // Opens the app's store details page with a view intent built from this package
                // name.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                Intent rateit = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(rateit);
                return;
            case 3:
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The shared text is the share message, a colon, the app name, and then the store
                // link for this package in parentheses.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        activity.getResources().getString(R.string.app_share_text) + " : " + activity.getResources().getString(R.string.app_name) + " ( https://play.google.com/store/apps/details?id=" + activity.getPackageName() + " )");
                activity.startActivity(Intent.createChooser(shareIntent, "Share link!"));
                // Applies the fade animations to the transition into the chooser.
                activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
                return;
            // Positions beyond 3 do nothing.
            default:

                return;
        }
    }
}
