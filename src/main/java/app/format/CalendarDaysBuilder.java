/*
 * Builds a Monday-first month grid as a list. Placeholder CalendarDay entries with day 0 fill the
 * cells before the first of the month, and one entry per real day follows them.
 */
package app.format;

import com.caltalor.androidapp.app.calender.model.CalendarDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDaysBuilder {
    public static List<CalendarDay> getMonthDays(int year, int month) {
        List<CalendarDay> days = new ArrayList<>();
        Calendar cal = Calendar.getInstance();
        // month is the zero-based Calendar month index that cal.set expects.
        cal.set(year, month, 1);
        // 获取该月第一天是星期几
        int firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK); // Sunday=1, Monday=2 ... Saturday=7
        // 转换成 W=0(Mon)...6(Sun)
        int offset = firstDayOfWeek == Calendar.SUNDAY ? 6 : firstDayOfWeek - 2;
        // The offset converts DAY_OF_WEEK to a Monday-first index. For example, a month starting
        // on Wednesday has DAY_OF_WEEK 4, so offset is 2 and two placeholders come before day 1; a
        // Sunday start gives 6.
        for (int i = 0; i < offset; i++) {
            days.add(new CalendarDay(year, month, 0));
        }
        int totalDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= totalDays; d++) {
            days.add(new CalendarDay(year, month, d));
        }
        return days;
    }
}
