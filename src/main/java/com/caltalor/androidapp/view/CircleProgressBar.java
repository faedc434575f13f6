/*
 * A view that draws a full ring and, over it, an arc running clockwise from the top whose sweep is
 * progress as a share of max. initPaint builds one stroke paint, which onDraw recolours first for
 * the ring and then for the arc. Only setProgress requests a redraw; the other setters take effect
 * on the next draw.
 */
package com.caltalor.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressBar extends View {
    public int max = 100; // 最大进度
    public float progress = 0; // 当前进度
    public int strokeWidth = 16;
    public int circleColor = 0xFF0000FF;
    public int progressColor = 0xFF0000FF;
    public Paint paint;

    public CircleProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // strokeWidth reaches the paint only here, so a later setStrokeWidth changes the radius
        // onDraw computes but not the drawn line width.
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width is used: the centre is (width/2, width/2) and the height is ignored.
        // Example: width 200 and stroke 16 give centre 100 and radius 92, which keeps the stroke
        // inside 0..200.
        int centerX = getWidth() / 2;
        int radius = centerX - strokeWidth / 2;

        // 绘制底部的圆形
        paint.setColor(circleColor);
        canvas.drawCircle(centerX, centerX, radius, paint);

        // 绘制进度圆弧
        paint.setColor(progressColor);
        RectF rectF = new RectF(centerX - radius, centerX - radius, centerX + radius, centerX + radius);
        // The arc starts at -90 degrees, the top. progress is a float, so the division is not
        // integer: progress 25 of max 100 sweeps 90 degrees.
        canvas.drawArc(rectF, -90, progress / max * 360, false, paint);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate(); // 重绘视图
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }
}
