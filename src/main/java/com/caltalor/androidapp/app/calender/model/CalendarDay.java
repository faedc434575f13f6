/*
 * An immutable year, month and day ordered by one key, (year*12+month)*31+day, which is also the
 * hash, so equal objects always share a hash code.
 */
package com.caltalor.androidapp.app.calender.model;

/**
 * One cell of a month grid: day 0 is a blank cell before the first of the month. Months are
 * counted as the builder of the grid counts them.
 */
public class CalendarDay implements Comparable<CalendarDay> {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public int compareTo(CalendarDay other) {
        // Example: the same year and month with day 5 against day 4 gives 1. A blank cell, day 0,
        // sorts before day 1 of its month.
        return (year * 12 + month) * 31 + day - ((other.year * 12 + other.month) * 31 + other.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
