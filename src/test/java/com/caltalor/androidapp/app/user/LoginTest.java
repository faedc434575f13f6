package com.caltalor.androidapp.app.user;

import android.app.Activity;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;
import com.caltalor.androidapp.app.user.activity.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void launcherShowsTheLoginFormWhenNotLoggedIn() {
        Activity screen = Screen.launch();
        assertTrue(screen instanceof UserActivity);
        assertTrue(Screen.texts(screen).containsAll(java.util.Arrays.asList("E-mail", "Password", "Sign up", "Forgot password?")));
    }

    @Test
    public void emptyEmailIsRefused() {
        Activity screen = Screen.launch();
        screen.findViewById(R.id.btn_login).performClick();
        assertEquals(screen.getString(R.string.tip_email), ShadowToast.getTextOfLatestToast());
    }
}
