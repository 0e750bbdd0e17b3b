/*
 * Opens the frame-effect panel of the edit screen. Each click hides the other panels and tool
 * labels, shows the frame list and magazine text, resets the tool icons with the magazine one in
 * its change form, and builds a fresh horizontal list of frame effects. It then swaps in a new
 * item-click listener for that list and installs touch handlers on the frame container, picture,
 * text and selected frame, each built with this listener as its owner.
 */
package com.valvolix.car.photo.edit;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;
import com.valvolix.car.photo.edit.adapter.EffectAdapter;
import com.valvolix.car.photo.edit.touch.NoOpTouchListener;

class ToggleToolbarListener implements View.OnClickListener {

  final Car_Palladium_EditActivity editActivity;
  /**
   * Holds the item listener added on the last click so the next click can remove it before adding
   * another; it is null until the first click.
   */
  ItemClickTouchListener itemListener;

  ToggleToolbarListener(Car_Palladium_EditActivity activity) {
    this.editActivity = activity;
  }

  @Override
  public void onClick(View v) {
    if (this.editActivity.frameRecycler.getVisibility() == View.GONE) {
      this.editActivity.displayImage.setOnTouchListener(new NoOpTouchListener());
      this.editActivity.frameRecycler.setVisibility(View.VISIBLE);
    } else {
      this.editActivity.displayImage.setOnTouchListener(new NoOpTouchListener());
      this.editActivity.frameRecycler.setVisibility(View.GONE);
    }
    this.editActivity.displayImage.setOnTouchListener(new NoOpTouchListener());

    Animation fadeIn = AnimationUtils.loadAnimation(this.editActivity, R.anim.fade_in);
    this.editActivity.frameRecycler.startAnimation(fadeIn);

    this.editActivity.stickerRecycler.setVisibility(View.GONE);
    this.editActivity.textStickerRecycler.setVisibility(View.GONE);
    this.editActivity.onlineStickerRecycler.setVisibility(View.GONE);
    // backgroundGrid is a static field of the edit activity, so it is reached through the class
    // rather than the instance.
    Car_Palladium_EditActivity.backgroundGrid.setVisibility(View.GONE);
    this.editActivity.gogglesRecycler.setVisibility(View.GONE);
    this.editActivity.frameRecycler.setVisibility(View.VISIBLE);
    this.editActivity.capRecycler.setVisibility(View.GONE);
    this.editActivity.seekBar.setVisibility(View.GONE);
    this.editActivity.backToOfflineButton.setVisibility(View.GONE);
    this.editActivity.toolLabel1.setVisibility(View.GONE);
    this.editActivity.toolLabel2.setVisibility(View.GONE);
    this.editActivity.toolLabel3.setVisibility(View.GONE);
    this.editActivity.toolLabel4.setVisibility(View.GONE);
    this.editActivity.toolLabel5.setVisibility(View.GONE);
    this.editActivity.toolLabel6.setVisibility(View.GONE);
    this.editActivity.toolLabel7.setVisibility(View.GONE);
    this.editActivity.toolLabel8.setVisibility(View.GONE);
    this.editActivity.toolLabel9.setVisibility(View.GONE);
    this.editActivity.magazineText.setVisibility(View.VISIBLE);
    this.editActivity.textStickerIcon.setImageResource(R.drawable.carphoto_palladium_magic_str);
    this.editActivity.magazineIcon.setImageResource(R.drawable.carphoto_palladium_change_magazine);
    this.editActivity.galleryIcon.setImageResource(R.drawable.carphoto_palladium_icon_gallery);
    this.editActivity.eraserIcon.setImageResource(R.drawable.carphoto_palladium_icon_eraser);
    this.editActivity.textEditorIcon.setImageResource(R.drawable.carphoto_palladium_icon_text);
    this.editActivity.opacityIcon.setImageResource(R.drawable.carphoto_palladium_btn_opacity);
    this.editActivity.verticalFlipIcon.setImageResource(R.drawable.carphoto_palladium_icon_verical_flip);
    this.editActivity.horizontalFlipIcon.setImageResource(R.drawable.carphoto_palladium_icon_horizontal_flip);
    this.editActivity.displayImage.setOnTouchListener(new NoOpTouchListener());
    // A new layout manager and adapter are created on every click, so the list is rebuilt from
    // AppConstants.frameEffects each time the panel opens.
    LinearLayoutManager layoutManager =  new LinearLayoutManager(this.editActivity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
    this.editActivity.frameRecycler.setLayoutManager(layoutManager);
    EffectAdapter effectAdapter = new EffectAdapter(this.editActivity, AppConstants.frameEffects);
    this.editActivity.frameRecycler.setAdapter(effectAdapter);
    // What a tapped frame item does is decided by EffectItemSelectListener. The listener of the
    // last click is removed first, so one tap on a frame selects it once.
    this.editActivity.frameRecycler.removeOnItemTouchListener(this.itemListener);
    // EffectItemSelectListener is built with this listener as its owner.
    this.itemListener = new ItemClickTouchListener(this.editActivity, this.editActivity.frameRecycler, new EffectItemSelectListener(this));
    this.editActivity.frameRecycler.addOnItemTouchListener(this.itemListener);
    this.editActivity.frameContainer.setOnTouchListener(new ShareTouchResetListener(this));
    // setOnTouchListener keeps one handler per view, so the picture leaves this method with
    // ShareTouchClearListener in place of the handlers set earlier.
    this.editActivity.displayImage.setOnTouchListener(new ShareTouchClearListener(this));
    this.editActivity.displayText.setOnTouchListener(new ShareTouchDismissListener(this));
    // selectedFrame is a static field of the edit activity, reached through the class rather than
    // the instance.
    Car_Palladium_EditActivity.selectedFrame.setOnTouchListener(new ShareTouchCancelListener(this));
  }
}
