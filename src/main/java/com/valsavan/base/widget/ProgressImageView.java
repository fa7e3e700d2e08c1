/*
 * Draws an upload's progress over the image. showProgress turns the overlay on, starting again
 * from zero, or turns it off. setCurrentPercent moves the overlay. onDraw paints a dim rectangle
 * and the rounded percentage on top of what the image view drew.
 */
package com.valsavan.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that shows an upload's progress over itself: a dim cover over the part not yet sent
 * and the percentage in the middle.
 */
public class ProgressImageView extends AppCompatImageView {

    private final Paint cover = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showProgress;
    private float percent;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(0x99000000);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        // 14 times the screen density, so the label is 14 dp in pixels on any screen.
        text.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void showProgress(boolean show) {
        showProgress = show;
        if (show) {
            // Each new run starts at 0% so the value from the previous upload is not shown.
            percent = 0;
        }
        invalidate();
    }

    public boolean getShowProgress() {
        return showProgress;
    }

    /** From 0 to 1. */
    public void setCurrentPercent(float percent) {
        this.percent = percent;
        // postInvalidate queues the redraw on the UI thread, so this also works when called from
        // another thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showProgress) {
            // Covers from the progress line down to the bottom: with height 200 and percent 0.25
            // the rectangle spans y 50 to 200, the lower three quarters.
            canvas.drawRect(0, getHeight() * percent, getWidth(), getHeight(), cover);
            // 0.25 becomes Math.round(25.0) = 25, drawn as "25%" with its baseline at the centre.
            canvas.drawText(Math.round(percent * 100) + "%", getWidth() / 2f, getHeight() / 2f, text);
        }
    }
}
