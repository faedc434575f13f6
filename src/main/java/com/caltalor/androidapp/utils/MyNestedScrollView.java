/*
 * A NestedScrollView that stops intercepting once a touch has moved sideways past the system touch
 * slop, so horizontally scrolling children keep the gesture. A down records the raw screen point,
 * and each move measures horizontal travel from it.
 */
package com.caltalor.androidapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {

    public int downRawX;
    public int downRawY;
    public int moveRawX;
    public int moveRawY;
    /**
     * The scaled touch slop from ViewConfiguration, in pixels: the distance a touch must move
     * before it counts as a drag.
     */
    public int touchSlop;

    public MyNestedScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {

           switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = (int) ev.getRawX();
                    downRawY = (int) ev.getRawY();


                    break;
                case MotionEvent.ACTION_MOVE:
                    moveRawY = (int) ev.getRawY();
                    moveRawX = (int) ev.getRawX();

                    // Only horizontal travel is tested here; vertical travel is left to the base
                    // class. Example: with a slop of 16 and a down at x 200, a move to x 220 gives
                    // 20 > 16, so the scroll view declines and the child gets the events.
                    if (Math.abs(moveRawX - downRawX) > touchSlop) return false;

                    break;
            }
            return super.onInterceptTouchEvent(ev);

    }


    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
