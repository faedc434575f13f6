/*
 * Moves the highlight to the tab the user checks and turns the picker wheels to that tab's date,
 * so the wheels show the end being edited. Only the two range ids are handled; any other id keeps
 * the initialDate fallback and leaves the backgrounds unchanged.
 */
package com.caltalor.androidapp.app.calender.fragment;

import android.graphics.drawable.Drawable;
import android.widget.RadioGroup;

import com.caltalor.androidapp.R;

public class RangeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final CalendarPickerLayoutListener calendarPickerLayoutListener;
    public final Drawable checkedDrawable;
    public final Drawable defaultDrawable;

    public RangeCheckedListener(CalendarPickerLayoutListener calendarPickerLayoutListener, Drawable checkedDrawable, Drawable defaultDrawable) {
        this.calendarPickerLayoutListener = calendarPickerLayoutListener;
        this.checkedDrawable = checkedDrawable;
        this.defaultDrawable = defaultDrawable;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // 根据选中的RadioButton设置时间
        String date = calendarPickerLayoutListener.initialDate;
        // The date comes from the checked tab's text, not from the picker, so switching tabs never
        // changes either tab's date.
        switch (checkedId) {
            case R.id.radio_start_date:
                date = calendarPickerLayoutListener.fragment.radioStartDate.getText().toString();
                calendarPickerLayoutListener.fragment.radioStartDate.setBackground(checkedDrawable);
                calendarPickerLayoutListener.fragment.radioEndDate.setBackground(defaultDrawable);
                break;
            case R.id.radio_end_date:
                date = calendarPickerLayoutListener.fragment.radioEndDate.getText().toString();
                calendarPickerLayoutListener.fragment.radioStartDate.setBackground(defaultDrawable);
                calendarPickerLayoutListener.fragment.radioEndDate.setBackground(checkedDrawable);
                break;
        }
        // 设置时间
        calendarPickerLayoutListener.fragment.setPickerDate(date);
    }
}
