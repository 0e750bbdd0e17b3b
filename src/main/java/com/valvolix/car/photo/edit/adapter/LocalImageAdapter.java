package com.valvolix.car.photo.edit.adapter;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;

/**
 * The same grid of the pictures in one folder as StickerFileAdapter, for the editor's saved packs,
 * whose callers hold the editor as a Context.
 */
public class LocalImageAdapter extends StickerFileAdapter {

    public LocalImageAdapter(Context context, ArrayList<String> files, String folder) {
        super((Activity) context, files, folder);
    }
}
