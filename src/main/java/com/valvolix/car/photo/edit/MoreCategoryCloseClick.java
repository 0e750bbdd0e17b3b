/*
 * Closes the more-category list screen on click by finishing the
 * Car_Palladium_MoreCategoryListActivity it was given.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

class MoreCategoryCloseClick implements View.OnClickListener
{
    final Car_Palladium_MoreCategoryListActivity activity;

    MoreCategoryCloseClick( Car_Palladium_MoreCategoryListActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();
    }
}
