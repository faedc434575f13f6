/*
 * A button that paints its own rounded rectangle with one paint and then lets the base class draw
 * the text on top. The corner radius lives in a field and the fill colour in the paint; each
 * setter requests a redraw. setThemeColor swaps the fill and text between black and white.
 */
package com.caltalor.androidapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class RoundedButton extends AppCompatButton {
    public float cornerRadius = 20; // 默认值
    public Paint paint;
    public RectF rect;

    public RoundedButton(Context context) {
        super(context);
        initPaint();
    }

    public RoundedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RoundedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The rect is allocated once and reset in each onDraw, so drawing allocates nothing.
        rect = new RectF();
        // 设置按钮颜色为黑色
        paint.setColor(Color.parseColor("#000000"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 设置矩形大小为按钮的尺寸
        rect.set(0, 0, getWidth(), getHeight());
        // 绘制圆角矩形背景
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        // 调用父类方法，以确保文字等内容能够正常显示
        super.onDraw(canvas);
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        invalidate(); // 重新绘制
    }
    public void setButtonColor(int color) {
        paint.setColor(color);
        invalidate(); // 重新绘制
    }

    /**
     * 设置皮肤
     *
     * @param nightMode
     */
    public void setThemeColor(boolean nightMode) {
        // Night mode gives a white fill with black text and day mode a black fill with white text,
        // so the text contrasts with the fill in both.
        if (nightMode) {
            paint.setColor(Color.parseColor("#ffffff"));
            setTextColor(Color.parseColor("#000000"));
        } else {
            paint.setColor(Color.parseColor("#000000"));
            setTextColor(Color.parseColor("#ffffff"));
        }
        invalidate();
    }
}
