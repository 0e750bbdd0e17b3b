/*
 * Closes the filter screen on click by finishing its activity; nothing is saved here.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class FilterCloseClick implements View.OnClickListener
{
    final Car_Palladium_FilterActivity activity;

    FilterCloseClick( Car_Palladium_FilterActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
