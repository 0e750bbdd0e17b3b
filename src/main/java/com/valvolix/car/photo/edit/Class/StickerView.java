package com.valvolix.car.photo.edit.Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A sticker over the whole picture area. Its image is drawn through the image matrix, placed in
 * the middle at half the view's shorter side. In edit mode it shows a frame, a red delete handle
 * on the top-left corner and a blue handle on the bottom-right corner that scales and rotates it
 * about its centre. Dragging the image moves it. Touches outside the image are left to the views
 * below, so a sticker under another one can still be picked.
 */
public class StickerView extends ImageView {

    public interface TextStickerCallback {
        void onStickerSelected(StickerView sticker);

        void onDeleteRequested();

        void onStickerTouched(StickerView sticker);
    }

    private static final int NONE = 0, DRAG = 1, ZOOM_ROTATE = 2;

    private TextStickerCallback callback;
    private boolean inEdit, placed;
    private int mode = NONE;
    private final Matrix matrix = new Matrix(), startMatrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    // The touch-down point, and for the corner handle the sticker centre and the start distance
    // and angle from it.
    private float downX, downY, centerX, centerY, startDistance, startAngle;

    public StickerView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        handleRadius = 16 * getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(handleRadius / 6);
    }

    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(TextStickerCallback callback) {
        this.callback = callback;
    }

    /**
     * Called on a touch that lands on the sticker, once it is picked. BitmapStickerView reports
     * this and deleteRequested to its own callback.
     */
    void selected() {
        callback.onStickerSelected(this);
        callback.onStickerTouched(this);
    }

    void deleteRequested() {
        callback.onDeleteRequested();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!placed && getDrawable() != null) {
            float scale = Math.min(w, h) / 2f / Math.max(getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            matrix.setScale(scale, scale);
            matrix.postTranslate((w - getDrawable().getIntrinsicWidth() * scale) / 2, (h - getDrawable().getIntrinsicHeight() * scale) / 2);
            setImageMatrix(matrix);
            placed = true;
        }
    }

    /**
     * The four corners on screen: top-left, top-right, bottom-right, bottom-left (x, y pairs).
     */
    private float[] corners() {
        float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!inEdit || getDrawable() == null) return;
        float[] c = corners();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], handleRadius, paint);
        paint.setColor(Color.BLUE);
        canvas.drawCircle(c[4], c[5], handleRadius, paint);
        // A white cross on the delete handle.
        paint.setColor(Color.WHITE);
        float d = handleRadius / 2;
        canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, paint);
        canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= handleRadius) {
                    deleteRequested();
                    return true;
                }
                centerX = (c[0] + c[4]) / 2;
                centerY = (c[1] + c[5]) / 2;
                if (inEdit && Math.hypot(x - c[4], y - c[5]) <= handleRadius) {
                    mode = ZOOM_ROTATE;
                    startDistance = (float) Math.hypot(x - centerX, y - centerY);
                    startAngle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX));
                } else {
                    // Inside the image when the point, mapped back into the bitmap, falls in it.
                    float[] p = {x, y};
                    Matrix inverse = new Matrix();
                    matrix.invert(inverse);
                    inverse.mapPoints(p);
                    if (p[0] < 0 || p[1] < 0 || p[0] > getDrawable().getIntrinsicWidth() || p[1] > getDrawable().getIntrinsicHeight()) {
                        return false;
                    }
                    mode = DRAG;
                }
                downX = x;
                downY = y;
                startMatrix.set(matrix);
                selected();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) break;
                matrix.set(startMatrix);
                if (mode == DRAG) {
                    matrix.postTranslate(x - downX, y - downY);
                } else {
                    float scale = (float) Math.hypot(x - centerX, y - centerY) / startDistance;
                    matrix.postScale(scale, scale, centerX, centerY);
                    matrix.postRotate((float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - startAngle, centerX, centerY);
                }
                setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
        }
        return true;
    }
}
