/*
 * Resets the edit screen's shared tab state and then replaces the static photoBitmap with a
 * mirrored copy of what displayImage shows. Strips, icons, labels, magazine text and touch
 * handling are all reset before the flip. Later tools and screens that read photoBitmap therefore
 * get the flipped image.
 */
package com.valvolix.car.photo.edit;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;
import com.valvolix.car.photo.edit.touch.NoOpTouchListener;

/**
 * Hides every tool strip and the seek bar, highlights the horizontal flip icon and tool label 9,
 * then flips the shown image horizontally.
 */
class EditFlipTabClick implements View.OnClickListener
{
    final Car_Palladium_EditActivity activity;

    EditFlipTabClick( Car_Palladium_EditActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.displayImage.setOnTouchListener(new NoOpTouchListener());

        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        // backgroundGrid is a static field of the activity, so it is reached through the class and
        // not the instance.
        Car_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        activity.seekBar.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);
        // Each tab icon gets its idle drawable except horizontalFlipIcon, which gets the
        // change_h_flip drawable.
        activity.textStickerIcon.setImageResource(R.drawable.carphoto_palladium_magic_str);
        activity.magazineIcon.setImageResource(R.drawable.carphoto_palladium_magazine);
        activity.galleryIcon.setImageResource(R.drawable.carphoto_palladium_icon_gallery);
        activity.eraserIcon.setImageResource(R.drawable.carphoto_palladium_icon_eraser);

        activity.textEditorIcon.setImageResource(R.drawable.carphoto_palladium_icon_text);
        activity.opacityIcon.setImageResource(R.drawable.carphoto_palladium_btn_opacity);
        activity.verticalFlipIcon.setImageResource(R.drawable.carphoto_palladium_icon_verical_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.carphoto_palladium_change_h_flip);

        // One label is left visible; EditGalleryTabClick follows the same pattern with label 8.
        activity.toolLabel1.setVisibility(View.GONE);
        activity.toolLabel2.setVisibility(View.GONE);
        activity.toolLabel3.setVisibility(View.GONE);
        activity.toolLabel4.setVisibility(View.GONE);
        activity.toolLabel5.setVisibility(View.GONE);
        activity.toolLabel6.setVisibility(View.GONE);
        activity.toolLabel7.setVisibility(View.GONE);
        activity.toolLabel8.setVisibility(View.GONE);
        activity.toolLabel9.setVisibility(View.VISIBLE);

        activity.magazineText.setVisibility(View.GONE);

        activity.displayImage.setOnTouchListener(new NoOpTouchListener());

        // A null photoBitmap skips the flip and shows a toast.
        if(Car_Palladium_EditActivity.photoBitmap==null)
        {
            Toast.makeText(activity,"Gallery Image are Not Selected,First Select the Gallery Image",Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The source is displayImage's current drawable, not photoBitmap, so that drawable
            // must be a BitmapDrawable or the cast throws ClassCastException. The result is stored
            // before it is shown, so the static field and the view hold the same bitmap.
            Car_Palladium_EditActivity.photoBitmap = activity.flipHorizontal(((BitmapDrawable)activity.displayImage.getDrawable()).getBitmap());
            activity.displayImage.setImageBitmap(Car_Palladium_EditActivity.photoBitmap);
        }



    }
}
