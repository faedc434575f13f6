package com.caltalor.androidapp;

import com.caltalor.androidapp.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.account.PrefsStore;
import app.format.ClickThrottle;
import backend.Backend;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Each test gets the backend stand-in on a free port, the app pointed at it, and a fresh preference
 * store, click throttle and main-thread scheduler (process-wide singletons that would outlive the
 * test's app and its main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(0);
        System.setProperty("api.base.url", backend.baseUrl());
        PrefsStore.instance = null;
        MyApplication.getInstance().prefs = PrefsStore.getInstance(MyApplication.getInstance());
        ClickThrottle.lastClickTime = 0;
        AndroidSchedulers.reset();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }
}
