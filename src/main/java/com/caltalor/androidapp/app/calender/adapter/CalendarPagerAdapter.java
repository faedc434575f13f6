/*
 * Gives a ViewPager one page per month, covering 1200 consecutive months from January of
 * START_YEAR. Each page is a seven-column grid driven by its own CalendarAdapter, filled from
 * CalendarDaysBuilder.getMonthDays. This adapter is every grid's click listener, so a tapped day's
 * value pops up at that cell. updateAdapters pushes new change data and a display type into every
 * month page the pager currently holds. It depends on instantiateItem having run at least once,
 * because that is where the pager container is recorded.
 */
package com.caltalor.androidapp.app.calender.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.calender.model.CalendarDay;
import com.caltalor.androidapp.app.calender.model.ChangeDateModel;

import app.format.CalendarDaysBuilder;

import java.util.Calendar;
import java.util.List;

public class CalendarPagerAdapter extends PagerAdapter implements CalendarAdapter.OnValueClickListener {

    public Context context;
    public boolean darkMode;
    public int dayBackground;
    public LayoutInflater inflater;
    /**
     * The page for the current month. With a year 15 after START_YEAR and Calendar.MONTH 2, the
     * index is 15 * 12 + 2 = 182.
     */
    public int currentPosition;
    private static final int START_YEAR = 2010;
    private static final int NUMBER_OF_YEARS = 100;
    private static final int MONTHS_IN_YEAR = 12;
    /**
     * 100 years of 12 months gives 1200 pages, so pages run from index 0 up to 1199.
     */
    private static final int TOTAL_ITEMS = NUMBER_OF_YEARS * MONTHS_IN_YEAR;

    /**
     * Both fields are overwritten on every instantiateItem, so they refer to whichever page was
     * created last, not to the page on screen.
     */
    public RecyclerView recyclerView;
    public ViewGroup viewPager;
    public PopupWindow popupWindow;

    public CalendarPagerAdapter(Context context, boolean darkMode) {
        this.context = context;
        this.darkMode = darkMode;
        inflater = LayoutInflater.from(context);
        if (darkMode) {
            dayBackground = R.drawable.dark_day_shape;
        } else {
            dayBackground = R.drawable.light_day_shape;
        }
        Calendar currentCalendar = Calendar.getInstance();
        currentPosition = (currentCalendar.get(Calendar.YEAR) - START_YEAR) * MONTHS_IN_YEAR + currentCalendar.get(Calendar.MONTH);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public int getCount() {
        return TOTAL_ITEMS;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without attaching because the page is added to the container explicitly below.
        View view = inflater.inflate(R.layout.calendar_month_page, container, false);
        viewPager = container;
        recyclerView = view.findViewById(R.id.calendar_recycler);

        // Reverses the currentPosition formula: position 182 gives year START_YEAR + 15 and
        // zero-based month 2.
        int year = START_YEAR + (position / MONTHS_IN_YEAR);
        int month = position % MONTHS_IN_YEAR;

        List<CalendarDay> days = CalendarDaysBuilder.getMonthDays(year, month);
        CalendarAdapter calendarAdapter = new CalendarAdapter(context, days, dayBackground, darkMode, this);
        // Seven columns put each week on its own row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        recyclerView.setAdapter(calendarAdapter);
        // The "view" plus position tag lets callers find a page's view with findViewWithTag.
        view.setTag("view" + position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key object, so identity is enough.
        return view == object;
    }

    @Override
    public void onValueClick(String value, View anchorView) {
        showPopup(value, anchorView);
    }

    public final void showPopup(String value, View anchorView) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_layout, null);
        TextView textView = popupView.findViewById(R.id.dayText);
        textView.setText(value);

        // Created anew on each tap and made focusable, so touches outside can close it. The field
        // keeps only the latest window.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int x = location[0];
        // Left-aligned with the cell, and raised by half the cell's height so that it overlaps the
        // tapped cell's upper part.
        int y = location[1] - anchorView.getHeight() / 2;
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y);

        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Any touch on the popup closes it. Returning false leaves the event unconsumed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
    }

    public void updateAdapters(List<ChangeDateModel> changeDates, String dateType) {
        // The ViewPager holds only the pages it has instantiated, so getChildAt returns null past
        // those and only live pages are updated. Pages created later start with no change data.
        for(int i = 0; i < TOTAL_ITEMS; i++){
            View view = ((ViewPager)viewPager).getChildAt(i);
            if (view != null){
                RecyclerView recyclerView = view.findViewById(R.id.calendar_recycler);
                CalendarAdapter adapter = (CalendarAdapter) recyclerView.getAdapter();
                if (adapter != null){
                    adapter.updateDates(changeDates, dateType);
                }
            }
        }
    }
}
