/*
 * Reads the current screen width and height in pixels from the display metrics that CommonUtil
 * supplies.
 */
package app.data.account;

import app.common2.CommonUtil;

public class ScreenUtil {
    public static int getScreenWidth() {
        return CommonUtil.getDisplayMetrics().widthPixels;
    }
    public static int getScreenHeight() {
        return CommonUtil.getDisplayMetrics().heightPixels;
    }
}
