/*
 * Each getView call inflates a new row and fills in the category name. It wires a
 * SeeMoreClickListener with the row's position. It gives the row's RecyclerView a horizontal
 * layout manager and a SubCategoryAdapter over that category's items. activity, categories and
 * inflater are package fields, read by SeeMoreClickListener and by the OnlineStickerAdapter
 * subclass, which swaps in its own row layout. Item ids are simply the positions.
 */
package com.valvolix.car.photo.edit.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvolix.car.photo.edit.Class.StickerCategory;
import com.valvolix.car.photo.edit.R;

import java.util.ArrayList;

/**
 * Rows of background categories: the name, a "see more" link and a horizontal strip of the
 * category's pictures.
 */
public class CategoryAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<StickerCategory> categories;
    LayoutInflater inflater;

    public CategoryAdapter(Activity activity, ArrayList<StickerCategory> categories) {
        this.activity = activity;
        this.categories = categories;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The passed-in view is never reused, so a row never carries another category's strip, and
        // each scroll inflates rows anew.
        view = inflater.inflate(R.layout.carphoto_palladium_category_row, viewGroup, false);
        StickerCategory category = categories.get(position);
        ((TextView) view.findViewById(R.id.category_name)).setText(category.getName());
        view.findViewById(R.id.see_more).setOnClickListener(new SeeMoreClickListener(this, position));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.category_recycler);
        // Each row needs its own layout manager, since one LayoutManager cannot be attached to two
        // RecyclerViews at once.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The category name is the folder the pictures are saved in.
        recyclerView.setAdapter(new SubCategoryAdapter(activity, category.getItems(), category.getName()));
        return view;
    }
}
