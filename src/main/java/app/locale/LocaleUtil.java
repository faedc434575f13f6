/*
 * Builds a context whose resources resolve for a chosen locale, leaving the base context as it
 * was.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleUtil {

    /**
     * A context whose resources use the given locale.
     */
    public static Context applyLocale(Context base, Locale locale) {
        // Copying the current configuration keeps every other setting, such as density and night
        // mode.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }
}
