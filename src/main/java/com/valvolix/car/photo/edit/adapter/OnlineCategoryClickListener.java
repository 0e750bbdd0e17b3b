/*
 * On a tap of a sticker category, opens a dialog with a three-column grid of the image files in
 * that category's local sticker folder. The same file list goes to both the LocalImageAdapter and
 * the ImagePickListener, so grid positions and picked files line up.
 */
package com.valvolix.car.photo.edit.adapter;

import android.app.Dialog;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valvolix.car.photo.edit.Class.AppConstants;
import com.valvolix.car.photo.edit.Class.ItemClickTouchListener;
import com.valvolix.car.photo.edit.R;

import java.io.File;
import java.util.ArrayList;

class OnlineCategoryClickListener implements View.OnClickListener {
	final OnlineGridAdapter owner;
	final  String folder;

	OnlineCategoryClickListener(OnlineGridAdapter onlineGridAdapter, String folder) {
		this.owner = onlineGridAdapter;
		this.folder = folder;
	}

	public void onClick(View view) {
		final Dialog dialog = new Dialog(this.owner.context);
		LayoutInflater inf = dialog.getLayoutInflater();
		View content = inf.inflate(R.layout.carphoto_palldium_rowlayout1, null, false);
		dialog.setContentView(content);
		RecyclerView recyclerView = (RecyclerView) content.findViewById(R.id.recycler);
		// Folder path: storage root + "/" + app name + AppConstants.stickerDir + the category name
		// taken from the tapped row.
		File dir = new File(Environment.getExternalStorageDirectory() + "/" + this.owner.context.getString(R.string.app_name) + AppConstants.stickerDir + folder);
		// mkdirs also creates the base sticker folder a new user lacks, so dir.list() gives the
		// folder's files, none for a new folder.
		dir.mkdirs();
		// File.list gives entries in no guaranteed order. Both the grid and the pick handler read
		// this one list, so they agree.
		String[] files = dir.list();
        ArrayList<String> listFiles = new ArrayList<>();
        for (String s : files) {
            listFiles.add(s);
        }
		LocalImageAdapter adapter = new LocalImageAdapter(this.owner.context, listFiles,dir.getAbsolutePath());
		recyclerView.setLayoutManager(new GridLayoutManager(this.owner.context, 3));
		recyclerView.setAdapter(adapter);
		// The touch listener reports tapped positions to ImagePickListener, which closes this
		// dialog after a pick.
		recyclerView.addOnItemTouchListener(new ItemClickTouchListener(this.owner.context, recyclerView, new ImagePickListener(this, dir, listFiles, dialog)));
		dialog.show();
	}
}
