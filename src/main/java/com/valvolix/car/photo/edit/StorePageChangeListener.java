package com.valvolix.car.photo.edit;

import android.support.v4.view.ViewPager;

/**
 * Of the three overridden callbacks, only onPageSelected acts; it passes the position on.
 */
class StorePageChangeListener implements ViewPager.OnPageChangeListener {
    final Car_Palladium_StoreActivity activity;

    StorePageChangeListener(Car_Palladium_StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {}

    // Forward the selected page to the store activity
    @Override
    public void onPageSelected(int position) {
        Car_Palladium_StoreActivity.highlightTab(activity, position);
    }

}
