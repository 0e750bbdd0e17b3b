package com.valvolix.car.photo.edit;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.view.View;

import com.valvolix.car.photo.edit.touch.NoOpTouchListener;

/**
 * Toggles the online sticker strip, hides the other panels, puts the tool icons back to plain and
 * shows only tool label 6. Opening the strip registers the network receiver, which answers with the
 * current connectivity (the system's connectivity broadcast is sticky); ConnectivityReceiver then
 * fills the strip with the server's packs, or with the packs saved on storage.
 */
class OnlineStickerClickListener implements View.OnClickListener {
    final Car_Palladium_EditActivity activity;

    OnlineStickerClickListener(Car_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        if (activity.onlineStickerRecycler.getVisibility() == View.GONE) {
            activity.onlineStickerRecycler.setVisibility(View.VISIBLE);
            activity.registerReceiver(activity.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } else {
            activity.onlineStickerRecycler.setVisibility(View.GONE);
        }
        // Every other panel is hidden, so at most the online sticker strip stays open.
        activity.frameRecycler.setVisibility(View.GONE);
        activity.stickerRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        Car_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        activity.gogglesRecycler.setVisibility(View.GONE);
        activity.capRecycler.setVisibility(View.GONE);
        activity.seekBar.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);
        activity.toolLabel1.setVisibility(View.GONE);
        activity.toolLabel2.setVisibility(View.GONE);
        activity.toolLabel3.setVisibility(View.GONE);
        activity.toolLabel4.setVisibility(View.GONE);
        activity.toolLabel5.setVisibility(View.GONE);
        activity.toolLabel6.setVisibility(View.VISIBLE);
        activity.toolLabel7.setVisibility(View.GONE);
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
    }
}
