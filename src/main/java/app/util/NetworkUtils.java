/*
 * Reports whether the device has a connected active network, using ConnectivityManager.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * 判断是不是联网了
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getConnectivityManager(context).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active. That case gives false, the
        // same as a network that exists but is not connected.
        return info != null && info.isConnected();
    }
}
