package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the crop view library, which can't be had here, for the crop screen. It shows its
 * picture with a crop frame over it: a drag that starts near a corner of the frame moves that
 * corner, any other drag moves the whole frame. It turns the picture by quarter turns and cuts
 * out the part inside the frame. The frame starts on the whole picture each time one is set.
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    // The frame, in the picture's own pixels
    private final RectF frame = new RectF();
    private final RectF shownFrame = new RectF();
    private final Paint paint = new Paint();
    // 0 top left, 1 top right, 2 bottom right, 3 bottom left; -1 while the whole frame moves
    private int corner;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(255, 152, 0));
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        if (bm != null) {
            frame.set(0, 0, bm.getWidth(), bm.getHeight());
        }
        super.setImageBitmap(bm);
    }

    /**
     * Turns the picture by the given multiple of 90 degrees, clockwise when positive.
     */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * A new bitmap of the part of the picture inside the frame, or null without a picture.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        int left = Math.round(frame.left), top = Math.round(frame.top);
        return Bitmap.createBitmap(bitmap, left, top, Math.round(frame.right) - left, Math.round(frame.bottom) - top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // The touch point in the picture's pixels
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float reach = inverse.mapRadius(24 * getResources().getDisplayMetrics().density);
            float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.right, frame.bottom, frame.left, frame.bottom};
            corner = -1;
            for (int i = 0; i < 4 && corner < 0; i++) {
                if (Math.hypot(p[0] - corners[2 * i], p[1] - corners[2 * i + 1]) <= reach) {
                    corner = i;
                }
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (corner < 0) {
                frame.offset(clamp(p[0] - lastX, -frame.left, w - frame.right), clamp(p[1] - lastY, -frame.top, h - frame.bottom));
            } else {
                // The frame keeps at least one pixel each way
                if (corner == 0 || corner == 3) {
                    frame.left = clamp(p[0], 0, frame.right - 1);
                } else {
                    frame.right = clamp(p[0], frame.left + 1, w);
                }
                if (corner < 2) {
                    frame.top = clamp(p[1], 0, frame.bottom - 1);
                } else {
                    frame.bottom = clamp(p[1], frame.top + 1, h);
                }
            }
            invalidate();
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null) {
            getImageMatrix().mapRect(shownFrame, frame);
            shownFrame.offset(getPaddingLeft(), getPaddingTop());
            canvas.drawRect(shownFrame, paint);
        }
    }
}
