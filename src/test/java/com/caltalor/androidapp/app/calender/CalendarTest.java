/*
 * Checks the calendar pages against the backend's own answers. Each test opens a page through the
 * UI, then fetches the same data over HTTP with get(), using the app's stored apiId and token, and
 * compares it with the day cells, header figures, summary and charts. The fields main, tab and
 * page are set by show() and read by nearly every helper, so open or show must run before them.
 * Comparisons first settle(), then poll with Screen.waitFor until the screen matches, so a late
 * redraw does not fail a test.
 */
package com.caltalor.androidapp.app.calender;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.caltalor.androidapp.AppTest;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.Screen;
import com.caltalor.androidapp.app.calender.fragment.BaseCalenderFragment;
import com.caltalor.androidapp.app.calender.fragment.CalenderFragment;
import com.caltalor.androidapp.base.MainActivity;
import com.caltalor.androidapp.base.MyApplication;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.data.account.PrefsStore;
import app.format.CompactNumberFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Calendar tab's two pages (0 "Asset calendar", 1 "P&L calendar") against the backend stand-in: demo-key-a ("Main")
 * has 61 days of data, so the month shown and the one before have data and a year back has none.
 */
public class CalendarTest extends AppTest {
    /**
     * Milliseconds in 24 hours. 30 * DAY is 2592000000, which is above the int range, so DAY is a
     * long to keep these products long.
     */
    static final long DAY = 86400000L;
    MainActivity main;
    int tab;
    View page;

    /** Waits until every request sent so far has been answered on the main thread. */
    void settle() {
        Screen.waitFor(() -> true);
    }

    @Test
    public void assetCalendar() {
        monthCalendar(0);
        // a day's short value is floored in decimal (1.15 * 100 is 114.99999999999999 in binary)
        assertEquals("1.15M", CompactNumberFormatter.formatCountShortEn(1150000));
    }

    @Test
    public void profitCalendar() {
        monthCalendar(1);
    }

    @Test
    public void assetPageChartsHeaderAndSummary() {
        charts(0);
    }

    @Test
    public void profitPageChartsHeaderAndSummary() {
        charts(1);
    }

