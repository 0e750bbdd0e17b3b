/*
 * Builds the settings screen: a list of four fixed labels whose tap positions
 * SettingItemClickListener maps to actions, and a back button that finishes the activity. Tapping
 * the second entry calls checkForUpdate. That method reads the installed version name and starts
 * VersionFetchTask. The task fetches the store's details page for this package on a background
 * thread and pulls out its version text.
 */
package com.valvolix.car.photo.edit;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolix.car.photo.edit.adapter.SettingAdapter;

public class Car_Palladium_Setting_Activity extends AppCompatActivity {
    ListView settingsList;
    /**
     * Order matters because SettingItemClickListener switches on the list position: 0 is About, 1
     * Check Update, 2 Rate Us and 3 Share App. Reordering or inserting here changes which action
     * runs.
     */
    String[] settingItems = new String[]{"About", "Check Update", "Rate Us", "Share App"};
    LinearLayout backButton;
    TextView toolbarTitle;


    private void findViews() {
        backButton = (LinearLayout) findViewById(R.id.btn_back);
        settingsList = (ListView) findViewById(R.id.listview);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_txt);
    }

    // Reads the installed version and fetches the store version in the background
    final void checkForUpdate() {
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String currentVersion = info.versionName;
        new VersionFetchTask().execute();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carphoto_palldium_activity_setting);
        findViews();
        toolbarTitle.setText("Setting");
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        // The adapter gets the application context, not the activity, along with the shared label
        // array.
        SettingAdapter settingAdapter = new SettingAdapter(this.getApplicationContext(), settingItems);
        settingsList.setAdapter(settingAdapter);
        settingsList.setOnItemClickListener(new SettingItemClickListener(this));
        backButton.setOnClickListener(new SettingBackClickListener(this));
    }

    private class VersionFetchTask extends AsyncTask<String, String, String> {
        String latestVersion;

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Takes the own text of the first element whose itemprop attribute is
                // softwareVersion. Any failure is caught and leaves the field null, whether it is
                // a network error or a page with no such element.
                latestVersion = org.jsoup.Jsoup.connect("https://play.google.com/store/apps/details?id=" + Car_Palladium_Setting_Activity.this.getPackageName())
                        .get()
                        .getElementsByAttributeValue("itemprop", "softwareVersion")
                        .first()
                        .ownText();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return latestVersion;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }
}
