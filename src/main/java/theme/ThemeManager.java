package theme;

import com.caltalor.androidapp.base.MyApplication;

/**
 * The stored day/night choice (PrefsStore key isTheme); MyApplication applies it at start.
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
    }
}