    /** F1: each day's value for the type shown, its marks and tapped value; ranges, months and types. */
    void monthCalendar(int tab) {
        open(tab);
        // Page 0 shows asset change by default and page 1 daily P&L, so the field compared follows
        // the page.
        String field = tab == 0 ? "assetChange" : "dayProfit";
        long now = System.currentTimeMillis();
        Screen.clickText(page.findViewById(R.id.recyclerViewTime), "30D");
        // The 30D range runs from now minus 30 days to now. The title shows both ends as
        // yyyy/MM/dd.
        shows(days(field, now - 30 * DAY, now));
        assertEquals(slash(now - 30 * DAY) + " ~ " + slash(now), text(page, R.id.title_time));

        // a custom range from 12 days ago to today; the end may not go before the start
        Screen.clickText(page.findViewById(R.id.recyclerViewTime), "Custom");
        Dialog picker = ShadowDialog.getLatestDialog();
        String start = iso(now - 12 * DAY), today = iso(now);
        turn(picker, start);
        TextView end = picker.findViewById(tab == 0 ? R.id.radio_end_date : R.id.radio_endday);
        Screen.click(end);
        // A date of only yyyy turns just the year wheel, to a year before the start. The end field
        // must still read the start date afterwards.
        turn(picker, yearAgo().substring(0, 4));
        assertEquals(start, text(end));
        turn(picker, today);
        Screen.click(picker.findViewById(ok()));
        // A custom range is widened to whole local days: from midnight 12 days ago to the last
        // millisecond of today.
        shows(days(field, midnight(now - 12 * DAY), midnight(now + DAY) - 1));
        assertEquals(slash(now - 12 * DAY) + " ~ " + slash(now), text(page, R.id.title_time));
        assertNotNull(Screen.find(page, start + " ~ " + today));

        // swipe to last month, switch the type, and come back with Today
        String month = text(page, R.id.tv_timeSelect);
        ViewPager pager = page.findViewById(R.id.calendarViewPager);
        // One page back is the previous month. Its days are fetched from its 1st at midnight to 1
        // ms before this month's 1st.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        Map<Long, Double> before = days(field, monthStart(-1), monthStart(0) - 1);
        shows(before);
        type("Volume");
        Map<Long, Double> volume = days("volume", monthStart(-1), monthStart(0) - 1);
        shows(volume);
        // a cell with no value now (though it may have had one for the other type) pops up nothing
        for (int i = 0; i < grid().getChildCount(); i++) {
            // Cells with a value are skipped. For an empty cell, the latest popup must be the same
            // object after the click, meaning no new popup opened.
            if (!text(grid().getChildAt(i).findViewById(R.id.valueText)).isEmpty()) continue;
            PopupWindow last = popup();
            Screen.click(grid().getChildAt(i));
            assertSame(last, popup());
        }
        // Today must bring back the month title read before the swipe, and the current month's
        // volumes.
        Screen.click(page.findViewById(R.id.tv_Today));
        assertEquals(month, text(page, R.id.tv_timeSelect));
        shows(days("volume", monthStart(0), monthStart(1) - 1));

        // the month picker opens on the month shown, whatever date the range picker was turned to
        Screen.clickText(page.findViewById(R.id.recyclerViewTime), start + " ~ " + today);
        // The range picker is turned a year back and dismissed without confirming. pickMonth(null)
        // then confirms the month picker unturned, and it must still give the month shown.
        turn(ShadowDialog.getLatestDialog(), yearAgo());
        ShadowDialog.getLatestDialog().dismiss();
        pickMonth(null);
        assertEquals(month, text(page, R.id.tv_timeSelect));

        // a month a year back has no data
        pickMonth(yearAgo());
        // The title drops the month's leading zero, as parseInt of the MM part does: a yyyy-03-dd
        // date shows as yyyy-3.
        assertEquals(yearAgo().substring(0, 4) + "-" + Integer.parseInt(yearAgo().substring(5, 7)), text(page, R.id.tv_timeSelect));
        // An empty map makes shows expect every cell blank and unmarked, and leaves nothing to
        // tap.
        shows(new TreeMap<>());
    }

    /** F2: the profit header, the summary of the range and the charts of the month. */
    void charts(int tab) {
        open(tab);
        long now = System.currentTimeMillis();
        header();
        // The page opens on the last 7 days, so the summary is compared with that range's stat.
        summary(now - 7 * DAY, now);
        // page 0 opens on asset change, page 1 on daily P&L; then the other type's charts
        if (tab == 0) assetChart();
        dailyCharts();
        if (tab == 1) assetChart();
        Screen.clickText(page.findViewById(R.id.recyclerViewTime), "90D");
        summary(now - 90 * DAY, now);

        // a month with no data empties the chart of the type shown (page 0 daily, page 1 asset change)
        pickMonth(yearAgo());
        // On page 0 the daily charts sit in a RecyclerView whose first child is the daily P&L
        // chart. Page 1's shown type is asset change, with its own chart view.
        AAChartView chart = tab == 0 ? ((RecyclerView) page.findViewById(R.id.chartRecyclerView)).getChildAt(0).findViewById(R.id.aa_chart_view)
                : page.findViewById(R.id.aa_chart_view);
        // Waits until the chart has been given an empty category list, not just until the request
        // has finished.
        Screen.waitFor(() -> chart.chartOptions.categories.length == 0);
    }

    void assetChart() {
        // Page 1 must switch its type to asset change first. Page 0 shows it by default.
        if (tab == 1) type("Asset change");
        // The chart covers the whole month shown, from its 1st at midnight to 1 ms before the next
        // month's 1st.
        JsonArray rows = get("api/ex/asset/change/date", "beginTime", monthStart(0), "endTime", monthStart(1) - 1).getAsJsonArray();
        chart(page.findViewById(R.id.aa_chart_view), rows, "date", "assetChange");
    }

