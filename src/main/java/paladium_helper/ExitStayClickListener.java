package paladium_helper;

import android.content.Intent;
import android.view.View;

import com.valvolix.car.photo.edit.Car_Palladium_StartActivity;

class ExitStayClickListener implements View.OnClickListener {
    final Car_Palladium_ExitActivity activity;

    ExitStayClickListener(Car_Palladium_ExitActivity activity) {
        this.activity = activity;
    }

    // Opens the start screen again, since it finished when this screen opened
    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Car_Palladium_StartActivity.class));
        activity.finish();
    }
}
