// Stand-in for the date picker library's wheel (com.contrarywind:wheelview), written from its callers in this app.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.wheel.WheelHandler;

/** Shows the current item with two neighbours each side; a vertical drag moves the index. */
public class WheelView extends View {
    /**
     * Only FLING exists here, while the library's ACTION also has CLICK and DAGGLE.
     */
    public enum ACTION { FLING }

    public String[] items = {};
    public int index;
    public String label;
    public int dividerColor;
    public float itemHeight = 48;
    public Runnable listener;                      // told when the wheel settles on an item
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final WheelHandler handler = new WheelHandler(this);
    float offset, lastY;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), resolveSize((int) (itemHeight * 5), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, y = getHeight() / 2f, h = itemHeight / 2;
        int color = paint.getColor();
        paint.setColor(dividerColor);
        canvas.drawLine(0, y - h, getWidth(), y - h, paint);
        canvas.drawLine(0, y + h, getWidth(), y + h, paint);
        paint.setColor(color);
        for (int i = -2; i <= 2; i++) {
            int k = index + i;
            if (k < 0 || k >= items.length) continue;
            paint.setAlpha(i == 0 ? 255 : 100);
            canvas.drawText(i == 0 && label != null ? items[k] + label : items[k], x,
                    y + i * itemHeight - offset - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                int steps = (int) (offset / itemHeight);
                offset -= steps * itemHeight;
                index = Math.max(0, Math.min(items.length - 1, index + steps));
                invalidate();
                break;
            // Every release settles in place with no momentum, whereas the library flings by
            // release velocity.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                smoothScroll(ACTION.FLING);
        }
        lastY = event.getY();
        return true;
    }

    /** Settles on the current item and reports it through the handler. */
    public void smoothScroll(ACTION action) {
        // Snaps to rest at once, while the library animates the offset over frames before
        // reporting.
        offset = 0;
        invalidate();
        handler.sendEmptyMessage(WheelHandler.MESSAGE_ITEM_SELECTED);
    }

    public final void onItemSelected() {
        if (listener != null) listener.run();
    }
}
