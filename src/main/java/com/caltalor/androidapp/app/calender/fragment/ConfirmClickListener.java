/*
 * Confirms the custom day range. It closes the picker and turns the start tab's date into the
 * start of that day and the end tab's date into the end of that day, in milliseconds. It stores
 * both in the fragment, reloads the summary and calendar for that range, and puts the range text
 * on the custom button and the titles.
 */
package com.caltalor.androidapp.app.calender.fragment;

import android.view.View;

import app.format.DateUtil;

public class ConfirmClickListener implements View.OnClickListener {
    public final CalendarPickerLayoutListener calendarPickerLayoutListener;

    public ConfirmClickListener(CalendarPickerLayoutListener calendarPickerLayoutListener) {
        this.calendarPickerLayoutListener = calendarPickerLayoutListener;
    }

    @Override
    public void onClick(View v) {
        // 点击时隐藏弹框
        CalenderFragment fragment = calendarPickerLayoutListener.fragment;
        // returnData hands the wheels to the picker's select callback, which is empty for the day
        // picker, so the range comes from the tab texts instead.
        fragment.timePicker.returnData();
        fragment.timePicker.dismiss();
        // 开始和结束时间
        String startDate = fragment.radioStartDate.getText().toString();
        String endDate = fragment.radioEndDate.getText().toString();
        String timeRangeStart = DateUtil.dateStringToMillis(startDate);
        String timeRangeEnd = DateUtil.endOfDayMillis(endDate);
        // Both DateUtil results are parsed as long, so they must be plain digit strings.
        fragment.rangeStartMillis = Long.parseLong(timeRangeStart);
        fragment.rangeEndMillis = Long.parseLong(timeRangeEnd);
        fragment.loadSummary();
        // 加载对应时间的数据
        fragment.loadAssetData(false);
        // 更新按钮标题
        String timeTitle =  startDate + " ~ " + endDate;
        fragment.timeBtnAdapter.setLabel(timeTitle);
        fragment.timeBtnAdapter.notifyDataSetChanged();
        // 统一处理标题时间的展示
        fragment.updateTitleTime(false);
    }
}
