/*
 * The click handler for the date picker's confirm button. It closes the picker and turns the two
 * radio texts into startMillis and endMillis on the fragment. It then reloads the summary and
 * calendar data and updates the custom button label and the title.
 */
package com.caltalor.androidapp.app.calender.fragment;

import android.view.View;

import app.format.DateUtil;

/**
 * Applies the custom range from the two radios, then reloads with the startMillis/endMillis path.
 */
public class DatePickerConfirmListener implements View.OnClickListener {
    public final DatePickerLayout layout;

    public DatePickerConfirmListener(DatePickerLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        CalenderFragmentTwo fragment = layout.fragment;
        fragment.timePicker.dismiss();
        fragment.timePicker.returnData();

        String start = fragment.startRadio.getText().toString();
        String end = fragment.endRadio.getText().toString();

        String startMillis = DateUtil.dateStringToMillis(start);
        // The end goes through endOfDayMillis while the start uses dateStringToMillis. Non-numeric
        // results make parseLong throw.
        String endMillis = DateUtil.endOfDayMillis(end);

        // Both bounds are assigned before any reload starts.
        fragment.startMillis = Long.parseLong(startMillis);
        fragment.endMillis = Long.parseLong(endMillis);
        fragment.loadSummary();

        fragment.requestCalendarData(false);
        String label = start + " ~ " + end;
        // The custom button label shows the chosen "start ~ end".
        fragment.timeBtnAdapter.setLabel(label);
        // The adapter holds the label, so it must be told to redraw before the button shows the
        // new text.
        fragment.timeBtnAdapter.notifyDataSetChanged();
        fragment.updateTitleTime(false);
    }
}
