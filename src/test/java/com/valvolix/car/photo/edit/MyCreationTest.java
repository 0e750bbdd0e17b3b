/*
 * Checks My Creations against JPEG files written straight into the creation folder under external
 * storage. open() writes the named pictures, each a different width, builds the screen and idles
 * the looper. Rows are then found by file name through the activity's list of names, so the tests
 * do not depend on the order the screen lists them in. The tests cover sharing, the preview
 * screen, the empty state and deleting through a confirm dialog.
 */
package com.valvolix.car.photo.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * My Creations on pictures put in the creation folder, as the filter screen saves them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCreationTest {

    /**
     * The same folder the filter screen saves into.
     */
    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "Car Photo Editor/My Creation");
    }

    /**
     * Picture i is 30 + i pixels wide, so the first name gives 30 and the second 31; a width then
     * identifies which file a view shows.
     */
    static Car_Palladium_MyCreationActivity open(String... pictures) throws Exception {
        for (int i = 0; i < pictures.length; i++) {
            // The folder is made only when there is a picture to write, so open() with no names
            // leaves it absent.
            folder().mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(folder(), pictures[i]))) {
                Bitmap.createBitmap(30 + i, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        // The screen reads the folder as it is built, so every file must be written first.
        Car_Palladium_MyCreationActivity activity = Robolectric.buildActivity(Car_Palladium_MyCreationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View row(Car_Palladium_MyCreationActivity activity, String picture, int id) {
        // indexOf returns -1 for an unknown name, and the holder lookup then gives null.
        int position = activity.creationNames.indexOf(picture);
        return activity.creationRecycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsEveryPictureSharesOneAndOpensItsPreview() throws Exception {
        Car_Palladium_MyCreationActivity activity = open("a.jpeg", "b.jpeg");
        assertEquals(2, activity.creationRecycler.getChildCount());

        row(activity, "b.jpeg", R.id.sharecreation).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share sends the file's own URI inside a chooser.
        assertEquals(Uri.fromFile(new File(folder(), "b.jpeg")), send.getParcelableExtra(Intent.EXTRA_STREAM));

        row(activity, "b.jpeg", R.id.creationimage).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(Car_Palladium_Creation_Preview.class.getName(), preview.getComponent().getClassName());
        // The preview gets the full file path as its "path" extra.
        assertEquals(folder() + "/b.jpeg", preview.getStringExtra("path"));
        ImageView shown = Robolectric.buildActivity(Car_Palladium_Creation_Preview.class, preview).setup().get().findViewById(R.id.preview_img);
        // The preview shows b.jpeg, the second picture, so its width is 31.
        assertEquals(31, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());

        // A row bound into a holder made before the newest one shows its own picture
        RecyclerView.Adapter adapter = activity.creationRecycler.getAdapter();
        // Two holders are created and the first is bound, so the bound picture must land in the
        // holder passed in and not in the one made last.
        RecyclerView.ViewHolder earlier = adapter.createViewHolder(activity.creationRecycler, 0);
        adapter.createViewHolder(activity.creationRecycler, 0);
        adapter.bindViewHolder(earlier, activity.creationNames.indexOf("b.jpeg"));
        ImageView picture = earlier.itemView.findViewById(R.id.creationimage);
        // Again 31 wide, the width of b.jpeg.
        assertEquals(31, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aNewUserSeesTheEmptyStateWhoseLabelCloses() throws Exception {
        // Also where the folder can't be made: here a file stands in the app folder's place
        File app = folder().getParentFile();
        // A plain file where the app folder should be means the creation folder cannot be made
        // below it.
        app.createNewFile();
        assertEquals(View.VISIBLE, open().findViewById(R.id.noimage).getVisibility());
        // Removing the file lets the second open() run with no folder at all.
        app.delete();

        Car_Palladium_MyCreationActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noimage).getVisibility());
        // With nothing to list, the screen sets no adapter on the recycler.
        assertNull(activity.creationRecycler.getAdapter());
        // The label in the empty state closes the screen.
        activity.findViewById(R.id.txtcreatenew).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Always acts on the row for a.jpeg, then presses the given button of the confirm dialog and
     * idles so any list update is applied.
     */
    static void answer(Car_Palladium_MyCreationActivity activity, int button) {
        // The delete button on the row must open the confirm dialog.
        row(activity, "a.jpeg", R.id.deletecreation).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteAsksAndOnlyYesRemovesTheFileAndRow() throws Exception {
        Car_Palladium_MyCreationActivity activity = open("a.jpeg", "b.jpeg");
        // The negative answer must leave both the file and the row in place.
        answer(activity, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(new File(folder(), "a.jpeg").exists());
        assertEquals(2, activity.creationRecycler.getAdapter().getItemCount());
        answer(activity, DialogInterface.BUTTON_POSITIVE);
        assertFalse(new File(folder(), "a.jpeg").exists());
        assertTrue(new File(folder(), "b.jpeg").exists());
        assertEquals(1, activity.creationRecycler.getAdapter().getItemCount());
        // After the delete, b.jpeg moves up to the first entry in the list of names.
        assertEquals("b.jpeg", activity.creationNames.get(0));
    }
}
