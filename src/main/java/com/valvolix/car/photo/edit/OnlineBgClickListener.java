/*
 * A tap always opens the online background grid and does not toggle it, unlike the opacity and
 * online sticker tools. It gives the photo a NoOpTouchListener and shows the grid and its back
 * button. It hides the frame, sticker, text sticker, online sticker, goggles and cap strips and
 * the seek bar, resets all eight tool icons and leaves label 7 as the only visible label. Last, it
 * binds a new OnlineStickerAdapter to the activity's stickerCategories list and starts a new
 * LoadStickersTask, so the grid is bound before any data arrives.
 */
package com.valvolix.car.photo.edit;

import android.view.View;

import com.valvolix.car.photo.edit.adapter.OnlineStickerAdapter;
import com.valvolix.car.photo.edit.touch.NoOpTouchListener;

/**
 * Opens the grid of online background categories with its back-to-offline button, hides the other
 * panels, puts the tool icons back to plain, shows only tool label 7 and loads the categories from
 * the server.
 */
class OnlineBgClickListener implements View.OnClickListener {
    final Car_Palladium_EditActivity activity;

    OnlineBgClickListener(Car_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Setting a listener replaces whatever touch handler the previous tool put on the photo.
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // backgroundGrid is a static field of the activity, so it is reached through the class
        // rather than the instance.
        Car_Palladium_EditActivity.backgroundGrid.setVisibility(View.VISIBLE);
        activity.backToOfflineButton.setVisibility(View.VISIBLE);
        activity.frameRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        activity.gogglesRecycler.setVisibility(View.GONE);
        activity.capRecycler.setVisibility(View.GONE);
        activity.seekBar.setVisibility(View.GONE);
        activity.toolLabel1.setVisibility(View.GONE);
        activity.toolLabel2.setVisibility(View.GONE);
        activity.toolLabel3.setVisibility(View.GONE);
        activity.toolLabel4.setVisibility(View.GONE);
        activity.toolLabel5.setVisibility(View.GONE);
        activity.toolLabel6.setVisibility(View.GONE);
        activity.toolLabel7.setVisibility(View.VISIBLE);
        activity.toolLabel8.setVisibility(View.GONE);
        activity.toolLabel9.setVisibility(View.GONE);
        activity.magazineText.setVisibility(View.GONE);
        activity.textStickerIcon.setImageResource(R.drawable.carphoto_palladium_magic_str);
        activity.magazineIcon.setImageResource(R.drawable.carphoto_palladium_magazine);
        activity.galleryIcon.setImageResource(R.drawable.carphoto_palladium_icon_gallery);
        activity.eraserIcon.setImageResource(R.drawable.carphoto_palladium_icon_eraser);
        activity.textEditorIcon.setImageResource(R.drawable.carphoto_palladium_icon_text);
        activity.opacityIcon.setImageResource(R.drawable.carphoto_palladium_btn_opacity);
        activity.verticalFlipIcon.setImageResource(R.drawable.carphoto_palladium_icon_verical_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.carphoto_palladium_icon_horizontal_flip);
        // ParseStickerCategoriesTask fills stickerCategories and notifies this adapter.
        activity.onlineStickerAdapter = new OnlineStickerAdapter(activity, activity.stickerCategories);
        Car_Palladium_EditActivity.backgroundGrid.setAdapter(activity.onlineStickerAdapter);
        // LoadStickersTask is an inner class, so it is built on this activity instance, and a new
        // one is made on each tap.
        activity.new LoadStickersTask().execute();
    }
}
