/*
 * Handles the editor's sticker tool button. Each click flips the sticker list between shown and
 * hidden with a fade-in. It also hides every other tool panel, the seek bar and the
 * back-to-offline button, leaves only the first tool label visible, and sets the other tool icons
 * to their plain images. It then gives the sticker list a fresh horizontal EffectAdapter2 over
 * AppConstants.stickers and attaches four deselect touch listeners, each built from this listener.
 */
package com.valvolix.car.photo.edit;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.adapter.EffectAdapter2;
import com.valvolix.car.photo.edit.touch.NoOpTouchListener;

class EditModeClickListener implements View.OnClickListener {
    final Car_Palladium_EditActivity activity;

    EditModeClickListener(Car_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // GONE means the list was closed, so the click opens it. Any other state, VISIBLE or
        // INVISIBLE, closes it.
        if (activity.stickerRecycler.getVisibility() == View.GONE) {
            activity.displayImage.setOnTouchListener(new NoOpTouchListener());
            activity.stickerRecycler.setVisibility(View.VISIBLE);
        } else {
            activity.displayImage.setOnTouchListener(new NoOpTouchListener());
            activity.stickerRecycler.setVisibility(View.GONE);
        }
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // The fade-in runs on both branches, including when the list has just been hidden.
        Animation animFadein = AnimationUtils.loadAnimation(activity,
                R.anim.fade_in);
        activity.stickerRecycler.startAnimation(animFadein);
        activity.frameRecycler.setVisibility(View.GONE);
        activity.textStickerRecycler.setVisibility(View.GONE);
        activity.onlineStickerRecycler.setVisibility(View.GONE);
        activity.backgroundGrid.setVisibility(View.GONE);
        activity.gogglesRecycler.setVisibility(View.GONE);
        activity.capRecycler.setVisibility(View.GONE);
        activity.seekBar.setVisibility(View.GONE);
        activity.backToOfflineButton.setVisibility(View.GONE);
        activity.toolLabel1.setVisibility(View.VISIBLE);
        activity.toolLabel2.setVisibility(View.GONE);
        activity.toolLabel3.setVisibility(View.GONE);
        activity.toolLabel4.setVisibility(View.GONE);
        activity.toolLabel5.setVisibility(View.GONE);
        activity.toolLabel6.setVisibility(View.GONE);
        activity.toolLabel7.setVisibility(View.GONE);
        activity.toolLabel8.setVisibility(View.GONE);
        activity.toolLabel9.setVisibility(View.GONE);
        activity.magazineText.setVisibility(View.GONE);
        activity.textStickerIcon.setImageResource(R.drawable.carphoto_palladium_change_magic_str);
        activity.magazineIcon.setImageResource(R.drawable.carphoto_palladium_magazine);
        activity.galleryIcon.setImageResource(R.drawable.carphoto_palladium_icon_gallery);
        activity.eraserIcon.setImageResource(R.drawable.carphoto_palladium_icon_eraser);
        activity.textEditorIcon.setImageResource(R.drawable.carphoto_palladium_icon_text);
        activity.opacityIcon.setImageResource(R.drawable.carphoto_palladium_btn_opacity);
        activity.verticalFlipIcon.setImageResource(R.drawable.carphoto_palladium_icon_verical_flip);
        activity.horizontalFlipIcon.setImageResource(R.drawable.carphoto_palladium_icon_horizontal_flip);
        // This no-op listener and the earlier ones on displayImage are all replaced when
        // EditorTouchDeselectSecond is set below, so only that one stays in effect.
        activity.displayImage.setOnTouchListener(new NoOpTouchListener());
        // A new adapter and layout manager are built on every click, so each toggle starts the
        // list with a freshly built adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity.getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        EffectAdapter2 effectAdapter = new EffectAdapter2(activity, AppConstants.stickers);
        activity.stickerRecycler.setAdapter(effectAdapter);
        activity.stickerRecycler.setLayoutManager(layoutManager);
        // These four listeners receive this click listener rather than the activity. They are
        // attached again on every click, replacing whatever touch listener those views had.
        activity.frameContainer.setOnTouchListener(new EditorTouchDeselectFirst(this));
        activity.displayImage.setOnTouchListener(new EditorTouchDeselectSecond(this));
        activity.displayText.setOnTouchListener(new EditorTouchDeselectThird(this));
        activity.selectedFrame.setOnTouchListener(new EditorTouchDeselectFourth(this));
    }
}
