/*
 * Follows a picture from the photo screen to the editor. A gallery pick or a camera shot must land
 * in the main screen's static picture field and open the crop screen. A cancelled pick must only
 * show a toast. The crop screen must rotate and cut the picture and hand the result on in its own
 * static field. Test pictures are blue with a red top-left pixel, so the red pixel shows where
 * that corner ends up after each turn or cut.
 */
package com.valvolix.car.photo.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoCropTest {

    /**
     * The single red pixel at (0, 0) marks the top-left corner.
     */
    static Bitmap picture(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        bitmap.setPixel(0, 0, Color.RED);
        return bitmap;
    }

    /**
     * The fake gallery app is registered before the screen is built, so the chooser has an app to
     * offer.
     */
    static ActivityController<Car_Palladium_MainActivity> photoScreen() {
        // The gallery chooser needs at least one app that picks images
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery.app";
        gallery.activityInfo.name = "gallery.app.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        return Robolectric.buildActivity(Car_Palladium_MainActivity.class).setup();
    }

    static String opened(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so each call returns the next
        // activity started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void galleryOrCameraPictureGoesToTheCropScreen() {
        // Cleared first, so the not-null check further down shows that the pick set it.
        Car_Palladium_MainActivity.selectedBitmap = null;
        Car_Palladium_MainActivity main = photoScreen().get();
        main.findViewById(R.id.gallery).performClick();
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        // The gallery opens a chooser for a result under request code 123, and that code must come
        // back with the result.
        assertEquals(123, pick.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        // The result carries only a content URI; the screen must turn it into a bitmap and move on
        // to cropping.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        assertEquals(Car_Palladium_CropActivity.class.getName(), opened(main));
        assertNotNull(Car_Palladium_MainActivity.selectedBitmap);
        assertTrue(main.isFinishing());

        // A fresh screen, because the first one has finished.
        main = photoScreen().get();
        main.findViewById(R.id.camera).performClick();
        IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(12, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Bitmap photo = picture(8, 6);
        // The camera returns its picture as a Bitmap in the "data" extra; the 8-pixel width proves
        // that this bitmap became the selected picture.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(Car_Palladium_CropActivity.class.getName(), opened(main));
        assertEquals(8, Car_Palladium_MainActivity.selectedBitmap.getWidth());
    }

    @Test
    public void cancelledPickShowsAToastAndBackCloses() {
        ActivityController<Car_Palladium_MainActivity> controller = photoScreen();
        Car_Palladium_MainActivity main = controller.get();
        main.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        // A cancel comes with no data intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals("Image Not Selected", ShadowToast.getTextOfLatestToast());
        // A cancelled pick must not start any screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Destroying the screen runs the rest of its lifecycle after the back press.
        controller.destroy();
    }

    static Bitmap shown(Car_Palladium_CropActivity crop) {
        return ((BitmapDrawable) crop.cropView.getDrawable()).getBitmap();
    }

    @Test
    public void cropScreenTurnsCutsAndOpensTheEditor() {
        // A 40 by 20 picture, so a quarter turn is visible as a width of 20.
        Car_Palladium_MainActivity.selectedBitmap = picture(40, 20);
        Car_Palladium_CropActivity crop = Robolectric.buildActivity(Car_Palladium_CropActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        crop.findViewById(R.id.rotate_right).performClick();
        // One turn right makes the picture 20 wide, and the red top-left pixel moves to the
        // top-right corner, x = 19.
        assertEquals(20, shown(crop).getWidth());
        assertEquals(Color.RED, shown(crop).getPixel(19, 0));
        crop.findViewById(R.id.rotate_left).performClick();
        assertEquals(40, shown(crop).getWidth());
        // Turning back left restores the width of 40 and puts the red pixel back at (0, 0).
        assertEquals(Color.RED, shown(crop).getPixel(0, 0));

        // Drags the frame's bottom right corner to the middle of the picture
        shadowOf(Looper.getMainLooper()).idle();
        float[] points = {40, 20, 20, 10};
        // Maps the picture's bottom-right corner (40, 20) and its centre (20, 10) into view
        // coordinates, which is where the touches must land.
        crop.cropView.getImageMatrix().mapPoints(points);
        long now = SystemClock.uptimeMillis();
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, points[0], points[1], 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, points[2], points[3], 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, points[2], points[3], 0));
        crop.findViewById(R.id.crop).performClick();
        // Dragging the corner to the centre leaves the top-left half in each direction: 40 / 2 =
        // 20 by 20 / 2 = 10, with the red pixel still at (0, 0).
        assertEquals(20, Car_Palladium_CropActivity.cropBitmap.getWidth());
        assertEquals(10, Car_Palladium_CropActivity.cropBitmap.getHeight());
        assertEquals(Color.RED, Car_Palladium_CropActivity.cropBitmap.getPixel(0, 0));
        // The cut picture becomes the one shown.
        assertSame(Car_Palladium_CropActivity.cropBitmap, shown(crop));

        crop.findViewById(R.id.done).performClick();
        // Done keeps the cut picture as it is and opens the editor.
        assertEquals(20, Car_Palladium_CropActivity.cropBitmap.getWidth());
        assertEquals(Car_Palladium_EditActivity.class.getName(), opened(crop));
        assertTrue(crop.isFinishing());
    }
}
