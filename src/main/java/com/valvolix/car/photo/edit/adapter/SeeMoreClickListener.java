package com.valvolix.car.photo.edit.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.car.photo.edit.Car_Palladium_MoreCategoryListActivity;

/**
 * Opens the grid of all pictures of one category, with the list as "Seemore" and the name as
 * "categoryName".
 */
class SeeMoreClickListener implements View.OnClickListener {
    final CategoryAdapter adapter;
    final int position;

    SeeMoreClickListener(CategoryAdapter categoryAdapter, int position) {
        this.adapter = categoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, Car_Palladium_MoreCategoryListActivity.class);
        intent.putExtra("Seemore", adapter.categories.get(position).getItems());
        intent.putExtra("categoryName", adapter.categories.get(position).getName());
        adapter.activity.startActivity(intent);
    }
}
