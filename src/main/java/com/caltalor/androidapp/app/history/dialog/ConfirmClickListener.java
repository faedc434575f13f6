/*
 * Handles the confirm button of the date picker. It makes the picker run its select callback,
 * which updates the dialog's pickedDate, date view and selectedTimeMillis. It then checks that
 * start stays before end and offers the reset popup when it does not. Last, it highlights the
 * preset that matches the new range, or clears the highlight.
 */
package com.caltalor.androidapp.app.history.dialog;

import android.text.TextUtils;
import android.view.View;

import app.format.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfirmClickListener implements android.view.View.OnClickListener{
    public final ButtonStyler styler;
    public ConfirmClickListener(ButtonStyler buttonStyler) {
        styler = buttonStyler;
    }
    @Override
    public void onClick(View v) {
        try {
            // returnData makes the picker run its select callback, which sets selectedTimeMillis
            // and the tapped date view before they are read below.
            styler.dialog.pickerView.returnData();  //调用确定
            styler.dialog.pickerView.dismiss();

            // These texts are read after the callback, so one of them already holds the newly
            // picked date.
            String startStr = styler.dialog.startDateView.getText().toString();
            String endStr = styler.dialog.endDateView.getText().toString();
            if (styler.which.equals("start")) {
                // Equal dates also count as a conflict: picking the same day as the end date opens
                // the popup.
                if (styler.dialog.selectedTimeMillis >= DateUtil.parseDateMillisSafe(endStr)) {
                    styler.dialog.showResetPopup(styler.which);
                } else {
                    if (!TextUtils.isEmpty(styler.dialog.pickedDate) && styler.dialog.pickedDate != null)
                        styler.dateView.setText(styler.dialog.pickedDate);
                    else
                        styler.dateView.setText(styler.dateView.getText().toString());
                }
            } else {
                // Equal dates also count as a conflict here: picking the same day as the start
                // date opens the popup.
                if (styler.dialog.selectedTimeMillis <= DateUtil.parseDateMillisSafe(startStr)) {
                    styler.dialog.showResetPopup(styler.which);
                } else {
                    if (!TextUtils.isEmpty(styler.dialog.pickedDate) && styler.dialog.pickedDate != null)
                        styler.dateView.setText(styler.dialog.pickedDate);
                    else
                        styler.dateView.setText(styler.dateView.getText().toString());
                }
            }

            // The range is computed from the texts read before any popup is confirmed, so a later
            // popup confirm does not change the highlight set here.
            long days = DateUtil.daysBetween(startStr, endStr);

            List<String> timeOptions = new ArrayList<>();
            timeOptions.add("30");
            timeOptions.add("90");
            timeOptions.add("180");
            timeOptions.add("365");

            // A preset is highlighted only when the end date is today and the day count is exactly
            // 30, 90, 180 or 365. For example, a count of 90 ending today selects position 1,
            // while the same 90 days ending yesterday clears the highlight.
            if (DateUtil.parseDateMillisSafe(endStr) == DateUtil.startOfTodayMillis() && timeOptions.contains(String.valueOf(days))) {
                switch (String.valueOf(days)) {
                    case "30":
                        styler.dialog.timeAdapter.setSelectedPosition(0);
                        styler.dialog.timeAdapter.notifyDataSetChanged();
                        break;
                    case "90":
                        styler.dialog.timeAdapter.setSelectedPosition(1);
                        styler.dialog.timeAdapter.notifyDataSetChanged();
                        break;
                    case "180":
                        styler.dialog.timeAdapter.setSelectedPosition(2);
                        styler.dialog.timeAdapter.notifyDataSetChanged();
                        break;
                    case "365":
                        styler.dialog.timeAdapter.setSelectedPosition(3);
                        styler.dialog.timeAdapter.notifyDataSetChanged();
                        break;
                }
            } else {
                // 不包含任何预设值时，取消间断时间选项
                styler.dialog.timeAdapter.setSelectedPosition(-1);
                styler.dialog.timeAdapter.notifyDataSetChanged();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
