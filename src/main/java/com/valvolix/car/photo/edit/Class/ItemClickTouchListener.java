/*
 * Feeds each event over a row to a GestureDetector and asks the RecyclerView which child lies
 * under the finger, so callers get the row view and its adapter position.
 */
package com.valvolix.car.photo.edit.Class;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on a RecyclerView's rows into callbacks with the row's position.
 */
public class ItemClickTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickCallback {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final ItemClickCallback callback;
    private final GestureDetector gestureDetector;

    public ItemClickTouchListener(Context context, final RecyclerView recyclerView, ItemClickCallback itemClickCallback) {
        callback = itemClickCallback;
        // onSingleTapUp returns true only on the up event that ends a tap, which makes the click
        // callback fire once per tap and not on down or move.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The long press is found from the press point inside the detector's own callback;
                // a press between rows finds no child and is dropped.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && callback != null) {
                    // The position can be RecyclerView.NO_POSITION (-1) while adapter data is
                    // changing, so callbacks should check it.
                    callback.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The null check on child comes first, so events over empty space are never fed to the
        // detector.
        if (child != null && callback != null && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false never claims the gesture, so scrolling and the rows' own touch handling
        // go on as usual.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
