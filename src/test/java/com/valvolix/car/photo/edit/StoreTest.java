/*
 * Drives the store screen with its sticker and background pages against a ContentServer started on
 * a free port before each test and stopped after it. Before each test, AdsHelper's static URLs are
 * pointed at that server and external storage is marked as mounted. waitFor advances both the main
 * looper's clock and real time, so background HTTP threads and posts back to the main thread both
 * make progress. The other helpers switch the shadow network state, start a page's refresh through
 * its listener, and find a snackbar's action button. Tests reach the pages through the fragments'
 * static gridView and refreshLayout fields, which exist once the store has been set up.
 */
package com.valvolix.car.photo.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvolix.car.photo.edit.background.BackgroundFragment;
import com.valvolix.car.photo.edit.background.StickerFragment;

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
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import contentstub.ContentServer;
import paladium_helper.AdsHelper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreTest {
    ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(0);
        server.pointAdsHelper();
        // Mounted storage lets downloads write under the external storage folder; one test
        // unmounts it for a while.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Idles the main looper (advancing its clock) until the condition holds, for up to 10 s.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, which is 10 s. The loop stops as soon as the condition
        // holds. idleFor runs delayed main-thread posts, while sleep gives real background threads
        // time to work.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Checked once more after the loop, so a timeout fails the test instead of passing
        // silently.
        assertTrue(condition.getAsBoolean());
    }

    static Car_Palladium_StoreActivity openStore() {
        // visible() attaches the window, so lists get laid out and have child views to inspect.
        return Robolectric.buildActivity(Car_Palladium_StoreActivity.class).setup().visible().get();
    }

    static void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            // Sets the state of every NetworkInfo, so whichever one the app queries reports the
            // same state.
            shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    /**
     * The refresh a pull down starts: the listener the page registered.
     */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The private mListener field is read by reflection, and its onRefresh is called directly
        // to act as a pull without a touch gesture. This throws NoSuchFieldException if the
        // support library names that field differently.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * The shown snackbar's action button, found by the snackbar's text.
     */
    static View snackbarAction(View view, String text) {
        // Matches a text view with the snackbar_text id and exactly this text; the action button
        // is looked up in the same parent.
        if (view instanceof TextView && view.getId() == R.id.snackbar_text && text.equals(((TextView) view).getText().toString())) {
            return ((View) view.getParent()).findViewById(R.id.snackbar_action);
        }
        // A depth-first search of the children: the loop only runs for view groups, so a leaf that
        // does not match gives null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View action = snackbarAction(((ViewGroup) view).getChildAt(i), text);
            if (action != null) {
                return action;
            }
        }
        return null;
    }

    static boolean shows(ImageView view, int drawable) {
        // Compares ConstantState objects, since drawables loaded from the same resource normally
        // share one. It throws NullPointerException if the image view has no drawable.
        return view.getDrawable().getConstantState().equals(view.getContext().getDrawable(drawable).getConstantState());
    }

    @Test
    public void pagesAndTabIconsFollowTapsAndSwipes_backCloses() {
        Car_Palladium_StoreActivity store = openStore();
        // Page 0 holds the stickers and page 1 the backgrounds.
        FragmentPagerAdapter pages = (FragmentPagerAdapter) store.viewPager.getAdapter();
        assertTrue(pages.getItem(0) instanceof StickerFragment);
        assertTrue(pages.getItem(1) instanceof BackgroundFragment);
        ImageView stickerIcon = store.findViewById(R.id.sticker_imgview);
        ImageView backgroundIcon = store.findViewById(R.id.bg_imgview);
        store.findViewById(R.id.Right_Tab).performClick();
        assertEquals(1, store.viewPager.getCurrentItem());
        assertTrue(shows(backgroundIcon, R.drawable.carphoto_palladium_bg_selected));
        assertTrue(shows(stickerIcon, R.drawable.carphoto_sticker_not_selceted));
        // A page change made in code, without a tap, must also move the selected tab icon.
        store.viewPager.setCurrentItem(0);
        assertTrue(shows(stickerIcon, R.drawable.carphoto_palladium_sticker_selected));
        assertTrue(shows(backgroundIcon, R.drawable.carphoto_palladium_bg_not_selected));
        store.findViewById(R.id.btn_back).performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void stickerPackDownloadsUnpacksListsAndOpensTheEditor() throws Exception {
        Car_Palladium_StoreActivity store = openStore();
        // The server lists one sticker pack per folder, so the grid should show two packs.
        waitFor(() -> StickerFragment.gridView.getChildCount() == 2);
        View flames = StickerFragment.gridView.getChildAt(0);
        assertEquals("Flames", ((TextView) flames.findViewById(R.id.video_nm)).getText().toString());
        flames.findViewById(R.id.homeimage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Flames", ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        // A download that fails before any folder is made, here with storage not mounted, is told
        // and the dialog stays to try again
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        dialog.findViewById(R.id.btn_download).performClick();
        waitFor(() -> ShadowToast.showedToast("Download Failed. Try Again!!!"));
        assertTrue(dialog.isShowing());
        // With no recycler, the dialog has not switched to the pack's list.
        assertNull(dialog.findViewById(R.id.recycler));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dialog.findViewById(R.id.btn_download).performClick();

        File app = new File(Environment.getExternalStorageDirectory(), store.getString(R.string.app_name));
        File pack = new File(app, "Stickers/Flames");
        // Waits until the dialog shows the list and the pack's thumbnail is saved under Thumbs.
        waitFor(() -> dialog.findViewById(R.id.recycler) != null && new File(app, "Thumbs/Flames.png").exists());
        String[] files = pack.list();
        // File.list gives no fixed order, so the names are sorted before comparing.
        Arrays.sort(files);
        assertEquals(Arrays.asList("flame1.png", "flame2.png"), Arrays.asList(files));
        RecyclerView list = dialog.findViewById(R.id.recycler);
        waitFor(() -> list.getChildCount() == 2);

        View sticker = list.getChildAt(1);
        // A tap is sent as touch down and up at the centre of the second item, 50 ms apart. The
        // coordinates are in the list's own space, because getLeft and getTop are measured from
        // the list.
        float x = sticker.getLeft() + sticker.getWidth() / 2f, y = sticker.getTop() + sticker.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent edit = shadowOf(store).getNextStartedActivity();
        assertEquals(Car_Palladium_EditActivity.class.getName(), edit.getComponent().getClassName());
        File chosen = new File(edit.getStringExtra("sticker"));
        // The editor receives the path of one unpacked file from this pack's folder.
        assertEquals(pack, chosen.getParentFile());
        assertTrue(chosen.isFile());
        assertFalse(dialog.isShowing());

        // Now on storage: a tap lists the pack at once.
        flames.findViewById(R.id.homeimage).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // A new dialog opens; because the pack is already on storage, it lists both stickers
        // without another download.
        assertNotSame(dialog, again);
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void backgroundCategoriesOpenSeeMoreAndTheDownloadScreen() throws Exception {
        Car_Palladium_StoreActivity store = openStore();
        // A pull while the first load runs: the categories are not shown twice (checked below)
        pull(BackgroundFragment.refreshLayout);
        store.findViewById(R.id.Right_Tab).performClick();
        GridView grid = store.findViewById(R.id.background_recyclerMain);
        waitFor(() -> grid.getChildCount() == 2);
        View cars = grid.getChildAt(0);
        assertEquals("Cars", ((TextView) cars.findViewById(R.id.category_name)).getText().toString());
        RecyclerView pictures = cars.findViewById(R.id.category_recycler);
        // Waits for more than one picture view to exist, then checks the adapter holds all three
        // pictures of this category.
        waitFor(() -> pictures.getChildCount() > 1);
        assertEquals(3, pictures.getAdapter().getItemCount());

        cars.findViewById(R.id.see_more).performClick();
        Intent more = shadowOf(store).getNextStartedActivity();
        assertEquals(Car_Palladium_MoreCategoryListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Cars", more.getStringExtra("categoryName"));
        // See more passes the category's whole picture list, all three, as a serializable
        // ArrayList.
        assertEquals(3, ((ArrayList) more.getSerializableExtra("Seemore")).size());

        pictures.getChildAt(1).findViewById(R.id.sub_category_img).performClick();
        Intent download = shadowOf(store).getNextStartedActivity();
        assertEquals(Car_Palladium_DownloadBackgroundActivity.class.getName(), download.getComponent().getClassName());
        // Tapping the second picture passes its served file URL and the category name to the
        // download screen.
        assertEquals(server.baseUrl() + "/files/backgrounds/Cars/car2.png", download.getStringExtra("image"));
        assertEquals("Cars", download.getStringExtra("name"));
        // Still two categories, so the early pull did not add the list a second time.
        assertEquals(2, grid.getAdapter().getCount());

        // A holder that showed a saved picture shows one not saved as not downloaded
        File saved = new File(Environment.getExternalStorageDirectory(), store.getString(R.string.app_name) + "/Download/Cars/car1.png");
        saved.getParentFile().mkdirs();
        saved.createNewFile();
        RecyclerView.ViewHolder holder = pictures.findViewHolderForAdapterPosition(0);
        // The same holder is bound to 0 and then to 1, so the icon must be reset for the picture
        // that is not saved rather than left as downloaded.
        pictures.getAdapter().bindViewHolder(holder, 0);
        assertTrue(shows((ImageView) holder.itemView.findViewById(R.id.btn_download), R.drawable.carphoto_palladium_ic_downloaded));
        pictures.getAdapter().bindViewHolder(holder, 1);
        assertTrue(shows((ImageView) holder.itemView.findViewById(R.id.btn_download), R.drawable.carphoto_palladium_ic_not_download));
    }

    @Test
    public void offlinePullShowsTryAgainAndRetryReloadsBothPages() throws Exception {
        // All networks report disconnected before the store opens, so its first load meets no
        // connection.
        network(false);
        Activity store = openStore();
        View decor = store.getWindow().getDecorView();
        GridView backgrounds = store.findViewById(R.id.background_recyclerMain);
        waitFor(() -> snackbarAction(decor, "No Internet Connection!") != null);
        // Clicking the action dismisses the first snackbar before the pulls below.
        snackbarAction(decor, "No Internet Connection!").performClick();

        pull(StickerFragment.refreshLayout);
        waitFor(() -> snackbarAction(decor, "Try again!") != null);
        // The network comes back before Try again, so the retry reloads the sticker grid.
        network(true);
        snackbarAction(decor, "Try again!").performClick();
        waitFor(() -> StickerFragment.gridView.getChildCount() == 2);

        // The same pull and retry are repeated for the background page.
        network(false);
        pull(BackgroundFragment.refreshLayout);
        waitFor(() -> snackbarAction(decor, "Try again!") != null);
        network(true);
        snackbarAction(decor, "Try again!").performClick();
        waitFor(() -> backgrounds.getChildCount() == 2);
    }

    @Test
    public void pagesToastWhenTheServerAnswersNothingOrNoJson() throws Exception {
        String picture = server.baseUrl() + "/files/backgrounds/Cars/car1.png";
        // One content URL now answers 404 and the other answers a PNG, which is not JSON. The two
        // toasts are awaited together, without tying either one to a page.
        AdsHelper.backgroundDataUrl = server.baseUrl() + "/missing";
        AdsHelper.url = picture;
        openStore();
        waitFor(() -> ShadowToast.showedToast("server not connected ,check after sometime.")
                && ShadowToast.showedToast("Server Busy. Try Again!!!"));

        // The two failures are swapped between the URLs, and pulling both pages must show two
        // further messages.
        AdsHelper.backgroundDataUrl = picture;
        AdsHelper.url = server.baseUrl() + "/missing";
        pull(StickerFragment.refreshLayout);
        pull(BackgroundFragment.refreshLayout);
        waitFor(() -> ShadowToast.showedToast("server is busy.Try Again!!!")
                && ShadowToast.showedToast("Please Check Your Network!!!"));
    }
}
