/*
 * Robolectric tests of the background download screen, served by a ContentServer that is started
 * before each test and stopped after it. Setup derives two picture URLs in the server's Cars
 * folder. It also derives the file the screen is expected to save car1 to, in a Download/Cars
 * folder under an app-named folder on external storage. One test drives a failed and then a
 * successful download and follows Use Now into the editor. The other starts with that file present
 * and checks that the screen and the category list both show car1 as downloaded.
 */
package com.valvolix.car.photo.edit;

import static com.valvolix.car.photo.edit.StoreTest.shows;
import static com.valvolix.car.photo.edit.StoreTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.valvolix.car.photo.edit.Class.CategoryItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import contentstub.ContentServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DownloadBackgroundTest {
    ContentServer server;
    String car1, car2;
    File saved;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0);
        car1 = server.baseUrl() + "/files/backgrounds/Cars/car1.png";
        car2 = server.baseUrl() + "/files/backgrounds/Cars/car2.png";
        // Resolves to <external storage>/<app name>/Download/Cars/car1.png, with Cars matching the
        // name extra that open passes.
        saved = new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name) + "/Download/Cars/car1.png");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds the screen with the picture URL and the category name Cars, takes it through create,
     * start and resume, and makes it visible.
     */
    static Car_Palladium_DownloadBackgroundActivity open(String image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Car_Palladium_DownloadBackgroundActivity.class);
        intent.putExtra("image", image).putExtra("name", "Cars");
        return Robolectric.buildActivity(Car_Palladium_DownloadBackgroundActivity.class, intent).setup().visible().get();
    }

    @Test
    public void downloadSavesThePictureAndUseNowOpensTheEditor() throws Exception {
        Car_Palladium_DownloadBackgroundActivity screen = open(car1);
        // Nothing is saved yet, so Use Now is hidden.
        assertEquals(View.GONE, screen.useNowButton.getVisibility());
        // A write that fails, here for a file in the folder's place, is told and can be tried again
        saved.getParentFile().getParentFile().mkdirs();
        // Its parent Download is made first, so this creates a plain file named Cars.
        saved.getParentFile().createNewFile();
        screen.downloadButton.performClick();
        // The toast comes later, so it is polled.
        waitFor(() -> ShadowToast.showedToast("Image Not Saved"));
        // Download stays offered after the failure.
        assertEquals(View.VISIBLE, screen.downloadButton.getVisibility());
        // Removing the blocking file lets the retry make the folder.
        saved.getParentFile().delete();

        screen.downloadButton.performClick();
        assertTrue(ShadowToast.showedToast("Image Download Succesfully"));
        waitFor(() -> screen.useNowButton.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.downloadButton.getVisibility());
        // A non-zero length shows the bytes were written, not just the file created.
        assertTrue(saved.length() > 0);

        screen.useNowButton.performClick();
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(Car_Palladium_EditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor receives the remote URL, not the saved file's path.
        assertEquals(car1, edit.getStringExtra("bg_pass"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savedPictureShowsUseNowAtOnceAndTheDownloadedIconInTheList() throws Exception {
        // An empty file at the save path is enough for car1 to count as downloaded.
        saved.getParentFile().mkdirs();
        saved.createNewFile();
        Car_Palladium_DownloadBackgroundActivity screen = open(car1);
        assertEquals(View.VISIBLE, screen.useNowButton.getVisibility());
        assertEquals(View.GONE, screen.downloadButton.getVisibility());

        ArrayList<CategoryItem> pictures = new ArrayList<>();
        // Each item uses its URL for both fields.
        pictures.add(new CategoryItem(car1, car1));
        pictures.add(new CategoryItem(car2, car2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Car_Palladium_MoreCategoryListActivity.class);
        intent.putExtra("Seemore", pictures).putExtra("categoryName", "Cars");
        Car_Palladium_MoreCategoryListActivity more = Robolectric.buildActivity(Car_Palladium_MoreCategoryListActivity.class, intent).setup().visible().get();
        GridView grid = more.findViewById(R.id.more_grid);
        // Waits for both cells to be laid out before reading their icons.
        waitFor(() -> grid.getChildCount() == 2);
        assertTrue(shows((ImageView) grid.getChildAt(0).findViewById(R.id.btn_download), R.drawable.carphoto_palladium_ic_downloaded));
        // car2 was never saved, so its cell shows the not-downloaded icon.
        assertTrue(shows((ImageView) grid.getChildAt(1).findViewById(R.id.btn_download), R.drawable.carphoto_palladium_ic_not_download));
    }
}
