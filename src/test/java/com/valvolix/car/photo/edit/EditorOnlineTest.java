/*
 * Robolectric tests of the editor's online stickers and backgrounds against a ContentServer that
 * is started, with pointAdsHelper called on it, before each test and stopped after it. They cover
 * listing and downloading sticker packs, the offline list of packs already saved on external
 * storage, and downloading an online background into the selected frame. They also cover the
 * toasts for missing or unreadable server data, and a sticker and background handed in as intent
 * extras. Each test builds the editor with an intent and drains the main looper. Helpers tap list
 * rows with synthetic touches, map paths into the app's storage folder and compare a shown bitmap
 * with a file under stubs/content.
 */
package com.valvolix.car.photo.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.valvolix.car.photo.edit.StoreTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import contentstub.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import paladium_helper.AdsHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorOnlineTest {
    ContentServer server;
    Car_Palladium_EditActivity editor;

    @Before
    public void start() throws Exception {
        server = ContentServer.start(0);
        server.pointAdsHelper();
        // Reported as mounted, since the tests expect files to be written to external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A 40x30 blue picture for the editor to open with, as the crop screen's output.
        Car_Palladium_CropActivity.cropBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Car_Palladium_CropActivity.cropBitmap.eraseColor(Color.BLUE);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Keeps the editor in the field for openOnlineStickers, and drains the looper so work posted
     * while it was built has run.
     */
    Car_Palladium_EditActivity editor(Intent intent) {
        editor = Robolectric.buildActivity(Car_Palladium_EditActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * Maps path under the app-named folder on external storage; path must begin with a slash, as
     * in /Stickers/Flames.
     */
    static File storage(String path) {
        return new File(Environment.getExternalStorageDirectory(), RuntimeEnvironment.getApplication().getString(R.string.app_name) + path);
    }

    /**
     * Relative to the working directory the tests run in.
     */
    static File content(String path) {
        return new File("stubs/content/" + path);
    }

    /**
     * position indexes laid-out children, not adapter positions. A down and an up at the child's
     * centre, in the list's coordinates and with one timestamp, form a tap. Draining the looper
     * lets its effects run before the caller checks.
     */
    static void tap(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the online sticker strip and delivers the system's connectivity broadcast. */
    void openOnlineStickers() {
        editor.onlineStickerLayout.performClick();
        editor.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.video_nm)).getText().toString();
    }

    /** Whether the view shows the served file: its size and its middle pixel. */
    static boolean shows(ImageView view, String file) {
        // No drawable, or one not backed by a bitmap, counts as not showing the file.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap(), served = BitmapFactory.decodeFile(content(file).getPath());
        // Both bitmaps must be at least 241x161, since getPixel throws for a point outside them.
        return shown.getWidth() == served.getWidth() && shown.getPixel(240, 160) == served.getPixel(240, 160);
    }

    @Test
    public void onlineStickerPacksAreListedFetchedAndTheirStickersHandedToTheEditor() throws Exception {
        editor(new Intent());
        openOnlineStickers();
        assertEquals(View.VISIBLE, editor.onlineStickerRecycler.getVisibility());
        RecyclerView packs = editor.onlineStickerRecycler;
        // Waits for the two packs the server lists.
        waitFor(() -> packs.getChildCount() == 2);
        assertEquals("Flames", title(packs.getChildAt(0)));
        assertEquals("Stars", title(packs.getChildAt(1)));

        // Tapping a pack's image opens its dialog, whose download button fetches the pack.
        packs.getChildAt(0).findViewById(R.id.homeimage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_download).performClick();
        // The pack is unzipped into its folder and the dialog then lists its stickers
        File pack = storage("/Stickers/Flames");
        waitFor(() -> dialog.findViewById(R.id.recycler) != null && ((RecyclerView) dialog.findViewById(R.id.recycler)).getChildCount() == 2);
        // The unzipped folder holds exactly the two stickers the dialog lists.
        assertEquals(2, pack.list().length);
        // A thumbnail named after the pack is saved as well, which the offline list relies on.
        waitFor(() -> storage("/Thumbs/Flames.png").exists());

        tap((RecyclerView) dialog.findViewById(R.id.recycler), 0);
        // Online, a picked sticker starts another editor carrying the file's path in the sticker
        // extra. The offline test covers the other path, where the sticker is placed in this
        // editor.
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(Car_Palladium_EditActivity.class.getName(), next.getComponent().getClassName());
        File sticker = new File(next.getStringExtra("sticker"));
        // The path points into the downloaded pack's folder.
        assertEquals(pack, sticker.getParentFile());
        assertTrue(sticker.exists());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void offlineTheSavedPacksAreListedAndATappedStickerGoesOnThePicture() throws Exception {
        // A pack saved earlier: its thumbnail, and its stickers once the list is shown
        storage("/Thumbs").mkdirs();
        // The pack's title Stars is expected to come from this file's name.
        Files.copy(content("stickers/Stars/star1.png").toPath(), storage("/Thumbs/Stars.png").toPath());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the editor take the offline branch.
        shadowOf(manager).setActiveNetworkInfo(null);
        editor(new Intent());
        openOnlineStickers();
        RecyclerView packs = editor.onlineStickerRecycler;
        // Checked without waiting: after the looper drains, the offline list is already laid out.
        assertEquals(1, packs.getChildCount());
        assertEquals("Stars", title(packs.getChildAt(0)));
        // A row bound into a holder made before the newest one shows its own pack
        RecyclerView.ViewHolder earlier = packs.getAdapter().createViewHolder(packs, 0);
        // A second, newer holder. The bind below would show a wrong row if binding wrote into the
        // newest holder instead of the one passed.
        packs.getAdapter().createViewHolder(packs, 0);
        packs.getAdapter().bindViewHolder(earlier, 0);
        assertEquals("Stars", title(earlier.itemView));

        // With no sticker folder yet, the pack lists no stickers
        packs.getChildAt(0).findViewById(R.id.homeimage).performClick();
        // Read through the adapter, because an empty list has no rows.
        assertEquals(0, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler)).getAdapter().getItemCount());
        for (String name : new String[]{"star1.png", "star2.png"}) {
            Files.copy(content("stickers/Stars/" + name).toPath(), storage("/Stickers/Stars/" + name).toPath());
        }
        packs.getChildAt(0).findViewById(R.id.homeimage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView stickers = (RecyclerView) dialog.findViewById(R.id.recycler);
        // Lets the new dialog's list lay out its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, stickers.getChildCount());
        int before = editor.frameContainer.getChildCount();
        tap(stickers, 1);
        // Offline, the tapped sticker becomes exactly one new view in this editor's frame.
        assertEquals(before + 1, editor.frameContainer.getChildCount());
        assertEquals(1, editor.stickerViews.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlineBackgroundsAreListedLeftAndDownloadedIntoTheSelectedFrame() throws Exception {
        editor(new Intent());
        // Shows the category grid and the back-to-offline button at once; the categories arrive
        // later.
        editor.onlineBgLayout.performClick();
        assertEquals(View.VISIBLE, Car_Palladium_EditActivity.backgroundGrid.getVisibility());
        assertEquals(View.VISIBLE, editor.backToOfflineButton.getVisibility());
        waitFor(() -> Car_Palladium_EditActivity.backgroundGrid.getChildCount() == 2);
        editor.backToOfflineButton.performClick();
        assertEquals(View.GONE, Car_Palladium_EditActivity.backgroundGrid.getVisibility());
        assertEquals(View.GONE, editor.backToOfflineButton.getVisibility());

        // Opened again, the categories are loaded anew
        View before = Car_Palladium_EditActivity.backgroundGrid.getChildAt(0);
        editor.onlineBgLayout.performClick();
        // A different first child shows the grid was filled anew rather than kept.
        waitFor(() -> Car_Palladium_EditActivity.backgroundGrid.getChildCount() == 2 && Car_Palladium_EditActivity.backgroundGrid.getChildAt(0) != before);
        View cars = Car_Palladium_EditActivity.backgroundGrid.getChildAt(0);
        assertEquals("Cars", ((TextView) cars.findViewById(R.id.category_name)).getText().toString());
        RecyclerView pictures = (RecyclerView) cars.findViewById(R.id.category_recycler);
        // The Cars category lists three pictures in its own row.
        waitFor(() -> pictures.getChildCount() == 3);

        // A write that fails, here for a file in the folder's place, is told and the spinner goes
        storage("/Download").mkdirs();
        storage("/Download/Cars").createNewFile();
        // Index 1 is car2, the file expected later at Download/Cars/car2.png.
        pictures.getChildAt(1).findViewById(R.id.sub_category_img).performClick();
        waitFor(() -> "Download Failed. Try Again!!!".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog is closed once the failure is told.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Removing the blocker lets the second attempt create the folder.
        storage("/Download/Cars").delete();

        pictures.getChildAt(1).findViewById(R.id.sub_category_img).performClick();
        File saved = storage("/Download/Cars/car2.png");
        // Waits for the saved file, and for the selected frame to show the same picture the server
        // serves.
        waitFor(() -> saved.exists() && shows(Car_Palladium_EditActivity.selectedFrame, "backgrounds/Cars/car2.png"));
        // Picking a background also hides the category grid.
        assertEquals(View.GONE, Car_Palladium_EditActivity.backgroundGrid.getVisibility());
        // A holder that showed the saved picture shows the one not saved as not downloaded
        RecyclerView.ViewHolder holder = pictures.findViewHolderForAdapterPosition(1);
        // Position 1 is car2, just saved; position 0 is car1, which this test never saved.
        pictures.getAdapter().bindViewHolder(holder, 1);
        assertTrue(StoreTest.shows((ImageView) holder.itemView.findViewById(R.id.btn_download), R.drawable.carphoto_palladium_ic_downloaded));
        pictures.getAdapter().bindViewHolder(holder, 0);
        assertTrue(StoreTest.shows((ImageView) holder.itemView.findViewById(R.id.btn_download), R.drawable.carphoto_palladium_ic_not_download));
    }

    @Test
    public void aServerWithoutDataOrWithBadDataIsToldToTheUser() throws Exception {
        editor(new Intent());
        // The editor's background list is read from stickerDataUrl; a missing path yields the
        // no-data toast.
        AdsHelper.stickerDataUrl = server.baseUrl() + "/missing";
        editor.onlineBgLayout.performClick();
        waitFor(() -> "No background data found. Check your network!!!".equals(ShadowToast.getTextOfLatestToast()));
        // A PNG comes back, so there is a response but not JSON, which yields the read-failure
        // toast.
        AdsHelper.stickerDataUrl = server.baseUrl() + "/files/backgrounds/Cars/car1.png";
        editor.onlineBgLayout.performClick();
        waitFor(() -> "Background data could not be read. Try Again!!!".equals(ShadowToast.getTextOfLatestToast()));

        // backgroundDataUrl feeds the sticker packs, as in StickerFragment.
        AdsHelper.backgroundDataUrl = server.baseUrl() + "/missing";
        openOnlineStickers();
        waitFor(() -> "No sticker data found. Check your network!!!".equals(ShadowToast.getTextOfLatestToast()));
        AdsHelper.backgroundDataUrl = server.baseUrl() + "/files/backgrounds/Cars/car1.png";
        // The connectivity broadcast alone makes the strip load again, without reopening it.
        editor.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> "Sticker data could not be read. Try Again!!!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void stickerAndBackgroundHandedOverByTheStoreAreShown() throws Exception {
        String background = server.baseUrl() + "/files/backgrounds/Roads/road1.png";
        // The sticker extra is a local file path, and the bg_pass extra is a server URL.
        editor(new Intent().putExtra("sticker", content("stickers/Flames/flame1.png").getAbsolutePath()).putExtra("bg_pass", background));
        assertEquals(1, editor.stickerViews.size());
        // The handed sticker sits in the frame container at once. The background is waited for,
        // since it is fetched.
        assertTrue(editor.frameContainer.indexOfChild(editor.stickerViews.get(0)) >= 0);
        waitFor(() -> shows(Car_Palladium_EditActivity.selectedFrame, "backgrounds/Roads/road1.png"));
    }
}
