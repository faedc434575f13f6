/*
 * A lazily created singleton with no state of its own. Both methods go through MyApplication's
 * preference store, so they work only after MyApplication.onCreate has set instance and prefs.
 */
package theme;

import com.caltalor.androidapp.base.MyApplication;

/**
 * The stored day/night choice (PrefsStore key isTheme); MyApplication reads it at start. A new choice also
 * goes to MyApplication.nightMode, so the restart's screens use it where the process outlives the restart.
 */
public class ThemeManager {
    public static ThemeManager instance;

    public static ThemeManager getInstance() {
        if (instance == null) instance = new ThemeManager();
        return instance;
    }

    public boolean isDarkMode() {
        return MyApplication.getInstance().getPrefs().isTheme();
    }

    public void setDarkMode(boolean darkMode) {
        MyApplication.getInstance().getPrefs().setTheme(darkMode);
        // Writing the static field as well keeps code that reads MyApplication.nightMode in step
        // without it reading the store.
        MyApplication.nightMode = darkMode;
    }
}
