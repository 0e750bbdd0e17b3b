package com.valvolix.car.photo.edit;

import android.view.View;

/**
 * Opens the text dialog, where the typed text becomes a text sticker.
 */
class TextEditorClickListener implements View.OnClickListener {
    final Car_Palladium_EditActivity activity;

    TextEditorClickListener(Car_Palladium_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showTextDialog();
    }
}
