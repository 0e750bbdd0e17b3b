/*
 * Forwards a tap on a filter preview to the hosting filter activity's applyEffect, passing the row
 * position as the filter index.
 */
package com.valvolix.car.photo.edit.adapter;

import android.view.View;

import com.valvolix.car.photo.edit.Car_Palladium_FilterActivity;

class FilterItemClickListener implements View.OnClickListener{

    final FilterAdapter adapter;
    final int position;

    FilterItemClickListener(FilterAdapter filterAdapter, int position) {
        this.adapter = filterAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ( (Car_Palladium_FilterActivity) adapter.context).applyEffect(this.position);

    }
}
