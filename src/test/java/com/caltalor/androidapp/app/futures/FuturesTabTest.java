/*
 * Drives the Futures tab through the UI and checks its overview, charts, positions and open orders
 * against the fixed data the backend serves for each key. open() sets main and tab, which the text
 * and list helpers read, so every test calls it first. Data arrives asynchronously, so each test
 * polls with Screen.waitFor for a sign the page has loaded before asserting. Chart series are
 * compared by reference to tell when a chart has been given new data.
 */
package com.caltalor.androidapp.app.futures;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.caltalor.androidapp.AppTest;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;
import com.caltalor.androidapp.app.futures.fragment.OverviewFragment;
import com.caltalor.androidapp.base.MainActivity;
import com.caltalor.androidapp.base.MyApplication;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Futures tab (issue 9) against the backend stand-in's demo data (stubs/backend/data.json). */
public class FuturesTabTest extends AppTest {
    MainActivity main;
    View tab;

    /** Logs in, picks the account, taps the Futures tab and, if given, one of its pages. */
    void open(String account, String page) {
        main = mainWindow();
        // Adds a third key named Empty for the logged-in user before picking, so any test can pick
        // that account by name.
        backend.seedKey(EMAIL, "Empty", "Bybit", "no-data-key");
        pickAccount(main, account);
        Screen.click(main, R.id.ll_futures);
        // Every later lookup searches under this fragment's view.
        tab = main.fragments[1].getView();
        // the page tabs have no click listener: a tap is TabView.performClick
        if (page != null) Screen.click((View) Screen.find(tab, page).getParent());
    }

    String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    RecyclerView list(int id) {
        return tab.findViewById(id);
    }

    static Object[] series(AAChartView chart) {
        // The first series' data array. Tests compare these arrays by reference to tell a redraw
        // from an unchanged chart.
        return ((AASeriesElement) chart.chartOptions.series[0]).data;
    }

    @Test
    public void overviewShowsTheAccountsMarginPnlChartsAndPositionRatio() {
        open("Main", null);
        // Waits for the ROI text, the 2 legend rows and the 4 overview items rather than for a
        // fixed time.
        Screen.waitFor(() -> text(R.id.tv_ROI).length() > 0 && list(R.id.chart_item_recycler_view).getChildCount() == 2
                && list(R.id.overview_item_recycler_view).getChildCount() == 4);
        // futures wallet 8200 USDT + 0.05 BTC x 64250.5, plus unrealised P&L 205.58 + 156.24 + 138 of the three positions
        assertEquals("$11,912.35", text(R.id.tv_total_assets));
        // The amount and its change must carry the same sign.
        assertEquals(text(R.id.tv_amounts).startsWith("-"), text(R.id.tv_chg).startsWith("-"));
        assertEquals(Arrays.asList("Futures P&L", "+$1,245.64", "Unrealized P&L", "+$499.82", "Position value", "$22,820.53", "Open positions", "3"),
                Screen.texts(list(R.id.overview_item_recycler_view)));
        // the cumulative chart ends at the futures P&L; a winning day is one with a positive net P&L (after the first)
        AAChartView chart = tab.findViewById(R.id.cumulative_pnl_ah_chart_view);
        Object[] cumulative = series(chart);
        Object[] net = series(tab.findViewById(R.id.net_pnl_ah_chart_view));
        // The 0.001 delta allows for floating-point error in the summed series.
        assertEquals(1245.64, (Double) cumulative[cumulative.length - 1], 0.001);
        assertEquals("+$1,245.64", text(R.id.tv_profir_loss));
        assertTrue(chart.chartOptions.tooltip.shared); // its script reads this.points
        int wins = 0;
        // Counting starts at index 1, so the first day's value never counts as a win.
        for (int i = 1; i < net.length; i++) if ((Double) net[i] > 0) wins++;
        assertEquals(String.valueOf(wins), text(R.id.tv_Win));
        // futures wallet: 8200 of 11412.53 USD in USDT; each legend dot has its slice's colour
        RecyclerView legend = list(R.id.chart_item_recycler_view);
        assertEquals(Arrays.asList("USDT", "71.85%", "BTC", "28.15%"), Screen.texts(legend));
        OverviewFragment overview = (OverviewFragment) main.fragments[1].getChildFragmentManager().getFragments().get(0);
        for (int i = 0; i < 2; i++) {
            GradientDrawable dot = (GradientDrawable) legend.getChildAt(i).findViewById(R.id.item_root_view).getBackground();
            // Each legend dot must have the colour parsed from themeColors at the same index as
            // its slice.
            assertEquals(Color.parseColor((String) overview.themeColors[i]), dot.getColor().getDefaultColor());
        }

        Screen.click(tab.findViewById(R.id.MarginBalance));
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(main.getString(R.string.margin_tips_message)));
        ShadowDialog.getLatestDialog().dismiss();

