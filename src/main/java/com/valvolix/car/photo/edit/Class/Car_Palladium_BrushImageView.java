package com.valvolix.car.photo.edit.Class;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The eraser's brush preview over the picture: a circle of the brush's radius where the eraser
 * works, offset px above the finger at (centerX, centerY), and a line down to the finger.
 */
public class Car_Palladium_BrushImageView extends View {

    public float offset, centerX, centerY, radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Car_Palladium_BrushImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(centerX, centerY - offset, radius, paint);
        canvas.drawLine(centerX, centerY - offset + radius, centerX, centerY, paint);
    }
}
