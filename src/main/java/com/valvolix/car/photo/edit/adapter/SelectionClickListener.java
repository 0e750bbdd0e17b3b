/*
 * On a tap of a sticker category, stores its folder name in StickerAdapter's static stickerFolder.
 * It then asks the adapter to show that folder's stickers for the tapped position.
 */
package com.valvolix.car.photo.edit.adapter;

import android.view.View;

class SelectionClickListener implements View.OnClickListener {
	final StickerAdapter owner;
	final int position;

	SelectionClickListener(StickerAdapter stickerAdapter, int position) {
		this.owner = stickerAdapter;
		this.position = position;
	}

	public void onClick(View view) {
		StickerAdapter.stickerFolder = owner.stickers.get(position).getFolderName();
		owner.showSticker(StickerAdapter.stickerFolder, position);
	}
}