    /** Daily P&L, volume and trades, oldest day first, each under the range shown. */
    void dailyCharts() {
        if (tab == 0) type("Daily P&L");
        JsonArray rows = get("api/ex/analysisStat/summary", "startDate", monthStart(0), "endDate", monthStart(1) - 1)
                .getAsJsonObject().getAsJsonArray("tradeStats");
        JsonArray ascending = new JsonArray();
        // The trade stats are copied in reverse, so the newest-first rows match the chart's
        // oldest-first columns.
        for (int k = rows.size() - 1; k >= 0; k--) ascending.add(rows.get(k));
        RecyclerView list = page.findViewById(R.id.chartRecyclerView);
        String[] fields = {"dayProfit", "volume", "trades"};
        for (int k = 0; k < 3; k++) {
            // List children 0, 1 and 2 are matched by index to the P&L, volume and trades fields.
            // Each item's day label must equal the page's range title.
            chart(list.getChildAt(k).findViewById(R.id.aa_chart_view), ascending, "createTime", fields[k]);
            assertEquals(text(page, R.id.title_time), text(list.getChildAt(k), R.id.item_day));
        }
    }

    /** No volume is below 0, yet the smallest of a range is marked, on both pages. */
    @Test
    public void smallestVolumeOfARangeIsMarked() {
        open(1);
        long now = System.currentTimeMillis();
        // Runs page 1, then page 0, in the same window. Each pass selects volume and a custom
        // range from 6 to 3 days ago.
        for (int t = 1; t >= 0; t--) {
            show(t);
            type("Volume");
            Screen.clickText(page.findViewById(R.id.recyclerViewTime), "Custom");
            Dialog picker = ShadowDialog.getLatestDialog();
            turn(picker, iso(now - 6 * DAY));
            Screen.click(picker.findViewById(t == 0 ? R.id.radio_end_date : R.id.radio_endday));
            turn(picker, iso(now - 3 * DAY));
            Screen.click(picker.findViewById(ok()));
            // The range ends 1 ms before the midnight that follows the day 3 days ago, so it
            // covers four whole days. shows then expects the smallest volume of those days to
            // carry the low mark.
            shows(days("volume", midnight(now - 6 * DAY), midnight(now - 2 * DAY) - 1));
        }
    }

