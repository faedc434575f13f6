/*
 * Base class for the app's Robolectric tests. @Before starts a Backend, fixes the time zone,
 * counts scheduled Rx work and resets shared singletons; @After stops the backend and undoes the
 * hook and the theme. The helpers build on Screen: logIn fills in the login screen and follows the
 * screen it opens, mainWindow seeds a user with two keys and logs in, and pickAccount replays the
 * activity lifecycle around the account list. The helpers are meant for test bodies, after setup
 * has pointed api.base.url at the backend.
 */
package com.caltalor.androidapp;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDelegate;

import com.caltalor.androidapp.base.MainActivity;
import com.caltalor.androidapp.base.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.AppConfig;
import app.data.account.PrefsStore;
import app.format.ClickThrottle;
import backend.Backend;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets the backend stand-in on a free port, the app pointed at it, and a fresh preference
 * store, click throttle, main-thread scheduler and AppConfig range and filter (process-wide
 * singletons that would outlive the test's app and its main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created fresh for each test on its own port and stopped in stopBackend.
     */
    public Backend backend;
    /** The background work (the requests) scheduled and not yet done; Screen waits for none. */
    public static AtomicInteger busy = new AtomicInteger();

    @Before
    public void startBackend() {
        AtomicInteger count = busy = new AtomicInteger(); // the work of an earlier test counts on its own
        // Every action scheduled on any Rx scheduler is wrapped: the counter goes up when the
        // action is scheduled and down after it ends, even if it throws, so a count of zero means
        // no scheduled work is left.
        RxJavaHooks.setOnScheduleAction(a -> {
            count.incrementAndGet();
            return () -> {
                try {
                    a.call();
                } finally {
                    count.decrementAndGet();
                }
            };
        });
        // The demo data give local times of day up to 23:40, and a time later than now reads as now: each test runs
        // at 23:50 local time, in a zone made for it, so that the data read the same whenever the tests run.
        long minutes = Math.floorMod(23 * 60 + 50 - System.currentTimeMillis() / 60000 % (24 * 60) + 12 * 60, 24 * 60) - 12 * 60;
        // minutes is the offset, between -720 and 719, that makes the current time read 23:50. At
        // 10:00 UTC: 1430 - 600 + 720 = 1550, mod 1440 gives 110, and minus 720 gives -610, which
        // formats as GMT-10:10.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60)));
        // Port 0 lets the system pick a free port, so no test depends on a fixed port.
        backend = Backend.start(0);
        System.setProperty("api.base.url", backend.baseUrl());
        // Dropping the singleton and building a new store on the application means prefs no longer
        // holds an earlier test's store object.
        PrefsStore.instance = null;
        MyApplication.getInstance().prefs = PrefsStore.getInstance(MyApplication.getInstance());
        // With zero as the last click time, the test's first click is never taken for a repeat.
        ClickThrottle.lastClickTime = 0;
        AndroidSchedulers.reset();
        // Nulling these statics makes each test start with none of them set, whatever an earlier
        // test chose.
        AppConfig.startTime = AppConfig.endTime = AppConfig.instrumentId = AppConfig.apiId = AppConfig.startDateText = AppConfig.endDateText = null;
        AppConfig.instrumentNames = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
        Screen.controllers.clear(); // the controllers hold their activities
        PrefsStore.instance = null; // else the next test's MyApplication reads its theme from this test's store
        // else the next test's MyApplication, setting it back, recreates this test's screens (and their requests)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Removes the scheduling hook, so work after the test is no longer counted.
        RxJavaHooks.reset();
    }

    public static final String EMAIL = "ann@example.com";
    public static final String PASSWORD = "secret1";

    /** Starts the app and logs in through the login screen; returns the screen that opens. */
    public Activity logIn(String email, String password) {
        // With the fresh store, SplashActivity finds no login and opens the login screen, which is
        // the screen whose fields are looked up below.
        Activity screen = Screen.launch();
        ((EditText) screen.findViewById(R.id.et_email)).setText(email);
        ((EditText) screen.findViewById(R.id.et_psd)).setText(password);
        Screen.click(screen, R.id.btn_login);
        // The login is finished when the login screen finishes; follow then returns the activity
        // that it started.
        Screen.waitFor(screen::isFinishing);
        return Screen.follow(screen);
    }

    /** A user with two bound keys of demo data, logged in: the main window. */
    public MainActivity mainWindow() {
        // Both keys are seeded before the login, so the main window's first requests already see
        // them.
        backend.seedUser(EMAIL, PASSWORD);
        backend.seedKey(EMAIL, "Main", "Binance", "demo-key-a");
        backend.seedKey(EMAIL, "Second", "Bybit", "demo-key-b");
        return (MainActivity) logIn(EMAIL, PASSWORD);
    }

    /**
     * Picks a key in the list that the main window's title opens, as a user does, in Android's order: the main
     * window is paused and stopped while the list is in front, then restarted, given the result and resumed.
     */
    public void pickAccount(MainActivity main, String name) {
        ClickThrottle.lastClickTime = 0; // a pick comes later than the click throttle's second
        Screen.click(main, R.id.tv_title_text);
        // The click only records the start request. Robolectric does not open the list itself, so
        // it is started by hand from that intent.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<? extends Activity> window = Screen.controllers.get(main);
        // Paused and stopped first, as Android does when another screen covers this one.
        window.pause().stop();
        Activity list = Screen.start(request);
        Screen.waitFor(() -> Screen.find(list.getWindow().getDecorView(), name) != null);
        Screen.clickText(list.getWindow().getDecorView(), name);
        window.restart();
        // The result reaches the main window between restart and resume, as it does on a device,
        // so code reacting to the pick runs before onResume.
        shadowOf(main).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        window.resume();
        // Runs whatever the result and the resume posted to the main looper before the method
        // returns.
        ShadowLooper.idleMainLooper();
    }
}
