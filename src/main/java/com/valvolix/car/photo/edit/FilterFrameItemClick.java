/*
 * Handles taps in the filter screen's pixel strip. A tap sets pixelImage to the drawable at that
 * index of AppConstants.pixelItems, and a long tap does nothing.
 */
package com.valvolix.car.photo.edit;

import android.view.View;
import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;

class FilterFrameItemClick implements ItemClickTouchListener.ItemClickCallback
{
    final FilterPixelTabClick owner;

    FilterFrameItemClick( FilterPixelTabClick owner ) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position must lie within pixelItems.
        owner.activity.pixelImage.setImageResource(AppConstants.pixelItems[position]);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
