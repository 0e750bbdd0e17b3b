/*
 * Handles taps in the sticker picker dialog. The tapped file from the folder listing is decoded
 * and handed to the edit activity as a sticker, and then the dialog closes; long taps are ignored.
 */
package com.valvolix.car.photo.edit.adapter;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.valvolix.car.photo.edit.Car_Palladium_EditActivity;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;

import java.io.File;
import java.util.ArrayList;

class ImagePickListener implements ItemClickTouchListener.ItemClickCallback {
	final OnlineCategoryClickListener owner;
	final File dir;
	final ArrayList list;
	final Dialog dialog;

	ImagePickListener(OnlineCategoryClickListener onlineCategoryClickListener, File dir, ArrayList list, Dialog dialog) {
		this.owner = onlineCategoryClickListener;
		this.dir = dir;
		this.list = list;
		this.dialog = dialog;
	}

	public void onItemClick(View view, int position) {
		// list holds names in the same order as the grid, so a position maps straight to a file.
		// For example, position 0 with dir "/s/Cars" and list ["a.png"] decodes "/s/Cars/a.png".
		Bitmap bitmap = BitmapFactory.decodeFile(this.dir.getAbsolutePath() + "/" + this.list.get(position));
		((Car_Palladium_EditActivity) this.owner.owner.context).addStickerBitmap(bitmap);
		this.dialog.dismiss();
	}

	public void onItemLongClick(View view, int position) {
	}
}
