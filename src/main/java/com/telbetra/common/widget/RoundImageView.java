/*
 * Clips every draw of the image to a circle centred in the view.
 */
package com.telbetra.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn clipped to a circle.
 */
public class RoundImageView extends AppCompatImageView {
    public Path path = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so that size changes are picked up. Its radius is half
        // the shorter side, so a 100×60 view gets radius 30 and the bands to the left and right
        // stay empty.
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
