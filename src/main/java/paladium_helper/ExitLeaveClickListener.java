package paladium_helper;

import android.view.View;

class ExitLeaveClickListener implements View.OnClickListener {
    final Car_Palladium_ExitActivity activity;

    ExitLeaveClickListener(Car_Palladium_ExitActivity activity) {
        this.activity = activity;
    }

    // Closes this screen and any other of the app's screens in its task
    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
