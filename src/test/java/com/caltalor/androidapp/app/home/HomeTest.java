/*
 * Checks the Home tab of the main window against the demo backend: the account summary and its
 * periodic refetch, the asset list with its category filter and paging, the trend and ratio
 * charts, and a key with no data. Tests open the tab with home, or pick a key by hand, then wait
 * on texts or chart options, because both arrive asynchronously. Expected values are derived from
 * the seeded balances and prices, and one test changes a price mid-test to force a new figure.
 * shortcut is also used by RechargeTest to open screens from the tab.
 */
package com.caltalor.androidapp.app.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAPie;
import com.caltalor.androidapp.AppTest;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;
import com.caltalor.androidapp.app.home.fragment.HomeFragment;
import com.caltalor.androidapp.base.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.format.ClickThrottle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {
    /**
     * Filled by home and read by text and waitText.
     */
    MainActivity main;
    View page;

    /** The Home tab of the main window with this key picked. */
    void home(String account) {
        main = mainWindow();
        pickAccount(main, account);
        // Slot 0 of fragments is the Home tab. The same view stays in place across account picks,
        // so waits after a pick see the new data.
        page = main.fragments[0].getView();
    }

    String text(int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    void waitText(int id, String text) {
        // Polls for the exact string, so a partial or differently formatted value never matches.
        Screen.waitFor(() -> text.equals(text(id)));
    }

    /** Taps one of the Home tab's shortcut buttons; returns the screen it opens. */
    static Activity shortcut(MainActivity main, String label) {
        // Searches only inside the shortcut bar, so a matching label elsewhere on the page is not
        // clicked.
        Screen.clickText(main.fragments[0].getView().findViewById(R.id.btmRecyclerView), label);
        return Screen.follow(main);
    }

    /** "-$1,234.5" -> -1234.5 */
    static double money(String s) {
        // Removes spaces, dollar signs, commas and plus signs; the minus stays for parseDouble.
        return Double.parseDouble(s.replaceAll("[ $,+]", ""));
    }

    static Object[] points(AAChartView chart) {
        Object[] series = chart.chartOptions.series;
        // With no series, the empty array itself is returned.
        if (series.length == 0) return series;
        // A pie's data points are name-and-value pairs; other charts hold plain numbers.
        return series[0] instanceof AAPie ? ((AAPie) series[0]).data : ((AASeriesElement) series[0]).data;
    }

    @Test
    public void summaryShowsTheAccountsTotalAndChangeAndTheEyeMasksThem() {
        home("Main");
        // demo-key-a: 0.47 BTC × 64250.5 + 3.6 ETH × 3120.4 + 35 SOL × 142.35 + ... = 65444.76; over 24 h each asset
        // moved by its value × pct / (100 + pct): 539.77 - 107.74 + 164.29 + 15.02 + 22.67 - 9.74 = 624.27
        waitText(R.id.tv_total_assets, "$65,444.76");
        assertEquals("+$624.27", text(R.id.tv_amounts));
        assertEquals("+0.96% (24h)", text(R.id.tv_chg)); // against the total 24 h ago: 624.27 / (65444.76 - 624.27)
        Screen.waitFor(() -> Screen.texts(page).contains("+$539.77")); // the BTC row's 24h change
        // The eye masks the total, the change and the rate, and also hides the asset rows'
        // changes.
        Screen.click(page.findViewById(R.id.iv_hide));
        assertEquals(Arrays.asList("******", "******", "******"), Arrays.asList(text(R.id.tv_total_assets), text(R.id.tv_amounts), text(R.id.tv_chg)));
        assertFalse(Screen.texts(page).contains("+$539.77"));
        ClickThrottle.lastClickTime = 0; // a second later
        Screen.click(page.findViewById(R.id.iv_hide));
        assertEquals("$65,444.76", text(R.id.tv_total_assets));
        assertTrue(Screen.texts(page).contains("+$539.77"));
        // Picking another key refreshes the summary without reopening the tab.
        pickAccount(main, "Second");
        // demo-key-b: 1.2 ETH × 3120.4 + 3300 USDT + 0.03 BTC × 64250.5 + 2000 XRP × 0.5214 = 10014.795
        waitText(R.id.tv_total_assets, "$10,014.79");
    }

    @Test
    public void summaryIsFetchedAgainEvery15Seconds() {
        home("Main");
        waitText(R.id.tv_total_assets, "$65,444.76");
        backend.setPrice("BTC", 64250); // 0.5 less for each of the 0.47 BTC: 65444.765 - 0.235
        // After 14 s nothing has been fetched again, so the old total stays.
        ShadowLooper.idleMainLooper(14, TimeUnit.SECONDS);
        assertEquals("$65,444.76", text(R.id.tv_total_assets));
        // The 15th second triggers the fetch, and the new price shows.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitText(R.id.tv_total_assets, "$65,444.53");
    }

    /** The asset names the list shows, in order. */
    List<String> assets(View list) {
        // Copied so that retainAll leaves the list from Screen.texts alone; order and duplicates
        // survive, so an asset shown twice counts twice.
        List<String> out = new ArrayList<>(Screen.texts(list));
        out.retainAll(Arrays.asList("BTC", "USDT", "ETH", "SOL", "BNB", "DOGE", "XRP"));
        return out;
    }

    @Test
    public void assetListFollowsTheAccountCategoryPagesAndOpensAnAssetsDetails() {
        main = mainWindow();
        ((HomeFragment) main.fragments[0]).pageSize = 5; // pages of 5, so that demo-key-a's 7 assets take two
        pickAccount(main, "Main");
        page = main.fragments[0].getView();
        View list = page.findViewById(R.id.asstesRecyclerView);
        Screen.waitFor(() -> Screen.texts(list).contains("0.47")); // 0.42 + 0.05 BTC
        assertEquals("Assets(7)", text(R.id.assetTitle));
        assertEquals(Arrays.asList("BTC", "USDT", "ETH", "SOL", "BNB"), assets(list)); // by USD value
        // A pull with true loads the next page; with false it refreshes, as RechargeTest shows.
        Screen.pull(page.findViewById(R.id.refreshLayout), true);
        Screen.waitFor(() -> assets(list).size() == 7);
        assertEquals(Arrays.asList("BTC", "USDT", "ETH", "SOL", "BNB", "DOGE", "XRP"), assets(list));

        Screen.click(page.findViewById(R.id.tv_time));
        // Futures narrows the list to that category, which holds USDT and BTC.
        Screen.clickInPopup("Futures");
        waitText(R.id.assetTitle, "Assets(2)");
        // 8200 USDT and 0.05 BTC × 64250.5 = 3212.53, each with its share of the account and its 24h change:
        // BTC rose 1.82 %, so 3212.53 × 1.82 / 101.82 = 57.42, and the row's rate is against its value 24 h ago
        List<String> rows = Screen.texts(list);
        // 71.85% is 8200 / (8200 + 3212.53).
        assertEquals(Arrays.asList("USDT", "71.85%", "$8200", "8200"), rows.subList(0, 4));
        assertEquals(Arrays.asList("BTC", "28.15%", "$3212.5", "0.05", "+$57.42", "+1.82%"), rows.subList(6, 12));
        // In this view the column heading reads Share.
        assertEquals("Share", text(R.id.tv_pnl_rata));

        Screen.clickText(list, "BTC");
        Activity details = Screen.follow(main);
        assertTrue(Screen.texts(details).containsAll(Arrays.asList("Main", "100%", "0.05BTC  $3,212.53")));
        AAChartView chart = details.findViewById(R.id.aaChartView);
        // the asset's value across the account: 24 hourly points up to 0.47 BTC × 64250.5 now
        Screen.waitFor(() -> chart.chartOptions != null);
        // 24 hourly points plus the current one make 25.
        assertEquals(25, points(chart).length);
        // 30197.735 rounded to cents; the chart covers BTC across the account, not only the 0.05
        // held in Futures.
        assertEquals(30197.74, points(chart)[24]);
        Screen.clickText(details.findViewById(R.id.recycler), "7D");
        // 7D switches to daily points: 7 plus the current one.
        Screen.waitFor(() -> points(chart).length == 8);
        assertEquals(30197.74, points(chart)[7]);

        // after a pick, each asset once: the main window's resume asks for page 1 again after the pick's own request
        pickAccount(main, "Second");
        waitText(R.id.assetTitle, "Assets(4)");
        // 4 names, not 8; a doubled load would list each asset twice, and assets() would keep both
        // copies.
        assertEquals(4, assets(list).size());
    }

    @Test
    public void trendChartAndRatioPieGetTheAccountsSeries() {
        home("Main");
        AAChartView trend = page.findViewById(R.id.trendAaChartView), pie = page.findViewById(R.id.pieAaChartView);
        // hourly over 24 h, then daily over 7 days, up to the account's value now
        Screen.waitFor(() -> trend.chartOptions != null && points(trend)[points(trend).length - 1].equals(65444.76));
        assertEquals(25, points(trend).length);
        Screen.click(page.findViewById(R.id.tv_chart));
        Screen.clickInPopup("7D");
        Screen.waitFor(() -> points(trend).length == 8);
        assertEquals(65444.76, points(trend)[7]);

        // rb_total2 switches to the ratio pie.
        Screen.click(page.findViewById(R.id.rb_total2));
        Screen.waitFor(() -> pie.chartOptions != null);
        // the five largest assets, and the rest as Other: DOGE 1112.4 + XRP 782.1
        assertArrayEquals(new Object[][]{{"BTC", 30197.74}, {"USDT", 14700.0}, {"ETH", 11233.44}, {"SOL", 4982.25}, {"BNB", 2436.84},
                {"Other", 1894.5}}, points(pie));
        View legend = page.findViewById(R.id.chartRecyclerView);
        // Shares of the 65444.76 total, for example 30197.74 / 65444.76 = 46.14%.
        assertEquals(Arrays.asList("BTC", "46.14%", "USDT", "22.46%", "ETH", "17.16%", "SOL", "7.61%", "BNB", "3.72%", "Other", "2.9%"),
                Screen.texts(legend));
        Screen.click(page.findViewById(R.id.tv_pie));
        Screen.clickInPopup("Futures");
        Screen.waitFor(() -> points(pie).length == 2);
        // The Futures pie has only two slices, so there is no Other slice.
        assertArrayEquals(new Object[][]{{"USDT", 8200.0}, {"BTC", 3212.53}}, points(pie));
        assertEquals(Arrays.asList("USDT", "71.85%", "BTC", "28.15%"), Screen.texts(legend));
    }

    @Test
    public void anAccountWithoutDataShowsZeroAndEmptyLists() {
        main = mainWindow();
        backend.seedKey(EMAIL, "Empty", "OKX", "no-such-data"); // an apiKey without data
        pickAccount(main, "Main");
        page = main.fragments[0].getView();
        AAChartView trend = page.findViewById(R.id.trendAaChartView), pie = page.findViewById(R.id.pieAaChartView);
        // Waits until Main's data is fully shown, so the pick below is seen as a change away from
        // real values.
        Screen.waitFor(() -> trend.chartOptions != null && points(trend).length == 25 && Screen.texts(page).contains("0.47")
                && text(R.id.tv_total_assets).equals("$65,444.76"));
        pickAccount(main, "Empty");
        // The trend chart drops to zero points.
        Screen.waitFor(() -> points(trend).length == 0);
        waitText(R.id.assetTitle, "Assets(0)");
        waitText(R.id.tv_total_assets, "$0");
        // Zero values print without a sign: $0, $0 and 0% (24h).
        assertEquals(Arrays.asList("$0", "$0", "0% (24h)"), Arrays.asList(text(R.id.tv_total_assets), text(R.id.tv_amounts), text(R.id.tv_chg)));
        assertTrue(Screen.texts(page.findViewById(R.id.asstesRecyclerView)).isEmpty());
        Screen.click(page.findViewById(R.id.rb_total2));
        Screen.waitFor(() -> pie.chartOptions != null);
        // The pie is drawn with no slices.
        assertEquals(0, points(pie).length);
    }
}
