/*
 * Robolectric tests for the settings screen and the screens it leads to: sharing, the privacy
 * page, log out, account deletion, language and night mode. settings() resets the click throttle
 * before tapping the settings icon, because it is often called right after other taps. Language
 * and mode changes restart through the splash screen. The tests follow the started activity back
 * to the main window and then check texts or the theme there.
 */
package com.caltalor.androidapp.app.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltalor.androidapp.AppTest;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;
import com.caltalor.androidapp.app.user.activity.UserActivity;
import com.caltalor.androidapp.base.MainActivity;
import com.caltalor.androidapp.base.MyApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.data.account.PrefsStore;
import app.format.ClickThrottle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen, opened from the main window's settings icon, and what it leads to. */
public class SettingsTest extends AppTest {

    /**
     * Returns the activity that the tap started; Screen.follow reads the next start request.
     */
    static Activity settings(Activity main) {
        ClickThrottle.lastClickTime = 0;
        Screen.click(main, R.id.iv_alert);
        return Screen.follow(main);
    }

    static PrefsStore prefs() {
        return MyApplication.getInstance().getPrefs();
    }

    @Test
    public void settingsShowTheAccountAndLogOutClearsTheSession() {
        Activity me = settings(mainWindow());
        // The rows are listed in screen order and include the logged-in e-mail.
        assertEquals(Arrays.asList("Settings", "Account", EMAIL, "Language", "English", "Mode", "Light", "Share with friends",
                "Privacy policy", "Terms of use", "Delete account", "Log out"), Screen.texts(me));
        Screen.click(me, R.id.tv_Share);
        // Sharing starts a chooser, so the share intent itself is carried in the chooser's
        // EXTRA_INTENT.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.portal.example/zh", share.getStringExtra(Intent.EXTRA_TEXT));
        Screen.click(me, R.id.tv_privacy_policy);
        assertEquals(Arrays.asList("Privacy policy"), Screen.texts(Screen.follow(me)));
        Screen.click(me, R.id.tv_Logout);
        Screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        assertTrue(Screen.follow(me) instanceof UserActivity);
        assertFalse(prefs().isLoggedIn());
        // Logging out empties the stored token as well as clearing the logged-in flag.
        assertEquals("", prefs().getToken());
    }

    @Test
    public void deleteAccountAsksFirstThenRemovesIt() {
        Activity me = settings(mainWindow());
        Screen.click(me, R.id.tv_DeleteAccount);
        // Cancelling first shows the dialog really asks; the throttle is reset so the second tap
        // is not ignored.
        Screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        ClickThrottle.lastClickTime = 0;
        Screen.click(me, R.id.tv_DeleteAccount);
        Screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Screen.waitFor(me::isFinishing);
        assertEquals("Account deleted", ShadowToast.getTextOfLatestToast());
        Activity login = Screen.follow(me);
        assertFalse(prefs().isLoggedIn());
        // the account is gone: its password logs in no more
        ((EditText) login.findViewById(R.id.et_psd)).setText(PASSWORD);
        Screen.click(login, R.id.btn_login);
        Screen.waitFor(() -> "Incorrect email or password".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void languageChangeRestartsTheAppInTheNewLanguage() {
        Activity me = settings(mainWindow());
        Screen.click(me, R.id.tv_Language);
        Activity list = Screen.follow(me);
        ConnectivityManager cm = (ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // The active network is saved and then removed, so the app sees no connection; it is
        // restored before the second attempt.
        shadowOf(cm).setActiveNetworkInfo(null);
        Screen.clickText(list.getWindow().getDecorView(), "繁體中文");
        assertEquals("Network unavailable, please try again", ShadowToast.getTextOfLatestToast());
        // Without a network the choice is refused and the stored language stays empty.
        assertEquals("", prefs().getLanguage());
        shadowOf(cm).setActiveNetworkInfo(network);
        Screen.clickText(list.getWindow().getDecorView(), "繁體中文");
        assertEquals("TW", prefs().getLanguage());
        // The change restarts the app; following the start requests passes through the splash
        // screen to the main window.
        Activity main = Screen.follow(list); // through SplashActivity
        assertTrue(main instanceof MainActivity);
        assertEquals("首頁", ((TextView) main.findViewById(R.id.tv_home)).getText().toString());
        assertEquals(Arrays.asList("設定", "帳號", EMAIL, "語言", "繁體中文", "模式", "淺色", "分享給朋友",
                "隱私政策", "使用條款", "刪除帳號", "登出"), Screen.texts(settings(main)));
    }

    @Test
    public void nightModeIsSavedAndTheRestartedScreensUseTheNightStyles() {
        Activity me = settings(mainWindow());
        Screen.click(me, R.id.tv_pattern);
        Activity modes = Screen.follow(me);
        assertNotNull(((ImageView) modes.findViewById(R.id.iv_Light)).getDrawable());
        assertNull(((ImageView) modes.findViewById(R.id.iv_Dark)).getDrawable());
        // Tapping the mode already in use starts no activity, so the next-started check is null.
        Screen.click(modes, R.id.rlLight); // the mode in use: nothing restarts
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Screen.click(modes, R.id.rlDark);
        assertTrue(prefs().isTheme());
        Activity main = Screen.follow(modes); // through SplashActivity
        assertTrue(main instanceof MainActivity);
        me = settings(main);
        assertTrue(Screen.texts(me).contains("Dark"));
        TypedValue background = new TypedValue();
        me.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        // The restarted settings screen's theme resolves the window background to the night
        // colour.
        assertEquals(me.getColor(R.color.night_bg), background.data);
    }
}
