/*
 * Turns the text typed into a dialog into an image sticker placed over the edit frame. The text is
 * copied into a preview view, and that view's drawing is rendered to a bitmap and trimmed of
 * transparent edges. The bitmap becomes a new BitmapStickerView, which is made the active text
 * sticker before the dialog closes.
 */
package com.valvolix.car.photo.edit;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolix.car.photo.edit.Class.BitmapStickerView;

class TextStickerCreateListener implements View.OnClickListener {

  final Car_Palladium_EditActivity editActivity;
  final TextView previewText;
  final EditText inputText;
  final Dialog dialog;

  TextStickerCreateListener(Car_Palladium_EditActivity activity, TextView view, EditText text, Dialog dialog) {
    editActivity = activity;
    previewText = view;
    inputText = text;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    previewText.setText(inputText.getText().toString());
    // Only an empty string is rejected, so text made of spaces passes and yields a blank sticker.
    // On empty input a toast is shown and the dialog stays open.
    if (!previewText.getText().toString().isEmpty()) {
      final ImageView imageView = new ImageView(editActivity);
      previewText.buildDrawingCache();
      imageView.setImageBitmap(previewText.getDrawingCache());
      // The bitmap passes through the activity's static sharedBitmap field, so this overwrites
      // whatever that field held.
      Car_Palladium_EditActivity.sharedBitmap = Car_Palladium_EditActivity.renderViewToBitmap(imageView);
      Car_Palladium_EditActivity.sharedBitmap = editActivity.trimTransparentBorders(Car_Palladium_EditActivity.sharedBitmap);
      final BitmapStickerView stickerView = new BitmapStickerView(editActivity);
      stickerView.setBitmap(Car_Palladium_EditActivity.sharedBitmap);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
          Gravity.CENTER);
      editActivity.frameContainer.addView(stickerView, params);
      editActivity.setActiveTextSticker(stickerView);
      // The operation listener is given this listener, which lets it reach the edit activity for
      // removal and selection.
      stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
      dialog.dismiss();
    } else {
      Toast.makeText(editActivity, "First Create The Text Sticker", Toast.LENGTH_SHORT).show();
    }
  }
}
