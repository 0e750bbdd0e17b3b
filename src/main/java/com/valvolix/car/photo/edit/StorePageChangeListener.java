package com.valvolix.car.photo.edit;

import android.support.v4.view.ViewPager;

/**
 * Of the three overridden callbacks, only b acts; it passes the position on.
 */
class StorePageChangeListener implements ViewPager.f {
    final Car_Palladium_StoreActivity activity;

    StorePageChangeListener(Car_Palladium_StoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) {}

    @Override
    public void a(int position, float offset, int offsetPixels) {}

    // Forward the selected page to the store activity
    @Override
    public void b(int position) {
        activity.updateTabIcons(position);
    }

}
