/*
 * A LinearLayout that intercepts every touch event. Its children never receive touches, and the
 * layout handles them itself.
 */
package com.caltalor.androidapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class MyLinearLayout  extends LinearLayout {

    public MyLinearLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 返回true表示拦截事件，子视图不再接收触摸事件
        return true;
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
