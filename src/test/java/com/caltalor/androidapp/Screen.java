/*
 * Drives the app under Robolectric as a user would. launch resolves the launcher activity and
 * hands it to follow, which drains the main looper and starts every activity the app asked for
 * through start. start records each controller in the shared controllers map. Clicks, pulls and
 * text lookups run the main looper afterwards, so work the app posted has landed before the test
 * reads the screen. waitFor ties this to AppTest.busy, so a condition is only checked once every
 * backend request sent so far has been answered.
 */
package com.caltalor.androidapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: start the app as the launcher does, follow the screens it opens, wait for
 * answers from the backend, and read what a screen shows.
 */
public class Screen {

    /** Starts the activity the manifest declares as launcher and follows the ones it opens. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        // Only the first resolved activity is used, and the intent is made explicit with its class
        // name so that start can load that class.
        main.setClassName(app, found.get(0).activityInfo.name);
        return follow(start(main));
    }

    /** The lifecycle of each activity started here, to take it through pause, stop, restart and resume (one test's). */
    public static final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    /**
     * Loads the class named by the intent's component, so the intent must be explicit. setup()
     * takes the activity through create, start and resume before it is returned. A class that
     * cannot be loaded becomes an AssertionError, which fails the test instead of forcing every
     * caller to handle a checked exception.
     */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that the given one (or the app) opened last, started; else the given one. */
    public static Activity follow(Activity from) {
        // Idling first runs queued main-thread work, so an activity started from onCreate or from
        // a posted callback is already recorded. Each getNextStartedActivity call takes an intent
        // off the queue, so the recursion ends once nothing new was started. If A opens B and B
        // opens C, follow(A) returns C.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? from : follow(start(next));
    }

    /**
     * Clicks once the answers to earlier requests are in (as a user acts on a settled screen), then lets the main
     * looper run (ButterKnife re-enables clicks through it).
     */
    public static void click(View view) {
        // With an always-true condition, waitFor only blocks until AppTest.busy reaches 0.
        waitFor(() -> true);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks the row or button that shows this text (the nearest clickable view around it). */
    public static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    /** Pulls the layout down (refresh) or up (load more), as a user's drag does, once the last one has ended. */
    public static void pull(SmartRefreshLayout layout, boolean up) {
        // The first second of idling lets any earlier pull finish, as the method's contract
        // requires. The second lets this pull run and fire its listener.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        if (up) layout.autoLoadMore(); else layout.autoRefresh();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Clicks the row that shows this text in the popup window opened last. */
    public static void clickInPopup(String text) {
        clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    public static TextView find(View root, String text) {
        // A hidden view hides its whole subtree. The search is depth first and returns the first
        // view whose entire text equals the given one.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds (answers arrive from the backend thread); it is asked only
     * once every request sent so far is answered, so that a late answer to an earlier request cannot pass for it.
     */
    public static void waitFor(Callable<Boolean> condition) {
        // Ten seconds of wall-clock time in all. The loop sleeps 10 ms between polls so the
        // backend thread can answer and post to the looper.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                ShadowLooper.idleMainLooper();
                if (AppTest.busy.get() == 0) {
                    // Idling again after busy reaches 0 runs the callbacks that the last answer
                    // posted, so the condition sees their effect.
                    ShadowLooper.idleMainLooper();
                    if (condition.call()) return;
                }
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the visible TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence s = ((TextView) view).getText();
            // An empty field falls back to its hint, so an input shows its placeholder. A view
            // with neither text nor hint adds nothing, which keeps blank entries out of the list.
            if (s.length() == 0) s = ((TextView) view).getHint();
            if (s != null && s.length() > 0) out.add(s.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
