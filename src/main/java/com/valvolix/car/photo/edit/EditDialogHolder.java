package com.valvolix.car.photo.edit;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.valvolix.car.photo.edit.Class.Car_Palladium_BrushImageView;
import com.valvolix.car.photo.edit.Class.Car_Palladium_TouchImageView;

/**
 * The eraser tool: opens a full-screen dialog with the picture on the eraser canvas, binds the
 * activity's eraser views to it and starts the activity's eraser code on the shown picture.
 * Done shows the erased picture in the editor (ResetBitmapListener); cancel closes the dialog.
 */
class EditDialogHolder implements View.OnClickListener {
    final Car_Palladium_EditActivity editActivity;

    EditDialogHolder(Car_Palladium_EditActivity activity) {
        this.editActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (Car_Palladium_EditActivity.photoBitmap == null) {
            Toast.makeText(editActivity, "Gallery Image are Not Selected,First Select the Gallery Image", Toast.LENGTH_SHORT).show();
            return;
        }
        Dialog dialog = new Dialog(editActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.carphoto_palladium_eraser_dialog);
        editActivity.toolbarLayout = (LinearLayout) dialog.findViewById(R.id.eraser_toolbar);
        editActivity.canvasContainer = (RelativeLayout) dialog.findViewById(R.id.eraser_canvas);
        editActivity.touchImageView = (Car_Palladium_TouchImageView) dialog.findViewById(R.id.eraser_image);
        editActivity.brushImageView = (Car_Palladium_BrushImageView) dialog.findViewById(R.id.eraser_brush);
        editActivity.undoButton = (ImageView) dialog.findViewById(R.id.eraser_undo);
        editActivity.redoButton = (ImageView) dialog.findViewById(R.id.eraser_redo);
        editActivity.brushSizeSeekBar = (SeekBar) dialog.findViewById(R.id.eraser_size);
        editActivity.offsetSeekBar = (SeekBar) dialog.findViewById(R.id.eraser_offset);
        editActivity.eraserDoneIcon = (ImageView) dialog.findViewById(R.id.eraser_done);
        editActivity.eraserCancelIcon = (ImageView) dialog.findViewById(R.id.eraser_cancel);
        editActivity.eraserDoneIcon.setOnClickListener(new ResetBitmapListener(this, dialog));
        editActivity.eraserCancelIcon.setOnClickListener(new EraserCancelListener(this, dialog));

        // The eraser works on a copy of the shown picture, which the editor then shows, so that
        // an earlier session's work bitmap, recycled by initDrawingCanvas, is no longer on screen.
        Bitmap shown = ((BitmapDrawable) editActivity.displayImage.getDrawable()).getBitmap();
        editActivity.sourceBitmap = shown.copy(Bitmap.Config.ARGB_8888, true);
        editActivity.displayImage.setImageBitmap(editActivity.sourceBitmap);
        editActivity.screenSize = new Point();
        editActivity.getWindowManager().getDefaultDisplay().getSize(editActivity.screenSize);
        editActivity.currentPath = new Path();
        editActivity.initControls();
        editActivity.initDrawingCanvas();
        dialog.show();
    }
}
