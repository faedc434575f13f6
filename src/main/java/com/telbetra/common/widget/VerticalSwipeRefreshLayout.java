/*
 * Lets a vertical pull-to-refresh layout give up a gesture once it has moved far enough sideways,
 * so children that scroll horizontally keep it.
 */
package com.telbetra.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    // 用来解决滑动冲突
    public int touchSlop;
    public float downX;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float xDiff = Math.abs(currentX - downX);
                // With a touch slop of 24 px the cut-off is 84 px from the down position. Past it
                // the layout declines to intercept; otherwise the parent's usual logic decides.
                if (xDiff > touchSlop + 60) {
                    return false;
                }
        }

        return super.onInterceptTouchEvent(event);
    }
}
