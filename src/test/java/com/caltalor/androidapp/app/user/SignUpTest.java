/*
 * Robolectric tests for the sign-up, password-reset and terms screens reached from the login
 * screen. The forms appear as fragments inside the launched login activity, so one Activity
 * reference is kept throughout. The login form coming back is detected by its login button
 * appearing. getCode asks the test backend for the code it issued, so tests can finish the flows
 * without a mail step. The click throttle is reset between taps that a user would space out.
 */
package com.caltalor.androidapp.app.user;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.caltalor.androidapp.AppTest;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.base.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.format.ClickThrottle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign up and password reset from the login screen, and the terms page. */
public class SignUpTest extends AppTest {

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The login screen with the form that its link opens. */
    static Activity open(int link) {
        Activity screen = Screen.launch();
        Screen.click(screen, link);
        return screen;
    }

    /** Asks for a code for the e-mail in the form and fills in the one the backend sent. */
    void getCode(Activity screen, String email) {
        Screen.click(screen, R.id.tv_get_code);
        // The code is read only after the send toast appears, so the backend has already issued
        // it.
        Screen.waitFor(() -> "Verification code sent".equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.et_code, backend.code(email));
    }

    @Test
    public void signUpReturnsToTheLoginFormWithTheEmail() {
        Activity screen = open(R.id.tv_sign_up);
        type(screen, R.id.et_name, "Bob");
        type(screen, R.id.et_email, "bob@example.com");
        getCode(screen, "bob@example.com");
        type(screen, R.id.et_psd, "pw1");
        Screen.click(screen, R.id.btn_sign_up);
        // The login button reappearing means the login form has replaced the sign-up form.
        Screen.waitFor(() -> screen.findViewById(R.id.btn_login) != null);
        assertEquals(Arrays.asList("Log in", "bob@example.com", "Password"), Screen.texts(screen).subList(0, 3));
        assertEquals("Registration successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpChecksTheEmptyFieldsInOrder() {
        Activity screen = open(R.id.tv_sign_up);
        Screen.click(screen, R.id.tv_get_code);
        assertEquals(screen.getString(R.string.tip_email), ShadowToast.getTextOfLatestToast());
        // Before any field is filled, the sign-up button is not clickable.
        assertFalse(screen.findViewById(R.id.btn_sign_up).isClickable());
        // The password holds a single space, which still counts as empty. On each pass one more
        // field is filled, and the next refusal follows: name, e-mail, code, and finally the
        // password despite the space.
        type(screen, R.id.et_psd, " ");
        int[] fields = {R.id.et_name, R.id.et_email, R.id.et_code, R.id.et_psd};
        int[] tips = {R.string.tip_name, R.string.tip_email, R.string.tip_code, R.string.tip_psd};
        for (int i = 0; i < 4; i++) {
            ClickThrottle.lastClickTime = 0; // the user taps again a second later
            Screen.click(screen, R.id.btn_sign_up);
            assertEquals(screen.getString(tips[i]), ShadowToast.getTextOfLatestToast());
            if (i < 3) type(screen, fields[i], "x@y");
        }
    }

    @Test
    public void refusedSignUpShowsTheServersMessage() {
        backend.seedUser(EMAIL, PASSWORD);
        Activity screen = open(R.id.tv_sign_up);
        type(screen, R.id.et_name, "Ann");
        type(screen, R.id.et_email, EMAIL);
        // Any code works here; the refusal comes from the e-mail already being registered.
        type(screen, R.id.et_code, "123456");
        type(screen, R.id.et_psd, "pw1");
        Screen.click(screen, R.id.btn_sign_up);
        // The wait ends on a dialog that has a confirm button, which tells the server's refusal
        // apart from the loading dialog.
        Screen.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(Arrays.asList("This email is already registered", "Cancel", "OK"), Screen.texts(dialog.getWindow().getDecorView()));
        BaseFragment form = (BaseFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertFalse(form.loadingDialog.isShowing());
        Screen.click(dialog.findViewById(R.id.confirm));
        // Confirming the refusal clears the password field.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_psd)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        backend.seedUser(EMAIL, PASSWORD);
        Activity screen = open(R.id.tv_forget);
        type(screen, R.id.et_email, EMAIL);
        type(screen, R.id.et_psd, "newpw1");
        Screen.click(screen, R.id.btn_complete);
        // Submitting without a code is refused on the device before any request is made.
        assertEquals(screen.getString(R.string.tip_code), ShadowToast.getTextOfLatestToast());
        getCode(screen, EMAIL);
        ClickThrottle.lastClickTime = 0;
        Screen.click(screen, R.id.btn_complete);
        Screen.waitFor(() -> screen.findViewById(R.id.btn_login) != null);
        assertEquals("Password reset successful", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_email, EMAIL);
        type(screen, R.id.et_psd, "newpw1");
        Screen.click(screen, R.id.btn_login);
        Screen.waitFor(screen::isFinishing);
        assertTrue(MyApplication.getInstance().getPrefs().isLoggedIn());
    }

    @Test
    public void termsPageShowsItsTitleAndIsGivenTheUrl() {
        Activity page = Screen.follow(open(R.id.tv_sign_up));
        Screen.click(page, R.id.tv_terms_of_service);
        page = Screen.follow(page);
        assertEquals(Arrays.asList("Terms of Service"), Screen.texts(page));
        // The terms page gets its address as a URL loaded into its WebView.
        assertEquals("https://www.site.example/zh/usage-policies", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
