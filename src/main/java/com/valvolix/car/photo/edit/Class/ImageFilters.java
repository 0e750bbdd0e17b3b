package com.valvolix.car.photo.edit.Class;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * The 13 colour filters of the filter screen. Filter n redraws the view's bitmap through its colour
 * matrix and shows the result, so FilterAdapter's thumbnail n and the picture get the same filter.
 * Filters stack: a second filter works on the already filtered bitmap.
 */
public class ImageFilters {

    public static void applyFilter0(ImageView view) { apply(view, saturation(0f)); }            // grey

    public static void applyFilter1(ImageView view) {                                              // sepia
        apply(view, new ColorMatrix(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0}));
    }

    public static void applyFilter2(ImageView view) { apply(view, scale(-1f, -1f, -1f, 255f)); }  // negative

    public static void applyFilter3(ImageView view) { apply(view, scale(1.2f, 1f, 0.8f, 0f)); }   // warm

    public static void applyFilter4(ImageView view) { apply(view, scale(0.8f, 1f, 1.2f, 0f)); }   // cool

    public static void applyFilter5(ImageView view) { apply(view, saturation(2f)); }              // vivid

    public static void applyFilter6(ImageView view) { apply(view, saturation(0.4f)); }            // faded

    public static void applyFilter7(ImageView view) { apply(view, scale(1f, 1f, 1f, 40f)); }      // bright

    public static void applyFilter8(ImageView view) { apply(view, scale(0.6f, 0.6f, 0.6f, 0f)); } // dark

    public static void applyFilter9(ImageView view) { apply(view, scale(1.5f, 1.5f, 1.5f, -64f)); } // contrast

    public static void applyFilter10(ImageView view) { apply(view, scale(1.3f, 0.8f, 0.8f, 0f)); } // red

    public static void applyFilter11(ImageView view) { apply(view, scale(0.8f, 1.3f, 0.8f, 0f)); } // green

    public static void applyFilter12(ImageView view) {                                             // red and blue swapped
        apply(view, new ColorMatrix(new float[]{0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0}));
    }

    private static ColorMatrix saturation(float amount) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(amount);
        return matrix;
    }

    // Multiplies each channel and adds offset to all three; alpha is kept.
    private static ColorMatrix scale(float red, float green, float blue, float offset) {
        return new ColorMatrix(new float[]{red, 0, 0, 0, offset, 0, green, 0, 0, offset, 0, 0, blue, 0, offset, 0, 0, 0, 1, 0});
    }

    // The view must show a bitmap (setImageBitmap or a bitmap resource).
    private static void apply(ImageView view, ColorMatrix matrix) {
        Bitmap source = ((BitmapDrawable) view.getDrawable()).getBitmap();
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        view.setImageBitmap(result);
    }
}
