// Stand-in for the date picker library (Android-PickerView), written from its callers in this app.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What the builder writes. */
public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener; // told each time a wheel settles
    public CustomListener customListener;
    /**
     * The library's constructor sets its own time layout here, so 0 is not its default; this stub
     * ignores buildType.
     */
    public int layoutRes;                                 // custom layout resource, 0 = plain layout
    public Calendar date;                                 // the date the wheels open on
    public Calendar startDate, endDate;                   // selectable range
    public boolean[] type = {true, true, true, false, false, false}; // y, m, d, h, min, s columns
    public String yearLabel, monthLabel, dayLabel, hoursLabel, minutesLabel, secondsLabel; // unit after each column
    public boolean centerLabel, cyclic, dialog;           // not used
    public int contentTextSize = 16;                      // sp
    public float lineSpacingMultiplier = 2.5f;            // row height / text size
    public int dividerColor = 0xFFDDDDDD;
    public int textColorCenter = 0xFF333333;

    /** Only the time picker (type 2) is written. */
    public PickerOptions(int buildType) {
    }
}
