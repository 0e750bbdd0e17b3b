/*
 * Drives the settings and about screens under Robolectric by clicking their rows and buttons, then
 * checks what each click did. Checks read the shadow's queue of started activities, a toast or
 * whether the screen is finishing. Each test builds its own activity. The update-check test sets
 * JVM-wide HTTPS proxy properties and clears them in a finally block.
 */
package com.valvolix.car.photo.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingRowsOpenAboutStorePageAndShare() {
        Car_Palladium_Setting_Activity settings = Robolectric.buildActivity(Car_Palladium_Setting_Activity.class).setup().visible().get();
        ListView list = settings.findViewById(R.id.listview);
        // Runs the posts waiting on the main looper so the list has made its rows before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getChildCount());
        assertEquals("Rate Us", ((TextView) list.getChildAt(2).findViewById(R.id.setting_txt)).getText().toString());

        // getNextStartedActivity takes one intent off the queue, so each click's intent has to be
        // read before the next click.
        shadowOf(list).performItemClick(0);
        assertEquals(Car_Palladium_About_Activity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        shadowOf(list).performItemClick(2);
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate row opens a store page whose URL ends in this app's own package id.
        assertTrue(rate.getDataString().endsWith("id=" + settings.getPackageName()));
        shadowOf(list).performItemClick(3);
        // The share row starts a chooser; the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(settings.getString(R.string.app_share_text)));

        settings.findViewById(R.id.btn_back).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void checkUpdateFetchesInTheBackgroundWithoutHarmWhenTheStoreIsUnreachable() throws Exception {
        // The store is reached through a proxy on a closed port, so the request fails at once
        int closedPort;
        // Port 0 asks for any free port, and the try block closes the socket at once, so nothing
        // listens there and a connection to it is refused straight away.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // These properties are read by the JVM's HTTPS connections, so the fetch's request goes to
        // the closed port.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(closedPort));
        try {
            Car_Palladium_Setting_Activity settings = Robolectric.buildActivity(Car_Palladium_Setting_Activity.class).setup().get();
            shadowOf((ListView) settings.findViewById(R.id.listview)).performItemClick(1);
            assertEquals("check update", ShadowToast.getTextOfLatestToast());
            // The fetch runs on AsyncTask's serial executor: this latch opens once it has ended
            CountDownLatch fetched = new CountDownLatch(1);
            // Tasks on the serial executor run one at a time in order, so countDown runs only
            // after the fetch queued earlier ends. If it has not ended within 20 s, await returns
            // false and the test fails.
            AsyncTask.SERIAL_EXECUTOR.execute(fetched::countDown);
            assertTrue(fetched.await(20, TimeUnit.SECONDS));
            // Runs any result the fetch posted back to the main thread, then checks that the
            // failed fetch left the screen open.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(settings.isFinishing());
        } finally {
            // Cleared in finally so the proxy does not reach later tests in the same JVM, even
            // when an assertion fails.
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    @Test
    public void aboutShowsTheVersionAndOpensThePrivacyPage() {
        Car_Palladium_About_Activity about = Robolectric.buildActivity(Car_Palladium_About_Activity.class).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_txt)).getText().toString());
        about.findViewById(R.id.privacy_policy).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The privacy link opens exactly the URL held in the privacy_policy_url string resource.
        assertEquals(about.getString(R.string.privacy_policy_url), page.getDataString());
        about.findViewById(R.id.btn_back).performClick();
        assertTrue(about.isFinishing());
    }
}