    /** The second page works with no account picked (all keys), and both pages follow the account picked later. */
    @Test
    public void bothPagesWorkWithoutAPickAndFollowThePick() {
        main = mainWindow();
        // No pickAccount is called here, so the page first loads with no account chosen.
        show(1);
        header();
        // the key list covers the main window while the user picks
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        pickAccount(main, "Second");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume", ClassParameter.from(boolean.class, false),
                ClassParameter.from(String.class, "picked"));
        header();
        show(0);
        header();
    }

    /** A request answered "40000" (login expired) logs in again with the stored password. */
    @Test
    public void pullToRefreshAfterTheLoginExpiredLogsInAgain() {
        open(0);
        PrefsStore prefs = MyApplication.getInstance().getPrefs();
        String before = prefs.getToken();
        // After expireTokens the backend treats the current token as expired. The test passes once
        // the stored token differs from the one read before, meaning a new login stored a fresh
        // one.
        backend.expireTokens();
        ((SmartRefreshLayout) page.findViewById(R.id.refresh_layout)).autoRefresh();
        // Three seconds of idling let the refresh animation start and send its requests.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Screen.waitFor(() -> !prefs.getToken().equals(before));
    }

    /** Main picked, the Calendar tab on this page, showing its type's last 7 days. */
    void open(int tab) {
        main = mainWindow();
        pickAccount(main, "Main");
        show(tab);
        long now = System.currentTimeMillis();
        shows(days(tab == 0 ? "assetChange" : "dayProfit", now - 7 * DAY, now));
    }

    int ok() {
        // The two pages' pickers use different ids for their confirm button.
        return tab == 0 ? R.id.btn_ok : R.id.confirm_btn;
    }

    /** Opens the month picker, turns it to the date's month (if any) and confirms. */
    void pickMonth(String date) {
        Screen.click(page.findViewById(R.id.tv_timeSelect));
        if (date != null) turn(ShadowDialog.getLatestDialog(), date);
        // Confirms the latest dialog, whether or not its wheels were turned.
        Screen.click(ShadowDialog.getLatestDialog().findViewById(ok()));
    }

    /** Opens the Calendar tab on the given page, as a user taps them. */
    void show(int tab) {
        this.tab = tab;
        Screen.click(main, R.id.ll_calendar);
        TabLayout tabs = main.findViewById(R.id.tl_calender);
        Screen.click(tabs.getTabAt(tab).view);
        // Finds the calendar host fragment and, among its children, takes the view of the
        // CalenderFragment for page 0 or of the other child for page 1. If several match, the last
        // one wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof BaseCalenderFragment)
                for (Fragment p : f.getChildFragmentManager().getFragments())
                    if ((p instanceof CalenderFragment) == (tab == 0)) page = p.getView();
    }

    /** The header's figures (page 0 with market moves, page 1 trading P&L only) are the backend's for the account picked. */
    void header() {
        settle();
        // The stat endpoint's type is the page number plus one: 1 for page 0, 2 for page 1.
        JsonObject stat = get("api/ex/asset/change/stat", "type", tab + 1).getAsJsonObject();
        // ids and keys are parallel arrays: the i-th view must show the number under the i-th key.
        // Page 0 adds the percentage figures.
        int[] ids = tab == 0 ? new int[]{R.id.tv_chg, R.id.tv_total_assets, R.id.tv_7D_chg, R.id.tv_7D, R.id.tv_30D_chg, R.id.tv_30D, R.id.tv_totalProfit}
                : new int[]{R.id.tv_total_assets, R.id.tv_7D, R.id.tv_30D, R.id.tv_totalProfit};
        String[] keys = tab == 0 ? new String[]{"todayProfit", "todayProfitChangePercent", "profit7Day", "profit7DChangePercent", "profit30Day",
                "profit30DChangePercent", "totalProfit"} : new String[]{"todayProfit", "profit7Day", "profit30Day", "totalProfit"};
        figures(stat, keys, ids);
    }

    void summary(long from, long to) {
        settle();
        JsonObject s = get("api/ex/analysisStat/summary/stat", "startDate", from, "endDate", to).getAsJsonObject();
        figures(s, new String[]{"totalWin", "totalLoss", "netProfit", "volume", "winDays", "lossDays", "flatDays", "winRatio"},
                new int[]{R.id.tv_value1, R.id.tv_value2, R.id.tv_value3, R.id.tv_value4, R.id.tv_value5, R.id.tv_value6, R.id.tv_value7, R.id.tv_value8});
    }

    void figures(JsonObject answer, String[] keys, int[] ids) {
        Screen.waitFor(() -> {
            // Each figure's text, stripped by num, must equal the backend value exactly. For
            // example, "+$1,234.50" is read as 1234.5.
            for (int i = 0; i < ids.length; i++) if (answer.get(keys[i]).getAsDouble() != num(text(page, ids[i]))) return false;
            return true;
        });
    }

    /** The chart received one column a row: the row's value, under its day. */
    void chart(AAChartView chart, JsonArray rows, String time, String field) {
        String[] days = new String[rows.size()];
        Object[] values = new Object[rows.size()];
        for (int i = 0; i < days.length; i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            // Each column label is the row's timestamp formatted as yyyy/MM/dd in the local zone.
            days[i] = slash(row.get(time).getAsLong());
            values[i] = row.get(field).getAsDouble();
        }
        settle();
        // Waits until the categories equal the expected days, since the options are replaced when
        // the answer arrives.
        Screen.waitFor(() -> chart.chartOptions != null && Arrays.equals(days, chart.chartOptions.categories));
        Object[] got = ((AASeriesElement) chart.chartOptions.series[0]).data;
        // The series may hold integers or doubles. Each is converted in place to a double so that
        // assertArrayEquals compares it with the Double values.
        for (int i = 0; i < got.length; i++) got[i] = ((Number) got[i]).doubleValue();
        assertArrayEquals(values, got);
    }

    /** The backend's value of each day (local midnight) for this field and range, of the account picked. */
    Map<Long, Double> days(String field, long from, long to) {
        // Fields starting with asset come from the asset-change endpoint, keyed by date. Every
        // other field comes from the summary's trade stats, keyed by createTime.
        boolean asset = field.startsWith("asset");
        JsonElement data = asset ? get("api/ex/asset/change/date", "beginTime", from, "endTime", to)
                : get("api/ex/analysisStat/summary", "startDate", from, "endDate", to).getAsJsonObject().get("tradeStats");
        // A TreeMap keeps the days in order. A repeated timestamp keeps the last row's value.
        Map<Long, Double> out = new TreeMap<>();
        for (JsonElement e : data.getAsJsonArray())
            out.put(e.getAsJsonObject().get(asset ? "date" : "createTime").getAsLong(), e.getAsJsonObject().get(field).getAsDouble());
        return out;
    }

    /**
     * The month shown has a value exactly on the days of the given ones in it, with the sign of the day's value
     * ("$" for volume); the largest and smallest values are marked; a tap on a day pops up its value.
     */
    void shows(Map<Long, Double> want) {
        // max starts at the most negative double, because Double.MIN_VALUE is positive. With an
        // empty want both keep their seeds, and no cell is marked since none has a value.
        double max = -Double.MAX_VALUE, min = Double.MAX_VALUE;
        for (double v : want.values()) {
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        settle();
        boolean volume = "Volume".equals(text(page, R.id.tv_type));
        double hi = max, lo = min;
        Screen.waitFor(() -> {
            for (Map.Entry<Long, View> cell : cells().entrySet()) {
                Double v = want.get(cell.getKey());
                String value = text(cell.getValue().findViewById(R.id.valueText));
                // A cell without a wanted value must be blank. Otherwise its text must begin with
                // $ for volume, or with -$ or +$ by the value's sign. A zero value gets no prefix
                // check.
                if (v == null ? !value.isEmpty() : !value.startsWith(volume ? "$" : v < 0 ? "-$" : v > 0 ? "+$" : "")) return false;
                // The largest value gets week_selected_shape and the smallest
                // month_selected_shape. When all values are equal the largest test wins, so {5, 5}
                // marks both days as largest.
                int mark = v == null ? 0 : v == hi ? R.drawable.week_selected_shape : v == lo ? R.drawable.month_selected_shape : 0;
                int bg = shadowOf(cell.getValue().findViewById(R.id.dayText).getBackground()).getCreatedFromResId();
                // An unmarked cell may have any background except the two mark shapes.
                if (mark != 0 ? bg != mark : bg == R.drawable.week_selected_shape || bg == R.drawable.month_selected_shape) return false;
            }
            return true;
        });
        for (Map.Entry<Long, View> cell : cells().entrySet()) {
            if (!want.containsKey(cell.getKey())) continue;
            // Tapping each day with data must pop up exactly the backend value, parsed as a
            // double.
            Screen.click(cell.getValue());
            assertEquals(want.get(cell.getKey()), Double.valueOf(text(popup().getContentView())));
        }
    }

    ViewGroup grid() {
        ViewPager pager = page.findViewById(R.id.calendarViewPager);
        // Each month page in the pager is tagged "view" plus its position, so item 12 is "view12".
        return pager.findViewWithTag("view" + pager.getCurrentItem());
    }

    /** The day cells of the month page shown, by the day's local midnight. */
    Map<Long, View> cells() {
        ViewGroup grid = grid();
        // The title reads year-month, such as yyyy-3, so the parts give the year and the 1-based
        // month.
        String[] month = text(page, R.id.tv_timeSelect).split("-");
        Map<Long, View> out = new TreeMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            String day = text(grid.getChildAt(i).findViewById(R.id.dayText));
            // Cells with empty day text pad the grid before the 1st or after the last day, and are
            // left out.
            if (day.isEmpty()) continue;
            Calendar c = Calendar.getInstance();
            // clear() zeroes the time fields, so the key is exactly local midnight, the same form
            // as the backend timestamps in days().
            c.clear();
            c.set(Integer.parseInt(month[0]), Integer.parseInt(month[1]) - 1, Integer.parseInt(day));
            out.put(c.getTimeInMillis(), grid.getChildAt(i));
        }
        return out;
    }

    void type(String name) {
        Screen.click(page.findViewById(R.id.tv_type));
        Screen.clickText(popup().getContentView(), name);
    }

    /** Turns the picker's wheels to this date (yyyy-MM-dd, or its first parts), as a user flings each wheel. */
    static void turn(Dialog picker, String date) {
        String[] ymd = date.split("-");
        List<WheelView> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < ymd.length && i < wheels.size(); i++) {
            WheelView w = wheels.get(i);
            // Wheels are taken in layout order as year, month and day, so a yyyy-only date turns
            // just the first. The part is matched without leading zeros: 03 looks for the item 3.
            w.index = Arrays.asList(w.items).indexOf(String.valueOf(Integer.parseInt(ymd[i])));
            // A fling makes the wheel settle on that index and report its selection, as a user's
            // gesture does. Idling runs the scroll's posted steps.
            w.smoothScroll(WheelView.ACTION.FLING);
            ShadowLooper.idleMainLooper();
        }
    }

    static void collect(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The data of the backend's answer for the account picked. */
    JsonElement get(String path, Object... query) {
        // Every request carries the apiId of the account the app has picked, followed by
        // name=value pairs taken two at a time from query.
        StringBuilder q = new StringBuilder("?apiId=" + MyApplication.getInstance().getPrefs().getApiId());
        for (int i = 0; i < query.length; i += 2) q.append('&').append(query[i]).append('=').append(query[i + 1]);
        try {
            URLConnection c = new URL(backend.baseUrl() + path + q).openConnection();
            // Uses the app's current token, so these reads see the same account and session as the
            // app.
            c.setRequestProperty("token", MyApplication.getInstance().getPrefs().getToken());
            // Only the answer's data member is returned. Any I/O or parse error fails the test.
            return new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject().get("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static long midnight(long t) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        // Keeps the local date and sets the time to 00:00:00.000, the key a calendar day is
        // compared by.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Local midnight of the 1st of this month moved by the given months. */
    static long monthStart(int months) {
        Calendar c = Calendar.getInstance();
        // The day is set to 1 before moving, so adding months never overflows a short month: from
        // the 31st, -1 still gives the previous month's 1st.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis();
    }

    static String yearAgo() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -1);
        return iso(c.getTimeInMillis());
    }

    static String iso(long t) {
        return new SimpleDateFormat("yyyy-MM-dd").format(t);
    }

    static String slash(long t) {
        return new SimpleDateFormat("yyyy/MM/dd").format(t);
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    static String text(View v) {
        // For any other view, the first visible text under it is taken, as cells and popups wrap
        // their labels.
        return v instanceof TextView ? ((TextView) v).getText().toString() : Screen.texts(v).get(0);
    }

    /** The number a figure shows ("+$1,234.5", "-0.7%", "3 days"). */
    static double num(String s) {
        // Keeps only digits, dots and minus signs. "-0.7%" becomes -0.7, and "3 days" becomes 3.
        return Double.parseDouble(s.replaceAll("[^0-9.-]", ""));
    }
}
