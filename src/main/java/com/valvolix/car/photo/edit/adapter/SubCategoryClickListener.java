package com.valvolix.car.photo.edit.adapter;

import android.content.Intent;
import android.view.View;

import com.valvolix.car.photo.edit.Car_Palladium_DownloadBackgroundActivity;

/**
 * Opens the download screen for the tapped picture, with its image URL as "image" and the
 * category name as "name", as CategoryItemClickListener does.
 */
class SubCategoryClickListener implements View.OnClickListener {
    final SubCategoryAdapter adapter;
    final int position;

    SubCategoryClickListener(SubCategoryAdapter subCategoryAdapter, int position) {
        this.adapter = subCategoryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity, Car_Palladium_DownloadBackgroundActivity.class);
        intent.putExtra("image", adapter.items.get(position).getImageUrl());
        intent.putExtra("name", adapter.folder);
        adapter.activity.startActivity(intent);
    }
}
