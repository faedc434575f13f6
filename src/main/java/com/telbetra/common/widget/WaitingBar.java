/*
 * Shows a centred horizontal row that gains one indicator image per timer tick and is emptied when
 * the seven-second countdown ends, after which the countdown starts itself again. Each constructor
 * stores the context before calling init, because onTick builds new images from it. init must also
 * size indicatorParams before the first tick adds a view.
 */
package com.telbetra.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telbetra.common.R;

@SuppressLint("NewApi")
public class WaitingBar extends LinearLayout {

    // View资源
    public Context context;
    public LayoutParams indicatorParams;
    public ImageView indicator;

    // 时间计数器
    public final CountDownTimer timer = new CountDownTimer(7000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            indicator = new ImageView(context);
            indicator.setBackgroundResource(R.drawable.office_waitingbar_indicator_sel);
            indicator.setLayoutParams(indicatorParams);
            addView(indicator);
        }

        @Override
        public void onFinish() {
            // Clearing the row and restarting here makes the animation loop without any outside
            // driver.
            removeAllViews();
            timer.start();
        }
    };

    public WaitingBar(Context context) {
        super(context);

        this.context = context;

        init();
    }

    public WaitingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init();
    }

    public WaitingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        init();
    }

    public final void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        Bitmap indicatorBM = BitmapFactory.decodeResource(getResources(), R.drawable.office_waitingbar_indicator_sel);
        // Each indicator takes the decoded bitmap's pixel size plus 10 px margins on both sides,
        // so an image 12 px wide occupies 32 px in the row.
        indicatorParams = new LayoutParams(indicatorBM.getWidth(), indicatorBM.getHeight());
        indicatorParams.leftMargin = 10;
        indicatorParams.rightMargin = 10;

        timer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A bar attached again runs again; cancel first so that only one countdown runs.
        timer.cancel();
        timer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the countdown, which would otherwise restart itself forever and keep this view alive.
        timer.cancel();
        super.onDetachedFromWindow();
    }
}
