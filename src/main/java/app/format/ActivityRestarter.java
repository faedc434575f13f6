/*
 * Starts SplashActivity with NEW_TASK together with CLEAR_TASK, which only works alongside
 * NEW_TASK, so every activity of the current task is finished and the app is built again from the
 * splash screen.
 */
package app.format;

import android.app.Activity;
import android.content.Intent;

import com.caltalor.androidapp.base.SplashActivity;

/**
 * Restarts the app's task through SplashActivity, so every screen is built again under the new locale.
 */
public class ActivityRestarter {
    public static void restart(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
