/*
 * Robolectric tests for the login screen and the session that a successful login stores in
 * PrefsStore. tryLogIn types the credentials and taps login without waiting, so each test polls
 * for the outcome it expects: a toast, a token change or the next screen. The tests also check
 * that the password is stored encrypted with a fresh IV per value. They check that a "40000"
 * answer from the backend triggers a new login using the stored password.
 */
package com.caltalor.androidapp.app.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caltalor.androidapp.AppTest;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;
import com.caltalor.androidapp.app.user.activity.ApiAdminActivity;
import com.caltalor.androidapp.app.user.activity.UserActivity;
import com.caltalor.androidapp.base.MainActivity;
import com.caltalor.androidapp.base.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.data.account.AesCrypto;
import app.data.account.PrefsStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTest {

    /**
     * Returns the login screen right after the tap; any server answer arrives later and has to be
     * waited for.
     */
    Activity tryLogIn(String email, String password) {
        Activity screen = Screen.launch();
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_psd)).setText(password);
        Screen.click(screen, R.id.btn_login);
        return screen;
    }

    @Test
    public void launcherShowsTheLoginFormWhenNotLoggedIn() {
        Activity screen = Screen.launch();
        assertTrue(screen instanceof UserActivity);
        assertTrue(Screen.texts(screen).containsAll(Arrays.asList("E-mail", "Password", "Sign up", "Forgot password?")));
    }

    @Test
    public void emptyEmailIsRefused() {
        Activity screen = tryLogIn("", "secret1");
        // An empty e-mail is refused on the device, so the toast is already there and no wait is
        // needed.
        assertEquals(screen.getString(R.string.tip_email), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logInStoresTheSession() throws Exception {
        backend.seedUser("ann@example.com", "secret1");
        assertTrue(logIn("ann@example.com", "secret1") instanceof MainActivity);
        PrefsStore prefs = MyApplication.getInstance().getPrefs();
        assertTrue(prefs.isLoggedIn());
        assertEquals("ann@example.com", prefs.getEmail());
        assertEquals("secret1", prefs.getPassword());
        assertFalse(prefs.getToken().isEmpty());
        // the password is stored encrypted like the token, and each value gets its own iv
        assertNotEquals("secret1", prefs.prefs.getString("Psd", ""));
        // Encrypting the same text twice gives different results, which shows that each call uses
        // a new IV.
        assertNotEquals(AesCrypto.encrypt("secret1"), AesCrypto.encrypt("secret1"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        backend.seedUser("ann@example.com", "secret1");
        tryLogIn("ann@example.com", "wrong");
        Screen.waitFor(() -> "Incorrect email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyApplication.getInstance().getPrefs().isLoggedIn());
        // the loading dialog shown for the request is closed with its answer
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void answer40000LogsInAgainSilently() {
        backend.seedUser("ann@example.com", "secret1");
        Activity screen = logIn("ann@example.com", "secret1");
        final PrefsStore prefs = MyApplication.getInstance().getPrefs();
        final String before = prefs.getToken();
        // Expiring the tokens makes the next authenticated request answer "40000".
        backend.expireTokens();
        // the key list answers "40000" now; its screen's showEmpty logs in again with the stored password
        Screen.start(new Intent(screen, ApiAdminActivity.class));
        // A new token shows that the silent login ran; the old one is kept above to compare
        // against.
        Screen.waitFor(() -> !prefs.getToken().equals(before));
        assertTrue(prefs.isLoggedIn());
    }
}
