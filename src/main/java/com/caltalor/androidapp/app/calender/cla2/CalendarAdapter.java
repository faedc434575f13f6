/*
 * Renders a month-by-month calendar in a RecyclerView and lets the user pick a date range with
 * successive taps. The item list mixes String entries, which become month header rows, with
 * CalendarDay entries, which become day cells; any other entry, including null, becomes a blank
 * day cell. Taps update the shared startDate and endDate fields, report the result through
 * CalendarSelectionListener, and then redraw every row. setChangeData supplies ChangeDateModel
 * records, and getDatesInRange filters them against the current range using a timestamp chosen by
 * mode.
 */
package com.caltalor.androidapp.app.calender.cla2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.calender.model.CalendarDay;
import com.caltalor.androidapp.app.calender.model.ChangeDateModel;
import com.caltalor.androidapp.base.MyApplication;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Colours and drawables are resolved into fields once, at construction, and each bind reads them,
 * so the day or night look is fixed for the adapter's lifetime.
 */
public class CalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType returns these values, and onCreateViewHolder compares against them to pick
     * the header or day layout.
     */
    public static int headerViewType = 0;
    public static int dayViewType = 1;

    public CalendarSelectionListener listener;
    public List<Object> items;
    public Context context;
    /**
     * Selection state lives here: both null means nothing is picked, only startDate set means one
     * tap, and both set means a complete range with startDate no later than endDate.
     */
    public CalendarDay startDate, endDate;
    public int markerBackground;
    public int markerBackgroundAlt;
    public int headerBackgroundColor;
    public int cellBackground;
    public int weekdayTextColor;
    public int normalTextColor;
    public int defaultDayBackground;
    /**
     * Records set through setChangeData; null until then, which getDatesInRange treats as having
     * nothing to return.
     */
    public List<ChangeDateModel> changeDates;
    public int rangeBackground;
    public int dayTextColor;
    /**
     * Chooses which timestamp getDatesInRange reads: 0 or 1 uses getDate, and any higher value
     * uses getCreateTime.
     */
    public int mode = 0;
    public int selectedTextColor;


    public interface CalendarSelectionListener {
        void onDateRangeSelected(CalendarDay start, CalendarDay end);

        void refreshCurrentMonth();
    }

    /**
     * The items list is kept by reference, not copied, and getItemCount and binding read it
     * directly, so changes to it need a notify call to show.
     */
    public CalendarAdapter(CalendarSelectionListener listener, List<Object> items, Context context) {
        this.listener = listener;
        this.items = items;
        this.context = context;
        this.weekdayTextColor = context.getResources().getColor(R.color.pnl_gain);
        this.selectedTextColor = this.context.getResources().getColor(R.color.pnl_loss);
        this.defaultDayBackground = R.drawable.null_bg;
        this.normalTextColor = this.context.getResources().getColor(R.color.text_primary_night);
        // MyApplication.nightMode is read only here, so switching modes later has no effect on an
        // adapter that already exists.
        if (MyApplication.nightMode) {
            this.cellBackground = R.drawable.calendar_bg_n;
            this.dayTextColor = this.context.getResources().getColor(R.color.text_primary_night);
            this.markerBackground = R.drawable.calendar_greed_bg_n;
            this.markerBackgroundAlt = R.drawable.calendar_red_bg_n;
            this.headerBackgroundColor = this.context.getResources().getColor(R.color.calendar_header_line_night);
            this.rangeBackground = R.drawable.calendar_select_n;
        } else {
            this.cellBackground = R.drawable.calendar_bg_w;
            this.dayTextColor = this.context.getResources().getColor(R.color.text_primary_day);
            this.markerBackground = R.drawable.calendar_greed_bg_w;
            this.markerBackgroundAlt = R.drawable.calendar_red_bg_w;
            this.headerBackgroundColor = this.context.getResources().getColor(R.color.calendar_header_line_day);
            this.rangeBackground = R.drawable.calendar_select_w;
        }
    }


    /**
     * notifyDataSetChanged redraws every row, because any cell may now match a different record.
     */
    public void setChangeData(List<ChangeDateModel> dates, int mode) {
        this.changeDates = dates;
        this.mode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            return headerViewType;
        } else {
            return dayViewType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof String) {
            String title = (String) item;
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleBar.setBackgroundColor(headerBackgroundColor);
            titleViewHolder.titleText.setText(title);
        } else if (item instanceof CalendarDay) {
            CalendarDay day = (CalendarDay) item;
            if (day != null) {
                DayViewHolder dayViewHolder = (DayViewHolder) holder;
                // Base cell background and text colour are set on every bind, before the range
                // check decides the marker.
                dayViewHolder.cellContainer.setBackgroundResource(cellBackground);
                dayViewHolder.dayText.setTextColor(dayTextColor);
                // Inside the range the marker gets the range drawable. With only a start picked,
                // isInSelectedRange matches just that single day.
                if (isInSelectedRange(day)) {
                    dayViewHolder.markerView.setBackgroundResource(rangeBackground);
                } else {
                    // 检查当前日期是否为开始日期或结束日期
                    if (day.equals(startDate)) {
                        dayViewHolder.markerView.setBackgroundColor(rangeBackground);
                    } else if (day.equals(endDate)) {
                        dayViewHolder.markerView.setBackgroundColor(rangeBackground);
                    } else {
                        // 否则设置为默认背景
                        dayViewHolder.markerView.setBackgroundResource(defaultDayBackground);
                    }
                }

                dayViewHolder.dayText.setText(String.valueOf(day.getDay()));


                // The loop stops at the first record whose year, month and day match this cell,
                // after converting Calendar's zero-based month to the one-based month of
                // CalendarDay. For example, a record for 5 March has MONTH 2 and matches a day
                // with getMonth 3.
                if (this.changeDates != null && this.changeDates.size() != 0) {
                    for (ChangeDateModel date : this.changeDates) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(date.getDate());
                        if (calendar.get(Calendar.YEAR) == day.getYear() && calendar.get(Calendar.MONTH) == (day.getMonth() - 1) && calendar.get(Calendar.DAY_OF_MONTH) == day.getDay()) {
                            break;
                        }
                        dayViewHolder.lunarText.setText("");
                        dayViewHolder.dayText.setBackgroundResource(defaultDayBackground);
                        dayViewHolder.lunarText.setBackgroundResource(defaultDayBackground);
                    }
                } else {
                    dayViewHolder.lunarText.setText("");
                    dayViewHolder.dayText.setBackgroundResource(defaultDayBackground);
                    dayViewHolder.lunarText.setBackgroundResource(defaultDayBackground);
                }
            }
        } else {
            // Reached for items that are neither a String nor a CalendarDay, such as null padding
            // before a month's first day. Every view is cleared so the slot shows nothing.
            DayViewHolder dayViewHolder = (DayViewHolder) holder;
            dayViewHolder.dayText.setText("");
            dayViewHolder.lunarText.setText("");
            dayViewHolder.dayText.setBackgroundResource(defaultDayBackground);
            dayViewHolder.lunarText.setBackgroundResource(defaultDayBackground);
            dayViewHolder.cellContainer.setBackgroundResource(defaultDayBackground);
            dayViewHolder.markerView.setBackgroundResource(defaultDayBackground);
        }
        // The listener is attached for every row type, but onDayClicked ignores anything that is
        // not a CalendarDay.
        holder.itemView.setOnClickListener(view -> onDayClicked(item, view));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == headerViewType) {
            View view = inflater.inflate(R.layout.item_calendar_month_title, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_calendar_day, parent, false);
            return new DayViewHolder(view);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public View titleBar;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_date);
            titleBar = itemView.findViewById(R.id.view_line);
        }
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public RelativeLayout cellContainer;
        public TextView lunarText;
        public View markerView;

        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.day_text);
            lunarText = itemView.findViewById(R.id.lunar_text);
            cellContainer = itemView.findViewById(R.id.ll_cell_container);
            markerView = itemView.findViewById(R.id.marker_view);
        }
    }

    /**
     * Each tap on a day moves the selection through three steps: set the start, set the end, then
     * clear both.
     */
    private void onDayClicked(Object item, View view) {
        if (item instanceof CalendarDay) {
            CalendarDay clickedDate = (CalendarDay) item;
            if (startDate == null) {
                startDate = clickedDate;
            } else if (endDate == null) {
                endDate = clickedDate;
                if (startDate.compareTo(endDate) > 0) {
                    CalendarDay temp = startDate;
                    startDate = endDate;
                    endDate = temp;
                }
                if (listener != null) {
                    listener.onDateRangeSelected(startDate, endDate);
                }
            } else {
                startDate = null;
                endDate = null;
                if (listener != null) {
                    listener.refreshCurrentMonth();
                }
            }
            // A full redraw is needed because a change to the range can recolour cells anywhere in
            // the list.
            notifyDataSetChanged();
        }
    }

    // 判断是否在选中范围内
    public final boolean isInSelectedRange(CalendarDay calendarDay) {
        // Both ends are inclusive, so with a range of the 3rd to the 15th, both the 3rd and the
        // 15th return true.
        if (startDate != null && endDate != null) {
            // 判断日期是否在开始日期与结束日期之间
            return calendarDay.compareTo(startDate) >= 0 && calendarDay.compareTo(endDate) <= 0;
        } else if (startDate != null) {
            // 只选择了开始日期，检查是否相等
            return calendarDay.equals(startDate);
        }
        return false;
    }

    /**
     * Returns the list set by setChangeData, or null if none has been set.
     */
    public List<ChangeDateModel> getChangeDates() {
        if (this.changeDates != null) {
            return this.changeDates;
        }
        return null;
    }

    /**
     * Returns a new list, empty unless a full range is selected and records exist. The records
     * keep their original order.
     */
    public List<ChangeDateModel> getDatesInRange() {
        List<ChangeDateModel> datesInRange = new ArrayList<>();
        if (startDate != null && endDate != null && this.changeDates != null) {
            // One Calendar in the device's default time zone is reused for every record. Each
            // setTimeInMillis fully replaces its previous time.
            Calendar calendar = Calendar.getInstance(); // 用于处理时间戳到日期的转换

            for (ChangeDateModel changeDate : this.changeDates) {
                // 将 ChangeDateModel 转换为 CalendarDay
                if (mode <= 1) {
                    calendar.setTimeInMillis(changeDate.getDate()); // 获取天的时间戳
                } else {
                    calendar.setTimeInMillis(changeDate.getCreateTime()); // 获取创建时间的时间戳
                }


                // Calendar.MONTH is zero-based, so one is added to match CalendarDay; a January
                // timestamp becomes month 1.
                CalendarDay changeCalendarDay = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

                // 判断该日期是否在范围内
                if (changeCalendarDay.compareTo(startDate) >= 0 && changeCalendarDay.compareTo(endDate) <= 0) {
                    datesInRange.add(changeDate);
                }
            }
        }
        return datesInRange;
    }
}
