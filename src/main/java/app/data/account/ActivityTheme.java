/*
 * A lazily created singleton that sets an activity's style from MyApplication.nightMode and, for
 * BaseActivity subclasses only, colours the status bar from the activity's statusBarColor string.
 */
package app.data.account;

import android.app.Activity;
import android.graphics.Color;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.base.BaseActivity;
import com.caltalor.androidapp.base.MyApplication;

/**
 * Gives an activity the day or night style, and its status bar the colour the activity chose.
 */
public class ActivityTheme {
    public static ActivityTheme instance;

    public static ActivityTheme getInstance() {
        if (instance == null) instance = new ActivityTheme();
        return instance;
    }

    public void attach(Activity activity) {
        activity.setTheme(MyApplication.nightMode ? R.style.NightMode : R.style.DayMode);
        if (activity instanceof BaseActivity) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read.
            activity.getWindow().setStatusBarColor(Color.parseColor(((BaseActivity) activity).statusBarColor));
        }
    }
}
