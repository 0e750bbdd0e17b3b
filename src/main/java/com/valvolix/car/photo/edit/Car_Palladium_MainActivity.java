/*
 * Starting screen, where the user picks a car photo from the gallery or the camera. The two
 * buttons hand off to listener classes, and their results come back in onActivityResult. That
 * method stores the bitmap in the static selectedBitmap and opens the crop screen, which reads
 * that field. onCreate also loads one of two interstitial ad helpers at random, and a banner ad
 * when online. onDestroy destroys and clears the ad objects held in AdsHelper's static fields.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import paladium_helper.AdsHelper;
import paladium_helper.InterstitialAdHelper;

public class Car_Palladium_MainActivity extends AppCompatActivity {
    /**
     * Static handoff to Car_Palladium_CropActivity, which reads it in its own onCreate. It holds
     * the bitmap from the last successful result.
     */
    static Bitmap selectedBitmap;
    Uri imageUri;
    Button cameraButton;
    Button galleryButton;
    TextView toolbarText;
    private LinearLayout backButton;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 123 returns a content Uri in getData(), and request 12 returns a bitmap in the
        // "data" extra. Any other result, including a cancel, only shows a toast.
        if (requestCode == 123 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            this.imageUri = data.getData();
            try {
                // On IOException, only a toast is shown and the crop screen does not open.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), this.imageUri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
                return;
            }
            // finish right after starting the crop screen removes this screen from the back stack,
            // so pressing back while cropping does not return here.
            startActivity(new Intent(this, Car_Palladium_CropActivity.class));
            finish();
        } else if (requestCode != 12 || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            Toast.makeText(this, "Image Not Selected", Toast.LENGTH_SHORT).show();
        } else {
            // Taken from the result's "data" extra, so the bitmap is whatever size the sender put
            // there.
            selectedBitmap = (Bitmap) data.getExtras().get("data");
            startActivity(new Intent(this, Car_Palladium_CropActivity.class));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.carphoto_palladium_activity_main);
        initViews();
        this.toolbarText.setText("Select Pic");
        this.toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        this.galleryButton.setOnClickListener(new MainPickImageClick(this));
        this.cameraButton.setOnClickListener(new CameraClickListener(this));
        this.backButton.setOnClickListener(new MainExitClick(this));
        // Either ad helper may throw; the exception is only printed, so screen setup carries on.
        try {
            if (new Random().nextBoolean()) {
                AdsHelper.loadInterstitialAd(this);
            } else {
                InterstitialAdHelper.loadInterstitialAd(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The banner is tried only when AdsHelper reports a connection, and any failure is
        // silently ignored.
        if (AdsHelper.isOnline(this)) {
            try {
                AdsHelper.loadBannerAd(this);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Nulling the static fields after destroy means later code that checks them for null will
        // not reuse a destroyed ad.
        if (AdsHelper.interstitialAd != null) {
            AdsHelper.interstitialAd.destroy();
            AdsHelper.interstitialAd = null;
        }
        if (AdsHelper.adView != null) {
            AdsHelper.adView.destroy();
            AdsHelper.adView = null;
        }
        super.onDestroy();
    }

    public void initViews() {
        this.cameraButton = (Button) findViewById(R.id.camera);
        this.galleryButton = (Button) findViewById(R.id.gallery);
        this.toolbarText = (TextView) findViewById(R.id.toolbar_txt);
        this.backButton = (LinearLayout) findViewById(R.id.btn_back);
    }

    public Intent createPickerIntent() {
        List<Intent> intents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        Iterator<ResolveInfo> it = packageManager.queryIntentActivities(intent, 0).iterator();
        while (it.hasNext()) {
            Intent appIntent = new Intent(intent);
            appIntent.setPackage(it.next().activityInfo.packageName);
            intents.add(appIntent);
        }
        Intent chooserIntent = intents.get(intents.size() - 1);
        intents.remove(chooserIntent);
        chooserIntent = Intent.createChooser(chooserIntent, "Select Picture");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[intents.size()]));
        return chooserIntent;
    }
}
