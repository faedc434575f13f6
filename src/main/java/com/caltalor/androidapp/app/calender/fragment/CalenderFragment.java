/*
 * Runs a profit calendar screen: a month-paged calendar, a column chart, a list of small charts,
 * headline stats and a summary, all filled by CalendarPresenter requests whose results come back
 * through the callback methods. Two ranges coexist: rangeStart and rangeEnd hold the pager month
 * as millisecond strings and feed the chart requests, while rangeStartMillis and rangeEndMillis
 * come from the quick buttons or the custom day picker and feed the summary and
 * loadAssetData(false). dataKey picks the measure the calendar marks and the chart endpoint, and
 * each callback ignores data for the other key group. Resume and visibility refreshes wait on the
 * resumed, userVisible and dataReady flags.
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

import app.format.ClickThrottle;
import app.format.DateUtil;
import app.format.NumberFormatter;
import app.format.ServiceRegistry;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import app.callback2.ActionCallback;

import contract.ChangeDataView;

import chart.ChartFormatter;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.bigkoo.pickerview.view.TimePickerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import presenter.CalendarPresenter;

import callback.CalendarDataCallback;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalenderFragment extends BaseFragment<CalendarPresenter> implements ActionCallback, CalendarDataCallback , ChangeDataView {
    @BindView(R.id.aa_chart_view)
    @Nullable
    AAChartView aaChartView;
    @BindView(R.id.refresh_layout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    /**
     * These starting bounds never take part in a comparison, because filterChangeList resets both
     * before every computeMinMax pass.
     */
    public double maxValue = Double.MIN_VALUE;
    public double minValue = Double.MAX_VALUE;
    @BindView(R.id.tv_totalProfit)
    @Nullable
    TextView tv_totalProfit;
    @BindView(R.id.tv_totalProfit_chg)
    @Nullable
    TextView tv_totalProfit_chg;
    @BindView(R.id.tv_7D)
    @Nullable
    TextView tv_7D;
    @BindView(R.id.tv_7D_chg)
    @Nullable
    TextView tv_7D_chg;
    @BindView(R.id.tv_30D)
    @Nullable
    TextView tv_30D;
    @BindView(R.id.tv_30D_chg)
    @Nullable
    TextView tv_30D_chg;
    @BindView(R.id.tv_total_assets)
    TextView tv_total_assets;
    @BindView(R.id.tv_chg)
    TextView tv_chg;
    @BindView(R.id.tv_type)
    @Nullable
    TimeSelectButton tv_type;
    @BindView(R.id.recyclerViewTime)
    @Nullable
    RecyclerView recyclerViewTime;
    @BindView(R.id.calendarViewPager)
    @Nullable
    WrapContentViewPager calendarViewPager;
    /**
     * Handle returned by ButterKnife.bind in onCreateView.
     */
    public Unbinder unbinder;
    /**
     * Labels for the quick-period buttons from the time_select array; the click handler treats
     * position 4 as the custom range.
     */
    public List<String> timeLabels;
    public CalenderTimeBtnAdapter timeBtnAdapter;
    // 日期选择显示
    @BindView(R.id.tv_timeSelect)
    @Nullable
    TextView tv_timeSelect;
    // 当前月份
    public String currentMonth;
    @BindView(R.id.img)
    @Nullable
    ImageView img;
    /**
     * Supplies the month pages; getCurrentPosition gives the page of the current month, and page p
     * stands for year 2010 + p / 12 and month 1 + p % 12.
     */
    public CalendarPagerAdapter calendarAdapter;
    /**
     * Holds whichever picker was built last, day range or month; setPickerDate,
     * ConfirmClickListener and the month confirm button all act on this one field.
     */
    public TimePickerView timePicker;
    @BindView(R.id.chartRecyclerView)
    @Nullable
    RecyclerView chartRecyclerView;
    @BindView(R.id.ll_chart)
    @Nullable
    LinearLayout ll_chart;
    /**
     * Card list under the calendar; its entries start at chartNames index 2, and onChartListLoaded
     * fills its first three with profit, volume and trades.
     */
    public ChartAdapter chartAdapter;
    @BindView(R.id.titleAll)
    @Nullable
    TextView titleAll;
    @BindView(R.id.titleMax)
    @Nullable
    TextView titleMax;
    @BindView(R.id.titleMin)
    @Nullable
    TextView titleMin;
    /**
     * Built in initView and given to the column series as the fill for values above and below
     * zero.
     */
    public Object positiveGradient;
    public Object negativeGradient;
    /**
     * rgba strings from AAColor.AARgba, used as the series colors on either side of the zero
     * threshold.
     */
    public String positiveColor;
    public String negativeColor;
    /**
     * Written in yyyy-MM-dd form by formatDate from either picker's callbacks; the month confirm
     * button splits it on '-' and parses the first two parts.
     */
    public String selectedDate;// 选择的时间
    @BindView(R.id.tv_Today)
    @Nullable
    TextView tv_Today;
    /**
     * Hex color string for the axis text, which buildChartOptions passes to the chart model and to
     * both y-axes.
     */
    public String axisTextColor;
    @BindView(R.id.title_time)
    @Nullable
    TextView title_time;
    @BindView(R.id.tv_chart)
    @Nullable
    TextView tv_chart;
    /**
     * Length of the quick range in milliseconds: 604800000 is 7 × 86,400,000, the 7-day default
     * that matches the first button. The custom entry sets it to 0.
     */
    public long periodMillis = 604800000L;// 记录当前选择的时间长度
    /**
     * 用户选中的起始日期毫秒值
     */
    public long rangeStartMillis = 0L;
    /**
     * End of the quick or custom range; with rangeStartMillis it feeds loadSummary,
     * loadAssetData(false) and updateTitleTime(false), separate from the month shown in the pager.
     */
    public long rangeEndMillis = 0L;
    /**
     * One of AssetChange, AssetChangePercent, DayAccrueProfit, Volume or Trades, set from the type
     * popup. The first two select the asset-change chart request and the onChangeDataList path;
     * the other three select the daily-stat chart and onChangeDataLoaded.
     */
    public String dataKey = "AssetChange";// 记录本次数据来源
    public boolean apiListenerActive = false; // 由 onResult 设置，onResume 时据此刷新
    public boolean resumed = false;// 标记 fragment 是否处于 onResume 之后、onPause 之前
    public boolean userVisible = false; // 标记用户对当前 Fragment 的可见性，由 setUserVisibleHint 设置
    public boolean dataReady = false;// 由 onDataVisibleChanged 设置
    @BindView(R.id.tv_value1)
    TextView tv_value1;
    @BindView(R.id.tv_value2)
    TextView tv_value2;
    @BindView(R.id.tv_value3)
    TextView tv_value3;
    @BindView(R.id.tv_value4)
    TextView tv_value4;
    @BindView(R.id.tv_value5)
    TextView tv_value5;
    @BindView(R.id.tv_value6)
    TextView tv_value6;
    @BindView(R.id.tv_value7)
    TextView tv_value7;
    @BindView(R.id.tv_value8)
    TextView tv_value8;
    @BindView(R.id.relativeLayout)
    @Nullable
    RelativeLayout relativeLayout;
    /**
     * Theme text color picked in initView; both pickers and CalendarPickerLayoutListener read it
     * when they are built.
     */
    public int defaultTextColor;
    @BindView(R.id.ll_1)
    @Nullable
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    @Nullable
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    @Nullable
    LinearLayout ll_3;
    @BindView(R.id.ll_Pager)
    @Nullable
    LinearLayout ll_Pager;
    /**
     * Period code sent with loadAssetStat in refreshChartData.
     */
    public String periodType = "1";
    /**
     * Month range as millisecond strings, set by updateRangeMillis for the page shown; the chart
     * requests, loadAssetData(true) and updateTitleTime(true) use these.
     */
    public String rangeStart;
    public String rangeEnd;
    /**
     * Names from calendar_names; popup position i matches dataKey case i, and setupChart turns the
     * names from index 2 onward into cards.
     */
    public List<String> chartNames;
    /**
     * Assigned by CalendarPickerLayoutListener.customLayout; the picker callbacks and
     * ConfirmClickListener read these tab texts as year-month-day dates.
     */
    public RadioButton radioStartDate; //起始
    public RadioButton radioEndDate;//结束

    /**
     * Attaches an empty argument Bundle; this class reads no arguments from it.
     */
    public static CalenderFragment newInstance() {
        Bundle args = new Bundle();
        CalenderFragment fragment = new CalenderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CalendarPresenter createPresenter(CalendarPresenter presenter) {
        return new CalendarPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calender;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ServiceRegistry.setFollowService(this);
        // 告知 BaseCalenderFragment 当前 fragment 需要监听数据可见性
        if (getParentFragment() instanceof BaseCalenderFragment) {
            ((BaseCalenderFragment) getParentFragment()).addVisibilityListener(this);
        }
        // 设置图表
        if (isNightMode) {
            // Axis labels are white in night mode and black otherwise.
            axisTextColor = "#ffffff";
            // 背景色
            tv_timeSelect.setBackgroundResource(R.drawable.bg_btn_style_dark);
            defaultTextColor = getResources().getColor(R.color.calendar_gray);
            img.setImageResource(R.mipmap.ic_date_dark);

        } else {
            tv_timeSelect.setBackgroundResource(R.drawable.bg_btn_style);
            axisTextColor = "#000000";
            defaultTextColor = getResources().getColor(R.color.calendar_black);
            img.setImageResource(R.mipmap.ic_date);
        }
        tv_value1.setTextColor(defaultTextColor);
        tv_value2.setTextColor(defaultTextColor);
        tv_value3.setTextColor(defaultTextColor);
        tv_value4.setTextColor(defaultTextColor);
        tv_value5.setTextColor(defaultTextColor);
        tv_value6.setTextColor(defaultTextColor);
        tv_value7.setTextColor(defaultTextColor);
        tv_value8.setTextColor(defaultTextColor);
        tv_type.resetBackground();
        tv_chart.setTextColor(defaultTextColor);
        // 初始化渐变色
        positiveColor = AAColor.AARgba(8, 204, 73, 0.7f);
        negativeColor = AAColor.AARgba(255, 1, 1, 0.7f);
        AALinearGradientDirection linearGradientDirectionToTop = AALinearGradientDirection.ToTop;
        // Both gradients run ToTop. The positive fill goes from fully transparent at stop 0.0 to
        // half alpha at stop 1.0, and the negative fill has the two alphas swapped.
        positiveGradient = AAGradientColor.linearGradient(
                linearGradientDirectionToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(8, 204, 73, 0f)},
                        {1.0, AAColor.AARgba(8, 204, 73, 0.5f)}
                });
        negativeGradient = AAGradientColor.linearGradient(
                linearGradientDirectionToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(255, 51, 51, 0.5f)},
                        {1.0, AAColor.AARgba(255, 51, 51, 0f)},
                });
        // The order below matters. The default range (now back one periodMillis, so 7 days) has to
        // exist before setupCalendarPager, whose first loadAssetData(false) reads it.
        // setupCalendarPager fills chartNames, which setupChart then reads. updateTitleTime runs
        // last because it uses chartAdapter.
        rangeEndMillis = DateUtil.currentTimeMillisLong();//默认结束日期为今天
        rangeStartMillis = rangeEndMillis - periodMillis;//默认开始日期为前一周
        //初始化日历
        setupCalendarPager();
        setupChart();
        // Pull-to-refresh reloads the charts, stats and summary, plus the calendar for the
        // millisecond range; finishRefresh(2000) asks the layout to close the header after a 2000
        // ms delay.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshChartData();
                // 刷新日历数据
                loadAssetData(false);
                refreshlayout.finishRefresh(2000);
            }
        });
        setupChartTouch(aaChartView);// 触摸事件控制刷新冲突
        // 按钮时间组件
        setupTimeButtons();
        // The first title shows the millisecond range, i.e. the last 7 days, not the month range.
        updateTitleTime(false);// 更新时间标题
    }

    /**
     * 按钮时间组件
     */
    public final void setupTimeButtons() {
        timeBtnAdapter = new CalenderTimeBtnAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewTime.setLayoutManager(layoutManager);
        recyclerViewTime.setAdapter(timeBtnAdapter);

        // 默认选中第一个
        timeBtnAdapter.setSelectedIndex(0);
        // 点击事件
        timeBtnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // Quick periods are 7, 30, 90 and 365 days of 86,400,000 ms each. For example,
                    // position 1 gives 2592000000, so the start becomes now minus 30 days. A
                    // position above 4 keeps the previous periodMillis but still reloads.
                    switch (position) {
                        case 0:
                            periodMillis = 604800000L;
                            break;
                        case 1:
                            periodMillis = 2592000000L;
                            break;
                        case 2:
                            periodMillis = 7776000000L;
                            break;
                        case 3:
                            periodMillis = 31536000000L;
                            break;
                        case 4://自定义
                            // The custom entry sets periodMillis to 0 and opens the day picker
                            // seeded with the current start date. Nothing is loaded here;
                            // ConfirmClickListener does that when the user confirms.
                            periodMillis = 0L;
                            // showDatePicker and CalendarPickerLayoutListener expect a
                            // '-'-separated year-month-day string here.
                            String startDate = DateUtil.formatDateIso(rangeStartMillis);
                            showDatePicker(startDate); // 展示日期选择弹框
                            timePicker.show();
                            break;
                    }
                    timeBtnAdapter.setSelectedIndex(position);
                    timeBtnAdapter.notifyDataSetChanged();
                    // For a fixed period the range is rebuilt from now. The pager then jumps back
                    // to the current month, which also reloads the charts, stats and summary
                    // through setMonthPosition. The button label goes back to the quick-option
                    // text, and the calendar reloads for the new millisecond range.
                    if (position != 4) {
                        rangeEndMillis = DateUtil.currentTimeMillisLong();//默认结束日期为今天
                        rangeStartMillis = rangeEndMillis - periodMillis;//默认开始日期
                        resetToToday();
                        //对应的标题恢复
                        timeBtnAdapter.setLabel(getResources().getString(R.string.quick_option));
                        updateTitleTime(false);
                        // 重新加载数据源
                        loadAssetData(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The labels are set after the listener and the selected index, so position 0 is already
        // marked when they first show.
        timeLabels = Arrays.asList(getResources().getStringArray(R.array.time_select));
        timeBtnAdapter.setList(timeLabels);
    }

    public final void setupCalendarPager() {
        // Filled here because setupChart, which runs after this, builds its cards from it. The
        // type button starts on the first name, matching the default dataKey AssetChange.
        chartNames = Arrays.asList(getResources().getStringArray(R.array.calendar_names));
        tv_type.setText(chartNames.get(0));

        calendarAdapter = new CalendarPagerAdapter(getActivity(), isNightMode);
        calendarViewPager.setAdapter(calendarAdapter);

        // 设置初始月份（当前月份）
        int currentPosition = calendarAdapter.getCurrentPosition();
        // This jump happens before either page listener is added, so it fires neither of them;
        // setMonthPosition and loadAssetData are called directly instead.
        calendarViewPager.setCurrentItem(currentPosition, false); // 瞬移，无动画
        setMonthPosition(currentPosition);
        // 加载日历数据
        loadAssetData(false);
        // This first listener only asks the pager for a new layout pass after each page change.
        calendarViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                calendarViewPager.requestLayout();
            }
        });

        // Each page change moves the month range to that page, reloads the calendar for the month
        // (true) and shows the month range in the titles. setMonthPosition also reloads the
        // charts.
        calendarViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                setMonthPosition(position);
                // 加载对应时间段的数据
                loadAssetData(true);
                // 更新标题
                updateTitleTime(true);
            }
        });
    }

    public final void setMonthPosition(int position) {
        // Pages count months from 2010: the year is 2010 plus whole dozens of the position and the
        // month is the remainder plus one. So position 11 is month 12 of 2010 and position 12 is
        // month 1 of the next year.
        int year = 2010 + position / 12;
        int month = 1 + position % 12;
        // Not zero-padded ("year-M"); showMonthPicker and the type popup split it back on '-'.
        currentMonth = year + "-" + month;
        tv_timeSelect.setText(currentMonth);
        // 计算当前月份的起始日期毫秒值和结束日期毫秒值
        updateRangeMillis(year, month);
    }

    /**
     * 计算指定年份和月份的起始日期毫秒值和结束日期毫秒值
     *
     * @param year  年份
     * @param month 月份（1-12）
     */
    public final void updateRangeMillis(int year, int month) {
        // 获取当前月份的第一天零时零分零秒
        Calendar calendarStart = Calendar.getInstance();
        // Start is local midnight on day 1; Calendar months are 0-based, hence month - 1.
        calendarStart.set(year, month - 1, 1, 0, 0, 0);
        calendarStart.set(Calendar.MILLISECOND, 0);
        long startTimeMillis = calendarStart.getTimeInMillis();
        rangeStart = String.valueOf(startTimeMillis);
        // 获取当前月份的最后一刻
        Calendar calendarEnd = Calendar.getInstance();
        // The end starts from day 1 again, moves forward one month, then steps back 1 ms and
        // another 1000 ms. It therefore falls shortly, at most about a second, before the next
        // month begins.
        calendarEnd.set(year, month - 1, 1, 0, 0, 0);
        calendarEnd.add(Calendar.MONTH, 1);
        calendarEnd.add(Calendar.MILLISECOND, -1);
        long endTimeMillis = calendarEnd.getTimeInMillis();
        endTimeMillis = endTimeMillis - 1000L;
        // refreshChartData follows, so every month change also re-requests the chart, the stats
        // and the summary.
        rangeEnd = String.valueOf(endTimeMillis);
        // 请求数据
        refreshChartData();
    }

    /**
     * 资产变化数据（按日统计）
     *
     * @param callbackData
     */
    @Override
    public void onChangeDataList(List<ChangeDateModel> callbackData) {
        // 判断数据显示哪种
        if (dataKey.equals("AssetChange") || dataKey.equals("AssetChangePercent")) {
            // Both calendar requests go out on every load. This callback only uses its list when
            // dataKey is one of the two asset keys, and onChangeDataLoaded covers the other three,
            // so only data for the current key reaches the calendar.
            List<ChangeDateModel> changeDateModelList = filterChangeList(callbackData);
            calendarAdapter.updateAdapters(changeDateModelList, dataKey); // 刷新日历
            calendarAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 加载日历数据
     *
     * @param monthRange true 使用当前月份范围，false 使用选中的起止毫秒值
     */
    public final void loadAssetData(boolean monthRange) {
        // monthRange selects the range: true uses the pager month strings, and false uses the millisecond
        // range from the quick buttons or the custom picker.
        String apiId = config.getApiId();
        // Each load sends both calendar requests with the same range and the apiId from config;
        // the callbacks decide by dataKey which result is used.
        if (monthRange) {
            presenter.loadAssetChangeCalendar(apiId, rangeStart, rangeEnd);
            presenter.loadDailyStatCalendar(apiId, rangeStart, rangeEnd);
        } else {
            // The millisecond longs are sent as decimal strings, the same form rangeStart and
            // rangeEnd already have.
            presenter.loadAssetChangeCalendar(apiId, String.valueOf(rangeStartMillis), String.valueOf(rangeEndMillis));
            presenter.loadDailyStatCalendar(apiId, String.valueOf(rangeStartMillis), String.valueOf(rangeEndMillis));
        }
    }

    @Override
    public void onChangeDataLoaded(List<ChangeDateModel> changeDateModelList) {
        // 判断数据显示哪种
        if (dataKey.equals("DayAccrueProfit") || dataKey.equals("Volume")
                || dataKey.equals("Trades")) {
            // 筛选
            List<ChangeDateModel> filteredList = filterChangeList(changeDateModelList);
            calendarAdapter.updateAdapters(filteredList, dataKey);
            calendarAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 复制数据并标记最大值（1）、最小值（2）
     *
     * @param callbackData
     * @return
     */
    public final List<ChangeDateModel> filterChangeList(List<ChangeDateModel> callbackData) {
        // Resetting here to the far ends of double means computeMinMax finds the list's own
        // extremes. With values 3, 5 and 8 the result is max 8 and min 3.
        maxValue = -Double.MAX_VALUE;
        minValue = Double.MAX_VALUE;
        // Each item gets a new model built only from getters, so the caller's list is left
        // unchanged.
        List<ChangeDateModel> changeDateModelList = new ArrayList<>();
        // Null or empty input yields an empty list, with both bounds left at their reset values.
        if (callbackData == null || callbackData.isEmpty()) {
            return changeDateModelList;
        }
        // The bounds come from the same dataKey that the switch below compares on, so both use one
        // field per call.
        computeMinMax(callbackData);
        for (ChangeDateModel v : callbackData) {
            ChangeDateModel model = new ChangeDateModel();
            // 按日统计
            if (v.getCreateTime() != 0) {
                // A nonzero createTime marks a daily-stat row and a nonzero date marks an asset
                // row. If both are set, date wins because it is assigned second.
                model.setDate(v.getCreateTime());
                model.setDayAccrueProfit(v.getDayAccrueProfit());
                model.setVolume(v.getVolume());
                model.setTrades(v.getTrades());
            }
            if (v.getDate() != 0) {
                model.setDate(v.getDate());
                model.setAsset(v.getAsset());
                model.setAssetChange(v.getAssetChange());
                model.setAssetChangePercent(v.getAssetChangePercent());
            }
            // Marks: 1 for the maximum, 2 for the minimum, 0 otherwise. Exact equality works
            // because the bounds were taken from these same values. Ties all get the same mark, so
            // values 3, 5, 3 give the 5 a 1 and both 3s a 2. When every value is equal, or there
            // is one item, the max test comes first and all get 1. An unknown dataKey sets no
            // state.
            switch (dataKey) {
                case "AssetChange":
                    if (v.getAssetChange() == maxValue) model.setState(1);
                    else if (v.getAssetChange() == minValue) model.setState(2);
                    else model.setState(0);
                    break;
                case "Trades":
                    // 交易
                    double trades = v.getTrades();
                    if (trades == maxValue) model.setState(1);
                    else if (trades == minValue) model.setState(2);
                    else model.setState(0);
                    break;
                case "AssetChangePercent":
                    if (v.getAssetChangePercent() == maxValue) model.setState(1);
                    else if (v.getAssetChangePercent() == minValue) model.setState(2);
                    else model.setState(0);
                    break;
                case "DayAccrueProfit":
                    if (v.getDayAccrueProfit() == maxValue) model.setState(1);
                    else if (v.getDayAccrueProfit() == minValue) model.setState(2);
                    else model.setState(0);
                    break;
                case "Volume":
                    double volume = v.getVolume();
                    if (volume == maxValue) model.setState(1);
                    else if (volume == minValue) model.setState(2);
                    else model.setState(0);
                    break;
            }
            changeDateModelList.add(model);
        }

        return changeDateModelList;
    }

    /**
     * 展示汇总统计
     */
    @Override
    public void showSummary(SummaryStatModel summaryStatModel) {
        // Any exception, including one from a null model, is printed, and the fields not yet
        // reached keep their old text.
        try {

            String dayUnit = getResources().getString(R.string.day1);
            // Non-negative totals get a '+' prefix and lv_color, so zero shows as '+' with the
            // formatted 0. Negative values are shown as formatted, in color_F15214. Unlike
            // showAmountChange, there is no '$' here and no neutral color for zero.
            if (summaryStatModel.getTotalWin() >= 0) {
                tv_value1.setText("+" + NumberFormatter.formatDecimal(summaryStatModel.getTotalWin()) + " USD");
                tv_value1.setTextColor(getResources().getColor(R.color.lv_color));
            } else {
                tv_value1.setText(NumberFormatter.formatDecimal(summaryStatModel.getTotalWin()) + " USD");
                tv_value1.setTextColor(getResources().getColor(R.color.color_F15214));
            }
            if (summaryStatModel.getTotalLoss() >= 0) {
                tv_value2.setText("+" + NumberFormatter.formatDecimal(summaryStatModel.getTotalLoss()) + " USD");
                tv_value2.setTextColor(getResources().getColor(R.color.lv_color));

            } else {
                tv_value2.setText(NumberFormatter.formatDecimal(summaryStatModel.getTotalLoss()) + " USD");
                tv_value2.setTextColor(getResources().getColor(R.color.color_F15214));
            }
            if (summaryStatModel.getNetProfit() >= 0) {
                tv_value3.setText("+" + NumberFormatter.formatDecimal(summaryStatModel.getNetProfit()) + " USD");
                tv_value3.setTextColor(getResources().getColor(R.color.lv_color));
            } else {
                tv_value3.setText(NumberFormatter.formatDecimal(summaryStatModel.getNetProfit()) + " USD");
                tv_value3.setTextColor(getResources().getColor(R.color.color_F15214));
            }
            // Volume is shown without sign or color; the day counts and win ratio are shown as the
            // model returns them, with the day1 string or '%' appended.
            tv_value4.setText("" + NumberFormatter.formatDecimal(summaryStatModel.getVolume()));
            tv_value5.setText(summaryStatModel.getWinDays() + dayUnit);
            tv_value6.setText(summaryStatModel.getLossDays() + dayUnit);
            tv_value7.setText(summaryStatModel.getFlatDays() + dayUnit);
            tv_value8.setText(summaryStatModel.getWinRatio() + "%");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 按选中的起止毫秒值请求数据
     */
    public final void loadSummary() {
        // Always uses the millisecond range, including when refreshChartData calls it after a
        // month change, so the summary follows the quick or custom range rather than the month
        // page.
        String apiId = config.getApiId();
        presenter.loadSummaryStat(apiId, String.valueOf(rangeStartMillis), String.valueOf(rangeEndMillis));
    }


    /**
     * 计算最大值和最小值
     */
    public final void computeMinMax(List<ChangeDateModel> response) {
        // This relies on filterChangeList having reset both bounds first; called on its own, it
        // compares against the previous bounds. For an unknown dataKey, value keeps the last
        // value it was given.
        double value = 0d; // 用于存储当条数据的值
        for (ChangeDateModel data : response) {
            switch (dataKey) {
                case "AssetChange":
                    value = data.getAssetChange();
                    break;
                case "Trades":
                    // 交易
                    value = data.getTrades();
                    break;
                case "AssetChangePercent":
                    value = data.getAssetChangePercent();
                    break;
                case "DayAccrueProfit":
                    value = data.getDayAccrueProfit();
                    break;
                case "Volume":
                    value = data.getVolume();
                    break;
            }
            // One item can raise the maximum and lower the minimum in the same pass, so a single
            // item sets both bounds to its value.
            if (value > maxValue) maxValue = value;
            if (value < minValue) minValue = value;

        }
    }


    /**
     * 日期选择的格式化
     *
     * @param date
     * @return
     */
    public final String formatDate(Date date) {
        // A new SimpleDateFormat in the default locale and time zone on each call. The output is
        // zero-padded year-month-day, which the tab comparisons and the split('-') parsing depend
        // on.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

   /**
     * 初始化图表
     */
    public final void setupChart() {
        // 创建适配器并设置给RecyclerView
        chartAdapter = new ChartAdapter(getActivity(), isNightMode, config.getLanguage());
        // 使用GridLayoutManager，设置为1列
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        chartRecyclerView.setLayoutManager(layoutManager);
        chartRecyclerView.setAdapter(chartAdapter);
        // 准备图表数据
        List<ChartModel> chartModelList = new ArrayList<>();
        // One model per name, holding only its name until onChartListLoaded adds dates and values.
        // The first two names, the two asset types, are cut from the cards; subList throws if
        // there are fewer than two names.
        for (int i = 0; i < chartNames.size(); i++) {
            ChartModel chartModel = new ChartModel();
            chartModel.setName(chartNames.get(i));
            chartModelList.add(chartModel);
        }
        // 设置图表数据（跳过前两项）
        chartAdapter.setList(chartModelList.subList(2, chartModelList.size()));
    }

    /**
     * 日期区间选择弹框
     *
     * @param initialDate 初始日期 yyyy-MM-dd
     */
    public final void showDatePicker(String initialDate) {
        // If initialDate does not split into three numbers, minDate stays at the current date. The time of
        // day always comes from now.
        Calendar minDate = Calendar.getInstance();
        try {
            String[] defaultDate = initialDate.split("-");
            int year = Integer.parseInt(defaultDate[0]);
            // 月份从0开始，所以要减1
            int month = Integer.parseInt(defaultDate[1]) - 1;
            int day = Integer.parseInt(defaultDate[2]);
            minDate.set(year, month, day);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The selectable range runs from the start of 2010 (with the time of day taken from now)
        // up to the current moment; setType shows only the year, month and day wheels.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // The final-select callback is empty: the day range lives in the two tab texts, which the
        // wheel-change listener keeps up to date and ConfirmClickListener reads.
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
            }
        })
                .setDate(minDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_custom_calendar_day_date_picker, new CalendarPickerLayoutListener(CalenderFragment.this, initialDate))
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // 选中时间更新
                        selectedDate = formatDate(date);
                        // Both tab texts are read before either is changed, so the checks compare
                        // against the values shown before this wheel move.
                        String textStart = radioStartDate.getText().toString();
                        String textEnd = radioEndDate.getText().toString();
                        if (radioStartDate.isChecked()) {
                            // When isBeforeDate(textEnd, selectedDate) holds, the start is clamped to
                            // the end text and the picker is moved back to it.
                            boolean flag = DateUtil.isBeforeDate(textEnd, selectedDate);
                            if (flag) {
                                //  不能超过 截止时间
                                radioStartDate.setText(textEnd);
                                setPickerDate(textEnd);
                            } else {
                                radioStartDate.setText(selectedDate);
                            }
                        } else {
                            // This is the mirror rule for the end tab: a date that fails
                            // isBeforeDate(textStart, selectedDate) is replaced by the start text.
                            boolean flag = DateUtil.isBeforeDate(textStart, selectedDate);
                            if (flag) radioEndDate.setText(selectedDate);
                            else {
                                radioEndDate.setText(textStart);
                                setPickerDate(textStart);
                            }
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(true)
                .setDividerColor(getResources().getColor(R.color.color_326EF3))
                .setTextColorCenter(defaultTextColor)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(3.0F)
                .isCyclic(false)
                .setLabel(getResources().getString(R.string.calender_year_unit),
                        getResources().getString(R.string.calender_month_unit),
                        getResources().getString(R.string.calender_unit), "", "", "")
                .build();
    }

    /**
     * 设置弹框日期的内容
     *
     * @param date
     */
    public final void setPickerDate(String date) {
        // Expects year, month and day separated by '-'. There is no try here, so text that doesn't
        // split into three numbers throws NumberFormatException or ArrayIndexOutOfBoundsException
        // to the caller.
        String[] defaultDate = date.split("-");
        Calendar calendar = Calendar.getInstance();
        // The month is made 0-based; hour and minute keep the current time, which the day-only
        // picker does not show.
        calendar.set(Integer.parseInt(defaultDate[0]), Integer.parseInt(defaultDate[1]) - 1, Integer.parseInt(defaultDate[2]));
        // Only moves the wheels of the picker currently held in timePicker.
        timePicker.setDate(calendar);
    }


    /**
     * 月份选择弹框
     *
     * @param yearMonth 当前月份 yyyy-M
     */
   public final void
        showMonthPicker(String yearMonth) {
        // yearMonth is currentMonth in "yyyy-M" form, and the day is fixed to the 1st. A parse failure
        // leaves minDate at today.
        Calendar minDate = Calendar.getInstance();
        try {
            String[] defaultDate = yearMonth.split("-");
            int year = Integer.parseInt(defaultDate[0]);
            // 月份从0开始，所以要减1
            int month = Integer.parseInt(defaultDate[1]) - 1;
            minDate.set(year, month, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same bounds as the day picker, from 2010 to now, but only the year and month wheels are
        // shown.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Unlike the day picker, the final-select callback stores the date, so returnData in the
        // confirm button can refresh selectedDate from the wheels.
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                selectedDate = formatDate(date);
            }
        })
                .setDate(minDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.layout_custom_calendar_month_date_picker, new CustomListener() {
                    @Override
                    public void customLayout(View view) {
                        // 自定义样式中点击事件
                        Button button = view.findViewById(R.id.btn_ok);
                        LinearLayout linearLayout = view.findViewById(R.id.ll_cade);
                        if (isDarkThemeFlag()) {
                            linearLayout.setBackgroundResource(R.drawable.bg_layout_month_dark);
                            button.setBackgroundResource(R.drawable.ic_date_close);
                            button.setTextColor(getResources().getColor(R.color.calendar_black));
                        } else {
                            linearLayout.setBackgroundResource(R.drawable.bg_layout_month_light);
                            button.setTextColor(getResources().getColor(R.color.calendar_gray));
                            button.setBackgroundResource(R.drawable.ic_date_close_light);
                        }
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 隐藏弹框
                                timePicker.returnData();
                                timePicker.dismiss();
                                // returnData has just written the month on the wheels into
                                // selectedDate.
                                if (!TextUtils.isEmpty(selectedDate)) {
                                    // 选中那个月
                                    String[] m = selectedDate.split("-");
                                    // Reverses setMonthPosition: (year - 2010) * 12 + month - 1.
                                    // With year 2010 and month "03", the page is 2, and
                                    // setMonthPosition(2) gives back month 3; parseInt accepts the
                                    // zero padding.
                                    int page = (Integer.parseInt(m[0]) - 2010) * 12 + Integer.parseInt(m[1]) - 1;
                                    calendarViewPager.setCurrentItem(page, false);
                                    setMonthPosition(page);
                                    // 加载对应时间段的数据
                                    loadAssetData(true);
                                }
                            }
                        });
                    }
                })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // Every wheel move also overwrites selectedDate, which the day picker's
                    // callbacks share.
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        selectedDate = formatDate(date);
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isCenterLabel(true)
                .setDividerColor(getResources().getColor(R.color.color_326EF3))
                .setTextColorCenter(defaultTextColor)
                .setContentTextSize(15)
                .setLineSpacingMultiplier(3.0F)
                .isCyclic(false)
                .setLabel(getResources().getString(R.string.calender_year_unit),
                        getResources().getString(R.string.calender_month_unit),
                        "", "", "", "")
                .build();
    }

    /**
     * 记录 API 监听状态，onResume 时据此刷新
     *
     * @param result
     * @param wuIdOrUserId
     */
    @Override
    public void onResult(Boolean result, String wuIdOrUserId) {
        // Only stores the flag; onResume acts on it and then clears it.
        apiListenerActive = result;
    }

    /**
     * 资产变化柱状图数据
     *
     * @param callbackData
     */
    @Override
    public void onChartDataLoaded(List<ChangeDateModel> callbackData) {
        try {
            // Null or empty data redraws an empty column chart and returns before finishRefresh,
            // leaving the header to the 2000 ms finish set in onRefresh.
            if (callbackData == null || callbackData.size() == 0) {
                // 清空图表
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("column")
                        .categories(new String[]{})
                        .series(new AASeriesElement[]{});
                aaChartView.aa_drawChartWithChartModel(aaChartModel);
                return;
            }
            refreshLayout.finishRefresh(true);
            //取出Y值，取出x值
            List<Number> yList = new ArrayList<>();
            List<String> xList = new ArrayList<>();
            // Both asset keys plot getAssetChange here. The x labels come from each item's date
            // field, in list order.
            for (int i = 0; i < callbackData.size(); i++) {
                yList.add(callbackData.get(i).getAssetChange());
                xList.add(DateUtil.timestampToSlashDate(String.valueOf(callbackData.get(i).getDate())));
            }
            String[] xArray = new String[xList.size()];
            xList.toArray(xArray);
            // threshold(0) splits the coloring at zero: values at or above it use positiveColor
            // and positiveGradient, and values below use the negative pair.
            AASeriesElement column = new AASeriesElement()
                    .type("column")
                    .name(getResources().getString(R.string.amount_details))
                    .borderWidth(0f)
                    .lineWidth(0.5)
                    .color(positiveColor)
                    .negativeColor(negativeColor)
                    .fillColor(positiveGradient)
                    .negativeFillColor(negativeGradient)
                    .threshold(0)
                    .yAxis(0)
                    .data(yList.toArray());
            List<AASeriesElement> aaSeriesElementList = new ArrayList<>();
            aaSeriesElementList.add(column);
            Object[] aaSeriesElements = new Object[aaSeriesElementList.size()];
            aaSeriesElementList.toArray(aaSeriesElements);
            AAOptions options = buildChartOptions(aaSeriesElements, xArray, getResources().getString(R.string.amount_details));
            aaChartView.aa_drawChartWithChartOptions(options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图表列表数据：盈亏、成交量、交易次数
     *
     * @param callbackData
     */
    @Override
    public void onChartListLoaded(List<ChangeDateModel> callbackData) {
        try {
            // With no data the cards are rebuilt from names only, which clears any earlier dates
            // and values.
            if (callbackData == null || callbackData.size() == 0) {
                // 无数据时只保留名称
                List<ChartModel> chartModelList = new ArrayList<>();
                for (int i = 0; i < chartNames.size(); i++) {
                    ChartModel chartModel = new ChartModel();
                    chartModel.setName(chartNames.get(i));
                    chartModelList.add(chartModel);
                }
                chartAdapter.setList(chartModelList.subList(2, chartModelList.size()));
                chartAdapter.notifyDataSetChanged();
                return;
            }
            // Reverses the caller's list in place, so the charts plot the items in the opposite
            // order to how they arrived.
            Collections.reverse(callbackData);
            // Works on the adapter's current models, so the card names from setupChart stay in
            // place and only data is added.
            List<ChartModel> chartModels = chartAdapter.getData();
            List<Number> profitList = new ArrayList<>();
            List<Number> volumeList = new ArrayList<>();
            List<Number> tradesList = new ArrayList<>();
            List<String> dateList = new ArrayList<>();
            for (int i = 0; i < callbackData.size(); i++) {
                ChangeDateModel data = callbackData.get(i);
                profitList.add(data.getDayAccrueProfit());
                volumeList.add(data.getVolume());
                tradesList.add(data.getTrades());
                dateList.add(DateUtil.timestampToSlashDate(String.valueOf(data.getCreateTime())));
            }
            // Card 0 gets daily accrued profit, card 1 volume and card 2 trades, all sharing one
            // date list built from createTime. Cards after index 2 are left as they were.
            for (int i = 0; i < chartModels.size(); i++) {
                if (i == 0) {
                    chartModels.get(0).setDate(dateList);
                    chartModels.get(0).setValue(profitList);
                } else if (i == 1) {
                    chartModels.get(1).setDate(dateList);
                    chartModels.get(1).setValue(volumeList);
                } else if (i == 2) {
                    chartModels.get(2).setDate(dateList);
                    chartModels.get(2).setValue(tradesList);
                }
            }
            chartAdapter.setList(chartModels);
            chartAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final AAOptions buildChartOptions(Object[] aaSeriesElements, String[] xArray, String name) {
        // xAxisTickInterval uses integer division: 30 points give an interval of 10, 7 points give
        // 2, and fewer than 3 points give 0.
        AAChartModel aaChartModel = new AAChartModel().categories(xArray).animationDuration(0).xAxisLineWidth(0f).markerRadius(0).xAxisTickInterval(xArray.length / 3).axesTextColor(
                        axisTextColor)
                .series(aaSeriesElements);
        // 设置左侧 Y 轴
        AAYAxis aayAxisLeft = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dot")
                .gridLineWidth(0.7f)
                .labels(new AALabels()
                        .align("left")  // 设置左侧对齐
                        .x(5f) // 调整标签位置，5 向右移动，-5 向左移动
                        .formatter(ChartFormatter.axisFormatter(config.getLanguage()))
                        .style(new AAStyle()
                                .color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle()
                        .text(""));
        // The right axis repeats the label setup on the opposite side but draws no grid lines, so
        // only the left axis's dotted grid shows.
        AAYAxis aayAxisRight = new AAYAxis()
                .visible(true)
                .gridLineWidth(0f)
                .labels(new AALabels()
                        .align("right")  // 设置右侧对齐
                        .x(-5f) // 调整标签位置
                        .formatter(ChartFormatter.axisFormatter(config.getLanguage()))
                        .style(new AAStyle()
                                .color(axisTextColor)))
                .tickPosition("inside")
                .title(new AATitle()
                        .text(""))
                .opposite(true); // 放到右侧
        // configureChartOptions builds the base options from the model; the y-axes and tooltip set
        // after it replace those parts.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        aaOptions.yAxisArray(new AAYAxis[]{aayAxisLeft, aayAxisRight});
        // The tooltip script shows the x label in bold, then the first point's value: '+$' in
        // green when y >= 0, or '-$' with the absolute value in red. It calls unitFormat, so that
        // function has to exist where the script runs.
        aaOptions.tooltip(new AATooltip()
                .useHTML(true)
                .crosshairs(true)
                .positioner("")
                .formatter(ChartFormatter.tooltipFormatter(config.getLanguage(), "var s = '<b>' + this.x+ '</b>' + '<br/>';\n" +
                        "if (this.points[0].y >= 0) {\n" +
                        " s += '<span style=color:" + "#2BB272" + ";" + "display:inline-block;" + "text-align:right;" + "display:-moz-inline-box;" + "display:inline-block" + ">'+ '+$'+  unitFormat(this.points[0].y) +'</span>';" +
                        "\n" + "} else {\n" +
                        " s += '<span style=color:" + "#F12C4B" + ";" + "display:inline-block;" + "text-align:right;" + "display:-moz-inline-box;" + "display:inline-block" + ">'+ '-$'+ unitFormat(Math.abs(this.points[0].y)) +'</span>';" + "\n" +
                        "}\n" + "return s;\n")));
        return aaOptions;
    }

    /**
     * 资产变化统计
     *
     * @param assetChangeStatModel
     */
    @Override
    public void onAssetStatLoaded(AssetChangeStatModel assetChangeStatModel) {
        // Amounts go to tv_7D_chg, tv_30D_chg, tv_totalProfit and tv_chg, and percents go to
        // tv_7D, tv_30D and tv_total_assets; tv_totalProfit_chg is not set here. An exception
        // stops the updates that follow it.
        try {
            // 前七天
            showAmountChange(tv_7D_chg, assetChangeStatModel.getProfit7Day());
            showPercentChange(tv_7D, assetChangeStatModel.getProfit7DChangePercent());
            // 前30天
            showAmountChange(tv_30D_chg, assetChangeStatModel.getProfit30Day());
            showPercentChange(tv_30D, assetChangeStatModel.getProfit30DChangePercent());
            // 总盈亏
            showAmountChange(tv_totalProfit, assetChangeStatModel.getTotalProfit());
            // 今天盈亏
            showAmountChange(tv_chg, assetChangeStatModel.getTodayProfit());
            showPercentChange(tv_total_assets, assetChangeStatModel.getTodayProfitChangePercent());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showAmountChange(TextView textView, double value) {
        // The sign goes before the '$': -12.5 becomes '-$' plus formatDecimal(12.5), and exactly
        // zero shows '$0' in the default text color.
        if (value > 0) {
            textView.setText("+$" + NumberFormatter.formatDecimal(value));
            textView.setTextColor(getResources().getColor(R.color.lv_color));
        } else if (value < 0) {
            textView.setText("-$" + NumberFormatter.formatDecimal(Math.abs(value)));
            textView.setTextColor(getResources().getColor(R.color.color_F15214));
        } else {
            textView.setText("$0");
            textView.setTextColor(defaultTextColor);
        }
    }


    /**
     * 显示涨跌幅
     *
     * @param changePercent
     */
    public final void showPercentChange(TextView tv, double changePercent) {
        // The raw double is printed without formatting: 2.0 shows "+2.0%" and -1.5 shows "-1.5%",
        // with the minus coming from the number itself.
        if (changePercent > 0) {
            tv.setText("+" + changePercent + "%");
            tv.setTextColor(getResources().getColor(R.color.lv_color));
        } else if (changePercent < 0) {
            tv.setText(changePercent + "%");
            tv.setTextColor(getResources().getColor(R.color.color_F15214));
        } else {
            tv.setText("0%");
            tv.setTextColor(defaultTextColor);
        }
    }

    /**
     * 数据可见性变化
     *
     * @param dataVisible
     */
    @Override
    public void onDataVisibleChanged(boolean dataVisible) {
        this.dataReady = dataVisible;
        // setUserVisibleHint runs the same three-way check when visibility changes. Whichever of
        // the two events comes last, with the fragment resumed, triggers one refresh of the charts
        // and of the calendar for the millisecond range.
        if (dataVisible && resumed && userVisible) {
            refreshChartData();
            loadAssetData(false);
        }
    }


    /**
     * 图表触摸处理
     *
     * @param aaChartView
     */
    public final void setupChartTouch(AAChartView aaChartView) {
        // 水平滑动时禁止父View拦截，避免与外层滑动冲突
        aaChartView.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 获取手指按下的位置
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 获取手指移动的位置
                        float moveX = event.getX();
                        float moveY = event.getY();
                        // 计算x方向和y方向的位移
                        float diffX = moveX - startX;
                        // Distance is measured from the down point. A move of dx 30 and dy 10
                        // counts as horizontal, so the parent is told not to intercept for the
                        // rest of the gesture; Android clears that request at the next
                        // ACTION_DOWN.
                        float diffY = moveY - startY;
                        // 如果x方向的位移大于y方向的位移，认为是水平滑动
                        if (Math.abs(diffX) > Math.abs(diffY)) {
                            // 禁止父View拦截
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // 手指抬起的时候，不做处理
                        break;
                }
                // Returning false leaves every event to the chart view's own handling.
                return false;
            }
        });
    }

    /**
     * 请求图表与统计数据
     */
    public final void refreshChartData() {
        String apiId = config.getApiId();
        // The chart uses the month range strings, with the request chosen by dataKey group. The
        // asset stats use periodType and the summary uses the millisecond range, so one call mixes
        // three ranges.
        if (isAssetMode()) {
            presenter.loadAssetChangeChart(apiId, rangeStart, rangeEnd);
        } else  presenter.loadDailyStatChart(apiId, rangeStart, rangeEnd);
        presenter.loadAssetStat(apiId, periodType);
        loadSummary();
    }

    public final boolean isDarkThemeFlag() {
        // Lets CalendarPickerLayoutListener and the month picker layout read the night flag.
        return isNightMode;
    }

    /**
     * 恢复今天
     */
    public final void resetToToday() {
        // 跳转到当前月
        int currentPosition = calendarAdapter.getCurrentPosition();
        // Moves the pager and the month range to the current month, which through setMonthPosition
        // also refreshes the charts, stats and summary. It does not load calendar data or change
        // the titles.
        calendarViewPager.setCurrentItem(currentPosition, false); // 无动画直接跳转
        setMonthPosition(currentPosition);
    }

    /**
     * 更新时间标题
     */
    public final void updateTitleTime( boolean monthRange) {
        try {
            // true shows the pager month range and false the millisecond range. Each is two
            // timestampToDay strings joined by " ~ ", set as both the card subtitle and
            // title_time. Exceptions, such as chartAdapter still being null, are printed and
            // skipped.
            if (monthRange)
            {
                String timeTitle =  DateUtil.timestampToDay(rangeStart) + " ~ " + DateUtil.timestampToDay(rangeEnd);
                chartAdapter.setSubtitle(timeTitle);
                chartAdapter.notifyDataSetChanged();
                title_time.setText(timeTitle);
            }else {
                String timeTitle =  DateUtil.timestampToDay(String.valueOf(rangeStartMillis)) + " ~ " + DateUtil.timestampToDay(String.valueOf(rangeEndMillis));
                chartAdapter.setSubtitle(timeTitle);
                chartAdapter.notifyDataSetChanged();
                title_time.setText(timeTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the view the superclass inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 是否为资产变化类数据
     *
     * @return
     */
    public final boolean isAssetMode() {
        // true for the two asset keys; refreshChartData uses this to pick the chart request, the
        // same split that onChangeDataList and onChangeDataLoaded use.
        if (dataKey.equals("AssetChange") || dataKey.equals("AssetChangePercent"))
            return true;
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set before the check, so onDataVisibleChanged and setUserVisibleHint see it from now on.
        resumed = true;
        try {
            // Runs only after onResult(true), while data is visible and the user sees the
            // fragment. It returns to the current month and loads the summary, titles and calendar
            // for the month range. It then clears the flag, so a later resume repeats this only
            // after another onResult(true).
            if (dataReady && userVisible && apiListenerActive) {
                resetToToday();// 跳转到当前日期
                loadSummary();
                updateTitleTime(true);
                loadAssetData(true);// 数据
                apiListenerActive = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The check uses the new visibility argument; the field is stored afterwards for
        // onDataVisibleChanged to read.
        if (isVisibleToUser && resumed && dataReady) {
            refreshChartData();
            loadAssetData(false);
        }
        userVisible = isVisibleToUser;
    }


    /**
     * 数据类型选择弹窗
     *
     * @param tv_type
     * @param chartNames
     */
    public final void showTypePopup(Activity activity, TimeSelectButton tv_type, List<String> chartNames) {
        // Does nothing while the activity is finishing.
        if (!activity.isFinishing()) {
            //设置contentView
            View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow, null);
            // The popup is as wide as the type button and as tall as its content.
            final PopupWindow popupWindow = new PopupWindow(contentView,
                    tv_type.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            contentView.measure(0, 0);
            int[] location = new int[2];
            // 设置背景（用于实现点击区域外关闭）
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置点击外部可关闭
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            // 设置弹出动画
            popupWindow.setAnimationStyle(R.style.PopupAnimation1);

            // 显示在按钮下方
            tv_type.getLocationOnScreen(location);
            popupWindow.showAsDropDown(tv_type);

            RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview);
            // 设置背景
            LinearLayout layout = contentView.findViewById(R.id.layout);
            if (isNightMode) {
                layout.setBackground(getResources().getDrawable(R.drawable.bg_poppu_dark));
            } else {
                layout.setBackground(getResources().getDrawable(R.drawable.bg_poppu));
            }
            // 创建适配器
            PopCoinAdapter popCoinAdapter = new PopCoinAdapter();
            // 设置布局管理器
            recyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
            recyclerView.setAdapter(popCoinAdapter);
            // 设置数据
            popCoinAdapter.setList(chartNames);
            try {
                // indexOf gives -1 when the button text is not one of the names.
                int selectedPosition = chartNames.indexOf(tv_type.getText().toString());
                popCoinAdapter.setSelectedPosition(selectedPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 设置监听 记录已经选中数据key
            popCoinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        // The switch below maps the position to dataKey; a position above 4
                        // changes the button text but keeps the previous dataKey.
                        String name = chartNames.get(position);
                        CalenderFragment.this.tv_type.setText(name);
                        switch (position) {
                            case 0:
                                dataKey = "AssetChange";
                                break;
                            case 1:
                                dataKey = "AssetChangePercent";
                                break;
                            case 2:
                                dataKey = "DayAccrueProfit";
                                break;
                            case 3:
                                dataKey = "Volume";
                                break;
                            case 4:
                                dataKey = "Trades";
                                break;
                        }
                        // 更新时间
                        String yearMonth = tv_timeSelect.getText().toString();
                        String[] m = yearMonth.split("-");
                        // Rebuilds the page from the month text "year-M": for example, "2010-3"
                        // gives 0 * 12 + 3 - 1 = 2. dataKey is set before setMonthPosition, so the
                        // chart refresh it triggers and the calendar callbacks already use the new
                        // type.
                        int page = (Integer.parseInt(m[0]) - 2010) * 12 + Integer.parseInt(m[1]) - 1;
                        // 更新日历
                        calendarViewPager.setCurrentItem(page, false);
                        setMonthPosition(page);
                        loadAssetData(true);
                        // 隐藏popu
                        popupWindow.dismiss();
                        popCoinAdapter.setSelectedPosition(position);
                        popCoinAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // 设置dismiss监听器
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popupWindow.dismiss();
                }
            });
        }

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_Today,  R.id.tv_type, R.id.tv_timeSelect})
    public void onViewClicked(View view) {
        // Rapid repeat clicks on the same view id are dropped before any action.
        if (ClickThrottle.isRapidClick(view.getId())) return;
        int id = view.getId();
        if (id == R.id.tv_Today) {
            // 返回当前月
            resetToToday();
        }
        else if (id == R.id.tv_timeSelect) {
            // A new month picker is built on each click and stored in timePicker before it is
            // shown.
            showMonthPicker(currentMonth);// 展示月份选择弹框
            timePicker.show();
        }
        else if (id == R.id.tv_type) {
            // 资产图表切换
            showTypePopup(getActivity(), tv_type, chartNames);
        }
    }


}
