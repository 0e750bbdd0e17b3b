/*
 * Holds fragments for a ViewPager in the order they are added; the page count equals the number
 * added.
 */
package com.valvolix.car.photo.edit;

import java.util.ArrayList;
import java.util.List;

class FragmentTabAdapter extends android.support.v4.app.FragmentPagerAdapter {

    // Simple adapter for ViewPager to manage fragments in store
    private final List<android.support.v4.app.Fragment> fragments = new ArrayList<>();
    /**
     * Titles are kept at the same index as their fragments, one per addFragment call.
     */
    private final List<String> fragmentTitles = new ArrayList<>();

    public FragmentTabAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Fragments added after the pager has read the count need notifyDataSetChanged before the new
     * pages appear.
     */
    public void addFragment(android.support.v4.app.Fragment fragment, String title) {
        fragments.add(fragment);
        fragmentTitles.add(title);
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // A position outside the added range throws IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
