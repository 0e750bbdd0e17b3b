/*
 * Robolectric tests of the editor's offline tools, each starting from a 200x100 picture put in the
 * crop screen's bitmap before the editor is built. They cover the sticker strip with touch
 * selection, dragging, and the rotate-and-scale and delete handles. They also cover the frame
 * strip, a gallery pick and a cancelled one, and the text-sticker dialog. Further tests cover the
 * eraser with undo, redo, done and cancel, opacity and both flips, the toast tools give with no
 * picture, and the back, next and exit dialogs. Helpers send gestures as down, move and up, map a
 * sticker's corners through its image matrix, and read the bitmap the display view shows.
 */
package com.valvolix.car.photo.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.BitmapStickerView;
import com.valvolix.car.photo.edit.Class.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorToolsTest {
    /**
     * Toast the picture tools are expected to show when the editor has no picture.
     */
    static final String NO_PICTURE = "Gallery Image are Not Selected,First Select the Gallery Image";
    Car_Palladium_EditActivity editor;

    /**
     * A 200x100 picture, red in its top-left quarter and blue elsewhere, handed over by the crop
     * screen.
     */
    @Before
    public void crop() {
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        // Red covers x 0 to 99 and y 0 to 49, so a flip can be traced by where red lands.
        for (int x = 0; x < 100; x++) for (int y = 0; y < 50; y++) picture.setPixel(x, y, Color.RED);
        Car_Palladium_CropActivity.cropBitmap = picture;
        editor = Robolectric.buildActivity(Car_Palladium_EditActivity.class).setup().visible().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * All three events share down time 0, and the move and up go to the end point, so equal start
     * and end points make a tap. Each event is recycled after dispatch.
     */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, action == MotionEvent.ACTION_DOWN ? x0 : x1, action == MotionEvent.ACTION_DOWN ? y0 : y1, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /**
     * Maps the drawable's top-left and bottom-right through the image matrix into view
     * coordinates, as {x0, y0, x1, y1}. After a turn these are still those two drawable corners,
     * not the bounding box.
     */
    static float[] corners(StickerView sticker) {
        float w = sticker.getDrawable().getIntrinsicWidth(), h = sticker.getDrawable().getIntrinsicHeight();
        float[] points = {0, 0, w, h};
        sticker.getImageMatrix().mapPoints(points);
        return points;
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /**
     * Presses a button of the newest AlertDialog, e.g. BUTTON_NEGATIVE, and drains the looper.
     */
    static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Assumes the display view holds a BitmapDrawable.
     */
    Bitmap shown() {
        return ((BitmapDrawable) editor.displayImage.getDrawable()).getBitmap();
    }

    @Test
    public void stickerStripAddsStickersThatTouchSelectsMovesScalesRotatesAndDeletes() {
        click(R.id.text_sticker_layout);
        RecyclerView strip = editor.stickerRecycler;
        assertEquals(View.VISIBLE, strip.getVisibility());
        // The strip offers one entry per AppConstants.stickers element.
        assertEquals(AppConstants.stickers.length, strip.getAdapter().getItemCount());
        strip.getChildAt(0).performClick();
        strip.getChildAt(1).performClick();
        idle();
        StickerView first = (StickerView) editor.stickerViews.get(0), second = (StickerView) editor.stickerViews.get(1);
        assertSame(editor.frameContainer, second.getParent());
        // The newest sticker becomes the active one.
        assertSame(second, editor.activeSticker);

        // Both start in the middle; the newer one, on top, is dragged off the older one.
        float[] c = corners(second);
        // size is the drawn width, and cx and cy are the centre both stickers share.
        float size = c[2] - c[0], cx = (c[0] + c[2]) / 2, cy = (c[1] + c[3]) / 2;
        drag(editor.frameContainer, cx, cy, cx + 2 * size, cy);
        // Moved by 2*size, its left edge shifts by the same amount, within half a pixel.
        assertEquals(c[0] + 2 * size, corners(second)[0], 0.5f);
        // A touch on the older one now reaches it and selects it.
        drag(editor.frameContainer, cx, cy, cx, cy);
        assertSame(first, editor.activeSticker);

        // Its corner handle, turned a quarter round the centre and twice as far out, turns and
        // doubles it.
        drag(editor.frameContainer, c[2], c[3], cx - size, cy + size);
        float[] values = new float[9];
        first.getImageMatrix().getValues(values);
        // The starting scale, drawn width over intrinsic width.
        float scale = size / first.getDrawable().getIntrinsicWidth();
        // A 90-degree turn at scale k gives the matrix [[0, -k], [k, 0]], so MSCALE_X is 0 and
        // MSKEW_Y is k, here twice the starting scale.
        assertEquals(0, values[Matrix.MSCALE_X], 0.01f);
        assertEquals(2 * scale, values[Matrix.MSKEW_Y], 0.01f);

        // Its delete handle removes it.
        float[] turned = corners(first);
        // A tap at the mapped top-left corner, where the delete handle is expected after the turn.
        drag(editor.frameContainer, turned[0], turned[1], turned[0], turned[1]);
        assertNull(first.getParent());
        assertFalse(editor.stickerViews.contains(first));
        // Deleting one sticker leaves the other in place.
        assertSame(editor.frameContainer, second.getParent());
    }

    @Test
    public void frameStripSetsTheMagazineFrameOfTheTappedIndex() {
        click(R.id.magazine_layout);
        RecyclerView strip = editor.frameRecycler;
        assertEquals(AppConstants.frameEffects.length, strip.getAdapter().getItemCount());
        View item = strip.getChildAt(2);
        // Centre of the third row in the strip's coordinates; a zero-length drag taps it.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        drag(strip, x, y, x, y);
        Bitmap frame = BitmapFactory.decodeResource(editor.getResources(), AppConstants.magazineFrames[2]);
        // Tapping index 2 must show magazineFrames[2], compared pixel for pixel with the decoded
        // resource.
        assertTrue(((BitmapDrawable) editor.magazineFrameIcon.getDrawable()).getBitmap().sameAs(frame));
    }

    @Test
    public void galleryPicksAnotherPictureIntoTheEditor() {
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "gallery.Pick";
        shadowOf(editor.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        click(R.id.gallery_layout);
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // The editor asks for the pick with request code 123.
        assertEquals(123, pick.requestCode);

        Bitmap before = shown();
        // An OK result with a content URI replaces photoBitmap, and the display shows the new one.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/1")));
        assertNotSame(before, Car_Palladium_EditActivity.photoBitmap);
        assertSame(Car_Palladium_EditActivity.photoBitmap, shown());

        // A cancelled pick keeps the picture.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancelled result, with no data, is told by a toast.
        assertEquals("Image Not Selected", ShadowToast.getTextOfLatestToast());
        assertSame(Car_Palladium_EditActivity.photoBitmap, shown());
    }

    @Test
    public void textDialogMakesATextStickerAndKeepsItselfOpenWhenEmpty() {
        click(R.id.text_editor_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(23, ((RecyclerView) dialog.findViewById(R.id.style_recyclerview)).getAdapter().getItemCount());
        // Done with no text is refused with a toast, and the dialog stays open.
        dialog.findViewById(R.id.done_btn).performClick();
        assertEquals("First Create The Text Sticker", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.edt_txt)).setText("Car");
        // With text entered, Done closes the dialog and places an active text sticker in the frame
        // container.
        dialog.findViewById(R.id.done_btn).performClick();
        assertFalse(dialog.isShowing());
        BitmapStickerView sticker = editor.activeTextSticker;
        assertSame(editor.frameContainer, sticker.getParent());
        // The sticker is the text, trimmed of the preview's empty width.
        int width = sticker.getDrawable().getIntrinsicWidth();
        assertTrue(width > 0 && width < dialog.findViewById(R.id.sticker_txt).getWidth());
    }

    @Test
    public void eraserErasesUndoesRedoesAndShowsTheErasedPicture() {
        click(R.id.eraser_layout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        View canvas = editor.touchImageView;
        // getTransForm gives the picture's top-left on screen and getCurrentZoom gives its scale,
        // so picture point (px, py) sits at at + p*zoom.
        PointF at = editor.touchImageView.getTransForm();
        float zoom = editor.touchImageView.getCurrentZoom();
        // A stroke along the picture's row 75, then one wholly above it; the eraser works 250 px
        // above the finger.
        float y = at.y + 75 * zoom + 250;
        drag(canvas, at.x + 20 * zoom, y, at.x + 180 * zoom, y);
        // The second stroke reaches the screen at at.y - 100, above the picture's top, so it
        // erases nothing.
        drag(canvas, at.x + 20 * zoom, at.y - 100 + 250, at.x + 180 * zoom, at.y - 100 + 250);
        Bitmap work = editor.workBitmap;
        // Row 75 at x 100 is cleared, while the red pixel at (50, 10) is untouched.
        assertEquals(0, Color.alpha(work.getPixel(100, 75)));
        assertEquals(Color.RED, work.getPixel(50, 10));
        // Only the stroke over the picture is kept as an undo step.
        assertEquals(1, editor.undoPaths.size());

        View undo = dialog.findViewById(R.id.eraser_undo), redo = dialog.findViewById(R.id.eraser_redo);
        // With one step and nothing undone, only undo is enabled; pressing undo then swaps that.
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());
        undo.performClick();
        assertEquals(Color.BLUE, work.getPixel(100, 75));
        assertFalse(undo.isEnabled());
        assertTrue(redo.isEnabled());
        redo.performClick();
        assertEquals(0, Color.alpha(work.getPixel(100, 75)));

        dialog.findViewById(R.id.eraser_done).performClick();
        assertFalse(dialog.isShowing());
        // Done hands the very work bitmap to the display view.
        assertSame(work, shown());

        // A second session starts from the erased picture; cancel leaves it shown.
        click(R.id.eraser_layout);
        dialog = ShadowDialog.getLatestDialog();
        // The new session starts from the erased picture, not the crop screen's.
        assertEquals(0, Color.alpha(editor.workBitmap.getPixel(100, 75)));
        dialog.findViewById(R.id.eraser_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, Color.alpha(shown().getPixel(100, 75)));
    }

    @Test
    public void opacityBarAndFlips() {
        click(R.id.opacity_layout);
        assertEquals(View.VISIBLE, editor.seekBar.getVisibility());
        editor.seekBar.setProgress(64);
        // Alpha is progress over 255: 64 / 255, about 0.251.
        assertEquals(64 / 255f, editor.displayImage.getAlpha(), 0.001f);
        click(R.id.opacity_layout);
        assertEquals(View.GONE, editor.seekBar.getVisibility());

        // Vertical flip: the red quarter goes to the bottom left.
        click(R.id.verticle_flip_layout);
        // Red moves from rows 0 to 49 to rows 50 to 99, so (10, 90) is red.
        assertEquals(Color.RED, shown().getPixel(10, 90));
        // The flip replaces photoBitmap, which the display then shows.
        assertSame(Car_Palladium_EditActivity.photoBitmap, shown());
        // Horizontal flip mirrors it left to right: from bottom left to bottom right.
        click(R.id.horizontal_flip_layout);
        // Columns 0 to 99 become 100 to 199, so red is now at (190, 90) and blue at (10, 90).
        assertEquals(Color.RED, shown().getPixel(190, 90));
        assertEquals(Color.BLUE, shown().getPixel(10, 90));
    }

    @Test
    public void toolsThatNeedAPictureSayThereIsNone() {
        // No picture from the crop screen; the editor is rebuilt without one.
        Car_Palladium_CropActivity.cropBitmap = null;
        editor = Robolectric.buildActivity(Car_Palladium_EditActivity.class).setup().visible().get();
        for (int id : new int[]{R.id.verticle_flip_layout, R.id.horizontal_flip_layout, R.id.eraser_layout}) {
            // Cleared so each tool is judged by its own toast.
            ShadowToast.reset();
            click(id);
            assertEquals(NO_PICTURE, ShadowToast.getTextOfLatestToast());
        }
        // None of the tools opened a dialog, the eraser included.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksToDiscardSystemBackToExitAndNextOpensTheFilterScreen() {
        click(R.id.btn_back);
        // Declining the discard dialog keeps the editor open.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());

        click(R.id.btn_next);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(Car_Palladium_FilterActivity.class.getName(), next.getComponent().getClassName());
        // Next makes photoBitmap as wide as the frame container and different from the crop
        // screen's bitmap.
        assertEquals(editor.frameContainer.getWidth(), Car_Palladium_EditActivity.photoBitmap.getWidth());
        assertNotEquals(Car_Palladium_CropActivity.cropBitmap, Car_Palladium_EditActivity.photoBitmap);

        editor.onBackPressed();
        // System back asks to exit rather than to discard.
        assertEquals("Are you sure to exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());

        click(R.id.btn_back);
        // Accepting finishes the editor and clears both static bitmaps.
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        assertNull(Car_Palladium_EditActivity.photoBitmap);
        assertNull(Car_Palladium_CropActivity.cropBitmap);
    }
}
