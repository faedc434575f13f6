/*
 * Drives the History tab end to end through the main window. Each test opens the tab with the
 * "Main" key, sets a range through the time-bar dialog, then waits for the Chart, Analysis or
 * Trades sub-page to show the expected figures. openHistory must run first, since every helper
 * reads the main and history fields it fills. range is built from openDialog and pick, and shows
 * is the common wait-and-assert step. Expected dates come from daysAgo, so they follow the current
 * day.
 */
package com.caltalor.androidapp.app.history;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.caltalor.androidapp.AppTest;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;
import com.caltalor.androidapp.app.history.dialog.FundingRatesDialog;
import com.caltalor.androidapp.app.history.fragment.AnalysisFragment;
import com.caltalor.androidapp.app.history.fragment.BaseHistoryFragment;
import com.caltalor.androidapp.base.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import app.format.ClickThrottle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The History tab with the "Main" key (demo-key-a: 80 trades over 61 days) and ranges set through the time bar. */
public class HistoryTest extends AppTest {
    /**
     * Set by openHistory and read by every helper, so calling a helper before openHistory fails
     * with a NullPointerException.
     */
    MainActivity main;
    BaseHistoryFragment history;

    void openHistory() {
        main = mainWindow();
        pickAccount(main, "Main");
        Screen.click(main, R.id.ll_history);
        // Slot 2 of the main window's fragments is taken to be the History tab; the cast fails if
        // that slot holds another fragment.
        history = (BaseHistoryFragment) main.fragments[2];
    }

    /** Taps the tab of sub-page 0 (Chart), 1 (Analysis) or 2 (Trades); the page's view. */
    View page(int tab) {
        // getTabAt returns null for an index outside the tab count, so a wrong index fails here
        // with a NullPointerException.
        Screen.click(history.tabLayout.getTabAt(tab).view);
        // The view is read after the tap and from the same index in history.fragments, so the tab
        // order and the fragment list order must agree.
        return history.fragments.get(tab).getView();
    }

