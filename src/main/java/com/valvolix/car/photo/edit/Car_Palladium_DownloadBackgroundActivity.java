/*
 * Shows one background image from the URL in the "image" extra, titles it with the "name" extra,
 * and offers either a download or immediate use. It builds a per-name folder under external
 * storage from the app name, AppConstants.separator and the name. If a file named after the URL's
 * last path segment already exists there, the use-now button replaces the download button. Picasso
 * loads the image into the preview, and the download, use-now and back taps go to listener classes
 * that receive this activity.
 */
package com.valvolix.car.photo.edit;

import com.squareup.picasso.Picasso;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolix.car.photo.edit.Class.AppConstants;

import java.io.File;

import paladium_helper.InterstitialAdHelper;

public class Car_Palladium_DownloadBackgroundActivity extends AppCompatActivity {
    ImageView displayImage;
    TextView toolbarText;
    Button downloadButton;
    Button useNowButton;
    String imageName;
    String imageUrl;
    float ROUNDED_CORNERS_RADIUS = 40.0F;
    LinearLayout backButton;

    private void initViews() {
        this.displayImage = (ImageView) findViewById(R.id.display_img);
        this.toolbarText = (TextView) findViewById(R.id.toolbar_txt);
        this.downloadButton = (Button) findViewById(R.id.btn_download);
        this.useNowButton = (Button) findViewById(R.id.btn_usenow);
        this.backButton = (LinearLayout) findViewById(R.id.btn_back);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.carphoto_palladium_activity_download_background);
        initViews();
        InterstitialAdHelper.loadAd(this);
        // Both extras come from the caller; CategoryItemClickListener supplies the image URL and
        // the category name.
        this.imageUrl = getIntent().getStringExtra("image");
        this.imageName = getIntent().getStringExtra("name");
        this.toolbarText.setText(this.imageName);
        this.toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + AppConstants.separator + this.imageName + "/");
        // mkdir creates only the last directory, so the folder is made only if its parent already
        // exists. Its result is ignored, and the exists check below covers both a new folder and
        // one that was already there.
        file.mkdir();
        if (file.exists()) {
            // The URL's last path segment. For example, ".../bg/road.jpg" gives "road.jpg", while a
            // URL ending in '/' gives an empty name.
            String substring = this.imageUrl.substring(this.imageUrl.lastIndexOf('/') + 1);
            // Same folder path as above plus the file name. A previous download is detected only
            // by the file's existence, not by its size or content.
            if (new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + AppConstants.separator + this.imageName + "/" + substring).exists()) {
                this.useNowButton.setVisibility(View.VISIBLE);
                // Otherwise both buttons keep the visibility set in the layout.
                this.downloadButton.setVisibility(View.GONE);
            }
        }
        Picasso.with(this).load(this.imageUrl).into(this.displayImage);
        this.downloadButton.setOnClickListener(new DownloadSaveClick(this));
        this.useNowButton.setOnClickListener(new DownloadContinueClick(this));
        this.backButton.setOnClickListener(new DownloadCloseClick(this));
    }
}
