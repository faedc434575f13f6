// Stand-in for the date picker library (Android-PickerView), written from its callers in this app.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Dialog with one wheel per enabled column (year, month, day, hour, minute, second). With a custom
 * layout the wheels go into its ViewGroup with id "timepicker"; the layout's own buttons call
 * returnData()/dismiss(). A wheel moved outside startDate..endDate snaps back to the range.
 */
public class TimePickerView extends Dialog {
    static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    final PickerOptions options;
    final WheelView[] wheels = new WheelView[6];
    Calendar date;

    /**
     * The built-in layout has only an OK button, while the library's default layout also has
     * cancel and a title.
     */
    public TimePickerView(PickerOptions options) {
        super(options.context);
        this.options = options;
        Context c = options.context;
        View root;
        ViewGroup box;
        if (options.layoutRes != 0) {
            root = LayoutInflater.from(c).inflate(options.layoutRes, null);
            box = root.findViewById(c.getResources().getIdentifier("timepicker", "id", c.getPackageName()));
            if (options.customListener != null) options.customListener.customLayout(root);
        } else {
            LinearLayout ll = new LinearLayout(c);
            ll.setOrientation(LinearLayout.VERTICAL);
            root = box = ll;
        }
        LinearLayout row = new LinearLayout(c);
        box.addView(row, new ViewGroup.LayoutParams(-1, -2));
        String[] labels = {options.yearLabel, options.monthLabel, options.dayLabel,
                options.hoursLabel, options.minutesLabel, options.secondsLabel};
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                c.getResources().getDisplayMetrics());
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            WheelView w = wheels[i] = new WheelView(c);
            w.label = labels[i];
            w.paint.setTextSize(size);
            w.paint.setColor(options.textColorCenter);
            w.dividerColor = options.dividerColor;
            w.itemHeight = size * options.lineSpacingMultiplier;
            w.listener = () -> {
                setDate(read());
                if (options.timeSelectChangeListener != null) options.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
            };
            row.addView(w, new LinearLayout.LayoutParams(0, -2, 1));
        }
        if (options.layoutRes == 0) {
            Button ok = new Button(c);
            ok.setText(android.R.string.ok);
            ok.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            box.addView(ok);
        }
        setContentView(root);
        setDate(options.date);
    }

    /** Hands the date on the wheels to the select listener. */
    public void returnData() {
        setDate(read());
        // Unlike the library, which skips a null listener and passes the clicked view, this needs
        // timeSelectListener and always passes null.
        options.timeSelectListener.onTimeSelect(date.getTime(), null);
    }

    /** Moves the wheels to the given date (now if null), kept within the range. */
    public void setDate(Calendar when) {
        date = (Calendar) (when != null ? when : Calendar.getInstance()).clone();
        if (options.startDate != null && date.before(options.startDate)) date = (Calendar) options.startDate.clone();
        if (options.endDate != null && date.after(options.endDate)) date = (Calendar) options.endDate.clone();
        for (int i = 0; i < 6; i++) {
            WheelView w = wheels[i];
            if (w == null) continue;
            int lo = first(i), n = i == 0 ? (options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100) - lo + 1
                    : i == 1 ? 12 : i == 2 ? date.getActualMaximum(Calendar.DAY_OF_MONTH) : i == 3 ? 24 : 60;
            w.items = new String[n];
            // Every wheel lists its whole range, while the library narrows months and days in the
            // start and end years; here setDate clamps out-of-range picks instead.
            for (int k = 0; k < n; k++) w.items[k] = String.valueOf(lo + k + (i == 1 ? 1 : 0));
            w.index = date.get(FIELDS[i]) - lo;
            w.invalidate();
        }
    }

    /** The date the wheels show; hidden columns keep the current date's values. */
    Calendar read() {
        Calendar d = (Calendar) date.clone();
        int day = wheels[2] != null ? wheels[2].index + 1 : d.get(Calendar.DAY_OF_MONTH);
        d.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) if (wheels[i] != null && i != 2) d.set(FIELDS[i], first(i) + wheels[i].index);
        d.set(Calendar.DAY_OF_MONTH, Math.min(day, d.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return d;
    }

    int first(int column) {
        return column == 0 ? (options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900) : column == 2 ? 1 : 0;
    }
}
