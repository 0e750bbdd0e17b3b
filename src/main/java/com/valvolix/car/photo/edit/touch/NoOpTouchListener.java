package com.valvolix.car.photo.edit.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes a view's touches and does nothing with them, so the picture stays put while a tool that
 * doesn't move it is active.
 */
public class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
