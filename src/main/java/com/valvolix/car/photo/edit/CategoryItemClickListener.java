/*
 * Opens the download screen for a tapped grid cell. It passes the item's image URL as "image" and
 * the category name as "name", the two extras the download screen reads.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valvolix.car.photo.edit.Class.CategoryItem;

import java.util.ArrayList;

class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    final Car_Palladium_MoreCategoryListActivity activity;
    /**
     * A raw list whose elements are cast to CategoryItem on each click; an element of any other
     * type throws ClassCastException.
     */
    final ArrayList categoryList;
    final String categoryName;

    CategoryItemClickListener(Car_Palladium_MoreCategoryListActivity activity, ArrayList categoryList, String categoryName) {
        this.activity = activity;
        this.categoryList = categoryList;
        this.categoryName = categoryName;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, Car_Palladium_DownloadBackgroundActivity.class);
        // The position indexes categoryList directly. This list must be the same one that backs the
        // grid's adapter, as MoreCategoryListActivity passes it.
        intent.putExtra("image", ((CategoryItem) this.categoryList.get(position)).getImageUrl());
        intent.putExtra("name", this.categoryName);
        this.activity.startActivity(intent);
    }
}
