/*
 * Shows the About screen. onCreate inflates the layout, binds the views through initViews, titles
 * the toolbar and fills the version label from the installed package's versionName. It then hands
 * the privacy-policy and back taps to separate listener objects that each receive this activity.
 */
package com.valvolix.car.photo.edit;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Car_Palladium_About_Activity extends AppCompatActivity {
    TextView versionText;
    TextView privacyPolicyText;
    TextView toolbarText;
    LinearLayout backButton;

    /**
     * Must run after setContentView, because findViewById only searches the inflated layout and
     * the fields would otherwise be null.
     */
    private void initViews() {
        this.versionText = (TextView) findViewById(R.id.version_txt);
        this.privacyPolicyText = (TextView) findViewById(R.id.privacy_policy);
        this.toolbarText = (TextView) findViewById(R.id.toolbar_txt);
        this.backButton = (LinearLayout) findViewById(R.id.btn_back);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.carphoto_palldium_activity_about);
        initViews();
        this.toolbarText.setText("About");
        // getDimension returns pixels, so the size is given in pixels.
        this.toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        // If the package lookup fails, the stack trace is printed and the version label keeps its
        // layout text.
        try {
            this.versionText.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        this.privacyPolicyText.setOnClickListener(new AboutPrivacyClickListener(this));
        this.backButton.setOnClickListener(new AboutBackClickListener(this));
    }
}
