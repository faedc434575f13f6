/*
 * Keeps process-wide state in static fields: the context and the screen size, both set by init.
 * getAppContext, getResources and getDisplayMetrics all read the stored context, so init must run
 * first, as the exception text says.
 */
package app.common2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import app.log.Log;
import app.log.LogConfig;

import app.data.account.ScreenUtil;

/**
 * CommonUtil
 */

public class CommonUtil {

    public static Context appContext;
    public static String appName="demoapp";
    /**
     * Both stay 0 until init has run.
     */
    public static int screenWidth;
    public static int screenHeight;

    public static boolean logEnabled = true;

    public static void init(Context context) {
        appContext = context;
        screenWidth = ScreenUtil.getScreenWidth();
        screenHeight = ScreenUtil.getScreenHeight();

        getLogger();
    }

    public static Context getAppContext() {
        synchronized (CommonUtil.class) {
            // Before init this throws NullPointerException. After init it returns the stored
            // context's application context, not the stored context itself.
            if (appContext == null) {
                throw new NullPointerException("Call CommonUtil.init(context) within your Application onCreate() method." +
                        "Or extends XApplication");
            }
            return appContext.getApplicationContext();
        }
    }
    public static LogConfig getLogger() {
        return Log.getConfig();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }
}
