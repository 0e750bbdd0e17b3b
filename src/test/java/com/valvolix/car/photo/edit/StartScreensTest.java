/*
 * Drives the start screen, the exit screen and the helper-app row under Robolectric, and checks
 * the title size on several screens. Each click's result is read from the shadow's queue of
 * started activities. The helper-row test serves content from a ContentServer on a free port and
 * points AdsHelper's static URLs at it. It also empties the static AdsHelper.helperApps list
 * first, so entries left by an earlier test do not add to the count.
 */
package com.valvolix.car.photo.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import contentstub.ContentServer;
import paladium_helper.AdsHelper;
import paladium_helper.Car_Palladium_ExitActivity;
import paladium_helper.HelperItem;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    /**
     * Clicks the view and returns the class of the activity that click started. It only fits
     * clicks that start an explicit activity: with no intent, or an intent without a component,
     * the call throws NullPointerException.
     */
    static String opened(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startButtonsOpenTheirScreensAndBackOpensTheExitScreen() {
        // The controller is kept so that the activity can be destroyed at the end.
        ActivityController<Car_Palladium_StartActivity> controller = Robolectric.buildActivity(Car_Palladium_StartActivity.class).setup();
        Car_Palladium_StartActivity start = controller.get();
        // Each opened call takes its own intent off the queue, so these four lines check four
        // separate buttons.
        assertEquals(Car_Palladium_MainActivity.class.getName(), opened(start, R.id.bnt_start));
        assertEquals(Car_Palladium_MyCreationActivity.class.getName(), opened(start, R.id.btn_my_creation));
        assertEquals(Car_Palladium_StoreActivity.class.getName(), opened(start, R.id.btn_store));
        assertEquals(Car_Palladium_Setting_Activity.class.getName(), opened(start, R.id.btn_setting));

        start.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(start.getString(R.string.app_share_text)));

        // Back does not simply close the start screen: it opens the exit screen and finishes the
        // start screen.
        start.onBackPressed();
        assertEquals(Car_Palladium_ExitActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
        controller.destroy();
    }

    @Test
    public void exitScreenLeavesOrStays() {
        Car_Palladium_ExitActivity exit = Robolectric.buildActivity(Car_Palladium_ExitActivity.class).setup().get();
        // Stay goes back to the start screen and finishes the exit screen.
        assertEquals(Car_Palladium_StartActivity.class.getName(), opened(exit, R.id.btn_stay));
        assertTrue(exit.isFinishing());

        // A new exit screen is built because the first one is already finishing.
        exit = Robolectric.buildActivity(Car_Palladium_ExitActivity.class).setup().get();
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(exit.isFinishing());
        // Exit finishes the screen and starts nothing, so the queue is empty.
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    @Test
    public void helperRowListsTheServedAppsAndATapOpensItsLink() throws Exception {
        // Port 0 lets the server take any free port, so runs do not clash.
        ContentServer server = ContentServer.start(0);
        try {
            // The URLs must point at this server before the activity is built, because the row
            // starts loading when the activity is set up.
            server.pointAdsHelper();
            AdsHelper.helperApps.clear();
            Car_Palladium_StartActivity start = Robolectric.buildActivity(Car_Palladium_StartActivity.class).setup().visible().get();
            RecyclerView row = start.findViewById(R.id.recycler_view);
            // Loops the main looper until two cards appear, or fails after 10 s. The two comes
            // from the served helper list, one entry per icon that has a link.
            StoreTest.waitFor(() -> row.getChildCount() >= 2);
            assertEquals(2, row.getChildCount());
            HelperItem second = AdsHelper.helperApps.get(1);
            View card = row.getChildAt(1);
            assertEquals(second.getTitle(), ((TextView) card.findViewById(R.id.txt_title)).getText().toString());
            card.performClick();
            Intent link = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            // The tapped card opens the link of its own entry as a VIEW intent.
            assertEquals(second.getLink(), link.getDataString());

            // A row bound into a holder made before the newest one shows its own app
            RecyclerView.Adapter adapter = row.getAdapter();
            // Two holders are created and the older one is bound to position 1. Its title and card
            // tag must then show entry 1, which shows that binding writes into the holder it is
            // given rather than the latest one created.
            RecyclerView.ViewHolder earlier = adapter.createViewHolder(row, 0);
            adapter.createViewHolder(row, 0);
            adapter.bindViewHolder(earlier, 1);
            assertEquals(second.getTitle(), ((TextView) earlier.itemView.findViewById(R.id.txt_title)).getText().toString());
            assertEquals(second.getLink(), earlier.itemView.findViewById(R.id.card_view).getTag());
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails.
            server.stop();
        }
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void screenTitlesKeepTheirSizeOnADenseScreen() {
        for (Class<? extends Activity> screen : Arrays.asList(Car_Palladium_StoreActivity.class, Car_Palladium_FilterActivity.class,
                Car_Palladium_MyCreationActivity.class, Car_Palladium_Setting_Activity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // getDimension returns pixels after scaling. On xxhdpi, density is 3, so a 20dp value
            // would read as 60 px, and the toolbar text must match it within 0.01 px.
            float size = activity.getResources().getDimension(R.dimen.txt_size);
            // The screen's simple name is the failure message, so a mismatch names the screen that
            // failed.
            assertEquals(screen.getSimpleName(), size, ((TextView) activity.findViewById(R.id.toolbar_txt)).getTextSize(), 0.01f);
        }
    }
}
