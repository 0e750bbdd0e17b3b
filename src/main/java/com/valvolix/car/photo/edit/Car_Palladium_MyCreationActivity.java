package com.valvolix.car.photo.edit;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.adapter.CreationAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import paladium_helper.AdsHelper;
import paladium_helper.InterstitialAdHelper;

/**
 * Lists the files in the creation folder. When the folder holds none, it shows an empty-state
 * prompt instead.
 */
public class Car_Palladium_MyCreationActivity extends AppCompatActivity {
    private TextView toolbarTitle;
    private LinearLayout backButton;

    RecyclerView creationRecycler;
    final ArrayList<String> creationNames = new ArrayList<>();
    private LinearLayout noImageLayout;
    private TextView createNewLabel;


    @Override
    public void onBackPressed() {
        // Back only closes this screen and starts nothing else.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carphoto_palladium_activity_my_creation);
        findViews();
        // An ad failure is caught and printed, so the screen still builds without an ad.
        try {
            // Picks one of the two ad helpers at random
            Random rand = new Random();
            if (rand.nextBoolean()) {
                AdsHelper.showAd(this);
            } else {
                InterstitialAdHelper.showAd(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whichever branch was taken above, so every opening of this screen requests the next
        // interstitial.
        InterstitialAdHelper.loadAd(this);
        toolbarTitle.setText("Creation");
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        // The path is external storage, then the app name, then the creation folder. mkdirs also
        // creates the app folder a new user lacks, its result is ignored, and an existing folder is
        // left as it is.
        File folder = new File(Environment.getExternalStorageDirectory().toString() +
                '/' + getString(R.string.app_name) + '/' + AppConstants.creationFolderName + '/');
        folder.mkdirs();
        // Names keep whatever order the file system returns; nothing sorts them. A folder that
        // could not be made or read lists as null, and the screen then shows its empty state.
        String[] names = folder.list();
        for (String s : names == null ? new String[0] : names) {
            creationNames.add(s);
        }
        // In the empty case the recycler is left without an adapter.
        if (creationNames.size() == 0) {
            noImageLayout.setVisibility(View.VISIBLE);
            createNewLabel.setOnClickListener(new MyCreationBackClickListener(this));
        } else {
            CreationAdapter creationAdapter = new CreationAdapter(this, creationNames, folder.getAbsolutePath());
            // A grid with one column lays the creations out as a single vertical list.
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
            creationRecycler.setAdapter(creationAdapter);
            creationRecycler.setLayoutManager(layoutManager);
        }
        backButton.setOnClickListener(new MyCreationCloseClickListener(this));
    }

    @Override
    public void onDestroy() {
        // AdsHelper holds these ad objects in static fields, so closing this screen destroys and
        // clears them for every screen.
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

    public void findViews() {
        creationRecycler = findViewById(R.id.recycler);
        backButton = findViewById(R.id.btn_back);
        createNewLabel = findViewById(R.id.txtcreatenew);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_txt);
        noImageLayout = (LinearLayout) findViewById(R.id.noimage);
    }
}
