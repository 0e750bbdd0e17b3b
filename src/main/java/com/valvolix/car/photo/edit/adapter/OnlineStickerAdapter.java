package com.valvolix.car.photo.edit.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvolix.car.photo.edit.Class.StickerCategory;
import com.valvolix.car.photo.edit.R;

import java.util.ArrayList;

/**
 * The editor's grid of online background categories. Each row is the category's name over a
 * horizontal list of its pictures, where a tapped picture is downloaded and used.
 */
public class OnlineStickerAdapter extends CategoryAdapter {

    public OnlineStickerAdapter(Activity activity, ArrayList<StickerCategory> categories) {
        super(activity, categories);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View row = inflater.inflate(R.layout.carphoto_palladium_adapter_online_sticker, parent, false);
        ((TextView) row.findViewById(R.id.category_name)).setText(categories.get(position).getName());
        RecyclerView recyclerView = (RecyclerView) row.findViewById(R.id.category_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The category name is also the download folder of its pictures.
        recyclerView.setAdapter(new SubCategoryDownloadAdapter(activity, categories.get(position).getItems(), categories.get(position).getName()));
        return row;
    }
}
