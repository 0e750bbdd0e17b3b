/*
 * Resets the edit screen to a neutral tool state, then asks the user to pick a new image from
 * another app. The picture's touch handler is replaced, the tool icons return to their plain
 * images, every panel is hidden, and only the second tool label stays visible before the chooser
 * starts.
 */
package com.valvolix.car.photo.edit;

import android.content.Intent;
import android.view.View;

import com.valvolix.car.photo.edit.touch.NoOpTouchListener;

class ShowEditPanelListener implements View.OnClickListener {
    final Car_Palladium_EditActivity editActivity;

    ShowEditPanelListener(Car_Palladium_EditActivity activity) {
        editActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Replacing the picture's touch handler detaches whichever tool handler was installed on
        // it before.
        editActivity.displayImage.setOnTouchListener(new NoOpTouchListener());
        editActivity.textStickerIcon.setImageResource(R.drawable.carphoto_palladium_magic_str);
        editActivity.magazineIcon.setImageResource(R.drawable.carphoto_palladium_magazine);
        // Unlike the other icons, the gallery icon gets its change_gallery drawable here, while
        // ToggleToolbarListener gives the magazine icon its change drawable instead.
        editActivity.galleryIcon.setImageResource(R.drawable.carphoto_palladium_change_gallery);
        editActivity.eraserIcon.setImageResource(R.drawable.carphoto_palladium_icon_eraser);
        editActivity.textEditorIcon.setImageResource(R.drawable.carphoto_palladium_icon_text);
        editActivity.opacityIcon.setImageResource(R.drawable.carphoto_palladium_btn_opacity);
        editActivity.verticalFlipIcon.setImageResource(R.drawable.carphoto_palladium_icon_verical_flip);
        editActivity.horizontalFlipIcon.setImageResource(R.drawable.carphoto_palladium_icon_horizontal_flip);
        editActivity.toolLabel1.setVisibility(View.GONE);
        editActivity.toolLabel2.setVisibility(View.VISIBLE);
        editActivity.toolLabel3.setVisibility(View.GONE);
        editActivity.toolLabel4.setVisibility(View.GONE);
        editActivity.toolLabel5.setVisibility(View.GONE);
        editActivity.toolLabel6.setVisibility(View.GONE);
        editActivity.toolLabel7.setVisibility(View.GONE);
        editActivity.toolLabel8.setVisibility(View.GONE);
        editActivity.toolLabel9.setVisibility(View.GONE);
        editActivity.magazineText.setVisibility(View.GONE);

        editActivity.frameRecycler.setVisibility(View.GONE);
        editActivity.stickerRecycler.setVisibility(View.GONE);
        editActivity.textStickerRecycler.setVisibility(View.GONE);
        editActivity.onlineStickerRecycler.setVisibility(View.GONE);
        Car_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
        editActivity.gogglesRecycler.setVisibility(View.GONE);
        editActivity.capRecycler.setVisibility(View.GONE);
        editActivity.seekBar.setVisibility(View.GONE);
        editActivity.backToOfflineButton.setVisibility(View.GONE);

        Intent photoPickerIntent = editActivity.createImageChooserIntent();
        // The result comes back to the edit activity's onActivityResult under request code 123, so
        // the handling there must check that same number.
        editActivity.startActivityForResult(photoPickerIntent, 123);

        // Fade transition for the launched activity
        editActivity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }
}