    static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -days);
        // Calendar.add carries across month and year ends, and this pattern must match the dates
        // the dialog and time bar print, because the assertions compare them as strings.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Taps the time bar; the dialog once its instrument list has come. */
    View openDialog() {
        ClickThrottle.lastClickTime = 0; // a user's taps on the bar are more than a second apart
        Screen.click(main, R.id.ll_time);
        // The dialog is reached through the window's centeredDialog holder, so its decor view
        // exists only once the tap above has shown it.
        View dialog = main.centeredDialog.dialog.getWindow().getDecorView();
        // The instrument list arrives asynchronously. SOL-USDT comes after BTC-USDT and ETH-USDT,
        // so its presence is taken to mean the list has loaded.
        Screen.waitFor(() -> Screen.find(dialog, "SOL-USDT") != null);
        return dialog;
    }

    /** Opens the start or end picker, turns its wheels to the day and confirms. */
    void pick(View dialog, int field, int daysAgo) {
        Screen.click(dialog.findViewById(field));
        // Read after the tap on the field, since that tap is what shows the picker.
        TimePickerView picker = main.centeredDialog.pickerView;
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysAgo);
        // Moves the wheels to today minus daysAgo; only the date part is compared later.
        picker.setDate(c);
        // Confirming hands the date to the dialog, which may question it: an end before the start
        // raises a confirmation popup instead.
        Screen.click(picker.findViewById(R.id.btn_confirm));
    }

    /** Applies a preset, the end moved back by the picker (0: today), with these instruments toggled. */
    void range(String preset, int endDaysAgo, String... instruments) {
        View dialog = openDialog();
        // The preset sets both dates before the end is moved. With "1 year" and 100, the range
        // runs from the preset's start to 100 days ago, which the tests use to get a range with no
        // trades.
        Screen.clickText(dialog, preset);
        // 0 skips the picker and keeps the preset's end, today.
        if (endDaysAgo > 0) pick(dialog, R.id.end_time_view, endDaysAgo);
        // Each tap toggles, so naming an instrument that is already selected deselects it; the
        // selection is kept between openings of the dialog.
        for (String name : instruments) Screen.clickText(dialog, name);
        Screen.clickText(dialog, "OK");
    }

    /** Waits until the view shows these texts one after another. */
    static void shows(View view, String... texts) {
        try {
            // indexOfSubList needs the texts to be contiguous and in order. For example,
            // "14","9","5" matches only if no other text sits between them.
            Screen.waitFor(() -> Collections.indexOfSubList(Screen.texts(view), Arrays.asList(texts)) >= 0);
        } catch (AssertionError e) {
            // Rethrown with the expected run and the view's current texts, so a failure shows what
            // was actually on screen.
            throw new AssertionError(Arrays.asList(texts) + " not in " + Screen.texts(view));
        }
    }

    int color(View dialog, String text) {
        // A text that is not in the dialog makes find return null, and this line then throws.
        return Screen.find(dialog, text).getCurrentTextColor();
    }

    @Test
    public void timeBarDialogStoresPresetDatesAndInstruments() {
        openHistory();
        View dialog = openDialog();
        // Selected:0 means no instrument is filtered when the dialog first opens.
        shows(dialog, "Selected:0", "BTC-USDT", "ETH-USDT", "SOL-USDT");
        Screen.clickText(dialog, "30 days");
        shows(dialog, daysAgo(30), daysAgo(0));
        // Moving only the start keeps the preset's end of today.
        pick(dialog, R.id.start_time_view, 20);
        shows(dialog, daysAgo(20), daysAgo(0));
        Screen.clickText(dialog, "SOL-USDT");
        shows(dialog, "Selected:1");
        Screen.clickText(dialog, "OK");
        // OK must close the dialog before the time bar is read.
        assertFalse(main.centeredDialog.dialog.isShowing());
        // The time bar shows start~end in the same yyyy-MM-dd form.
        assertEquals(daysAgo(20) + "~" + daysAgo(0), ((TextView) main.findViewById(R.id.btn_time)).getText().toString());
        // SOL-USDT trades closed in the last 20 days: 14, 9 long, 5 short
        shows(page(0), "Trades", "Long", "Short", "14", "9", "5");
        // The Trades page follows the same instrument filter.
        shows(page(2), "SOL-USDT");

        // the preset and the instruments are kept across tab changes
        range("30 days", 0);
        Screen.click(main, R.id.ll_home);
        Screen.click(main, R.id.ll_history);
        dialog = openDialog();
        shows(dialog, "Selected:1");
        // Presets that are not chosen share one text colour, so 180 days and 90 days match while
        // the chosen 30 days differs.
        assertEquals(color(dialog, "180 days"), color(dialog, "90 days"));
        assertFalse(color(dialog, "30 days") == color(dialog, "90 days"));
    }

    @Test
    public void pickerRefusesAnInvertedRangeAndMarksAMatchingPreset() {
        openHistory();
        View dialog = openDialog();
        // A start 90 days ago with the end today equals the 90 days preset, so that preset is
        // coloured apart from the others, such as 30 days.
        pick(dialog, R.id.start_time_view, 90);
        assertNotEquals(color(dialog, "30 days"), color(dialog, "90 days"));
        // An end 100 days ago falls before the 90-day start, so the dialog asks before accepting
        // it.
        pick(dialog, R.id.end_time_view, 100);
        // The question comes as a separate Dialog, found through Robolectric's record of the
        // latest dialog shown.
        Dialog popup = ShadowDialog.getLatestDialog();
        shows(popup.getWindow().getDecorView(), "The start date must be before the end date. Set both to the same day?");
        // Confirming sets both dates to the end's day, 100 days ago.
        Screen.click(popup.findViewById(R.id.confirm));
        shows(dialog, daysAgo(100), daysAgo(100));
    }

    Object[] series(AAChartView chart) {
        // Null chartOptions means nothing is drawn yet and is returned as an empty array, so waits
        // can compare lengths; only the first series is read.
        return chart.chartOptions == null ? new Object[0] : ((AASeriesElement) chart.chartOptions.series[0]).data;
    }

    @Test
    public void performanceFiguresAndDailyChartFollowTheRange() {
        openHistory();
        View page = page(0);
        AAChartView chart = page.findViewById(R.id.dailyAaChartView);
        // trades (long, short) and days with trades or funding, from data.json
        range("30 days", 0);
        shows(page, "Trades", "Long", "Short", "41", "29", "12");
        Screen.waitFor(() -> series(chart).length == 24);
        range("90 days", 0);
        shows(page, "Trades", "Long", "Short", "80", "55", "25");
        // Total P&L over all 80 trades, shown with a sign, a dollar sign and a thousands
        // separator.
        shows(page, "+$1,247.75");
        Screen.waitFor(() -> series(chart).length == 49);
        // tv_time opens a popup of chart kinds, which is found through Robolectric's application
        // shadow.
        Screen.click(page.findViewById(R.id.tv_time));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screen.clickText(popup.getContentView(), "Cumulative P&L");
        shows(page, "Cumulative P&L", "Cumulative P&L");
        AASeriesElement cumulative = (AASeriesElement) chart.chartOptions.series[0];
        // Cumulative mode switches the series to an area spline, whose last point, index 48 of the
        // 49 days, is the running total.
        assertEquals("areaspline", cumulative.type);
        assertEquals(1245.64, (Double) cumulative.data[48], 0.001); // P&L 1247.75 plus funding -2.11
        range("1 year", 100);
        // All 80 trades fall within the last 61 days, so a range ending 100 days ago has none, and
        // the chart empties.
        shows(page, "Trades", "Long", "Short", "0", "0", "0");
        Screen.waitFor(() -> series(chart).length == 0);
        // SOL-USDT was not selected earlier in this test, so naming it selects only that
        // instrument.
        range("90 days", 0, "SOL-USDT");
        shows(page, "Trades", "Long", "Short", "30", "19", "11");
        Screen.waitFor(() -> series(chart).length == 27);
    }

    /** Taps "By instrument" on fee row 0 (funding) or 1 (trading); the dialog's chart once drawn. */
    AAChartView feeChart(View page, int row) {
        RecyclerView fees = page.findViewById(R.id.fee_recycler_view);
        // getChildAt counts laid-out rows only, so the chosen row must be on screen.
        Screen.click(fees.getChildAt(row).findViewById(R.id.show_button_tv));
        FundingRatesDialog dialog = ((AnalysisFragment) history.fragments.get(1)).fundingRatesDialog;
        // The dialog's chart is filled asynchronously; null chartOptions means it has not arrived
        // yet.
        Screen.waitFor(() -> dialog.chartView.chartOptions != null);
        // Closed so the next tap reaches the page; the chart view keeps its drawn options for the
        // caller to read.
        Screen.click(dialog.dialog.findViewById(R.id.close_tv));
        return dialog.chartView;
    }

    @Test
    public void longShortWinLossAndFeesFollowTheRange() {
        openHistory();
        View page = page(1);
        range("30 days", 0);
        // 70.73% is 29 long trades of 41; 48.28% is 14 long wins of 29.
        shows(page, "Share: 70.73% Long", "Trades", "Win rate", "Wins", "Losses", "29", "48.28%");
        shows(page, "All", "21", " wins", "8h 23m 34s", "$4059.91", "+$38.91", "Long", "14", " wins", "9h 40m 0s");
        // Net is received less paid: 20 - 19.44 = 0.56.
        shows(page, "Received", "Paid", "Net", "+$20", "+$19.44", "+$0.56");
        AAChartView funding = feeChart(page, 0);
        assertEquals(Arrays.asList("BTC-USDT", "ETH-USDT", "SOL-USDT"), Arrays.asList(funding.chartOptions.categories));
        // Funding per instrument adds up to the net: 2.5 - 3.8 + 1.86 = 0.56.
        assertEquals(Arrays.asList(2.5, -3.8, 1.86), Arrays.asList(series(funding)));
        range("90 days", 0);
        // 55 long trades of 80 is 68.75%, and 56.36% is 31 wins of 55.
        shows(page, "Share: 68.75% Long", "Trades", "Win rate", "Wins", "Losses", "55", "56.36%");
        shows(page, "All", "48", " wins", "9h 50m 45s");
        // 15.63 - 222.19 = -206.56.
        shows(page, "Received", "Paid", "Net", "+$15.63", "+$222.19", "-$206.56");
        assertEquals(Arrays.asList(-62.57, -60.73, -83.26), Arrays.asList(series(feeChart(page, 1))));
        range("1 year", 100);
        // An empty range shows a 0.0% share, and the fee chart is drawn with no points.
        shows(page, "Share: 0.0% Long", "Trades", "Win rate", "Wins", "Losses", "0");
        assertEquals(0, series(feeChart(page, 1)).length);
        range("90 days", 0, "SOL-USDT");
        // 19 long trades of 30 SOL-USDT trades is 63.33%.
        shows(page, "Share: 63.33% Long", "Trades", "Win rate", "Wins", "Losses", "19");
        // 5.36 - 9.18 = -3.82.
        shows(page, "Received", "Paid", "Net", "+$5.36", "+$9.18", "-$3.82");
    }

    static void rows(RecyclerView list, int rows) {
        // Waits on the adapter count, not on laid-out children, so rows below the screen count
        // too.
        Screen.waitFor(() -> list.getAdapter().getItemCount() == rows);
    }

    /** Pulls the list up once the last load's indicator has closed. */
    static void loadMore(SmartRefreshLayout refresh, RecyclerView list, int rows) {
        // One second of main-looper time is assumed to be enough for the previous indicator to
        // finish closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoLoadMore();
        rows(list, rows);
    }

    @Test
    public void tradeListPagesAndOpensATradesDetails() {
        openHistory();
        View page = page(2);
        RecyclerView list = page.findViewById(R.id.tradelist_recycler_view);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        range("30 days", 0);
        // The first page holds 20 trades.
        rows(list, 20);
        // a long trade is marked in the buy colour (the profit colour), as on the Analysis page
        assertEquals(main.getColor(R.color.color_buy), ((ColorDrawable) Screen.find(page, "Long").getBackground()).getColor());
        // trade 79 of key 1001, the last in data.json: ETH-USDT long 0.948, 3165.6 -> 3121.0 in 240 minutes, fee rebate 0.6
        Screen.clickText(page, "1001079");
        // The activity the tap started from the main window.
        Activity details = Screen.follow(main);
        // P&L is 0.948 × (3121.0 - 3165.6) = -42.28, plus the 0.6 rebate, giving -41.68; the
        // rebate shows as a fee of -$0.6.
        shows(details.getWindow().getDecorView(), "ETH-USDT", "P&L", "Open price", "Close price", "Holding time", "Fee",
                "-$41.68", "$3165.6", "$3121.0", "4h 0s", "-$0.6", "Executions(2)", "ETH-USDT", "Buy");
        // In pages of 20, the 41 trades of 30 days fill 20 + 20 + 1.
        loadMore(refresh, list, 40);
        loadMore(refresh, list, 41);
        // A new range starts again from the first page.
        range("90 days", 0);
        rows(list, 20);
        loadMore(refresh, list, 40);
        loadMore(refresh, list, 60);

        range("1 year", 100);
        // A range with no trades replaces the list with the empty view.
        shows(page, "No data");
        range("90 days", 0, "SOL-USDT");
        rows(list, 20);
        // The 30 SOL-USDT trades of 90 days come in pages of 20 and 10.
        loadMore(refresh, list, 30);
        assertFalse(Screen.texts(page).contains("ETH-USDT"));
    }
}
