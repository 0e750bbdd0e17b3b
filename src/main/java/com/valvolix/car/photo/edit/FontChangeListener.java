/*
 * Loads one of twenty-three bundled font files when a font list item is tapped, and applies it to
 * an input field and a preview text view. The list position picks the file, with positions 0
 * through 22 mapping to files numbered 1 through 23 in the assets fonts folder. The loaded
 * typeface is also stored in the edit activity's typeface field, so code there can read the most
 * recent choice. Long presses are ignored.
 */
package com.valvolix.car.photo.edit;

import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;

class FontChangeListener implements ItemClickTouchListener.ItemClickCallback {

  /**
   * Owner whose assets supply the font files and whose typeface field receives each chosen face.
   */
  final Car_Palladium_EditActivity editActivity;
  /**
   * Input field that gets the same typeface as the preview view on every tap.
   */
  final EditText fontTargetText;
  final TextView fontTargetView;

    FontChangeListener(Car_Palladium_EditActivity activity, EditText text, TextView view) {
        editActivity = activity;
        fontTargetText = text;
        fontTargetView = view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Each case follows the same three steps: load the file, store it on the activity, then
        // set it on both views. The store must come first because both setTypeface calls read the
        // activity field rather than a local. A position below 0 or above 22 matches no case, so
        // the views keep their current font and the field is left unchanged.
        switch (position) {
            case 0:
                // The asset is loaded again on each tap, and nothing here keeps earlier loads. If
                // the named file is absent from the assets, createFromAsset throws rather than
                // returning a fallback.
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(),"fonts/font1.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 1:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font2.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 2:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font3.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 3:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font4.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 4:
                // Asset paths are matched exactly, so this upper-case .TTF extension must match
                // the packaged file name. Positions 4, 5, 9, 14, 16 and 20 use upper-case .TTF,
                // and renaming only one side breaks that case.
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font5.TTF");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 5:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font6.TTF");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 6:
                // This entry is an OpenType .otf file, which createFromAsset loads the same way as
                // the .ttf entries.
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font7.otf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 7:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font8.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 8:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font9.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 9:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font10.TTF");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 10:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font11.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 11:
                // The file is chosen by position alone, so adding or reordering items in the font
                // list means changing these cases to match.
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(),"fonts/font12.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 12:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font13.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 13:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font14.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 14:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font15.TTF");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 15:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font16.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 16:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font17.TTF");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 17:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font18.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 18:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font19.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 19:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font20.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 20:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font21.TTF");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            case 21:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font22.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
            // Position 22 is the last handled index; a font list with more entries needs a
            // matching new case, or taps beyond it do nothing.
            case 22:
                editActivity.typeface = Typeface.createFromAsset(editActivity.getAssets(), "fonts/font23.ttf");
                fontTargetText.setTypeface(editActivity.typeface);
                fontTargetView.setTypeface(editActivity.typeface);
                break;
        }
    }

    /**
     * Long presses do nothing, so only a normal tap changes the font.
     */
    @Override
    public void onItemLongClick(View view, int position) {}
}
