/*
 * Responds when the user switches between the start and end radios of the range date picker. The
 * newly checked radio gets the start-day drawable and the other gets the end-day drawable. The
 * picker's wheels then move to the checked radio's date through setPickerDate, falling back to the
 * layout's initial date for any other id.
 */
package com.caltalor.androidapp.app.calender.fragment;

import android.graphics.drawable.Drawable;
import android.widget.RadioGroup;

import com.caltalor.androidapp.R;

public class TimeRangeCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final DatePickerLayout layout;
    public final Drawable startDrawable;
    public final Drawable endDrawable;

    public TimeRangeCheckListener(DatePickerLayout layout, Drawable startDrawable, Drawable endDrawable) {
        this.layout = layout;
        this.startDrawable = startDrawable;
        this.endDrawable = endDrawable;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        String selectedDate = layout.initialDate;

        switch (checkedId) {
            case R.id.radio_startday:
                selectedDate = layout.fragment.startRadio.getText().toString();
                layout.fragment.startRadio.setBackground(startDrawable);
                layout.fragment.endRadio.setBackground(endDrawable);
                break;
            case R.id.radio_endday:
                selectedDate = layout.fragment.endRadio.getText().toString();
                // The end radio is checked, so the drawables are swapped and the checked radio
                // carries startDrawable.
                layout.fragment.startRadio.setBackground(endDrawable);
                layout.fragment.endRadio.setBackground(startDrawable);
                break;
        }

        layout.fragment.setPickerDate(selectedDate);
    }
}
