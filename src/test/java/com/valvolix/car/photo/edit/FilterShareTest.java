/*
 * Checks the filter screen and the share screen it leads to, driving real bitmaps through
 * Robolectric's native graphics. Each filter-screen test first plants a plain picture in the
 * editor's static photo field through start(), then builds the activity, so the screen has
 * something to filter. Colours are compared at the centre pixel of each ImageView's bitmap. Saving
 * is checked against the files written under external storage, against My Creations, which reads
 * that same folder, and against the share screen the save opens. The share-screen test instead
 * plants a bitmap in the filter screen's static result field.
 */
package com.valvolix.car.photo.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The filter screen on the picture the editor hands over (EditActivity.photoBitmap), and the share
 * screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterShareTest {

    /**
     * Runs every task queued on the main looper, so posted layout and adapter work finishes before
     * the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int pixel(ImageView view) {
        // The drawable must be a BitmapDrawable or this cast throws; the centre pixel is used
        // because filters and overlays are compared only there.
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    // A plain picture in the colour of the middle of the filter thumbnails, so a filter gives the
    // picture and a thumbnail the same colour.
    static Car_Palladium_FilterActivity start() {
        // The thumbnail's centre colour is the reference: a one-colour picture then takes the same
        // colour as the thumbnail under every filter, so the picture and the thumbnail can be
        // compared pixel for pixel.
        Bitmap thumb = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.carphoto_palladium_filter_thumb);
        // A 40 by 30 picture; the size does not matter because the whole bitmap is erased to one
        // colour.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2));
        Car_Palladium_EditActivity.photoBitmap = photo;
        // setup() runs create, start and resume; the idle after it lets the screen finish any
        // layout it posted.
        Car_Palladium_FilterActivity activity = Robolectric.buildActivity(Car_Palladium_FilterActivity.class).setup().get();
        idle();
        return activity;
    }

    // A tap on a strip row, as the strips' item touch listener sees it
    static void tapRow(RecyclerView strip, int row) {
        // The row index counts attached child views, not adapter positions, so it works only for
        // rows already laid out on screen.
        View child = strip.getChildAt(row);
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point, the centre of the child, reads as a
        // tap to an item touch listener.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void eachThumbnailShowsItsFilterAndATapGivesThePictureTheSameOne() {
        Car_Palladium_FilterActivity activity = start();
        // The picture's colour before any filter, used to check that Clear restores it.
        int original = pixel(activity.filterImage);
        // Opens the filter strip; the idle after it lets the recycler lay out its rows.
        activity.filterLayout.performClick();
        idle();
        assertEquals(13, activity.filterRecycler.getAdapter().getItemCount());
        Set<Integer> colours = new HashSet<>();
        for (int n = 0; n < 13; n++) {
            // Scrolling and then idling makes sure the holder for position n is bound;
            // findViewHolderForAdapterPosition would return null otherwise.
            activity.filterRecycler.scrollToPosition(n);
            idle();
            ImageView thumb = activity.filterRecycler.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.img1);
            colours.add(pixel(thumb));
            thumb.performClick();
            // Tapping the thumbnail must give the picture exactly the thumbnail's centre colour.
            assertEquals("filter " + n, pixel(thumb), pixel(activity.filterImage));
            // Clear gives back the edited picture before the next filter
            activity.clearEffectLayout.performClick();
            assertEquals(original, pixel(activity.filterImage));
        }
        // Thirteen different centre colours show that no two filters give the same result.
        assertEquals(13, colours.size());
    }

    @Test
    public void overlayAndPixelLayersFollowTheirStripsBarsAndColourPicker() {
        Car_Palladium_FilterActivity activity = start();
        activity.overlayLayout.performClick();
        idle();
        // Row 1 is the second overlay, so the overlay layer must come from the second overlay
        // drawable.
        tapRow(activity.overlayRecycler, 1);
        assertEquals(R.drawable.carphoto_palladium_overlay2, shadowOf(activity.overlayImage.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.brightnessSeekBar.getVisibility());
        activity.brightnessSeekBar.setProgress(51);
        // The bar's progress sets the overlay's alpha on a 0 to 255 scale: 51 / 255 = 0.2.
        assertEquals(0.2f, activity.overlayImage.getAlpha(), 0.001f);

        activity.pixelLayout.performClick();
        idle();
        // Opening the pixel strip hides the overlay strip.
        assertEquals(View.GONE, activity.overlayRecycler.getVisibility());
        tapRow(activity.pixelRecycler, 2);
        // Row 2, the third entry, must load the third pixel drawable.
        assertEquals(R.drawable.carphoto_palladium_pixel3, shadowOf(activity.pixelImage.getDrawable()).getCreatedFromResId());
        activity.intensitySeekBar.setProgress(255);
        // Full progress, 255 / 255, makes the pixel layer fully opaque.
        assertEquals(1f, activity.pixelImage.getAlpha(), 0.001f);

        // Picks a colour on the picker's hue bar, then OK tints the pixel layer with it
        activity.colorPickerLayout.performClick();
        idle();
        android.app.AlertDialog picker = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        View hue = picker.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        long now = SystemClock.uptimeMillis();
        // Touches the hue bar one pixel in from its left edge, halfway down, which picks a hue
        // without any drag.
        hue.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, hue.getHeight() / 2f, 0));
        picker.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The chosen colour must differ from yellow, and the pixel layer must carry a SRC_ATOP
        // filter built from exactly that colour.
        assertNotEquals(Color.YELLOW, activity.filterColor);
        assertEquals(new PorterDuffColorFilter(activity.filterColor, PorterDuff.Mode.SRC_ATOP), activity.pixelImage.getColorFilter());
    }

    @Test
    public void saveWritesTheFramedPictureIntoMyCreationsAndOpensTheShareScreen() {
        Car_Palladium_FilterActivity activity = start();
        // Applies filter 0, the grey one, straight away, so the saved file shows its effect
        // without a tap on the strip.
        activity.applyEffect(0);
        activity.btnNext.performClick();
        // listFiles returns null if the folder was never made, so the length check also fails when
        // nothing was saved.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Car Photo Editor/My Creation").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpeg"));
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved picture is as wide as the frame view, so what gets saved is the framed view
        // and not the bare bitmap.
        assertEquals(activity.frameImage.getWidth(), picture.getWidth());
        // The grey filter is in the saved picture
        int middle = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // A grey pixel has equal red and blue; the tolerance of 6 absorbs JPEG rounding.
        assertEquals(Color.red(middle), Color.blue(middle), 6);
        assertEquals("Image Save Successfully", ShadowToast.getTextOfLatestToast());
        // Saving starts the share screen and finishes the filter screen.
        assertEquals(Car_Palladium_ShareActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A fresh My Creations screen must list the one file just saved.
        Car_Palladium_MyCreationActivity creations = Robolectric.buildActivity(Car_Palladium_MyCreationActivity.class).setup().get();
        assertEquals(saved[0].getName(), creations.creationNames.get(0));
        assertEquals(1, creations.creationRecycler.getAdapter().getItemCount());
    }

    @Test
    public void shareScreenShowsThePictureAndEachButtonSendsIt() {
        Bitmap picture = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        Car_Palladium_FilterActivity.filteredBitmap = picture;
        // The share screen is built only after its static input is set, so it can show that exact
        // bitmap instance.
        Car_Palladium_ShareActivity activity = Robolectric.buildActivity(Car_Palladium_ShareActivity.class).setup().get();
        assertSame(picture, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.share_img)).getDrawable()).getBitmap());
        // Order matters: indexes 0 and 1 use the system chooser, and indexes 1 and 3 add text.
        int[] buttons = {R.id.btn_send, R.id.btn_share, R.id.btn_send_default, R.id.btn_share_default};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            // The first two go through the system chooser
            Intent send = i < 2 ? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
            assertEquals(i < 2 ? Intent.ACTION_CHOOSER : Intent.ACTION_SEND, started.getAction());
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // Only the odd indexes, the two share buttons, put text in the send intent.
            assertEquals(i % 2 == 1, send.hasExtra(Intent.EXTRA_TEXT));
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            // Each button writes the picture to a file and sends its path; decoding that file must
            // give the 20-pixel width back.
            assertEquals(20, BitmapFactory.decodeFile(stream.getPath()).getWidth());
        }
        // The close button finishes the share screen.
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
