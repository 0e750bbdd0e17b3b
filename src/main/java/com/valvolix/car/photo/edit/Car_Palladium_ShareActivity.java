package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Share screen. It shows the picture the filter screen saved last (FilterActivity.filteredBitmap)
 * and hands it to other apps through the system's send intent.
 */
public class Car_Palladium_ShareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.carphoto_palladium_activity_share);
        ((ImageView) findViewById(R.id.share_img)).setImageBitmap(Car_Palladium_FilterActivity.filteredBitmap);
        findViewById(R.id.btn_send).setOnClickListener(new ShareEffectClickListener(this));
        findViewById(R.id.btn_share).setOnClickListener(new ShareFilterClickListener(this));
        findViewById(R.id.btn_send_default).setOnClickListener(new ShareFilterApplyListener(this));
        findViewById(R.id.btn_share_default).setOnClickListener(new ShareFilterResetListener(this));
        findViewById(R.id.btn_close).setOnClickListener(new ShareFinishListener(this));
    }

    /**
     * Sends the picture alone; the system chooser asks which app gets it.
     */
    public void sendImage(Bitmap bitmap) {
        share(bitmap, false, true);
    }

    /**
     * Sends the picture with the app's share line, through the system chooser.
     */
    public void shareImage(Bitmap bitmap) {
        share(bitmap, true, true);
    }

    // Let the listener classes reach the private share method: the picture alone, or with the
    // share line, sent without the chooser (the default app, or the system's own picker).
    static void sendImageDirectly(Car_Palladium_ShareActivity activity, Bitmap bitmap) {
        activity.share(bitmap, false, false);
    }

    static void shareImageDirectly(Car_Palladium_ShareActivity activity, Bitmap bitmap) {
        activity.share(bitmap, true, false);
    }

    /**
     * Writes the picture as a JPEG into the app's external cache folder, because a send intent
     * carries a file, and starts the send intent with it. A failure is printed and nothing starts.
     */
    private void share(Bitmap bitmap, boolean withText, boolean chooser) {
        try {
            File file = new File(getExternalCacheDir(), "share.jpeg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            if (withText) {
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_share_text) + " : " + getString(R.string.app_name));
            }
            startActivity(chooser ? Intent.createChooser(intent, "Share Image") : intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
