/*
 * Handles taps in the filter screen's overlay strip. A tap sets overlayImage to the drawable at
 * that index of AppConstants.overlayItems, and a long tap does nothing.
 */
package com.valvolix.car.photo.edit;

import android.view.View;
import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;

class FilterOverlayItemClick implements ItemClickTouchListener.ItemClickCallback
{
    final FilterColorTabClick owner;

    FilterOverlayItemClick( FilterColorTabClick owner ) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {

        // The position must lie within overlayItems.
        owner.activity.overlayImage.setImageResource(AppConstants.overlayItems[position]);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
