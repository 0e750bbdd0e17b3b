/*
 * Saves the filtered result and moves on to the share screen. It hides the effect strips and both
 * seek bars, then saves frameImage through Car_Palladium_FilterActivity.saveViewImage. Only if the
 * save succeeds does it start Car_Palladium_ShareActivity with a fade and finish this screen.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class FilterSaveShareClick implements View.OnClickListener
{
    final Car_Palladium_FilterActivity activity;

    FilterSaveShareClick( Car_Palladium_FilterActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent(activity, Car_Palladium_ShareActivity.class);

        activity.overlayRecycler.setVisibility(View.GONE);
        activity.filterRecycler.setVisibility(View.GONE);
        activity.pixelRecycler.setVisibility(View.GONE);
        activity.brightnessSeekBar.setVisibility(View.GONE);
        activity.intensitySeekBar.setVisibility(View.GONE);

        // A failed save says so and stays on this screen, so there is nothing stale to share.
        if (!Car_Palladium_FilterActivity.saveViewImage(activity, activity.frameImage)) {
            Toast.makeText(activity,"Image Not Saved",Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity,"Image Save Successfully",Toast.LENGTH_SHORT).show();
        // Finishing after the start takes the filter screen off the back stack, so pressing back
        // from sharing does not return here.
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        activity.finish();
    }


}
