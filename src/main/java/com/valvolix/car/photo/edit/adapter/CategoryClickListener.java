/*
 * Handles a tap on a background category cell: it stores the tapped category's name in
 * BackgroundAdapter's static selectedCategory, then asks the adapter to select that name at the
 * tapped position.
 */
package com.valvolix.car.photo.edit.adapter;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {

    final BackgroundAdapter adapter;
    final int position;

    CategoryClickListener(BackgroundAdapter backgroundAdapter, int position) {
        this.adapter = backgroundAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BackgroundAdapter.selectedCategory = this.adapter.categories.get(this.position).getName();
        this.adapter.selectCategory(BackgroundAdapter.selectedCategory, this.position);
    }
}
