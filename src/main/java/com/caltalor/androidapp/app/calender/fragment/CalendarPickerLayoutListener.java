/*
 * Customizes the inflated layout of the day-range picker. It themes the panel, the confirm button
 * and the two range tabs from the fragment's dark flag, then fills the tabs with the start date
 * and today's date. It also wires up the tab switch and the confirm click. It stores the two
 * RadioButtons in the fragment's public fields, which the fragment's wheel-change listener,
 * RangeCheckedListener and ConfirmClickListener read later, so customLayout has to run before any
 * of them fires.
 */
package com.caltalor.androidapp.app.calender.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caltalor.androidapp.R;

import app.format.DateUtil;

import com.bigkoo.pickerview.listener.CustomListener;

public class CalendarPickerLayoutListener implements CustomListener {
    /**
     * Fragment whose theme flag and text color this layout reads, and whose radio fields it fills
     * in.
     */
    public final CalenderFragment fragment;
    /**
     * Start text in year-month-day form; RangeCheckedListener also falls back to it when the
     * checked id is neither tab.
     */
    public final String initialDate;

    public CalendarPickerLayoutListener(CalenderFragment fragment, String initialDate) {
        this.fragment = fragment;
        this.initialDate = initialDate;
    }

    @Override
    public void customLayout(View view) {
        Button btnOk = view.findViewById(R.id.btn_ok);
        TextView tvTitle = view.findViewById(R.id.title);
        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        // Kept on the fragment because the wheel-change listener and ConfirmClickListener read
        // these tabs after this method has returned.
        fragment.radioStartDate = view.findViewById(R.id.radio_start_date);
        fragment.radioEndDate = view.findViewById(R.id.radio_end_date);
        LinearLayout linearLayout = view.findViewById(R.id.ll_cade);
        Drawable checkedDrawable, defaultDrawable;
        if (fragment.isDarkThemeFlag()) {
            linearLayout.setBackgroundResource(R.drawable.bg_layout_month_dark);
            btnOk.setBackgroundResource(R.drawable.ic_date_close);
            btnOk.setTextColor(fragment.getResources().getColor(R.color.calendar_black));
            checkedDrawable = fragment.getResources().getDrawable(R.drawable.bg_radiobutton_selected);
            defaultDrawable = fragment.getResources().getDrawable(R.drawable.bg_radiobutton_dark);
        } else {
            linearLayout.setBackgroundResource(R.drawable.bg_layout_month_light);
            btnOk.setBackgroundResource(R.drawable.ic_date_close_light);
            btnOk.setTextColor(fragment.getResources().getColor(R.color.calendar_gray));
            checkedDrawable = fragment.getResources().getDrawable(R.drawable.bg_radiobutton_selected_light);
            defaultDrawable = fragment.getResources().getDrawable(R.drawable.bg_radiobutton);
        }
        // 设置默认背景
        fragment.radioStartDate.setBackground(checkedDrawable);
        fragment.radioEndDate.setBackground(defaultDrawable);
        fragment.radioStartDate.setText(initialDate);
        // The end tab always starts at today's date from DateUtil, whatever rangeEndMillis holds.
        fragment.radioEndDate.setText(DateUtil.getTodayDate());
        tvTitle.setTextColor(fragment.defaultTextColor);
        fragment.radioStartDate.setTextColor(fragment.defaultTextColor);
        fragment.radioEndDate.setTextColor(fragment.defaultTextColor);
        // 设置RadioGroup选择监听器
        radioGroup.setOnCheckedChangeListener(new RangeCheckedListener(this, checkedDrawable, defaultDrawable));
        // 设置按钮点击事件
        btnOk.setOnClickListener(new ConfirmClickListener(this));
    }
}
