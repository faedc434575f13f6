// Stand-in for the date picker library (Android-PickerView), written from its callers in this app.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
