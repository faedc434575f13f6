/*
 * Detects repeated clicks on the same control within a time interval, using static state that
 * every caller in the process shares.
 */
package app.format;

public class ClickThrottle {

    public static long clickInterval = 1000;
    public static long lastClickTime = 0;
    public static int lastClickId = -1;
    /**
     * 是否快速点击
     *
     * @param clickId 控件id，判断是否在同一个控件内快速点击
     */
    public static boolean isRapidClick(int clickId) {
        return checkRapidClick(clickId, clickInterval);
    }

    public static boolean checkRapidClick(int clickId, long interval) {
        long currentTime = System.currentTimeMillis();
        long lastTime = lastClickTime;
        boolean isFast = false;
        // A click counts as rapid only when it repeats the last recorded id within the interval of
        // the last accepted click. The very first click is never rapid because lastTime is 0.
        // Rapid clicks do not move the timestamp, so with 1000 ms and an accepted click at 1000, a
        // click at 1500 is rapid and one at 2100 is accepted.
        if (lastClickId == clickId && lastTime > 0 && currentTime - lastTime < interval) {
            isFast = true;
        } else {
            lastClickTime = currentTime;
            lastClickId = clickId;
        }
        return isFast;
    }

}
