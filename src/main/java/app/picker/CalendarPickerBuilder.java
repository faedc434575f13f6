package app.picker;

import android.content.Context;

import androidx.annotation.ColorInt;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Fluent builder. Each setter writes straight into the options object and returns this, so setters
 * can be chained in any order before build.
 */
public class CalendarPickerBuilder {
    public PickerOptions options;

    public CalendarPickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(2);
        options.context = context;
        options.dateSelectListener = listener;
    }

    /**
     * Every dialog built from this builder receives this same options instance.
     */
    public TimePickerView build() {
        return new TimePickerView(options);
    }

    public CalendarPickerBuilder setShowTitle(boolean showTitle) {
        options.showTitle = showTitle;
        return this;
    }

    public CalendarPickerBuilder setShowWeekends(boolean showWeekends) {
        options.showWeekends = showWeekends;
        return this;
    }

    public CalendarPickerBuilder setRangeMode(boolean rangeMode) {
        options.rangeMode = rangeMode;
        return this;
    }

    public CalendarPickerBuilder setFirstDayOfWeek(int firstDayOfWeek) {
        options.firstDayOfWeek = firstDayOfWeek;
        return this;
    }

    public CalendarPickerBuilder setMinDate(Calendar minDate) {
        options.minDate = minDate;
        return this;
    }

    public CalendarPickerBuilder setTodayColor(@ColorInt int todayColor) {
        options.todayColor = todayColor;
        return this;
    }

    /**
     * Only the title and the Monday to Friday labels are set here. Any other labels in options are
     * left unchanged.
     */
    public CalendarPickerBuilder setLabels(String title,
                                           String mon,
                                           String tue,
                                           String wed,
                                           String thu,
                                           String fri) {
        options.titleLabel = title;
        options.monLabel = mon;
        options.tueLabel = tue;
        options.wedLabel = wed;
        options.thuLabel = thu;
        options.friLabel = fri;
        return this;
    }

    /**
     * Style and layout listener are always set together. Passing null for the listener replaces
     * any earlier one.
     */
    public CalendarPickerBuilder setDayStyle(int dayStyle, CustomListener customLayoutListener) {
        options.dayStyle = dayStyle;
        options.customLayoutListener = customLayoutListener;
        return this;
    }

    public CalendarPickerBuilder setCornerRadius(float cornerRadius) {
        options.cornerRadius = cornerRadius;
        return this;
    }

    /**
     * Writes rangeMinDate and rangeMaxDate, which are separate fields from the minDate set by
     * setMinDate.
     */
    public CalendarPickerBuilder setDateRange(Calendar minDate, Calendar maxDate) {
        options.rangeMinDate = minDate;
        options.rangeMaxDate = maxDate;
        return this;
    }

    public CalendarPickerBuilder setSelectedColor(@ColorInt int selectedColor) {
        options.selectedColor = selectedColor;
        return this;
    }

    public CalendarPickerBuilder setDayFilter(OnTimeSelectChangeListener filter) {
        options.dayFilter = filter;
        return this;
    }

    /**
     * The array is stored by reference, so later changes the caller makes to it are visible
     * through options.
     */
    public CalendarPickerBuilder setEnabledDays(boolean[] enabledDays) {
        options.enabledDays = enabledDays;
        return this;
    }
}
