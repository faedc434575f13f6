/*
 * A text view that draws a dashed horizontal line along its bottom edge, inside the padding, after
 * the text. initPaint builds the paint and path once and every draw reuses them. setDashColor and
 * setDashedVisible change that state and request a redraw.
 */
package com.caltalor.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DashedTextView extends AppCompatTextView {
    public Paint paint;
    public Path path;

    public boolean dashedVisible = true;
    public int dashColor = 0xff000000; // 默认颜色为黑色

    public DashedTextView(Context context) {
        super(context);
        initPaint();
    }

    public DashedTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DashedTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(dashColor);
        // Dashes of 10 px alternate with gaps of 5 px, starting at phase 0, on a 2 px stroke.
        paint.setPathEffect(new DashPathEffect(new float[]{10, 5}, 0));
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text is still drawn when the line is hidden, because super.onDraw has already run.
        if(dashedVisible == false)
        {
            return;
        }


        float x0 = getPaddingLeft();
        // The line spans the inner width between the paddings. Example: width 300 with left
        // padding 12 and right padding 8 runs from x 12 to x 292.
        float x1 = getWidth() - getPaddingRight();
        // The line is drawn above the bottom padding, raised by half the stroke so that all of it
        // lies inside the view.
        float y = getHeight() - getPaddingBottom() - paint.getStrokeWidth() / 2;

        // The shared path is reset on each draw; without this, segments would pile up across
        // draws.
        path.reset();
        path.moveTo(x0, y);
        path.lineTo(x1, y);

        canvas.drawPath(path, paint);
    }

    /**
     * 设置虚线颜色
     * @param color
     */
    public void setDashColor(int color) {
       // dashColor mirrors the paint colour; only initPaint reads it, to seed the paint.
       this.dashColor = color;
       paint.setColor(color);

       invalidate(); // 重新绘制
   }

    /**
     * 虚线是否可见
     * @param visible
     */
   public void setDashedVisible(boolean visible) {
        dashedVisible = visible;
       invalidate(); // 重新绘制
   }
}
