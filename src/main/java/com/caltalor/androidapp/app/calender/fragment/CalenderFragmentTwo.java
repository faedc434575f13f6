/*
 * Runs a trading calendar screen with a month pager, a list of chart rows, an asset-change column
 * chart and a set of summary figures. CalendarPresenter fills all of them through the callbacks
 * overridden here. Two time ranges exist side by side. startMillis/endMillis come from the time
 * buttons and drive the summary and the non-month calendar requests. startMillisText/endMillisText
 * come from the pager month through setPagerPosition and setDateRange, and drive the charts and
 * the month calendar requests. Every setPagerPosition call ends in reloadChartData, so moving the
 * pager also reloads data.
 */
package com.caltalor.androidapp.app.calender.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAOptionsConstructor;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.caltalor.androidapp.AAChartCoreLib.AATools.AAColor;
import com.caltalor.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.caltalor.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.caltalor.androidapp.app.calender.adapter.CalendarPagerAdapter;
import com.caltalor.androidapp.app.calender.adapter.CalenderTimeBtnAdapter;
import com.caltalor.androidapp.app.calender.adapter.ChartAdapter;
import com.caltalor.androidapp.app.calender.model.AssetChangeStatModel;
import com.caltalor.androidapp.app.calender.model.ChangeDateModel;
import com.caltalor.androidapp.app.calender.model.ChartModel;
import com.caltalor.androidapp.app.calender.model.SummaryStatModel;
import com.caltalor.androidapp.app.user.adapter.PopCoinAdapter;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.utils.MyGridLayoutManager;
import com.caltalor.androidapp.utils.TimeSelectButton;
import com.caltalor.androidapp.view.WrapContentViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.callback2.ResultCallback;
import app.common.AppConfig;

import chart.ChartFormatter;

import contract.ChangeDataView;

import callback.CalendarDataCallback;

import com.bigkoo.pickerview.view.TimePickerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import presenter.CalendarPresenter;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.format.ClickThrottle;
import app.format.DateUtil;
import app.format.NumberFormatter;
import app.format.ServiceRegistry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Receives presenter results through the overridden callbacks below. Four of them (showSummary,
 * onChartListLoaded, onAssetStatLoaded, onChartDataLoaded) catch any exception and print it
 * instead of rethrowing, so a bad result leaves the views partly updated.
 */
