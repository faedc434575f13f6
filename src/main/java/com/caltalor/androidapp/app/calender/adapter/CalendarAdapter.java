/*
 * Renders one month of day cells in a grid. Each real day shows its number and, when the list
 * given to updateDates has an entry for that date, a value picked by dateType. That value's colors
 * and backgrounds are set by its sign and by the entry's state. onBindViewHolder first resets the
 * recycled cell, then looks for a matching entry and calls bindValue. bindValue sends the entry to
 * one bind method per dateType, and each of those ends in bindState. Tapping a matched cell
 * reports the same chosen field, formatted, to the OnValueClickListener together with the cell
 * view.
 */
package com.caltalor.androidapp.app.calender.adapter;

import android.content.Context;
import android.graphics.Color;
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

import app.format.CompactNumberFormatter;
import app.format.FixedDecimalFormatter;

import java.util.Calendar;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

    /**
     * Indexed by adapter position, so its size is the item count and its order is the grid order.
     */
    public List<CalendarDay> days;
    /**
     * Null until updateDates is first called, and while it is null no cell shows a value or
     * responds to taps.
     */
    public List<ChangeDateModel> changeDates;
    /**
     * The four *Color fields hold resolved color ints passed to setTextColor. The four *Background
     * fields hold drawable resource IDs passed to setBackgroundResource.
     */
    public int normalColor, positiveColor, negativeColor, dayBackground,
            positiveBackground, negativeBackground, defaultBackground, highlightColor;

    public Context context;
    public OnValueClickListener listener;
    /**
     * Recognised values are AssetChange, AssetChangePercent, Trades, Volume and DayAccrueProfit.
     * With any other value, bindValue leaves the value text empty and transparent.
     */
    public String dateType = "AssetChange";
    /**
     * One field shared by every cell and overwritten on each tap. If dateType matches no case, a
     * tap reports whatever the previous tap stored, starting from 0.
     */
    public double selectedValue = 0;

    public CalendarAdapter(Context context, List<CalendarDay> days, int dayBackground, boolean isDarkMode, OnValueClickListener listener) {
        super();

        this.days = days;
        this.dayBackground = dayBackground;
        this.context = context;
        this.listener = listener;

        // Colors are resolved once here so that binding does no resource lookups. Dark mode
        // changes only the normal text color and the positive and negative drawables.
        positiveColor = this.context.getResources().getColor(R.color.profitnum);
        negativeColor = this.context.getResources().getColor(R.color.lossnum);
        defaultBackground = R.drawable.month_default_shape;
        highlightColor = this.context.getResources().getColor(R.color.text_background_color);

        if (isDarkMode) {
            normalColor = this.context.getResources().getColor(R.color.text_background_color);
            positiveBackground = R.drawable.profitbg;
            negativeBackground = R.drawable.lossbg;
        } else {
            normalColor = this.context.getResources().getColor(R.color.calendar_normal_color);
            positiveBackground = R.drawable.profitbg_percent;
            negativeBackground = R.drawable.lossbg_percent;
        }
    }

    @NonNull
    @Override
    public CalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed for layout params only (attach false), because RecyclerView
        // attaches the cell itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_cell, parent, false);
        return new CalendarViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder holder, int position) {
        // Recycled holders keep the previous day's text, colors and click listener, so every
        // property is reset before any matching. Without this, a reused cell could show another
        // date's value or respond to taps.
        CalendarDay day = days.get(position);
        holder.dayText.setTextColor(normalColor);
        holder.dayText.setBackgroundResource(dayBackground);
        holder.cellLayout.setBackgroundResource(dayBackground);
        holder.valueText.setTextColor(Color.TRANSPARENT);
        holder.valueText.setBackgroundResource(defaultBackground);
        holder.valueText.setText("");
        holder.itemView.setOnClickListener(null);
        // Days numbered 0 or below are filler cells that pad the grid before or after the month,
        // and they get blank styling.
        if (day.getDay() > 0) {

            holder.dayText.setText(String.valueOf(day.getDay()));

            // A linear scan per cell: a 35-cell grid with 20 entries makes up to 700 comparisons
            // per full rebind.
            if (changeDates != null){
                for (ChangeDateModel changeDate : changeDates) {
                    // Calendar.getInstance uses the default time zone, so the stored millis are
                    // compared as local dates. Calendar.MONTH is zero-based, so day.getMonth()
                    // must be zero-based as well.
                    Calendar cale = Calendar.getInstance();
                    cale.setTimeInMillis(changeDate.getDate());

                    if (
                            cale.get(Calendar.YEAR) == day.getYear()
                            && cale.get(Calendar.MONTH) == day.getMonth()
                            && cale.get(Calendar.DATE) == day.getDay()
                    ) {

                        // The listener captures the matched entry, but it reads dateType only when
                        // tapped. After updateDates rebinds, the reported field stays in step with
                        // the displayed one.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null){
                                    switch (dateType){
                                        case "AssetChange" :
                                            selectedValue = changeDate.getAssetChange();
                                            break;
                                        case "AssetChangePercent" :
                                            selectedValue = changeDate.getAssetChangePercent();
                                            break;
                                        case "Trades" :
                                            selectedValue = changeDate.getTrades();
                                            break;
                                        case "Volume" :
                                            selectedValue = changeDate.getVolume();
                                            break;
                                        case "DayAccrueProfit" :
                                            selectedValue = changeDate.getDayAccrueProfit();
                                            break;
                                    }
                                    // The raw double is formatted here with FixedDecimalFormatter,
                                    // not with the compact formatter used for the cell text, so
                                    // the popup can show more detail than the cell.
                                    listener.onValueClick(FixedDecimalFormatter.formatFixed2(selectedValue), holder.itemView);
                                }
                            }
                        });

                        bindValue(holder, changeDate);

                        // Stops at the first entry for this date, so later duplicates for the same
                        // day are ignored.
                        break;
                    }
                }
            }
        } else {
            holder.dayText.setText("");
            holder.dayText.setBackgroundResource(defaultBackground);
            holder.cellLayout.setBackgroundResource(defaultBackground);
            holder.valueText.setTextColor(Color.TRANSPARENT);
            holder.valueText.setBackgroundResource(defaultBackground);
        }
    }

    /**
     * Resets the value background, then sends the entry's field and state to the bind method for
     * dateType. An unmatched dateType binds nothing.
     */
    public final void bindValue(CalendarViewHolder holder, ChangeDateModel changeDate){
        holder.valueText.setBackgroundResource(defaultBackground);
        switch (dateType){
            case "AssetChange" :
                bindAssetChange(holder, changeDate.getAssetChange(), changeDate.getState());
                break;
            case "AssetChangePercent" :
                bindAssetChangePercent(holder, changeDate.getAssetChangePercent(), changeDate.getState());
                break;
            case "Trades" :
                bindTrades(holder, changeDate.getTrades(), changeDate.getState());
                break;
            case "Volume" :
                bindVolume(holder, changeDate.getVolume(), changeDate.getState());
                break;
            case "DayAccrueProfit" :
                bindDayAccrueProfit(holder, changeDate.getDayAccrueProfit(), changeDate.getState());
                break;
        }
    }

    /**
     * Sign decides color, day background and prefix. For -1500, the negative branch shows "-$"
     * followed by the compact form of 1500. Exactly zero shows "$0" in the normal color on the
     * plain day background.
     */
    public final void bindDayAccrueProfit(CalendarViewHolder holder, double dayAccrueProfit, int state){
        if (dayAccrueProfit > 0) {
            holder.valueText.setTextColor(positiveColor);
            holder.dayText.setBackgroundResource(positiveBackground);
            holder.valueText.setText("+$" + CompactNumberFormatter.formatCountShortEn(dayAccrueProfit));
        } else if (dayAccrueProfit < 0) {
            holder.valueText.setTextColor(negativeColor);
            holder.dayText.setBackgroundResource(negativeBackground);
            holder.valueText.setText("-$" + CompactNumberFormatter.formatCountShortEn(Math.abs(dayAccrueProfit)));
        } else {
            holder.valueText.setTextColor(normalColor);
            holder.valueText.setText("$0");
            holder.dayText.setBackgroundResource(dayBackground);
        }
        // Runs last because a selected state must override the day background just set by the sign
        // branches.
        bindState(holder, state);

    }

    /**
     * State 1 draws the week-selected shape and state 2 the month-selected shape behind the day
     * number, both with the highlight text color. Any other state only resets the value
     * background.
     */
    public final void bindState(CalendarViewHolder holder, int state){
        if (state == 1) {
            holder.dayText.setBackgroundResource(R.drawable.week_selected_shape);
            holder.valueText.setTextColor(highlightColor);
        } else if (state == 2) {
            holder.dayText.setBackgroundResource(R.drawable.month_selected_shape);
            holder.valueText.setTextColor(highlightColor);
        } else {
            holder.valueText.setBackgroundResource(defaultBackground);
        }
    }

    public final void bindAssetChangePercent(CalendarViewHolder holder, double assetChangePercent, int state){
        // Zero takes this branch, so 0 shows as "+" plus the compact form of 0 plus "%".
        if (assetChangePercent >= 0) {
            holder.valueText.setTextColor(positiveColor);
            holder.dayText.setBackgroundResource(positiveBackground);
            holder.valueText.setText("+" + CompactNumberFormatter.formatCountShortEn(assetChangePercent) + "%");
        } else if (assetChangePercent < 0) {
            holder.valueText.setTextColor(negativeColor);
            holder.dayText.setBackgroundResource(negativeBackground);
            holder.valueText.setText("-" + CompactNumberFormatter.formatCountShortEn(Math.abs(assetChangePercent)) + "%");
        }
        bindState(holder, state);
    }

    public final void bindAssetChange(CalendarViewHolder holder, double assetChange, int state){
        // Same sign rules as the percent variant, with a dollar prefix instead of a percent
        // suffix.
        if (assetChange >= 0) {
            holder.valueText.setTextColor(positiveColor);
            holder.dayText.setBackgroundResource(positiveBackground);
            holder.valueText.setText("+$" + CompactNumberFormatter.formatCountShortEn(assetChange));
        } else if (assetChange < 0) {
            holder.valueText.setTextColor(negativeColor);
            holder.dayText.setBackgroundResource(negativeBackground);
            holder.valueText.setText("-$" + CompactNumberFormatter.formatCountShortEn(Math.abs(assetChange)));
        } else {
            holder.valueText.setTextColor(normalColor);
            holder.dayText.setBackgroundResource(dayBackground);
            holder.valueText.setText("12");
        }
        bindState(holder, state);
    }

    /**
     * Counts carry no sign styling, so every cell uses the normal color and the positive day
     * background whatever the value.
     */
    public final void bindTrades(CalendarViewHolder holder, double trades, int state){
        holder.valueText.setTextColor(normalColor);
        holder.dayText.setBackgroundResource(positiveBackground);
        holder.valueText.setText(CompactNumberFormatter.formatCountShortEn(trades));
        bindState(holder, state);
    }

    public final void bindVolume(CalendarViewHolder holder, double volume, int state){
        holder.valueText.setTextColor(normalColor);
        holder.dayText.setBackgroundResource(positiveBackground);
        // Uses formatCountEn rather than the short form used elsewhere, with only a "$" prefix.
        holder.valueText.setText("$" + CompactNumberFormatter.formatCountEn(volume));
        bindState(holder, state);
    }

    /**
     * Both fields are replaced together, then every visible cell is rebound so that values and tap
     * handlers follow the new type.
     */
    public void updateDates(List<ChangeDateModel> changeDates, String dateType) {
        this.changeDates = changeDates;
        this.dateType = dateType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Looks up the three child views once per holder so that binding does no view searches.
     */
    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;
        public TextView valueText;
        public RelativeLayout cellLayout;

        public CalendarViewHolder(@NonNull View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.dayText);
            valueText = itemView.findViewById(R.id.valueText);
            cellLayout = itemView.findViewById(R.id.cell_layout);

        }
    }

    /**
     * Receives the formatted value and the tapped cell, so the receiver can anchor UI to that
     * cell.
     */
    public interface OnValueClickListener {
        void onValueClick(String value, View anchorView);
    }
}
