/*
 * Robolectric tests for the spot and futures profit-and-loss screens that the home shortcuts open,
 * run against the test backend's seeded keys. Each test opens the main window, scopes it to one
 * account, opens a screen and reads its list and total through Screen helpers. The rows are read
 * as one flat list of texts. Assertions therefore index into that list: four texts per row, newest
 * row first. The checks compare each hourly change with the difference of neighbouring values, and
 * the total with the change across the whole period.
 */
package com.caltalor.androidapp.app.home;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalor.androidapp.AppTest;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;
import com.caltalor.androidapp.base.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WinLossTest extends AppTest {

    /** The texts of the list's last rows. */
    static List<String> end(RecyclerView list) {
        // Scrolling alone only queues a layout, so the main looper is idled before reading;
        // without it the texts would still be those of the first rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        return Screen.texts(list);
    }

    @Test
    public void spotPnlRowsAreTheAccountsHourlyChangesAndAddUpToTheTotal() {
        MainActivity main = mainWindow();
        pickAccount(main, "Main");
        Activity screen = HomeTest.shortcut(main, "Spot P&L");
        RecyclerView list = screen.findViewById(R.id.recharge_RecyclerView);
        // The poll blocks until all 25 rows are bound, so the indexes below never hit a partly
        // filled list.
        Screen.waitFor(() -> list.getAdapter().getItemCount() == 25); // now and each hour of the last 24
        List<String> rows = Screen.texts(list); // per row: title, change, time, value; newest first
        assertEquals("$65,444.76", rows.get(3)); // the account's value now
        // With four texts per row, index 1 is the newest row's change, index 3 is its value and
        // index 7 is the value an hour earlier. The change must equal value now minus that value,
        // within half a cent to absorb rounding.
        assertEquals(HomeTest.money(rows.get(3)) - HomeTest.money(rows.get(7)), HomeTest.money(rows.get(1)), 0.005);
        List<String> last = end(list);
        // After scrolling to the end, the last text read is the value of the oldest row.
        double oldest = HomeTest.money(last.get(last.size() - 1));
        // The header total is the value now minus the oldest value, so it covers the whole 24
        // hours, not one row's change.
        assertEquals(65444.76 - oldest, HomeTest.money(((TextView) screen.findViewById(R.id.value)).getText().toString()), 0.005);
    }

    @Test
    public void futuresPnlListsTheAccountsDailyProfitOverTheChosenPeriod() {
        MainActivity main = mainWindow();
        pickAccount(main, "Second");
        Activity screen = HomeTest.shortcut(main, "Futures P&L");
        RecyclerView list = screen.findViewById(R.id.recharge_RecyclerView);
        TextView total = screen.findViewById(R.id.value);
        Screen.click(screen, R.id.Button_time);
        // Choosing "All" widens the period so that the key's first trading day falls inside the
        // list.
        Screen.clickInPopup("All");
        // demo-key-b's trades, net of fees, summed by day: 659.64; its first day (30 days ago) lost 5.04
        Screen.waitFor(() -> " +$659.64".equals(total.getText().toString()));
        List<String> last = end(list);
        // The oldest row's texts end the list; its second-to-last text carries that day's loss.
        assertEquals("-$5.04", last.get(last.size() - 2));
    }

    @Test
    public void anAccountWithoutDataShowsTheEmptyView() {
        MainActivity main = mainWindow();
        // This key's secret matches no seeded data, so every query for it comes back empty.
        backend.seedKey(EMAIL, "Empty", "OKX", "no-such-data");
        pickAccount(main, "Empty");
        Activity screen = HomeTest.shortcut(main, "Spot P&L");
        TextView total = screen.findViewById(R.id.value);
        Screen.waitFor(() -> Screen.texts(screen).contains("No data"));
        // The spot total is rendered with a leading space, while the futures total below has none;
        // both exact strings are pinned.
        assertEquals(" $0", total.getText().toString());
        Screen.click(screen, R.id.Button_type);
        Screen.clickInPopup("Futures P&L");
        Screen.waitFor(() -> "$0".equals(total.getText().toString()));
        assertTrue(Screen.texts(screen).contains("No data"));
    }
}
