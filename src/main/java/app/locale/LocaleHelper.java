/*
 * Applies a chosen Locale to the application's Resources and can store it with PrefsSerializer.
 * getSavedLocale reads it back and falls back to the device locale when nothing readable is
 * stored.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.caltalor.androidapp.base.MyApplication;

import java.util.Locale;

public class LocaleHelper {
    /**
     * Each setLocale call replaces this with a context built from the new configuration.
     */
    public static Context appContext = MyApplication.getInstance();
    static String SHARE_PREFERENCES_KEY = "language_switch_selected_key";

    public static void setLocale(Locale locale, boolean isSave) {
        Resources resource = MyApplication.getInstance().getResources();
        DisplayMetrics dm = resource.getDisplayMetrics();
        Configuration config = resource.getConfiguration();
        // The locale is set on the application's configuration here, and updateConfiguration below
        // pushes that configuration to the Resources.
        config.locale = locale;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            config.setLocale(locale);
            appContext = MyApplication.getInstance().createConfigurationContext(config);
        }
        else {
            appContext = MyApplication.getInstance().createConfigurationContext(config);
        }
        resource.updateConfiguration(config, dm);

        // Stores the serialized Locale under the "language_switch_config" file and
        // SHARE_PREFERENCES_KEY, the same pair that getSavedLocale reads.
        if (isSave)
            PrefsSerializer.putObjectPref(MyApplication.getInstance(), "language_switch_config", SHARE_PREFERENCES_KEY, locale);
    }

    //获取保存在sp中的语言选择
    public static Locale getSavedLocale() {
        Locale locale = (Locale) PrefsSerializer.getObjectPref(MyApplication.getInstance(), "language_switch_config", SHARE_PREFERENCES_KEY);
        if (locale == null) {
            locale = getSystemLocale();
        }

        return locale;
    }



    public static Locale getSystemLocale() {
        Locale locale;
        // Resources.getSystem reflects the device setting, not a locale applied to this
        // application. From API level N the first entry of the locale list is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        else {
            locale = Resources.getSystem().getConfiguration().locale;
        }

        return locale;
    }
}
