/*
 * Edits the composed photo taken from Car_Palladium_EditActivity.photoBitmap. onCreate shows it in
 * filterImage and attaches tab, seek-bar, color, clear, back and save listeners, each built with
 * this activity so they can reach its package-visible views and helpers. Filters are applied by
 * index through applyEffect. A tint color is chosen in an AmbilWarnaDialog and put on pixelImage
 * by applyColorFilter. Saving snapshots a view to a JPEG, and the saved picture is read back into
 * the static filteredBitmap, which outlives the activity.
 */
package com.valvolix.car.photo.edit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.ImageFilters;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Car_Palladium_FilterActivity extends AppCompatActivity {

    /**
     * Set twice per successful save: first to the snapshot from the drawing cache, then to the
     * bitmap decoded from the written file. If saving throws partway, it keeps whatever value it
     * had reached.
     */
    static Bitmap filteredBitmap;

    ImageView filterImage;
    ImageView overlayImage;
    ImageView pixelImage;
    ImageView filterIcon;
    ImageView overlayIcon;
    ImageView pixelIcon;
    ImageView colorPickerImage;
    RecyclerView filterRecycler;
    RecyclerView overlayRecycler;
    RecyclerView pixelRecycler;
    LinearLayout overlayLayout;
    LinearLayout filterLayout;
    LinearLayout pixelLayout;
    FrameLayout frameImage;
    LinearLayout btnBack;
    LinearLayout btnNext;
    SeekBar brightnessSeekBar;
    SeekBar intensitySeekBar;
    TextView label1;
    TextView label2;
    TextView label3;
    TextView label4;
    TextView toolbarText;
    LinearLayout colorPickerLayout;
    LinearLayout clearEffectLayout;
    /**
     * The color dialog opens with this value preselected, and applyColorFilter tints pixelImage
     * with it.
     */
    int filterColor = Color.YELLOW;

    /**
     * Saves a snapshot of the view as a JPEG under <external storage>/<app name>/<saveFolder>/.
     * The name is date.toString() plus ".jpeg", which has one-second resolution, so two saves in
     * the same second write the same file and the second overwrites the first. Returns whether
     * the picture was saved.
     */
    private boolean saveImage(View view) {
        Date date = new Date();
        DateFormat.format("yyyy-MM-dd_hh:mms", date);
        try {
            File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + getString(R.string.app_name) + "/" + AppConstants.saveFolder + "/");
            // mkdirs also creates any missing parents. Its result is ignored; if the folder still
            // cannot be made, opening the stream below throws and the method returns false.
            file.mkdirs();
            // The file name is Date.toString's text, which contains spaces and colons.
            String path = file + "/" + date + ".jpeg";
            // The drawing cache is turned on only for the snapshot. getDrawingCache returns null
            // if the view has not been laid out or is too large; createBitmap then throws and the
            // method returns false.
            view.setDrawingCacheEnabled(true);
            filteredBitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            File imageFile = new File(path);
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            // Quality 100 is the top of JPEG's 0 to 100 scale.
            filteredBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // Reads the file back, so filteredBitmap ends up holding the decoded JPEG rather than
            // the drawing-cache snapshot.
            filteredBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    // Lets the listener classes save the given view through the private method
    static boolean saveViewImage(Car_Palladium_FilterActivity activity, View view) {
        return activity.saveImage(view);
    }

    /**
     * supportsAlpha is passed to the dialog to show or hide its alpha control. The chosen color
     * comes back through a ColorPickerCallback built with this activity.
     */
    void openColorPicker(boolean supportsAlpha) {
        new AmbilWarnaDialog(this, this.filterColor, supportsAlpha, new ColorPickerCallback(this)).show();
    }

    /**
     * Index 0 to 12 maps one-to-one onto ImageFilters.applyFilter0 to applyFilter12 on
     * filterImage. Any other value does nothing.
     */
    public void applyEffect(int index) {
        switch (index) {
            case 0:
                ImageFilters.applyFilter0(this.filterImage);
                return;
            case 1:
                ImageFilters.applyFilter1(this.filterImage);
                return;
            case 2:
                ImageFilters.applyFilter2(this.filterImage);
                return;
            case 3:
                ImageFilters.applyFilter3(this.filterImage);
                return;
            case 4:
                ImageFilters.applyFilter4(this.filterImage);
                return;
            case 5:
                ImageFilters.applyFilter5(this.filterImage);
                return;
            case 6:
                ImageFilters.applyFilter6(this.filterImage);
                return;
            case 7:
                ImageFilters.applyFilter7(this.filterImage);
                return;
            case 8:
                ImageFilters.applyFilter8(this.filterImage);
                return;
            case 9:
                ImageFilters.applyFilter9(this.filterImage);
                return;
            case 10:
                ImageFilters.applyFilter10(this.filterImage);
                return;
            case 11:
                ImageFilters.applyFilter11(this.filterImage);
                return;
            case 12:
                ImageFilters.applyFilter12(this.filterImage);
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.carphoto_palladium_activity_filter);
        initViews();
        this.toolbarText.setText("Apply Filter");
        this.toolbarText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        // The next button is restyled as a save button here, and its tap goes to
        // FilterSaveShareClick.
        this.btnNext.setBackgroundResource(R.drawable.carphoto_palladium_btn_save);
        // Reads the static field set by the edit screen; this screen takes its image from nowhere
        // else.
        this.filterImage.setImageBitmap(Car_Palladium_EditActivity.photoBitmap);
        this.filterLayout.setOnClickListener(new FilterToolbarFirstTabClick(this));
        this.overlayLayout.setOnClickListener(new FilterColorTabClick(this));
        this.brightnessSeekBar.setOnSeekBarChangeListener(new FilterSeekBarOneListener(this));
        this.intensitySeekBar.setOnSeekBarChangeListener(new FilterSeekBarTwoListener(this));
        this.pixelLayout.setOnClickListener(new FilterPixelTabClick(this));
        this.colorPickerLayout.setOnClickListener(new FilterColorChangeClick(this));
        this.clearEffectLayout.setOnClickListener(new ClearImageClick(this));
        this.btnBack.setOnClickListener(new FilterCloseClick(this));
        this.btnNext.setOnClickListener(new FilterSaveShareClick(this));
    }

    /**
     * setColorFilter with a plain int tints in PorterDuff SRC_ATOP mode, so the color covers the
     * drawn pixels but keeps their transparency.
     */
    void applyColorFilter() {
        this.pixelImage.setColorFilter(this.filterColor);
    }

    /**
     * Must run after setContentView, because the other methods and the listeners use these fields
     * directly.
     */
    public void initViews() {
        this.filterImage = (ImageView) findViewById(R.id.filter_img);
        this.overlayImage = (ImageView) findViewById(R.id.overlay_img);
        this.btnNext = (LinearLayout) findViewById(R.id.btn_next);
        this.btnBack = (LinearLayout) findViewById(R.id.btn_back);
        this.filterIcon = (ImageView) findViewById(R.id.filter);
        this.overlayIcon = (ImageView) findViewById(R.id.overlay);
        this.pixelIcon = (ImageView) findViewById(R.id.piexl);
        this.pixelImage = (ImageView) findViewById(R.id.pixel_img);
        this.colorPickerImage = (ImageView) findViewById(R.id.color_picker);
        this.frameImage = (FrameLayout) findViewById(R.id.frame_img);
        this.filterRecycler = (RecyclerView) findViewById(R.id.filter_recycler);
        this.overlayRecycler = (RecyclerView) findViewById(R.id.recycler_overlay);
        this.pixelRecycler = (RecyclerView) findViewById(R.id.recycler_pixel);
        this.overlayLayout = (LinearLayout) findViewById(R.id.overlay_layout);
        this.filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
        this.colorPickerLayout = (LinearLayout) findViewById(R.id.color_picker_layout);
        this.pixelLayout = (LinearLayout) findViewById(R.id.pixel_layout);
        this.clearEffectLayout = (LinearLayout) findViewById(R.id.clear_effect_layout);
        this.label1 = (TextView) findViewById(R.id.txtview1);
        this.label2 = (TextView) findViewById(R.id.txtview2);
        this.label3 = (TextView) findViewById(R.id.txtview3);
        this.label4 = (TextView) findViewById(R.id.txtview4);
        this.toolbarText = (TextView) findViewById(R.id.toolbar_txt);
        this.brightnessSeekBar = (SeekBar) findViewById(R.id.seekbar);
        this.intensitySeekBar = (SeekBar) findViewById(R.id.seekbar1);
    }
}
