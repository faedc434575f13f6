// Stand-in for the date picker library (Android-PickerView), written from its callers in this app.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public PickerOptions options = new PickerOptions(2);

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options.context = context;
        options.dateSelectListener = listener;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }

    public TimePickerBuilder setDate(Calendar date) {
        options.minDate = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        options.rangeMinDate = start;
        options.rangeMaxDate = end;
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        options.dayStyle = res;
        options.customLayoutListener = listener;
        return this;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.dayFilter = listener;
        return this;
    }

    public TimePickerBuilder setType(boolean[] type) {
        options.enabledDays = type;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        options.showTitle = centerLabel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        options.todayColor = color;
        return this;
    }

    public TimePickerBuilder setTextColorCenter(int color) {
        options.selectedColor = color;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int size) {
        options.firstDayOfWeek = size;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        options.cornerRadius = multiplier;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        options.showWeekends = cyclic;
        return this;
    }

    public TimePickerBuilder isDialog(boolean dialog) {
        options.rangeMode = dialog;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        options.titleLabel = year;
        options.monLabel = month;
        options.tueLabel = day;
        options.wedLabel = hours;
        options.thuLabel = mins;
        options.friLabel = seconds;
        return this;
    }
}
