/*
 * Runs once per process before any screen opens. It publishes itself as the global instance, gives
 * AppContext the application context, opens the preference store and copies the day/night and
 * colour choices into static fields. The order matters: ThemeManager.isDarkMode reads the
 * preferences through getInstance().getPrefs(), so instance and prefs must both be set before it
 * is called.
 */
package com.caltalor.androidapp.base;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import app.data.account.PrefsStore;
import app.net.client.AppContext;
import theme.ThemeManager;

/**
 * The application: sets the global context and the preference store, and the day/night and
 * colour modes that every screen reads at start.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    /*夜间模式*/
    public static boolean nightMode;
    /*涨跌颜色: 0 = 绿涨红跌, 其他 = 红涨绿跌*/
    public static int appMode;
    public PrefsStore prefs;

    public static MyApplication getInstance() {
        return instance;
    }

    public PrefsStore getPrefs() {
        return prefs;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.setContext(this);
        prefs = PrefsStore.getInstance(this);
        nightMode = ThemeManager.getInstance().isDarkMode();
        AppCompatDelegate.setDefaultNightMode(nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        appMode = prefs.getColorPreference();
    }
}
