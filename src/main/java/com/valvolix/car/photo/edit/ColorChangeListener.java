/*
 * Applies the tapped palette entry as a solid text color to both an input field and a second text
 * view, so the two stay in step; long presses are ignored.
 */
package com.valvolix.car.photo.edit;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;

class ColorChangeListener implements ItemClickTouchListener.ItemClickCallback {

  final Car_Palladium_EditActivity editActivity;
  final EditText colorTargetText;
  final TextView colorTargetView;

  ColorChangeListener(Car_Palladium_EditActivity activity, EditText text, TextView view) {
    editActivity = activity;
    colorTargetText = text;
    colorTargetView = view;
  }

  @Override
  public void onItemClick(View view, int position) {
    // The shader is cleared first because a paint with a shader draws with it and ignores the
    // plain color set next.
    colorTargetText.getPaint().setShader(null);
    // Entries are stored without a leading '#', so an entry such as FF0000 becomes #FF0000; a
    // position past the end of the table throws.
    colorTargetText.setTextColor(Color.parseColor("#" + AppConstants.textColors[position]));
    colorTargetView.setTextColor(Color.parseColor("#" + AppConstants.textColors[position]));
  }

  @Override
  public void onItemLongClick(View view, int position) {}
}
