/*
 * Shows the crop screen for the bitmap the main screen left in
 * Car_Palladium_MainActivity.selectedBitmap, which arrives through a static field rather than the
 * intent. onCreate inflates the layout, binds the views and loads that bitmap into a
 * CropImageView. It then wires the crop, rotate, done and back buttons to listener classes that
 * each receive this activity. cropBitmap is public and static, so any class can reach it; nothing
 * in this class writes it.
 */
package com.valvolix.car.photo.edit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

public class Car_Palladium_CropActivity extends AppCompatActivity {
    /**
     * Static, so it outlives this activity instance and is shared by every instance; it holds the
     * same reference the main screen stored at the time onCreate ran.
     */
    static Bitmap sourceBitmap;
    public static Bitmap cropBitmap;

    CropImageView cropView;
    TextView titleText;
    LinearLayout layout1;
    TextView text2;
    LinearLayout layout2;
    TextView text3;
    LinearLayout layout3;
    ImageView rotateLeftButton;
    ImageView rotateRightButton;
    ImageView cropButton;
    ImageView doneButton;
    LinearLayout btnBack;
    TextView toolbarText;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.carphoto_palladium_activity_crop);
        initViews();
        // Must come after initViews, because cropView is only assigned there.
        sourceBitmap = Car_Palladium_MainActivity.selectedBitmap;
        this.cropView.setImageBitmap(sourceBitmap);
        this.toolbarText.setText("Crop Image");
        this.toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        this.cropButton.setOnClickListener(new CropClickListener(this));
        this.rotateRightButton.setOnClickListener(new RotateRightClickListener(this));
        this.rotateLeftButton.setOnClickListener(new RotateLeftClickListener(this));
        this.doneButton.setOnClickListener(new CropDoneClickListener(this));
        this.btnBack.setOnClickListener(new CropBackClickListener(this));
    }

    /**
     * Binds every view by id from the crop layout; onCreate calls it right after setContentView so
     * findViewById can resolve them.
     */
    public void initViews() {
        this.cropView = (CropImageView) findViewById(R.id.crop_img_view);
        this.rotateRightButton = (ImageView) findViewById(R.id.rotate_right);
        this.rotateLeftButton = (ImageView) findViewById(R.id.rotate_left);
        this.cropButton = (ImageView) findViewById(R.id.crop);
        this.doneButton = (ImageView) findViewById(R.id.done);
        this.titleText = (TextView) findViewById(R.id.txt1);
        this.text2 = (TextView) findViewById(R.id.txt2);
        this.text3 = (TextView) findViewById(R.id.txt3);
        this.toolbarText = (TextView) findViewById(R.id.toolbar_txt);
        this.btnBack = (LinearLayout) findViewById(R.id.btn_back);
        this.layout1 = (LinearLayout) findViewById(R.id.layout_1);
        this.layout2 = (LinearLayout) findViewById(R.id.layout_2);
        this.layout3 = (LinearLayout) findViewById(R.id.layout_3);
    }
}
