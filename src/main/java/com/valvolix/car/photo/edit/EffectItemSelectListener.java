/*
 * Click callback for the magazine frame list. A tap shows the entry of AppConstants.magazineFrames
 * at the tapped position in the editor's magazine frame icon.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;
import com.valvolix.car.photo.edit.touch.NoOpTouchListener;

class EffectItemSelectListener implements ItemClickTouchListener.ItemClickCallback {

        final ToggleToolbarListener holder;

        EffectItemSelectListener(ToggleToolbarListener holder) {
            this.holder = holder;
        }

        @Override
        public void onItemClick(View view, int position) {
            holder.editActivity.displayImage.setOnTouchListener(new NoOpTouchListener());
            // The position indexes the array directly, so the list must not hold more items than
            // magazineFrames.
            holder.editActivity.magazineFrameIcon.setImageResource(AppConstants.magazineFrames[position]);
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    }
