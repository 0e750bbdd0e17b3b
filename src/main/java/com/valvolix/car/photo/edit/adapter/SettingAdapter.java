/*
 * Wraps a String array: the count, item and id come straight from the array and its indices, and
 * each row shows items[position] as its title.
 */
package com.valvolix.car.photo.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvolix.car.photo.edit.R;

/**
 * Rows of the settings list, one title each, in the order of the array given.
 */
public class SettingAdapter extends BaseAdapter {
    Context context;
    String[] items;

    public SettingAdapter(Context context, String[] items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row is reused as it is and only a null view is inflated; the title is set
        // again on every call, so no old text remains.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.carphoto_palldium_setting_item, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.setting_txt)).setText(items[position]);
        return view;
    }
}
