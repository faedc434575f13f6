/*
 * A vertical NestedScrollView that hands horizontal drags to its children and stops scrolling
 * while more than one finger is down. dispatchTouchEvent sees each event first and, on a mostly
 * vertical step, asks the parent not to intercept. onInterceptTouchEvent then measures raw travel
 * from the down point and declines horizontal drags. The scrollEnabled flag it sets from the
 * pointer count gates both interception and the view's own scrolling in onTouchEvent.
 */
package com.caltalor.androidapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class MyKlineScrollView extends NestedScrollView {

    public int downRawX;
    public int downRawY;
    public int moveRawX;
    public int moveRawY;
    public int touchSlop;
    public boolean scrollEnabled = true;


    public float lastX;
    public float lastY;



    public MyKlineScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // getAction is not masked, so a second finger's pointer down or up events match neither
        // branch below and pass straight through.
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();

        if (action == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        } else if (action == MotionEvent.ACTION_MOVE) {
            float dx = x - lastX;
            float dy = y - lastY;
            // 判断横向滑动还是竖向滑动
            if (Math.abs(dx) < Math.abs(dy)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // dx and dy are deltas since the previous down or move event, not totals from the down point.
            lastX = x;
            lastY = y;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveRawY = (int) ev.getRawY();
                moveRawX = (int) ev.getRawX();
                // This compares total travel from the down point. Example: a down at (100,500) and
                // a move to (160,520) give 20 < 60, so the move is horizontal and the child keeps
                // it.
                if (Math.abs(moveRawY - downRawY) < Math.abs(moveRawX - downRawX)) {
                    return false;
                }
                break;

        }
        // The early return above skips this update, so on horizontal moves scrollEnabled keeps its
        // previous value.
        if(ev.getPointerCount() > 1)
        {
            scrollEnabled = false;
        }
        else
        {
            scrollEnabled = true;
        }


        // With two or more pointers scrollEnabled is false, so the view does not intercept and the
        // children keep the gesture.
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // While scrollEnabled is false the base class gets no chance to scroll or fling for this
        // event.
        return scrollEnabled && super.onTouchEvent(ev);
    }

    public MyKlineScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyKlineScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
