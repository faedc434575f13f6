/*
 * Robolectric tests for the main window's bottom tabs and its back-key handling. The tab test taps
 * every tab and checks three things: the ViewPager page, which tab label is selected, and whether
 * the time bar shows. The back test checks that one press only warns and does not finish the
 * activity.
 */
package com.caltalor.androidapp.base;

import android.view.KeyEvent;
import android.view.View;

import com.caltalor.androidapp.AppTest;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    @Test
    public void tabsSwitchPagesAndTheTimeBarShowsOnlyOnHistory() {
        MainActivity main = mainWindow();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertTrue(main.tv_home.isSelected());
        int[] tabs = {R.id.ll_home, R.id.ll_futures, R.id.ll_history, R.id.ll_calendar};
        View[] labels = {main.tv_home, main.tv_futures, main.tv_history, main.tv_calendar};
        // The order 1, 2, 3, 0 changes the page on every tap and ends back on the home tab.
        for (int page : new int[]{1, 2, 3, 0}) {
            Screen.click(main, tabs[page]);
            assertEquals(page, main.viewPager.getCurrentItem());
            for (int i = 0; i < 4; i++) assertEquals(i == page, labels[i].isSelected());
            // The time bar shows only on page 2, the history tab.
            assertEquals(page == 2 ? View.VISIBLE : View.GONE, main.ll_time.getVisibility());
        }
    }

    @Test
    public void backOnceWarnsBeforeLeaving() {
        MainActivity main = mainWindow();
        // The key event goes straight to onKeyDown, so a single press is tested without any
        // earlier press.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
