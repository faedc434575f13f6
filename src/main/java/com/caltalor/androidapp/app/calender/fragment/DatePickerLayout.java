/*
 * Builds the custom layout of the range date picker and connects it to the fragment. It writes the
 * layout's start and end radio buttons into the fragment's fields, which the fragment's
 * wheel-change listener then reads and updates. It styles the layout for night or day mode. The
 * start radio shows the initial date and the end radio shows today. It hands the radio group to
 * TimeRangeCheckListener and the confirm button to DatePickerConfirmListener, passing itself so
 * both can reach the fragment and the initial date.
 */
package com.caltalor.androidapp.app.calender.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caltalor.androidapp.R;

import app.format.DateUtil;

import com.bigkoo.pickerview.listener.CustomListener;

public class DatePickerLayout implements CustomListener {
    public final CalenderFragmentTwo fragment;
    /**
     * Shown on the start radio and used by TimeRangeCheckListener as the fallback date for an
     * unknown radio id.
     */
    public final String initialDate;

    public DatePickerLayout(CalenderFragmentTwo fragment, String initialDate) {
        this.fragment = fragment;
        this.initialDate = initialDate;
    }

    @Override
    public void customLayout(View v) {
        Button confirmButton = v.findViewById(R.id.confirm_btn);
        TextView title = v.findViewById(R.id.title);
        RadioGroup rg = v.findViewById(R.id.wheelday);
        // The radios must be assigned before any wheel moves, because the fragment's change
        // listener dereferences them.
        fragment.startRadio = v.findViewById(R.id.radio_startday);
        fragment.endRadio = v.findViewById(R.id.radio_endday);
        LinearLayout ll = v.findViewById(R.id.ll_cade);

        Drawable backgroundStart = null;
        Drawable backgroundEnd = null;

        if (fragment.nightMode()) {
            ll.setBackgroundResource(R.drawable.calender_night_bg);
            confirmButton.setBackgroundResource(R.drawable.blue_btn);
            confirmButton.setTextColor(fragment.getResources().getColor(R.color.day_text_color));
            backgroundStart = fragment.getResources().getDrawable(R.drawable.start_day_night_bg);
            backgroundEnd = fragment.getResources().getDrawable(R.drawable.end_day_night_bg);
        } else {
            ll.setBackgroundResource(R.drawable.calender_bg);
            confirmButton.setBackgroundResource(R.drawable.red_btn);
            confirmButton.setTextColor(fragment.getResources().getColor(R.color.white));
            backgroundStart = fragment.getResources().getDrawable(R.drawable.start_day_day_bg);
            backgroundEnd = fragment.getResources().getDrawable(R.drawable.end_day_day_bg);
        }

        // Start gets the start-day drawable and end gets the end-day drawable.
        // TimeRangeCheckListener swaps the two when the end radio is checked.
        fragment.startRadio.setBackground(backgroundStart);
        fragment.endRadio.setBackground(backgroundEnd);
        fragment.startRadio.setText(initialDate);
        // The end radio starts at today's date, from DateUtil.getTodayDate.
        fragment.endRadio.setText(DateUtil.getTodayDate());
        title.setTextColor(fragment.textColor);
        fragment.startRadio.setTextColor(fragment.textColor);
        fragment.endRadio.setTextColor(fragment.textColor);

        rg.setOnCheckedChangeListener(new TimeRangeCheckListener(this,backgroundStart, backgroundEnd));
        confirmButton.setOnClickListener(new DatePickerConfirmListener(this));
    }
}
