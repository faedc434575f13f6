package app.util;

import android.content.res.Resources;

import androidx.annotation.StringRes;

import app.net.client.AppContext;

/**
 * Util class to resolve resources.
 */
public class ResourceUtils {

    /**
     * This is resolved once, at class load, so AppContext must already hold a context before this
     * class is first touched.
     */
    public static final Resources resources = AppContext.getContext().getResources();

    public static String getString(@StringRes int resId) {
        return resources.getString(resId);
    }

    /*
     * Returns the given text unchanged.
     */
    public static String identity(String value) {
        return value;
    }

}
