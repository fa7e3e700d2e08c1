/*
 * Draws the shutter itself from size and forwards taps to whatever capture listener is set at that
 * moment, so the listener can be set or replaced after construction.
 */
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.cjt2325.cameralibrary.listener.CaptureListener;

/**
 * The round shutter of the camera screen, size pixels across: a white disc in a grey ring, grey
 * while pressed. A tap takes a picture through the capture listener.
 */
public class CaptureButton extends View {

    private final int size;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CaptureListener captureLisenter;

    public CaptureButton(Context context, int size) {
        super(context);
        this.size = size;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing.
                if (captureLisenter != null) {
                    captureLisenter.takePictures();
                }
            }
        });
    }

    public void setCaptureLisenter(CaptureListener captureLisenter) {
        this.captureLisenter = captureLisenter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs: the view is always size by size.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws on every state change, since onDraw picks the inner colour from isPressed.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = size / 2f;
        paint.setColor(0xFFBDBDBD);
        canvas.drawCircle(center, center, center, paint);
        paint.setColor(isPressed() ? 0xFF757575 : Color.WHITE);
        // The inner disc has three quarters of the outer radius: for size 200 the grey circle has
        // radius 100 and the disc 75, leaving a 25 pixel ring.
        canvas.drawCircle(center, center, center * 0.75f, paint);
    }
}