public class CalenderFragmentTwo extends BaseFragment<CalendarPresenter>
        implements ResultCallback, CalendarDataCallback, ChangeDataView {

    @BindView(R.id.ll_1)
    @Nullable
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    @Nullable
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    @Nullable
    LinearLayout ll_3;
    @BindView(R.id.ll_chart)
    @Nullable
    LinearLayout ll_chart;
    @BindView(R.id.ll_Pager)
    @Nullable
    LinearLayout ll_Pager;

    @BindView(R.id.chartRecyclerView)
    @Nullable
    RecyclerView chartRecyclerView;

    @BindView(R.id.aa_chart_view)
    @Nullable
    AAChartView aaChartView;


    @BindView(R.id.recyclerViewTime)
    @Nullable
    RecyclerView recyclerViewTime;

    @Nullable
    @BindView(R.id.tv_timeSelect)
    TextView tv_timeSelect;

    @Nullable
    @BindView(R.id.calendarViewPager)
    WrapContentViewPager calendarViewPager;
    /**
     * Pager of months; a position maps to year 2010 + position / 12 and month position % 12 + 1,
     * and its pages receive the per-day lists built by buildChangeList.
     */
    public CalendarPagerAdapter pagerAdapter;

    /**
     * Labels for the time-range buttons, from calender_time_array; the click handler in
     * initTimeButtons acts on positions 0 to 4, where 4 opens the custom range picker.
     */
    public List<String> timeLabels;
    public CalenderTimeBtnAdapter timeBtnAdapter;
    @Nullable
    @BindView(R.id.tv_totalProfit)
    TextView tv_totalProfit;

    @Nullable
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;

    @Nullable
    @BindView(R.id.tv_totalProfit_chg)
    TextView tv_totalProfit_chg;

    @Nullable
    @BindView(R.id.tv_7D)
    TextView tv_7D;    // profit7Day

    @Nullable
    @BindView(R.id.tv_30D)
    TextView tv_30D;   // profit30Day

    @Nullable
    @BindView(R.id.tv_7D_chg)
    TextView tv_7D_chg;

    @Nullable
    @BindView(R.id.tv_30D_chg)
    TextView tv_30D_chg;



    @Nullable
    @BindView(R.id.tv_type)
    TimeSelectButton tv_type;

    @Nullable
    @BindView(R.id.tv_Today)
    TextView tv_Today;

    @BindView(R.id.tv_total_assets)
    TextView tv_total_assets;   // todayProfit

    @BindView(R.id.tv_chg)
   TextView tv_chg;

    @BindView(R.id.tv_value1)
    TextView tv_value1;   // totalWin

    @BindView(R.id.tv_value2)
    TextView tv_value2;   // TotalLoss

    @BindView(R.id.tv_value3)
    TextView tv_value3;  // NetProfit

    @BindView(R.id.tv_value4)
    TextView tv_value4;  // Volume

    @BindView(R.id.tv_value5)
    TextView tv_value5;  // WinDays

    @BindView(R.id.tv_value6)
    TextView tv_value6;  // LossDays

    @BindView(R.id.tv_value7)
    TextView tv_value7;  // FlatDays

    @BindView(R.id.tv_value8)
    TextView tv_value8;   // WinRatio



    @Nullable
    @BindView(R.id.tv_chart)
    TextView tv_chart;
    @Nullable
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Nullable
    @BindView(R.id.img)
    ImageView img;

    @Nullable
    @BindView(R.id.titleMin)
    TextView titleMin;
    @Nullable
    @BindView(R.id.titleMax)
    TextView titleMax;
    @Nullable
    @BindView(R.id.titleAll)
    TextView titleAll;

    @Nullable
    @BindView(R.id.title_time)
    TextView title_time;
    public ChartAdapter chartAdapter;


    /**
     * Chart-type labels from calender_type_array1; positions 0 to 3 choose chartMetric in
     * showCoinPopup, and initChart creates one chart row per label except the last.
     */
    public List<String> typeLabels;

    // 坐标最大值与最小值，用于标注
    public double maxValue = Double.MIN_VALUE;
    public double minValue = Double.MAX_VALUE;
    /**
     分组类型
     */
    public String groupType = "2";

    /**
     时间跨度
     */
    public long timeSpan = 604800000L;

    /**
     * Column colours above and below the zero threshold of the asset-change chart, built in
     * initView at 70% opacity and used in onChartDataLoaded.
     */
    public String upColor;
    public String downColor;
    /**
     * Gradient fills for positive and negative columns; they hold the same two alpha stops in
     * reverse order, with the transparent stop at 0 for the up fill and at 1 for the down fill.
     */
    public Object upGradient;
    public Object downGradient;
    /**
     * Range of the selected time button in epoch milliseconds: end is the time of the click (or of
     * initView) and start is end minus timeSpan. loadSummary, requestCalendarData(false) and
     * updateTitleTime(false) read it.
     */
    public long startMillis = 0L;
    public long endMillis = 0L;
    // 图表当前展示的数据类型
    public String chartMetric = "DayAccrueProfit";
    /** 图表坐标轴文字颜色 */
    public String chartTextColor;
    /**
     * Set by onResult; while true, the next onResume that finds userVisible and pagerReady set
     * jumps to the current month, reloads, and clears it.
     */
    public boolean isAfterRefresh = false;

    /**
     * True between onResume and onPause.
     */
    public boolean visible = false;   // 可见性
    /**
     * Last value handed to setUserVisibleHint.
     */
    public boolean userVisible = false;   // 可见性
    /**
     * Last value from onDataVisibleChanged. The visibility-driven reloads need this flag, visible
     * and userVisible all true.
     */
    public boolean pagerReady = false;
    /**
     * First millisecond of the pager month as an epoch-millisecond string, written by
     * setDateRange.
     */
    public String startMillisText;

    /**
     * End of the pager month as an epoch-millisecond string, written by setDateRange; it falls
     * within the last two seconds of the month.
     */
    public String endMillisText;
    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static CalenderFragmentTwo newInstance() {
        Bundle args = new Bundle();
        CalenderFragmentTwo fragment = new CalenderFragmentTwo();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaced by each call of showRangePicker or showDatePicker. Callers must call show()
     * afterwards, and setPickerDate moves the wheels of whichever picker was built last.
     */
    public TimePickerView timePicker;

    /**
     * Assigned by DatePickerLayout.customLayout when the custom-range picker is built. The
     * picker's change listener reads and writes them, so they always belong to the most recent
     * date picker.
     */
    public RadioButton startRadio;
    public RadioButton endRadio;


    /**
     * Ignores the argument and returns a new presenter.
     */
    @Override
    public CalendarPresenter createPresenter(CalendarPresenter presenter) {
        return new CalendarPresenter();
    }

    /**
     * Neutral text colour chosen in initView by night mode; used for zero amounts, summary text,
     * and the centre text of both pickers.
     */
    public int textColor;

    // 供同包的日期选择布局读取夜间模式
    public boolean nightMode() {
        return isNightMode;
    }

    /**
     * Formats a signed amount. 12.5 gives "+$" plus the formatted 12.5 in the increase colour, and
     * -3 gives "-$" plus the formatted 3 in the decrease colour. Zero, and NaN because both
     * comparisons are false for it, give "$0" in textColor.
     */
    public final void setProfitText(TextView view, double value) {
        if (value > 0) {
            view.setText("+$" + NumberFormatter.formatDecimal(value));
            view.setTextColor(getResources().getColor(R.color.increase_color));
        } else if (value < 0) {
            view.setText("-$" + NumberFormatter.formatDecimal(Math.abs(value)));
            view.setTextColor(getResources().getColor(R.color.decrease_color));
        } else {
            view.setText("$0");
            view.setTextColor(textColor);
        }
    }




    /**
     * true asks for both calendars over the pager month (the text bounds); false asks for them
     * over the button range (startMillis/endMillis). Both requests go out every time, and
     * chartMetric later decides which result the pager takes.
     */
    public final void requestCalendarData(boolean monthRange) {
        String id = AppConfig.getApiId();
        if (monthRange) {
            presenter.loadAssetChangeCalendar(id, startMillisText, endMillisText);
            presenter.loadDailyStatCalendar(id, startMillisText, endMillisText);
        }else {
            presenter.loadAssetChangeCalendar(id, String.valueOf(startMillis), String.valueOf(endMillis));
            presenter.loadDailyStatCalendar(id, String.valueOf(startMillis), String.valueOf(endMillis));
        }

    }
    /**
     * Always uses the month bounds. Asset metrics and trade metrics load through different calls.
     * The summary loaded afterwards covers startMillis/endMillis, not the month.
     */
    public final void reloadChartData() {
        String id = AppConfig.getApiId();
        // The two asset metrics load the asset-change chart; every other metric loads the
        // daily-stat chart.
        if(isAssetMetric())
            presenter.loadAssetChangeChart(id, startMillisText, endMillisText);
        else
            presenter.loadDailyStatChart(id, startMillisText, endMillisText);
        presenter.loadAssetStat(id, groupType);
        loadSummary();
    }


    /**  计算当前集合的最大/最小值（用于标注） */
    public final void computeExtremes(List<ChangeDateModel> list) {
        // Widens maxValue and minValue with each entry's value for the current chartMetric. It
        // never resets them, so a caller must reset them first, as buildChangeList does. A metric
        // not listed in the switch counts every entry as 0.
        for (ChangeDateModel t : list) {
            double v = 0;
            switch (chartMetric) {
                case "DayAccrueProfit":
                    v = t.getDayAccrueProfit();
                    break;
                case "AssetChangePercent":
                    v = t.getAssetChangePercent();
                    break;
                case "Volume":
                    v = t.getVolume();
                    break;
                case "Trades":
                    v = t.getTrades();
                    break;
                case "AssetChange":
                    v = t.getAssetChange();
                    break;
            }
            if (v > maxValue) {
                maxValue = v;
            }
            if (v < minValue) {
                minValue = v;
            }
        }
    }

    /**
     * month is 1-based. Sets the text bounds of that month and then calls reloadChartData, so
     * every month change reloads the chart, the asset stat and the summary.
     */
    public final void setDateRange(int year, int month) {
        // 计算开始时间
        Calendar startCal = Calendar.getInstance();
        // Calendar months are 0-based, hence month - 1. Hour, minute and second go to zero here,
        // and the next line zeroes the milliseconds.
        startCal.set(year, month - 1, 1, 0, 0, 0);
        startCal.set(Calendar.MILLISECOND, 0);
        startMillisText = String.valueOf(startCal.getTimeInMillis());

// 计算结束时间
        Calendar endCal = Calendar.getInstance();
        // The millisecond field is not reset on endCal, so it keeps the value from getInstance().
        // Adding a month, subtracting 1 ms and then 1000 ms leaves the end between 1001 and 2 ms
        // before the next month starts, for example about 23:59:58 on day 31 of a 31-day month.
        endCal.set(year, month - 1, 1, 0, 0, 0);
        endCal.add(Calendar.MONTH, 1);
        endCal.add(Calendar.MILLISECOND, -1);
        endMillisText = String.valueOf(endCal.getTimeInMillis() - 1000);
        reloadChartData();
    }

    /**
     * Loads the summary of the button/custom range (startMillis/endMillis), not of the month
     * shown in the pager.
     */
    public final void loadSummary() {
        // Uses the button range, so the summary does not follow the pager month.
        String id = AppConfig.getApiId();
        presenter.loadSummaryStat(id,
                String.valueOf(startMillis),
                String.valueOf(endMillis));
    }





    /**
     * Pager month as year-month without zero padding; position 66 gives "2015-7". tv_timeSelect
     * shows the same text, and showRangePicker and showCoinPopup split it on the dash.
     */
    public String currentMonth;
    @Override
    public void showSummary(SummaryStatModel model) {
        // Zero and positive amounts get a leading "+" and the increase colour, so zero shows as
        // "+". Negative amounts get no added sign and the decrease colour. If anything throws, for
        // example a null model, the exception is printed and the fields not yet reached keep their
        // old text.
        try {
            String dayUnit=getResources().getString(R.string.days);
            if(model.getTotalWin()>=0){
                tv_value1.setText( "+"+NumberFormatter.formatDecimal(model.getTotalWin())+ " USD");
                tv_value1.setTextColor(getResources().getColor(R.color.increase_color));
            }else{
                tv_value1.setText(NumberFormatter.formatDecimal(model.getTotalWin())+" USD");
                tv_value1.setTextColor(getResources().getColor(R.color.decrease_color));
            }

            if(model.getTotalLoss()>=0){
                tv_value2.setText( "+"+NumberFormatter.formatDecimal(model.getTotalLoss())+ " USD");
                tv_value2.setTextColor(getResources().getColor(R.color.increase_color));
            }else{
                tv_value2.setText(NumberFormatter.formatDecimal(model.getTotalLoss())+" USD");
                tv_value2.setTextColor(getResources().getColor(R.color.decrease_color));
            }
            if(model.getNetProfit()>=0){
                tv_value3.setText( "+"+NumberFormatter.formatDecimal(model.getNetProfit())+ " USD");
                tv_value3.setTextColor(getResources().getColor(R.color.increase_color));
            }else{
                tv_value3.setText(NumberFormatter.formatDecimal(model.getNetProfit())+" USD");
                tv_value3.setTextColor(getResources().getColor(R.color.decrease_color));
            }

            // Volume is shown without a sign or colour change and keeps the neutral colour set in
            // initView.
            tv_value4.setText(""+NumberFormatter.formatDecimal(model.getVolume()));
            // Day counts get the localized days unit appended directly, with no space, and the win
            // ratio gets a "%" sign.
            tv_value5.setText(model.getWinDays()+dayUnit);
            tv_value6.setText(model.getLossDays()+dayUnit);
            tv_value7.setText(model.getFlatDays()+dayUnit);
            tv_value8.setText(model.getWinRatio()+"%");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Last date picked on either picker, as yyyy-MM-dd. The month picker's confirm button turns it
     * into a pager position.
     */
    public String startDate;
    /**
     * Builds a new SimpleDateFormat on each call, using the default time zone. The yyyy-MM-dd
     * output is the shape that setPickerDate and the radio texts are parsed in.
     */
    public final String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
    /**
     * Order matters. Colours and textColor come first because the pickers and setProfitText read
     * them. initTypeAndPager fills typeLabels before initChart reads it. updateTitleTime comes
     * after initChart because it writes to chartAdapter.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ServiceRegistry.setWatchlistService(this);
        // When the parent is a BaseCalenderFragment, this fragment registers as its visibility
        // listener; no other parent type registers it.
        Fragment parent = getParentFragment();
        if (parent instanceof BaseCalenderFragment) {
            ((BaseCalenderFragment) parent).addVisibilityListener(this);
        }
        // Night mode picks white chart text and night drawables; day mode picks black chart text
        // and the day colour.
        if (isNightMode) {
            chartTextColor = "#ffffff";
            tv_timeSelect.setBackgroundResource(R.drawable.calender_night_bg_white);
            textColor = getResources().getColor(R.color.white);
            img.setImageResource(R.mipmap.ic_calender_date_n);
        } else {
            tv_timeSelect.setBackgroundResource(R.drawable.calender_time_select_bg);
            chartTextColor = "#000000";
            textColor = getResources().getColor(R.color.day_text_color);
            img.setImageResource(R.mipmap.ic_calender_date_w);
        }
        // The summary fields start in the neutral colour; showSummary recolours the amount fields
        // by sign.
        tv_value1.setTextColor(textColor);
        tv_value2.setTextColor(textColor);
        tv_value3.setTextColor(textColor);
        tv_value4.setTextColor(textColor);
        tv_value5.setTextColor(textColor);
        tv_value6.setTextColor(textColor);
        tv_value7.setTextColor(textColor);
        tv_value8.setTextColor(textColor);
        tv_type.resetBackground();
        tv_chart.setTextColor(textColor);
        upColor = AAColor.AARgba(8, 204, 73,0.7f);
        downColor = AAColor.AARgba(255, 1, 1,0.7f);
        upGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(8, 204, 73, 0f )},
                        {1.0, AAColor.AARgba(8, 204, 73, 0.5f )},
                });
        downGradient = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(255, 51, 51, 0.5f )},
                        {1.0, AAColor.AARgba(255, 51, 51, 0f)},
                });

        // 初始化时间范围：end=now, start=end-timeSpan
        endMillis = DateUtil.currentTimeMillisLong();
        // Must be set before initTypeAndPager. That call loads the summary and the calendar for
        // startMillis/endMillis at once.
        startMillis = endMillis -timeSpan;






        // Sets the pager to the current month. Through setPagerPosition this already calls
        // reloadChartData, and it then requests the calendar for the button range.
        initTypeAndPager();
        initChart();
        // Pull-to-refresh reloads the month charts and the button-range calendar.
        // finishRefresh(2000) closes the indicator after a delay; the chart callbacks may close it
        // earlier with finishRefresh(true) when their list is not empty.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadChartData();
                requestCalendarData(false);
                refreshLayout.finishRefresh(2000);
            }
        });
        // Lets horizontal drags on the chart reach the chart instead of its scrolling parents.
        setChartTouchListener(aaChartView);
        initTimeButtons();
        updateTitleTime(false);




    }

    /**
     * Expects yyyy-MM-dd, as produced by formatDate. Fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException; neither
     * is caught here. Moves the wheels of the picker currently held in timePicker.
     */
    public final void setPickerDate(String date) {
        String[] split = date.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        timePicker.setDate(calendar);
    }

    public final void initTypeAndPager() {
        // The first label is shown as the initial type, which matches the initial chartMetric only
        // if label 0 is the accrued-profit type.
        typeLabels = Arrays.asList(getResources().getStringArray(R.array.calender_type_array1));
        tv_type.setText(typeLabels.get(0));
        pagerAdapter = new CalendarPagerAdapter(getActivity(), isNightMode);
        calendarViewPager.setAdapter(pagerAdapter);

        // 定位到“当前月”
        int position = pagerAdapter.getCurrentPosition();
        // setCurrentItem runs before the page listener is added, so onPageSelected does not fire
        // for it and setPagerPosition is called directly.
        calendarViewPager.setCurrentItem(position, false);
        setPagerPosition(position);
        // The first calendar request uses the button range, not the month.
        requestCalendarData(false);
        calendarViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swiped-to month sets the month range (which reloads the charts), then requests
                // that month's calendar and shows its bounds in the title.
                setPagerPosition(position);
                requestCalendarData(true);
                updateTitleTime(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    public final void initChart() {
        // A single-column grid of chart rows. The adapter gets the language and the night mode
        // when it is built.
        chartAdapter = new ChartAdapter(getActivity(),isNightMode, config.getLanguage());
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        chartRecyclerView.setLayoutManager(layoutManager);
        chartRecyclerView.setAdapter(chartAdapter);

        List<ChartModel> list = new ArrayList<>();
        for (int i = 0; i < typeLabels.size(); i++) {
            ChartModel model = new ChartModel();
            model.setName(typeLabels.get(i));
            list.add(model);
        }
        // subList stops one short, so for labels A, B, C, D only rows A, B, C exist;
        // onChartListLoaded later fills rows 0 to 2 in place.
        chartAdapter.setNewData(list.subList(0,list.size()-1));
    }

    @Override
    public void onResult(Boolean success, String code) {
        // Only records the flag; onResume acts on it.
        this.isAfterRefresh = success;
    }


    /**
     * 显示月份选择器
     */

    public final void showRangePicker(String currentDate) {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        // currentMonth is parsed as year-month with the day forced to 1. If parsing fails, for
        // example on a null currentMonth, the exception is printed and the wheels open on today.
        try {
            String[] split = currentDate.split("-");
            calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar minDate = Calendar.getInstance();
        minDate.set(2010, Calendar.JANUARY, 1); // 设置最小日期为2010年1月1日
        // Only the year and month wheels are shown (setType), over the range from the minimum date
        // up to now.
        timePicker = new TimePickerBuilder(getActivity(),
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Fires from returnData when the confirm button is pressed.
                        startDate = formatDate(date);
                    }
                })
                .setDate(calendar)
                .setRangDate(minDate, Calendar.getInstance())
                .setLayoutRes(R.layout.custom_cell_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        Button confirmButton = v.findViewById(R.id.confirm_btn);


                        LinearLayout ll = v.findViewById(R.id.ll_cade);
                        if(isNightMode){
                            ll.setBackgroundResource(R.drawable.calender_night_bg);
                            confirmButton.setBackgroundResource(R.drawable.blue_btn);
                            confirmButton.setTextColor(getResources().getColor(R.color.day_text_color));
                        }else{
                            ll.setBackgroundResource(R.drawable.calender_bg);
                            confirmButton.setTextColor(getResources().getColor(R.color.white));
                            confirmButton.setBackgroundResource(R.drawable.red_btn);
                        }
                        confirmButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses the picker, then returnData runs onTimeSelect, which
                                // writes startDate before it is read below.
                                timePicker.dismiss();
                                timePicker.returnData();
                                // Nothing moves if startDate is empty. startDate is shared with
                                // the date picker's listener, so it holds the last date picked on
                                // either picker.
                                if (!TextUtils.isEmpty(startDate)) {
                                    // The month on the wheels (returnData above) to pager position.
                                    // "2015-07-20" gives (2015 - 2010) * 12 + (7 - 1) = 66.
                                    int page = (Integer.parseInt(startDate.split("-")[0]) - 2010) * 12 + (Integer.parseInt(startDate.split("-")[1]) - 1);

                                    calendarViewPager.setCurrentItem(page, false);
                                    setPagerPosition(page);
                                    // Asks for the calendar over the newly applied month range.
                                    requestCalendarData(true);
                                }
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Keeps startDate in step with the wheels as they move.
                        startDate = formatDate(date);
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(true)
                .setDividerColor(getResources().getColor(R.color.little_blue))
                .setTextColorCenter(textColor)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(3.0f)
                .isCyclic(false)
                .setLabel(getResources().getString(R.string.calender_year_unit), getResources().getString(R.string.calender_month_unit),
                        "", "",
                        "", "")
                .build();


    }

    /**
     * 显示时间选择器
     */

    public final void showDatePicker(String currentDate) {
        // 获取当前日期
        Calendar calendar = Calendar.getInstance();
        // Parses yyyy-MM-dd into the initial wheel date. On failure the exception is printed and
        // the wheels open on today.
        try {
            String[] split = currentDate.split("-");
            calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置可选日期范围
        Calendar minDate = Calendar.getInstance();
        minDate.set(2010, Calendar.JANUARY, 1); // 设置最小日期为2010年1月1日
        // DatePickerLayout supplies the layout, binds startRadio/endRadio on this fragment and
        // wires the confirm button.
        timePicker = new TimePickerBuilder(getActivity(),
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                    }
                })
                .setDate(calendar)
                .setRangDate(minDate, Calendar.getInstance())
                .setLayoutRes(R.layout.layout_custom_range_date_picker, new DatePickerLayout(
                        CalenderFragmentTwo.this,
                        currentDate
                ))

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each wheel change goes to the checked radio. Either the radio shows the
                        // picked date, or it copies the other radio's date and the wheels jump
                        // back to that date, so the two radios cannot cross.
                        String dateStr = formatDate(date);
                        startDate = dateStr;
                        // Both texts are read before either radio changes.
                        String start = startRadio.getText().toString();
                        String end = endRadio.getText().toString();
                        // Start is checked. When DateUtil.isBeforeDate(end, dateStr) holds, start
                        // becomes the end date and the wheels return to it; otherwise start takes
                        // the picked date (startDate equals dateStr here).
                        if (startRadio.isChecked()) {
                            if (DateUtil.isBeforeDate(end, dateStr)) {
                                startRadio.setText(end);
                                setPickerDate(end);
                            } else {
                                startRadio.setText(startDate);
                            }
                        } else {
                            // End is checked. When DateUtil.isBeforeDate(start, dateStr) holds,
                            // end takes the picked date; otherwise end becomes the start date and
                            // the wheels return to it.
                            if (DateUtil.isBeforeDate(start, dateStr)) {
                                endRadio.setText(dateStr);
                            } else {
                                endRadio.setText(start);
                                setPickerDate(start);
                            }
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(true)
                .setDividerColor(getResources().getColor(R.color.little_blue))
                .setTextColorCenter(textColor)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(3.0f)
                .isCyclic(false)
                .setLabel(getResources().getString(R.string.calender_year_unit), getResources().getString(R.string.calender_month_unit), getResources().getString(R.string.calender_unit), "",
                        "", "")
                .build();


    }

    /**
     * Builds the chart options from a model and two y axes. The tick interval uses integer
     * division: 31 categories give a label every 10, and fewer than 3 give 0. Both axes use the
     * same language-specific label formatter. The left axis has dotted grid lines and labels
     * inside on the left; the right axis is mirrored through opposite(true) and has no grid lines.
     */
    public final AAOptions buildChartOptions(Object[] seriesValues,String[] categories,String name) {
        AAChartModel model = new AAChartModel()
                .categories(categories)
                .animationDuration(0)
                .xAxisLineWidth(0f)
                .markerRadius(0)
                .xAxisTickInterval(categories.length/3)
                .axesTextColor(chartTextColor)
                .series(seriesValues);
        AAYAxis axisLeft = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dot")
                .gridLineWidth(0.7f)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartFormatter.axisFormatter(config.getLanguage()))
                        .style(new AAStyle().color(chartTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""));

        AAYAxis axisRight = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartFormatter.axisFormatter(config.getLanguage()))
                        .style(new AAStyle().color(chartTextColor)))
                .tickPosition("inside")
                .title(new AATitle().text(""))
                .opposite(true);

        // The y axes and the tooltip are applied to the options built from the model.
        AAOptions options = AAOptionsConstructor.configureChartOptions(model);
        options.yAxisArray(new AAYAxis[]{axisLeft, axisRight});

        // The HTML tooltip shows the x label in bold, then the first point's y value. A value of
        // zero or more gets "+$"; a negative value gets "-$" with its absolute value, run through
        // unitFormat. The two cases use different colours.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .crosshairs(true)
                .positioner("")
                        .formatter(ChartFormatter.tooltipFormatter(
                                config.getLanguage(),
                                "var s = '<b>' + this.x+ '</b>' + '<br/>';\n"
                                + "if (this.points[0].y >= 0) {\n"
                                + " s += '<span style=color:#2BB272;display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block>'+ '+$'+  unitFormat(this.points[0].y) +'</span>';\n"
                                + "} else {\n"
                                + " s += '<span style=color:#F12C4B;display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block>'+ '-$'+ unitFormat(Math.abs(this.points[0].y)) +'</span>';\n"
                                + "}\n"
                                + "return s;\n"
                        ));
        options.tooltip(tooltip);

        return options;
    }

    @Override
    public void onChartListLoaded(List<ChangeDateModel> list) {
        try {
            List<ChartModel> chartModels;
            // A null or empty result resets the rows to unfilled placeholders, again one per label
            // except the last, and leaves the refresh indicator open.
            if (list == null || list.size() == 0) {
                chartModels = new ArrayList<>();
                for (int i = 0; i < typeLabels.size(); i++) {
                    ChartModel model = new ChartModel();
                    model.setName(typeLabels.get(i));
                    chartModels.add(model);
                }
                chartAdapter.setNewData(chartModels.subList(0,chartModels.size()-1));
                chartAdapter.notifyDataSetChanged();
            } else {
                // Reverses the caller's list in place, so entries A, B, C become C, B, A for both
                // the series and the date labels.
                Collections.reverse(list);

                // Reuses the adapter's current rows. Rows 0, 1 and 2 get the profit, volume and
                // trade series over the same date labels; any later row keeps its data, and if
                // there are fewer than three rows only those present are filled.
                chartModels = chartAdapter.getData();
                List<Number> profitList = new ArrayList<>();
                List<Number> volumeList=new ArrayList<>();
                List<Number> tradesList=new ArrayList<>();
                List<String> date = new ArrayList<>();
                for(int i=0;i<list.size();i++){
                    ChangeDateModel changeDateModel = list.get(i);
                    profitList.add(changeDateModel.getDayAccrueProfit());
                    volumeList.add(changeDateModel.getVolume());
                    tradesList.add(changeDateModel.getTrades());
                    date.add(DateUtil.timestampToSlashDate(String.valueOf(changeDateModel.getCreateTime())));
                }
                for(int i=0;i< chartModels.size();i++){
                    switch (i){
                        case 0:
                            chartModels.get(i).setDate(date);
                            chartModels.get(i).setValue(profitList);
                            break;
                        case 1:
                            chartModels.get(i).setDate(date);
                            chartModels.get(i).setValue(volumeList);
                            break;
                        case 2:
                            chartModels.get(i).setDate(date);
                            chartModels.get(i).setValue(tradesList);
                            break;
                        default:
                            break;
                    }
                }
                chartAdapter.setNewData(chartModels);
                chartAdapter.notifyDataSetChanged();
                // Only a non-empty result closes the refresh indicator here.
                refreshLayout.finishRefresh(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onAssetStatLoaded(AssetChangeStatModel model) {
        try{
            // Today, 7-day, 30-day and total profit are each formatted by setProfitText, so they
            // follow its sign and colour rules.
            setProfitText(tv_total_assets, model.getTodayProfit());
            setProfitText(tv_7D, model.getProfit7Day());
            setProfitText(tv_30D, model.getProfit30Day());
            setProfitText(tv_totalProfit, model.getTotalProfit());
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    public final void initTimeButtons() {
        timeBtnAdapter = new CalenderTimeBtnAdapter(getActivity());
        LinearLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewTime.setLayoutManager(layoutManager);
        recyclerViewTime.setAdapter(timeBtnAdapter);
        // The selection is set before labels arrive, so index 0 is highlighted as soon as
        // setNewData fills the list.
        timeBtnAdapter.setSelectedIndex(0); // 默认选中“7天”
        timeBtnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    switch (position){
                        case 0:
                            // 604800000 ms is 7 × 24 × 3600 × 1000, seven days, the same as
                            // timeSpan's starting value.
                            timeSpan = 604800000L;
                            break;
                        case 1:
                            // The L keeps the product in long: 1000 × 60 × 60 × 24 × 30 =
                            // 2,592,000,000, which is above int's maximum of 2,147,483,647.
                            timeSpan = 1000L*60*60*24*30;
                            break;
                        case 2:
                            timeSpan = 1000L*60*60*24*90;
                            break;
                        case 3:
                            // 31,536,000,000 ms is 365 days.
                            timeSpan =  31536000000L;
                            break;
                        case 4:
                            // Custom range. The span is zeroed and the date picker opens on the
                            // current start date. This handler then leaves startMillis and
                            // endMillis as they are.
                            timeSpan = 0L;
                            //自定义
                            String currentDate = DateUtil.formatDateIso(startMillis);
                            showDatePicker(currentDate);
                            timePicker.show();
                            break;
                        default:
                            break;
                    }
                    // The highlight moves for every position, including the custom one.
                    timeBtnAdapter.setSelectedIndex(position);
                    timeBtnAdapter.notifyDataSetChanged();
                    if(position!=4){
                        // Set before goToCurrentMonth, whose reload loads the summary of
                        // startMillis/endMillis, so the summary shows the new range.
                        endMillis = DateUtil.currentTimeMillisLong();
                        startMillis = endMillis - timeSpan;
                        goToCurrentMonth();
                        // Resets the adapter's label to the localized current-month text.
                        timeBtnAdapter.setLabel(getResources().getString(R.string.current_month));
                        updateTitleTime(false);
                        // The calendar request uses the new button range, not the month.
                        requestCalendarData(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Labels are loaded after the listener is attached. setNewData fills the buttons.
        timeLabels = Arrays.asList(getResources().getStringArray(R.array.calender_time_array));
        timeBtnAdapter.setNewData(timeLabels);
    }

    public final boolean isAssetMetric() {
        // Splits metrics into asset ones and trade ones. This decides which chart endpoint
        // reloadChartData calls, and the same split decides whether onChangeDataList or
        // onChangeDataLoaded applies its result.
        return chartMetric.equals("AssetChange") || chartMetric.equals("AssetChangePercent");
    }

    public final void goToCurrentMonth() {
        // The adapter's current-month position is applied through setPagerPosition, which reloads
        // the charts for that month. No calendar request is made here.
        int position = pagerAdapter.getCurrentPosition();
        calendarViewPager.setCurrentItem(position, false);
        setPagerPosition(position);
    }

    public final void setChartTouchListener(AAChartView aaChartView) {
        // 横向滑动时禁止父布局拦截触摸事件
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        // Returns false so the chart still receives the whole gesture.
                        return false;

                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - downX);
                        float dy = Math.abs(event.getY() - downY);
                        // Once horizontal travel exceeds vertical travel, the parent is asked not
                        // to intercept; Android keeps that request until the gesture ends.
                        if (dx > dy) { // 只响应横向
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        return false;
                }
                return false;
            }
        });
    }



    public final void updateTitleTime(boolean monthRange) {
        // The same subtitle goes to the chart rows and to the title. true formats the month
        // bounds, false the button range, each through DateUtil.timestampToDay.
        if(monthRange){
            String subtitle = DateUtil.timestampToDay(startMillisText) + " ~ " +
                    DateUtil.timestampToDay(endMillisText);
            chartAdapter.setSubtitle(subtitle);
            chartAdapter.notifyDataSetChanged();
            title_time.setText(subtitle);
        }else {
            String subtitle = DateUtil.timestampToDay(String.valueOf(startMillis)) + " ~ " +
                    DateUtil.timestampToDay(String.valueOf(endMillis));
            chartAdapter.setSubtitle(subtitle);
            chartAdapter.notifyDataSetChanged();
            title_time.setText(subtitle);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.calender_fragment2;
    }


    @Override
    public void onChangeDataList(List<ChangeDateModel> list) {
        // Applied only while an asset metric is selected. The result for the other metric group is
        // dropped, because requestCalendarData sends both calendar requests each time.
        if (chartMetric.equals("AssetChange") || chartMetric.equals("AssetChangePercent")) {

            List<ChangeDateModel> models = buildChangeList(list);
            pagerAdapter.updateAdapters(models, chartMetric);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onChangeDataLoaded(List<ChangeDateModel> list) {
        // Applied only for the three trade metrics; under an asset metric this result is dropped.
        if (chartMetric.equals("DayAccrueProfit") || chartMetric.equals("Volume") || chartMetric.equals("Trades")) {

            List<ChangeDateModel> models = buildChangeList(list);
            pagerAdapter.updateAdapters(models, chartMetric);
            pagerAdapter.notifyDataSetChanged();
        }
    }

    /** 生成前端展示用的列表（包含状态：0普通 1最大 2最小） */
    public final List<ChangeDateModel> buildChangeList(List<ChangeDateModel> list) {
        // Starting from the far ends of double, the max and min are the list's own extremes, so an
        // all-positive or all-negative month still marks both.
        maxValue = -Double.MAX_VALUE;
        // Also reset on empty input, so the extremes never carry over from the previous list.
        minValue = Double.MAX_VALUE;
        List<ChangeDateModel> res = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return res;
        }

        computeExtremes(list);

        // Each entry is copied rather than reused. Trade fields are copied when createTime is set,
        // and asset fields when date is set. If both are nonzero, the asset date wins because it
        // is written second.
        for (ChangeDateModel src : list) {
            ChangeDateModel m = new ChangeDateModel();
            if (src.getCreateTime() != 0L) {
                m.setDate(src.getCreateTime());
                m.setDayAccrueProfit(src.getDayAccrueProfit());
                m.setVolume(src.getVolume());
                m.setTrades(src.getTrades());
            }
            if (src.getDate() != 0L) {
                m.setDate(src.getDate());
                m.setAsset(src.getAsset());
                m.setAssetChange(src.getAssetChange());
                m.setAssetChangePercent(src.getAssetChangePercent());
            }
            // The maximum is tested first, so every entry tied at the maximum is marked, and a
            // list whose values are all equal (one entry included) is marked as maximum
            // throughout. Example for values [3, -2, 3]: states 1, 2, 1. A metric outside the
            // switch leaves the copy's state as it was constructed.
            switch (chartMetric) {

                case "Volume":
                    if (src.getVolume() == maxValue) {
                        m.setState(1);
                    } else if (src.getVolume() == minValue) {
                        m.setState(2);
                    } else {
                        m.setState(0);
                    }
                    break;
                case "Trades":
                    if (src.getTrades() == maxValue) {
                        m.setState(1);
                    } else if (src.getTrades() == minValue) {
                        m.setState(2);
                    } else {
                        m.setState(0);
                    }
                    break;

                case "AssetChange":
                    if (src.getAssetChange() == maxValue) {
                        m.setState(1);
                    } else if (src.getAssetChange() == minValue) {
                        m.setState(2);
                    } else {
                        m.setState(0);
                    }
                    break;
                case "AssetChangePercent":
                    if (src.getAssetChangePercent() == maxValue) {
                        m.setState(1);
                    } else if (src.getAssetChangePercent() == minValue) {
                        m.setState(2);
                    } else {
                        m.setState(0);
                    }
                    break;
                case "DayAccrueProfit":
                    if (src.getDayAccrueProfit() == maxValue) {
                        m.setState(1);
                    } else if (src.getDayAccrueProfit() == minValue) {
                        m.setState(2);
                    } else {
                        m.setState(0);
                    }
                    break;
            }
            res.add(m);
        }
        return res;
    }

    /** 绘制资产变化柱状图 */
    @Override
    public void onChartDataLoaded(List<ChangeDateModel> list) {
        try {
            // A null or empty result draws an empty column chart and returns without closing the
            // refresh indicator.
            if (list == null || list.size() == 0) {
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("column")
                        .categories(new String[]{})
                        .series(new AASeriesElement[]{});
                aaChartView.aa_drawChartWithChartModel(aaChartModel);
                return;
            }
            refreshLayout.finishRefresh(true);
            List<Object> assetData = new ArrayList<>();
            List<String> date = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Only assetChange values are plotted, labelled by each entry's date timestamp;
                // the other fields are ignored.
                assetData.add(list.get(i).getAssetChange());

                date.add(DateUtil.timestampToSlashDate(String.valueOf(list.get(i).getDate())));
            }
            String[] xValues = new String[date.size()];
            date.toArray(xValues);

            // With threshold(0), values below zero use negativeColor and negativeFillColor and the
            // rest use color and fillColor. The series is attached to the left axis (index 0).
            AASeriesElement column = new AASeriesElement()
                    .type("column")
                    .name(getResources().getString(R.string.AssetChange))
                    .borderWidth(0.0f)
                    .lineWidth(0.5)
                    .color(upColor)
                    .negativeColor(downColor)
                    .fillColor(upGradient)
                    .negativeFillColor(downGradient)
                    .threshold(0)
                    .yAxis(0)
                    .data(assetData.toArray());


            List<AASeriesElement> seriesList = new ArrayList<>();
            seriesList.add(column);

            Object[] seriesArray = new Object[seriesList.size()];
            seriesList.toArray(seriesArray);
            AAOptions options = buildChartOptions(seriesArray,xValues,getResources().getString(R.string.AssetChange));
            aaChartView.aa_drawChartWithChartOptions(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views once the base class has inflated the layout; every @BindView field is
        // null before this.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }
    public Unbinder unbinder;

    @Override
    public void onPause() {
        super.onPause();
        // Turning visible off stops the reloads in setUserVisibleHint and onDataVisibleChanged
        // while paused.
        visible = false;
    }
    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        try {
            // After a successful onResult, coming back to a visible, ready page jumps to the
            // current month and reloads the summary, the title and the month calendar once, then
            // clears the flag.
            if (pagerReady && userVisible&&isAfterRefresh) {
                goToCurrentMonth();
                loadSummary();
                updateTitleTime(true);
                requestCalendarData(true);
                isAfterRefresh=false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @OnClick({R.id.tv_Today,R.id.tv_type, R.id.tv_timeSelect})
    public void onViewClicked(View view) {
        // ClickThrottle drops a repeated rapid click on the same view id.
        if (ClickThrottle.isRapidClick(view.getId())) {
            return;
        }
        switch (view.getId()  ) {
            case R.id.tv_type:
                showCoinPopup(getActivity(), tv_type, typeLabels);
                break;
            case R.id.tv_timeSelect:
                // Builds the month picker around the pager month, then shows it.
                showRangePicker(currentMonth);
                timePicker.show();
                break;
            case R.id.tv_Today:
                // Applies the current month through setPagerPosition, which reloads the charts but
                // requests no calendar.
                goToCurrentMonth();
                break;
            default:
                break;
        }
    }


    public final void showCoinPopup(Activity activity, TimeSelectButton view, List<String> list) {
        // Does nothing when the activity is finishing. The popup is as wide as the anchor and is
        // shown below it.
        if (activity.isFinishing()) return;

        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_coins, null);
        PopupWindow popWindow = new PopupWindow(contentView,
                view.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setAnimationStyle(R.style.popWindow_anim_style);
        view.getLocationOnScreen(location);

        // 下方显示 PopupWindow
        popWindow.showAsDropDown(view);

        RecyclerView rl = contentView.findViewById(R.id.rl_coin);
        LinearLayout ll = contentView.findViewById(R.id.coin_ll);
        if (isNightMode) {
            ll.setBackground(getResources().getDrawable(R.drawable.coin_nightpopup_shape));
        } else {
            ll.setBackground(getResources().getDrawable(R.drawable.coin_popup_shape));
        }
        PopCoinAdapter popCoinAdapter = new PopCoinAdapter();
        rl.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        rl.setAdapter(popCoinAdapter);
        popCoinAdapter.setNewData(list);
        try {
            // Preselects the row matching the anchor's text; indexOf gives -1 when the text is not
            // in the list.
            int selectPosition = list.indexOf(view.getText().toString());
            popCoinAdapter.setSelectedPosition(selectPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popCoinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    String type = list.get(position);
                    tv_type.setText(type);
                    // Positions 0 to 3 set the metric. Any other position keeps the previous
                    // metric but still shows the new label.
                    switch (position) {
                        case 0:
                            chartMetric = "DayAccrueProfit";
                            break;
                        case 1:
                            chartMetric = "Volume";
                            break;
                        case 2:
                            chartMetric = "Trades";
                            break;
                        case 3:
                            chartMetric = "AssetChange";
                            break;
                        default:
                            break;
                    }

                    // Re-applies the month shown in tv_timeSelect so that setPagerPosition reloads
                    // the chart for the new metric. The metric must be set first, because
                    // reloadChartData reads it. The formula below is the inverse of
                    // setPagerPosition: "2015-7" gives (2015 - 2010) × 12 + 6 = 66.
                    String yearMonth = tv_timeSelect.getText().toString();
                    int year = Integer.parseInt(yearMonth.split("-")[0]);
                    int month = Integer.parseInt(yearMonth.split("-")[1]);
                    int page = (year - 2010) * 12 + (month - 1);
                    calendarViewPager.setCurrentItem(page, false);
                    setPagerPosition(page);
                    requestCalendarData(true);

                    popWindow.dismiss();
                    popCoinAdapter.setSelectedPosition(position);
                    popCoinAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popWindow.dismiss();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the charts and the button-range calendar when the page becomes user-visible
        // while resumed and ready.
        if (isVisibleToUser && visible && pagerReady) {
            reloadChartData();
            requestCalendarData(false);
        }
        // Stored after the check so onResume and onDataVisibleChanged see the new value.
        userVisible = isVisibleToUser;
    }

    public final void setPagerPosition(int position) {
        // Position 0 is the first month of 2010, and position 66 gives year 2015, month 7. The
        // label is shown, then setDateRange recomputes the month bounds and reloads the charts.
        int year = 2010 + position / 12;
        int month = position % 12 + 1;
        currentMonth = year + "-" + month;
        tv_timeSelect.setText(currentMonth);
        setDateRange(year, month);
    }

    @Override
    public void onDataVisibleChanged(boolean ready) {
        // Reloads only when the pager is ready and the page is both resumed and user-visible.
        this.pagerReady = ready;

        if (ready && visible && userVisible) {
            reloadChartData();
            requestCalendarData(false);
        }
    }
}
