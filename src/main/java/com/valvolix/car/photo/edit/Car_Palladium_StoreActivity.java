/*
 * Runs the store screen, a two-page ViewPager with stickers at index 0 and backgrounds at index 1,
 * switched by two tab views. Tapping a tab moves the pager and swaps the tab icons in onClick. The
 * static highlightTab gives code outside the class access to the private updateTabIcons. On create
 * the screen shows an ad from one of two helpers at random, then loads another only when
 * AdsHelper.canShowAds allows it. On destroy it releases the static ad objects.
 */
package com.valvolix.car.photo.edit;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolix.car.photo.edit.background.BackgroundFragment;
import com.valvolix.car.photo.edit.background.StickerFragment;

import java.util.Random;

import paladium_helper.AdsHelper;
import paladium_helper.InterstitialAdHelper;

public class Car_Palladium_StoreActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backgroundIcon;
    private ImageView stickerIcon;
    ViewPager viewPager;
    TextView toolbarTitle;
    LinearLayout leftTab;
    LinearLayout rightTab;
    LinearLayout backButton;

    private void setupPager(ViewPager viewPager) {
        // Fragments are added in page order, so the sticker page is index 0 and the background
        // page is index 1, the indices that updateTabIcons and onClick rely on.
        FragmentTabAdapter adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new StickerFragment(), "");
        adapter.addFragment(new BackgroundFragment(), "");
        viewPager.setAdapter(adapter);
    }

    // Accessor for updateTabIcons
    static void highlightTab(Car_Palladium_StoreActivity activity, int pos) {
        activity.updateTabIcons(pos);
    }

    private void updateTabIcons(int pos) {
        // Index 0 selects the sticker icon and index 1 the background icon. Any other index leaves
        // both icons as they are.
        if (pos == 0) {
            this.stickerIcon.setImageResource(R.drawable.carphoto_palladium_sticker_selected);
            this.backgroundIcon.setImageResource(R.drawable.carphoto_palladium_bg_not_selected);
        } else if (pos == 1) {
            this.backgroundIcon.setImageResource(R.drawable.carphoto_palladium_bg_selected);
            this.stickerIcon.setImageResource(R.drawable.carphoto_sticker_not_selceted);
        }
    }

    private void setTabClickListeners() {
        // Both tabs share this activity as their listener, and onClick tells them apart by view
        // id.
        this.leftTab.setOnClickListener(this);
        this.rightTab.setOnClickListener(this);
    }

    private void findViews() {
        viewPager = (ViewPager) findViewById(R.id.mainPager);
        leftTab = (LinearLayout) findViewById(R.id.Left_Tab);
        rightTab = (LinearLayout) findViewById(R.id.Right_Tab);

        backButton = (LinearLayout) findViewById(R.id.btn_back);
        backgroundIcon = (ImageView) findViewById(R.id.bg_imgview);
        stickerIcon = (ImageView) findViewById(R.id.sticker_imgview);

        toolbarTitle = (TextView) findViewById(R.id.toolbar_txt);
    }

    @Override
    public void onClick(View v) {
        // Each case moves the pager and sets the same icon pair that updateTabIcons sets for that
        // index. Ids other than the two tabs do nothing.
        switch (v.getId()) {
            case R.id.Left_Tab:
                viewPager.setCurrentItem(0);
                stickerIcon.setImageResource(R.drawable.carphoto_palladium_sticker_selected);
                backgroundIcon.setImageResource(R.drawable.carphoto_palladium_bg_not_selected);
                return;
            case R.id.Right_Tab:
                viewPager.setCurrentItem(1);
                backgroundIcon.setImageResource(R.drawable.carphoto_palladium_bg_selected);
                stickerIcon.setImageResource(R.drawable.carphoto_sticker_not_selceted);
                return;
            default:
                return;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carphoto_palldium_activity_store);
        findViews();
        setupPager(viewPager);
        setTabClickListeners();
        toolbarTitle.setText("Store Market");
        toolbarTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_size));
        // The listener is given this activity and is added only after the pager has its adapter.
        viewPager.addOnPageChangeListener(new StorePageChangeListener(this));
        backButton.setOnClickListener(new StoreFinishListener(this));
        // Errors from either ad helper are dropped silently here, so onCreate still reaches the ad
        // loading below.
        try {
            // Picks one of the two ad helpers at random
            Random rand = new Random();
            if (rand.nextBoolean()) {
                InterstitialAdHelper.showAd(this);
            } else {
                AdsHelper.showAd(this);
            }
        } catch (Exception ignored) {
        }
        // The extra ad load runs only when canShowAds returns true, and its own errors are ignored
        // too.
        if (AdsHelper.canShowAds(this)) {
            try {
                AdsHelper.loadAd(this);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the shared static ad objects and clears the fields so later null checks see no
        // ad.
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
}
