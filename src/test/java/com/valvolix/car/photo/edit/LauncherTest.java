/*
 * Starts the app the way the system does, by looking up its launcher intent from the manifest, and
 * checks that the start screen shows every one of its buttons and its list.
 */
package com.valvolix.car.photo.edit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * The activity that the manifest names as the launcher, started as the system would.
     */
    static Activity startLauncher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);
        // asSubclass throws if the class named in the manifest is not an Activity, so a wrong
        // launcher entry fails here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window; isShown() returns false for views that are not attached.
        return Robolectric.buildActivity(launcher, launch).setup().visible().get();
    }

    @Test
    public void launcherOpensWithItsButtons() throws Exception {
        Activity activity = startLauncher();
        assertTrue(activity instanceof Car_Palladium_StartActivity);
        // Each of these views must be shown, not merely present in the layout.
        for (int id : new int[]{R.id.bnt_start, R.id.btn_my_creation, R.id.btn_share, R.id.btn_setting, R.id.btn_store, R.id.recycler_view}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }
}
