/*
 * Converts between "yyyy-MM-dd" date strings, epoch-millisecond timestamps (held as long or as
 * decimal strings) and display patterns, all in the default time zone. The parsing methods catch
 * the parse failure, print the stack trace and return a fallback of 0, an empty string or false,
 * so callers must treat those values as failure. Many formatting methods set the process default
 * locale to English before building their SimpleDateFormat.
 */
package app.format;

import android.content.Context;

import com.caltalor.androidapp.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    /**
     * Returns the millisecond at the start of the given day in the default time zone, or 0 when
     * the text does not parse.
     */
    public static Long parseDateToMillis(String dateService) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Long millis = 0L;
        try {
            Date date = format.parse(dateService);
            millis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static long daysBetween(String startDate, String endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1, date2;
        long diff = 0;
        try {
            date1 = sdf.parse(startDate);
            date2 = sdf.parse(endDate);
            // Subtracts the two day starts. toDays truncates toward zero, so an end before the
            // start gives a negative count and a failed parse gives 0.
            diff = date2.getTime() - date1.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return TimeUnit.MILLISECONDS.toDays(diff);
    }

    /**
     * Catches every Exception rather than only ParseException, so any failure while parsing yields
     * 0.
     */
    public static long parseDateMillisSafe(String dateService) {
        long millis = 0L;

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(dateService);
            millis = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return millis;
    }

    /**
     * Returns the last millisecond of the given day (23:59:59.999 local time) as a decimal string,
     * or "" when parsing fails.
     */
    public static String endOfDayMillis(String dateString) {
        String ret = "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(dateString);
            Calendar ca = Calendar.getInstance();
            ca.setTime(d);
            ca.set(Calendar.HOUR_OF_DAY, 23);
            ca.set(Calendar.MINUTE, 59);
            ca.set(Calendar.SECOND, 59);
            ca.set(Calendar.MILLISECOND, 999);
            ret = String.valueOf(ca.getTimeInMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String currentTimeMillisString() {
        Date now = new Date(System.currentTimeMillis());
        return String.valueOf(now.getTime());
    }

    /**
     * Clearing the time fields on the current Calendar gives the start of today in the default
     * time zone.
     */
    public static Long startOfTodayMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Returns the start of the day as a decimal string, or "" when the text does not parse.
     */
    public static String dateStringToMillis(String date) {
        String ret = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(date);
            ret = String.valueOf(d.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static String timestampToDateTime(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Long.valueOf throws NumberFormatException for empty or non-numeric text. Nothing here or
        // in the other timestamp formatters catches it, so it reaches the caller.
        long millis = Long.valueOf(timestamp);
        return sdf.format(new Date(millis));
    }
    /**
     * 格式化时间yyyy-MM-dd
     */
    public static String formatDateIso(Long timestamp) {
        // Locale.setDefault changes the default for the whole process, so every later
        // locale-default formatting call is affected, not only this one.
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(timestamp));
    }

    public static String timestampToTime(String timestamp) {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        long millis = Long.valueOf(timestamp);
        return sdf.format(new Date(millis));
    }

    public static String timestampToMonthDay(String timestamp) {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        long millis = Long.valueOf(timestamp);
        return sdf.format(new Date(millis));
    }

    public static String timestampToSlashDate(String timestamp) {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        long millis = Long.valueOf(timestamp);
        return sdf.format(new Date(millis));
    }

    /**
     * Produces the same "yyyy/MM/dd" output as timestampToSlashDate.
     */
    public static String timestampToDay(String timestamp) {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        long millis = Long.valueOf(timestamp);
        return sdf.format(new Date(millis));
    }

    public static String timestampToDateMinute(String timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        long millis = Long.valueOf(timestamp);
        return sdf.format(new Date(millis));
    }

    public static String getDate180DaysAgo() {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so the result is a real earlier
        // date.
        c.add(Calendar.DATE, -180);
        return sdf.format(c.getTime());
    }

    /**
     * Returns an empty string for zero or negative input.
     */
    public static String formatDuration(Context context, long second) {
        if (second <= 0) {
            return "";
        }
        // Splits the seconds into whole days, hours within the day, minutes within the hour and
        // leftover seconds. For example, 90061 gives 1 day, 1 hour, 1 minute and 1 second.
        long day = second / (24 * 60 * 60);
        long hour = (second % (24 * 60 * 60)) / (60 * 60);
        long minute = (second % (60 * 60)) / 60;
        long s = second % 60;
        StringBuilder sb = new StringBuilder();
        // Once there is at least one day the seconds are dropped, so 90061 shows only the day,
        // hour and minute parts. Zero hour or minute parts are skipped.
        if (day > 0) {
            sb.append(day).append(context.getResources().getString(R.string.text_day)).append(" ");
            if (hour > 0) {
                sb.append(hour).append(context.getResources().getString(R.string.text_hour)).append(" ");
            }
            if (minute > 0) {
                sb.append(minute).append(context.getResources().getString(R.string.text_minutes)).append(" ");
            }
        } else {
            if (hour > 0) {
                sb.append(hour).append(context.getResources().getString(R.string.text_hour)).append(" ");
            }
            if (minute > 0) {
                sb.append(minute).append(context.getResources().getString(R.string.text_minutes)).append(" ");
            }
            // Under a day the seconds part always appears, even when it is zero. For example, 3600
            // gives the hour part followed by 0 and the seconds label.
            sb.append(s).append(context.getResources().getString(R.string.text_second)).append(" ");
        }
        String text = sb.toString();
        // Trimming removes the space appended after the last part.
        text = text.trim();
        return text;
    }

    /**
     * 获取x天前的日期
     */
    public static String getDateDaysAgo(int x) {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // A negative x moves forward and gives a future date.
        c.add(Calendar.DATE, -x);
        return sdf.format(c.getTime());
    }

    public static String getTodayDate() {
        Locale.setDefault(Locale.ENGLISH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        return sdf.format(date);
    }

    public static Long currentTimeMillisLong() {
        Date now = new Date(System.currentTimeMillis());
        return now.getTime();
    }



    /**
     * The comparison is strict: equal dates, or a string that fails to parse, give false.
     */
    public static boolean isBeforeDate(String start,String end) {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date curdate = format.parse(start);
            Date dstdate = format.parse(end);
            return curdate.before(dstdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

}
