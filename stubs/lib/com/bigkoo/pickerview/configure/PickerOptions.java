// Stand-in for the date picker library (Android-PickerView), written from its callers in this app.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What the builders write; field names are those app.picker.CalendarPickerBuilder writes. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener dateSelectListener;
    public OnTimeSelectChangeListener dayFilter;          // told each time a wheel settles
    public CustomListener customLayoutListener;
    public int dayStyle;                                  // custom layout resource, 0 = plain layout
    public Calendar minDate;                              // the date the wheels open on
    public Calendar rangeMinDate, rangeMaxDate;           // selectable range
    public boolean[] enabledDays = {true, true, true, false, false, false}; // y, m, d, h, min, s columns
    public String titleLabel, monLabel, tueLabel, wedLabel, thuLabel, friLabel; // unit after each column
    public boolean showTitle, showWeekends, rangeMode;    // centre label, cyclic, dialog: not used
    public int firstDayOfWeek = 16;                       // text size, sp
    public float cornerRadius = 2.5f;                     // row height / text size
    public int todayColor = 0xFFDDDDDD;                   // divider colour
    public int selectedColor = 0xFF333333;                // text colour

    /** Only the time picker (type 2) is written. */
    public PickerOptions(int type) {
    }
}
