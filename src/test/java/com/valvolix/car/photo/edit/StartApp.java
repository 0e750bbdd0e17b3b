package com.valvolix.car.photo.edit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import contentstub.ContentServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the README says (mvn test -Dtest=StartApp): the content server from stubs/,
 * then the launcher activity under Robolectric, and saves a picture of its screen as
 * target/start-screen.png. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentServer server = ContentServer.start(Integer.getInteger("content.port", 8765));
        server.pointAdsHelper();
        try {
            Activity activity = LauncherTest.startLauncher();
            RecyclerView row = activity.findViewById(R.id.recycler_view);
            // The helper-app row and its icons load in the background.
            for (int i = 0; i < 50; i++) {
                // Picasso hands its pictures on after a delay, so the clock has to move too.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            View screen = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            File file = new File("target/start-screen.png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("start screen with " + row.getAdapter().getItemCount() + " helper apps saved to " + file.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
