/*
 * Turns touches on a RecyclerView into row taps and long presses. A GestureDetector watches every
 * event passed through onInterceptTouchEvent. On a tap or long press it finds the row under the
 * finger and calls the matching abstract method with that row's ViewHolder.
 */
package com.valsavan.base.widget.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the rows of a RecyclerView.
 */
public abstract class ItemClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector detector;

    public ItemClickListener(final RecyclerView recyclerView) {
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // findChildViewUnder gives null when the touch falls outside every row, e.g. on
                // padding or empty space, and then nothing is reported.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    onItemClick(recyclerView.getChildViewHolder(child));
                }
                // Returning true marks the tap as handled by the detector even when no row was
                // hit.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // Raw coordinates are relative to the screen, not to the RecyclerView.
                    onItemLongClick(recyclerView.getChildViewHolder(child), e.getRawX(), e.getRawY());
                }
            }
        });
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder);

    public abstract void onItemLongClick(RecyclerView.ViewHolder viewHolder, float x, float y);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // Every event goes to the detector, but returning false never intercepts, so scrolling and
        // the rows' own touch handling carry on as usual.
        detector.onTouchEvent(e);
        return false;
    }

    /**
     * Left empty: this listener never intercepts, so RecyclerView does not send it the rest of a
     * gesture.
     */
    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