        Screen.click(tab.findViewById(R.id.iv_hide));
        // Hiding masks all three amounts with six asterisks, while the asset-hide preference read
        // afterwards is still false.
        assertEquals(Arrays.asList("******", "******", "******"), Arrays.asList(text(R.id.tv_total_assets), text(R.id.tv_amounts), text(R.id.tv_chg)));
        assertFalse(MyApplication.getInstance().getPrefs().getAssetHide());
        // A second tap shows the amounts again.
        Screen.click(tab.findViewById(R.id.iv_hide));
        assertEquals("$11,912.35", text(R.id.tv_total_assets));
    }

    @Test
    public void aPeriodRedrawsTheCumulativeChartForThatPeriodOnly() {
        open("Main", null);
        AAChartView chart = tab.findViewById(R.id.cumulative_pnl_ah_chart_view), netChart = tab.findViewById(R.id.net_pnl_ah_chart_view);
        Screen.waitFor(() -> netChart.chartOptions != null && chart.chartOptions != null);
        Object[] netAll = series(netChart), all = series(chart);
        Map<String, Double> netByDay = new HashMap<>();
        // Maps each day label to its net P&L from the full series, so each one-month step can be
        // checked against its day.
        for (int i = 0; i < netAll.length; i++) netByDay.put(netChart.chartOptions.categories[i], (Double) netAll[i]);

        Screen.click(tab.findViewById(R.id.tv_chart));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Screen.clickText(popup, "1 month");
        // The chart is given a new array, so waiting for a changed reference avoids reading the
        // old series.
        Screen.waitFor(() -> series(chart) != all);
        assertEquals("Cumulative P&L(1 month)", text(R.id.ProfitLossChart));
        String[] days = chart.chartOptions.categories;
        String monthAgo = new SimpleDateFormat("yyyy/MM/dd").format(new Date(System.currentTimeMillis() - 30 * 86400000L));
        // The one-month series must be shorter than the full one and start no earlier than 30 days
        // ago. yyyy/MM/dd strings sort in date order, so compareTo works on them.
        assertTrue(days.length < all.length && days[0].compareTo(monthAgo) >= 0);
        // the account's own days: each step of the cumulative curve is that day's net P&L
        Object[] month = series(chart);
        // Each step of the cumulative curve must equal that day's net P&L within 0.011.
        for (int i = 1; i < month.length; i++) assertEquals(netByDay.get(days[i]), (Double) month[i] - (Double) month[i - 1], 0.011);
        // The net chart still holds the very same array, so picking a period redrew only the
        // cumulative chart.
        assertTrue(series(netChart) == netAll);

        // the period stays through a refresh, and through a resume, which draws both charts again
        String pnl = text(R.id.tv_profir_loss);
        // Pulls down to refresh. The P&L text must be unchanged afterwards.
        Screen.pull(tab.findViewById(R.id.refresh_layout), false);
        Screen.waitFor(() -> true);
        assertEquals(pnl, text(R.id.tv_profir_loss));
        // Picking Main again brings the window back through a resume. The test waits until both
        // charts hold new arrays, then expects the same contents as before, so the one-month
        // period was kept.
        pickAccount(main, "Main");
        Screen.waitFor(() -> series(chart) != month && series(netChart) != netAll);
        assertEquals(Arrays.asList(month), Arrays.asList(series(chart)));
        assertEquals(Arrays.asList(netAll), Arrays.asList(series(netChart)));
        assertEquals(pnl, text(R.id.tv_profir_loss));
    }

    @Test
    public void anAccountWithoutFuturesShowsZerosAndEmptyViews() {
        open("Empty", null);
        // tv_Win reading 0 together with four overview items marks the empty account as loaded.
        Screen.waitFor(() -> "0".equals(text(R.id.tv_Win)) && list(R.id.overview_item_recycler_view).getChildCount() == 4);
        assertEquals(Arrays.asList("Futures P&L", "$0", "Unrealized P&L", "$0", "Position value", "$0", "Open positions", "0"),
                Screen.texts(list(R.id.overview_item_recycler_view)));
        assertEquals(Arrays.asList("-", "0", "0", "-"), Arrays.asList(text(R.id.tv_profir_loss), text(R.id.tv_Win), text(R.id.tv_Loss), text(R.id.tv_ROI)));
        // With no data the tip icon stays gone and the legend adapter has no rows.
        assertEquals(View.GONE, tab.findViewById(R.id.iv_Tips).getVisibility());
        assertEquals(0, list(R.id.chart_item_recycler_view).getAdapter().getItemCount());

        // Each page shows a single "No data" row when the account has nothing there.
        Screen.click((View) Screen.find(tab, "Positions").getParent());
        Screen.waitFor(() -> Screen.texts(list(R.id.position_rv)).equals(Arrays.asList("No data")));
        Screen.click((View) Screen.find(tab, "Open orders").getParent());
        Screen.waitFor(() -> Screen.texts(list(R.id.open_orders_recycler_view)).equals(Arrays.asList("No data")));
    }

    @Test
    public void positionsLoadWhenTheirPageOpensAndOnPullToRefresh() {
        open("Main", "Positions");
        RecyclerView rows = list(R.id.position_rv);
        // Main has three positions, and the first row is BTC-USDT long at 10X.
        Screen.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        List<String> btc = Screen.texts(rows.getChildAt(0));
        assertEquals(Arrays.asList("BTC-USDT", "Long", "10X"), btc.subList(0, 3));
        // margin: 0.15 BTC x mark 64250.5 / leverage 10
        assertEquals("963.76", btc.get(btc.indexOf("Margin(USDT)") + 1));

        pickAccount(main, "Second");
        ((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout)).autoRefresh();
        // The refresh loads the new pick. One second of idling lets it start, and the list must
        // then shrink to Second's single position.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Screen.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("DOGE-USDT", Screen.texts(rows.getChildAt(0)).get(0));
    }

    @Test
    public void openOrdersAreThoseOfTheSelectedAccountNewestFirst() {
        open("Second", "Open orders");
        RecyclerView rows = list(R.id.open_orders_recycler_view);
        // Second has two orders, XRP-USDT first as the newest.
        Screen.waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // XRP-USDT: buy to open 3000 XRP at 0.5 USDT, placed yesterday 17:25, none filled
        List<String> xrp = Screen.texts(rows.getChildAt(0));
        assertEquals(Arrays.asList("XRP-USDT", "Buy to open"), xrp.subList(0, 2));
        // Only the time is checked, because the date depends on when the test runs.
        assertTrue(xrp.get(2).endsWith(" 17:25:00"));
        // Items 3 to 6 are the price and filled/amount labels followed by their values.
        assertEquals(Arrays.asList("Price(USDT)", "Filled / Amount(XRP)", "0.5", "0 / 3000"), xrp.subList(3, 7));
        assertEquals("ETH-USDT", Screen.texts(rows.getChildAt(1)).get(0));
    }

    @Test
    public void theMarginBalancesDashedUnderlineLiesWhollyInsideTheLabel() {
        open("Main", null);
        Screen.waitFor(() -> tab.findViewById(R.id.iv_Tips).getVisibility() == View.VISIBLE); // the underline is on
        View label = tab.findViewById(R.id.MarginBalance);
        RectF line = new RectF();
        // Draws the label onto a Canvas whose drawPath records the path's bounds instead of
        // painting, so the underline's extent can be measured. Only the last path drawn is kept.
        label.draw(new Canvas(Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                path.computeBounds(line, true);
                // Grows the box by half the stroke width above and below, since a stroked line
                // reaches that far past its path.
                line.inset(0, -paint.getStrokeWidth() / 2); // the stroke's own width
            }
        });
        // The line must be non-empty and fit within the label's height, with its stroke included.
        assertTrue(line.width() > 0 && line.top >= 0 && line.bottom <= label.getHeight());
    }
}
