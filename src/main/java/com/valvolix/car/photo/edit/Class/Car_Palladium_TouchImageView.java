package com.valvolix.car.photo.edit.Class;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The eraser's picture. It starts fitted to the view and centred; two fingers pan and pinch-zoom
 * it, and one finger pans too while pan is on. getTransForm and getCurrentZoom give where the
 * picture is, so that screen points can be turned into bitmap points.
 */
public class Car_Palladium_TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    private boolean pan, tracking;
    // The previous move's centre of the fingers and distance between the first two.
    private float lastX, lastY, lastSpread;

    public Car_Palladium_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setPan(boolean pan) {
        this.pan = pan;
    }

    /**
     * The on-screen position of the picture's top-left corner.
     */
    public PointF getTransForm() {
        float[] values = new float[9];
        matrix.getValues(values);
        return new PointF(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
    }

    public float getCurrentZoom() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        if (getDrawable() == null || getWidth() == 0) return;
        float w = getDrawable().getIntrinsicWidth(), h = getDrawable().getIntrinsicHeight();
        float zoom = Math.min(getWidth() / w, getHeight() / h);
        matrix.setScale(zoom, zoom);
        matrix.postTranslate((getWidth() - w * zoom) / 2, (getHeight() - h * zoom) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = event.getPointerCount();
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            // A finger came or went: the next move starts from where the fingers are then.
            tracking = false;
        } else if (pan || count > 1) {
            float x = 0, y = 0;
            for (int i = 0; i < count; i++) {
                x += event.getX(i) / count;
                y += event.getY(i) / count;
            }
            float spread = count > 1 ? (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1)) : 0;
            if (tracking) {
                matrix.postTranslate(x - lastX, y - lastY);
                if (count > 1 && lastSpread > 0) matrix.postScale(spread / lastSpread, spread / lastSpread, x, y);
                setImageMatrix(matrix);
            }
            lastX = x;
            lastY = y;
            lastSpread = spread;
            tracking = true;
        }
        return true;
    }
}
