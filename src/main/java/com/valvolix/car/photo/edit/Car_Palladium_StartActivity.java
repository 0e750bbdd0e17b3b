/*
 * Drives the start screen. It goes full screen, shows an ad from one of two helpers picked at
 * random, and wires the menu buttons to listener classes that each receive this activity. A
 * horizontal RecyclerView shows entries from the shared static list AdsHelper.helperApps through
 * the inner StartItemAdapter, and that same adapter is handed to AdsHelper.loadHelperApps. Each
 * card carries its entry's link as a tag. On destroy the activity tears down the interstitial and
 * banner ads kept in static AdsHelper fields.
 */
package com.valvolix.car.photo.edit;

import com.squareup.picasso.Picasso;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.car.photo.edit.Class.BackgroundItem;

import java.util.ArrayList;
import java.util.Random;

import paladium_helper.AdsHelper;
import paladium_helper.Car_Palladium_ExitActivity;
import paladium_helper.HelperItem;
import paladium_helper.InterstitialAdHelper;

public class Car_Palladium_StartActivity extends AppCompatActivity {

    /**
     * Static, so one list is shared by every instance and outlives this activity.
     */
    public static ArrayList<BackgroundItem> itemList = new ArrayList<>();
    private GridView gridView;
    RecyclerView recyclerView;
    Button myCreationButton, startButton, shareButton;
    ImageView storeButton, settingButton;
    Intent pendingIntent;

    @Override
    public void onBackPressed() {
        // Opens the exit screen and finishes this one, and the call to super afterwards also runs
        // the default back handling.
        startActivity(new Intent(Car_Palladium_StartActivity.this, Car_Palladium_ExitActivity.class));
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carphoto_palladium_activity_start);
        findViews();
        // Passing FLAG_FULLSCREEN as both value and mask turns on full-screen mode for this
        // window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        try {
            // Picks one of the two ad helpers at random
            Random rand = new Random();
            if (rand.nextBoolean()) {
                AdsHelper.showAd(this);
            } else {
                InterstitialAdHelper.showAd(this);
            }
        } catch (Exception e) {
            // An exception from either helper is printed and ignored, so the rest of the screen is
            // still set up.
            e.printStackTrace();
        }

        recyclerView = findViewById(R.id.recycler_view);
        StartItemAdapter startItemAdapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        startItemAdapter = new StartItemAdapter(this);
        recyclerView.setAdapter(startItemAdapter);
        recyclerView.setLayoutManager(layoutManager);
        // Called after the adapter is attached, so the helper gets the same adapter the
        // RecyclerView shows.
        AdsHelper.loadHelperApps(startItemAdapter);

        settingButton.setOnClickListener(new StartSettingsListener(this));
        storeButton.setOnClickListener(new StartStoreListener(this));
        startButton.setOnClickListener(new StartMainListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        myCreationButton.setOnClickListener(new StartMyCreationListener(this));
    }

    public class StartItemAdapter extends RecyclerView.Adapter<StartItemAdapter.StartItemViewHolder> {
        private Context context;

        public StartItemAdapter(Context context) {
            this.context = context;
        }

        public class StartItemViewHolder extends RecyclerView.ViewHolder {
            TextView titleText;
            ImageView thumbImage;
            CardView cardView;

            public StartItemViewHolder(View view) {
                super(view);
                titleText = (TextView) view.findViewById(R.id.txt_title);
                thumbImage = (ImageView) view.findViewById(R.id.iv);
                cardView = (CardView) view.findViewById(R.id.card_view);
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the shared static list, so the adapter shows whatever AdsHelper
            // holds when the layout asks.
            return AdsHelper.helperApps.size();
        }

        @Override
        public void onBindViewHolder(StartItemViewHolder viewHolder, int position) {
            HelperItem item = AdsHelper.helperApps.get(position);

            // The tag is replaced on every bind, so a recycled card always carries the link of the
            // entry it now shows.
            viewHolder.cardView.setTag(item.getLink());
            viewHolder.cardView.setOnClickListener(new StartItemClickListener(this));

            viewHolder.titleText.setText(item.getTitle());

            // Picasso loads the icon asynchronously into the recycled ImageView.
            Picasso.with(this.context).load(item.getIcon()).into(viewHolder.thumbImage);

        }

        @Override
        public StartItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carphoto_palladium_helper_adaper_gridview, parent, false);
            return new StartItemViewHolder(view);
        }
    }

    @Override
    public void onDestroy() {
        // Both ad objects live in static AdsHelper fields. Destroying them and setting the fields
        // to null means null checks elsewhere find no stale ad.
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

    public void openPendingIntent() {
        startActivity(pendingIntent);
    }

    public void findViews() {
        myCreationButton = (Button) findViewById(R.id.btn_my_creation);
        startButton = (Button) findViewById(R.id.bnt_start);
        shareButton = (Button) findViewById(R.id.btn_share);
        settingButton = (ImageView) findViewById(R.id.btn_setting);
        storeButton = (ImageView) findViewById(R.id.btn_store);
        gridView = (GridView) findViewById(R.id.grid_view);
    }
}
