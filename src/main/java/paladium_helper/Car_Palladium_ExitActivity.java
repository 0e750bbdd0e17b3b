package paladium_helper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.valvolix.car.photo.edit.R;

/**
 * Exit screen that back on the start screen opens, after the start screen has finished. Exit
 * leaves the app; Stay opens the start screen again.
 */
public class Car_Palladium_ExitActivity extends AppCompatActivity {
    Button exitButton, stayButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carphoto_palladium_activity_exit);
        exitButton = (Button) findViewById(R.id.btn_exit);
        stayButton = (Button) findViewById(R.id.btn_stay);
        exitButton.setOnClickListener(new ExitLeaveClickListener(this));
        stayButton.setOnClickListener(new ExitStayClickListener(this));
    }
}
