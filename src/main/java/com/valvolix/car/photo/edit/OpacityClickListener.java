/*
 * A tap flips the seek bar between shown and hidden. Whichever way it goes, it hides the frame,
 * sticker, text sticker and online sticker strips, the background grid and its back button, and
 * makes label 5 the only visible label. It gives the photo a NoOpTouchListener, replacing the
 * previous tool's touch handler. It leaves the goggles and cap strips and the eraser, text and
 * opacity icons as they are.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

import com.valvolix.car.photo.edit.touch.NoOpTouchListener;

/**
 * Shows or hides the opacity seek bar (0 to 255, read by EditOpacitySeekBar), hides the other
 * panels, puts the other tools' icons back to plain and shows only tool label 5.
 */
class OpacityClickListener implements View.OnClickListener {
    final Car_Palladium_EditActivity activity;

    OpacityClickListener(Car_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // Only GONE counts as hidden: from GONE the bar becomes VISIBLE, and from VISIBLE or
        // INVISIBLE it becomes GONE, so a second tap hides it again.
        activity.seekBar.setVisibility(activity.seekBar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);

        activity.frameRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        Car_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);

        activity.textStickerIcon.setImageResource(R.drawable.carphoto_palladium_magic_str);
        activity.magazineIcon.setImageResource(R.drawable.carphoto_palladium_magazine);
        activity.galleryIcon.setImageResource(R.drawable.carphoto_palladium_icon_gallery);
        activity.verticalFlipIcon.setImageResource(R.drawable.carphoto_palladium_icon_verical_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.carphoto_palladium_icon_horizontal_flip);

        activity.toolLabel1.setVisibility(View.GONE);
        activity.toolLabel2.setVisibility(View.GONE);
        activity.toolLabel3.setVisibility(View.GONE);
        activity.toolLabel4.setVisibility(View.GONE);
        activity.toolLabel5.setVisibility(View.VISIBLE);
        activity.toolLabel6.setVisibility(View.GONE);
        activity.toolLabel7.setVisibility(View.GONE);
        activity.toolLabel8.setVisibility(View.GONE);
        activity.toolLabel9.setVisibility(View.GONE);
        activity.magazineText.setVisibility(View.GONE);
    }
}
