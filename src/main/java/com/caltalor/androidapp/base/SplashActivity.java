/*
 * Picks the first screen from the stored login flag and then finishes itself, so Back on that
 * screen leaves the app instead of coming back here. It never sets a layout of its own.
 */
package com.caltalor.androidapp.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caltalor.androidapp.app.user.activity.UserActivity;

/**
 * Launcher: a logged-in user goes to the main window, anyone else to the login screen.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean loggedIn = MyApplication.getInstance().getPrefs().isLoggedIn();
        startActivity(new Intent(this, loggedIn ? MainActivity.class : UserActivity.class));
        finish();
    }
}
