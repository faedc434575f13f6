/*
 * Shows a trading performance page: counters, a grid of statistics and a one-series chart of
 * per-day trade stats, all filled from three presenter requests. Loading runs through
 * callLoadData, which reads the time range and instrument from AppConfig and fires the requests.
 * Their results come back through showPerformance, showAnalysisStat and showSummary. Loads are
 * gated by three flags set in lifecycle, visibility-hint and parent-visibility callbacks, and are
 * also started by pull-to-refresh and a shared dialog-dismissed signal. A popup picks a position
 * that becomes selectIndex, which decides which field of the cached trade stats drawChart plots
 * and which tooltip script configureChartOptions attaches.
 */
package com.caltalor.androidapp.app.history.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import chart.ChartFormatter;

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
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.calender.model.SummaryModel;
import com.caltalor.androidapp.app.history.model.AnalysisStatModel;
import com.caltalor.androidapp.app.history.model.PerformanceModel;
import com.caltalor.androidapp.app.history.model.SharedViewModel;
import com.caltalor.androidapp.app.user.adapter.PopCoinAdapter;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.base.MyApplication;
import com.caltalor.androidapp.utils.MyGridLayoutManager;
import com.caltalor.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.format.CompactNumberFormatter;
import app.format.DateUtil;
import app.format.FixedDecimalFormatter;
import app.format.NumberFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.VisibilityListener;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.common.AppConfig;

import app.presenter.trade.TradePresenter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.history.view.PerformanceView;

/**
 * Serves as the PerformanceView the TradePresenter reports to, and as a VisibilityListener for a
 * BaseHistoryFragment parent. Its fields are public and mutable: drawChart and
 * configureChartOptions read colors, margin, textColor, selectIndex and the fill colors as shared
 * state rather than taking them as parameters.
 */
public class PerformanceFragment extends BaseFragment<TradePresenter> implements PerformanceView, VisibilityListener {
    @BindView(R.id.dailyAaChartView)
    AAChartView dailyAaChartView;

    /**
     * Theme colors for the chart. drawChart reassigns this for each metric before
     * configureChartOptions passes it to colorsTheme, so it keeps its previous value, null before
     * any draw, when itemData is empty.
     */
    public Object[] colors;
    @BindView(R.id.tv_NoofTrades)
    TextView tv_NoofTrades;
    @BindView(R.id.tv_NoofTrades1)
    TextView tv_NoofTrades1;
    @BindView(R.id.tv_NoofTrades2)
    TextView tv_NoofTrades2;
    @BindView(R.id.tv_WinRatio)
    TextView tv_WinRatio;
    @BindView(R.id.tv_Win)
    TextView tv_Win;
    @BindView(R.id.tv_Loss)
    TextView tv_Loss;
    @BindView(R.id.tv_ls)
    TextView tv_ls;
    @BindView(R.id.tv_Short)
    TextView tv_Short;
    @BindView(R.id.tv_long)
    TextView tv_long;
    /**
     * Axis and label text color for both chart axes, chosen in initView by night mode.
     */
    public String textColor;
    /**
     * A resolved color int, not a resource id, that setValueText applies directly.
     */
    public int colorValue;

    /**
     * Drawable resource id that initView applies to the four stat rows and both main layouts.
     */
    public int background;
    /**
     * First set to a hex string by appMode, then replaced in initView by a gradient object, which
     * drawChart passes as the series fillColor.
     */
    public Object up_color;
    public Object down_color;

    @Nullable
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.tv_time)
    @Nullable
    TimeSelectButton tv_time;

    public Unbinder unbinder;

    /**
     * Both values are reassigned from AppConfig before every request that uses them.
     */
    public String startTime = "1697527570583";
    public String endTime = "1729063570583";
    /**
     * Chart metric: 0 daily profit, 1 accrued profit, 2 trade count, 3 volume. It also picks the
     * tooltip script. Any other value gives a chart with no data points and an empty tooltip
     * script.
     */
    public int selectIndex = 0;
    /**
     * Last summary rows, reversed in place by showSummary. While this is set, the popup redraws
     * from it instead of requesting a new summary.
     */
    public List<SummaryModel.TradeStatsBean> tradeStats;

    @BindView(R.id.tv_AvgDuration)
    TextView tv_AvgDuration;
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
    @BindView(R.id.tv_chartTitle)
    TextView tv_chartTitle;
    @BindView(R.id.tv_value7)
    TextView tv_value7;
    @BindView(R.id.tv_value8)
    TextView tv_value8;
    @BindView(R.id.tv_value9)
    TextView tv_value9;
    @BindView(R.id.tv_value10)
    TextView tv_value10;
    @BindView(R.id.tv_value11)
    TextView tv_value11;
    @BindView(R.id.tv_value12)
    TextView tv_value12;
    @BindView(R.id.ll_main_1)
    @Nullable
    LinearLayout linearLayout1;
    @BindView(R.id.ll_main_2)
    @Nullable
    LinearLayout linearLayout2;

    /**
     * Each of these three flags is set in its own callback (onResume/onPause, setUserVisibleHint,
     * onVisibilityChanged), and each callback checks the other two before calling callLoadData.
     */
    public boolean isResumed = false;
    public boolean isVisibleToUserForRefresh = false;
    public boolean isLoadedForRefresh = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_performance;
    }
    public PerformanceFragment() {}
    /**
     * The arguments bundle is empty; the query inputs are read from AppConfig and config each time
     * data loads.
     */
    public static PerformanceFragment newInstance() {
        Bundle args = new Bundle();
        PerformanceFragment fragment = new PerformanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignores the incoming presenter and builds a new TradePresenter every time.
     */
    @Override
    public TradePresenter createPresenter(TradePresenter presenter) {
        return new TradePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering with the parent is how onVisibilityChanged gets called. Hosted elsewhere,
        // isLoadedForRefresh stays false and only pull-to-refresh or the dialog observer load
        // data.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BaseHistoryFragment) {
            ((BaseHistoryFragment) parentFragment).addVisibilityListener(this);
        }
        // Night mode picks the text color, value color and card background together.
        if (isNightMode) {
            textColor = "#ffffff";
            colorValue = getResources().getColor(R.color.colorFFFFFF60);
            background = R.drawable.bg_e1ff;

        } else {
            textColor = "#000000";
            colorValue = getResources().getColor(R.color.colorA1AFC5_60);

            background = R.drawable.bg_ff;
        }
        // appMode decides which hex value goes to up_color. Both up_color and down_color are
        // replaced by gradients below, before any chart can be drawn.
        if (MyApplication.appMode == 0) {
            up_color = "#00C981";
            down_color = "#DF3D48";
        } else {
            up_color = "#DF3D48";
            down_color = "#00C981";
        }
        rl1.setBackgroundResource(background);
        rl2.setBackgroundResource(background);
        rl3.setBackgroundResource(background);
        rl4.setBackgroundResource(background);
        linearLayout1.setBackgroundResource(background);
        linearLayout2.setBackgroundResource(background);
        // These are rgba strings. drawChart applies negativeColor to points below the series
        // threshold of 0.
        positiveColor = AAColor.AARgba(8, 204, 73, 0.7f);
        negativeColor = AAColor.AARgba(255, 1, 1, 0.7f);
        // up_color runs from alpha 0 at stop 0.0 to alpha 0.5 at stop 1.0, and down_color runs the
        // other way. drawChart uses them as fillColor and negativeFillColor.
        up_color = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                new Object[][]{
                        {
                                0.0,
                                AAColor.AARgba(8, 204, 73, 0f),
                        },
                        {
                                1.0,
                                AAColor.AARgba(8, 204, 73, 0.5f),
                        }
                });
        down_color = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop,
                new Object[][]{
                        {
                                0.0,
                                AAColor.AARgba(255, 51, 51, 0.5f),
                        },
                        {
                                1.0,
                                AAColor.AARgba(255, 51, 51, 0f)
                        }
                });

        // The default label equals the first popup entry, so the series name matches selectIndex 0
        // until the user picks another entry.
        selectedTimeLabel = getResources().getString(R.string.lastMonth);

        setupTouchListener(dailyAaChartView);
        // Pull-to-refresh reloads all three sources. finishRefresh(2000) ends the spinner after a
        // delay even if no response arrives; each show method also ends it when it succeeds.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                callLoadData();
                refreshlayout.finishRefresh(2000);
            }
        });
        // The ViewModel is scoped to the activity, so other fragments share the dismissed signal.
        // Only a page that is resumed and visible reloads; isLoadedForRefresh is not checked on
        // this path.
        SharedViewModel sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        sharedViewModel.getDialogDismissed().observe(getViewLifecycleOwner(), dismissed -> {
            if (dismissed != null && dismissed && isResumed && isVisibleToUserForRefresh) {
                callLoadData();
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean loaded) {
        isLoadedForRefresh = loaded;
        if (isLoadedForRefresh && isResumed && isVisibleToUserForRefresh) {
            callLoadData();
        }
    }

    @Override
    public void showSummary(SummaryModel model) {
        try {
            // The list is reversed in place, so both the chart and the cached tradeStats use the
            // reversed order.
            tradeStats = model.getTradeStats();
            Collections.reverse(tradeStats);
            drawChart(selectIndex, tradeStats, selectedTimeLabel);
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds every @BindView field to the view the base class returns. Each method that touches
        // those fields depends on this binding.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void showAnalysisStat(AnalysisStatModel model) {
        try {
            // The duration is checked against null before it is unboxed into a long; when it is
            // absent the view shows "-".
            if (model.getAvgTradeDuration() != null) {
                long avgTime = model.getAvgTradeDuration();
                String durationStr = DateUtil.formatDuration(getActivity(), avgTime);
                tv_AvgDuration.setText(durationStr);
            } else {
                tv_AvgDuration.setText("-");
            }

            // Profit fields get signed, colored text from setProfitText, which leaves the view
            // unchanged on null. Counts and volumes get the neutral color from setValueText.
            setProfitText(tv_value1, model.getTotalProfit());
            // Shows the daily average followed by the total days in parentheses. For example, 3
            // and 20 give "3(20", then the day string, then ")".
            setValueText(tv_value2, model.getAvgOfTradesDay() + "(" + model.getTotalDays() + getResources().getString(R.string.day) + ")");
            setValueText(tv_value3, model.getTradeExpectancy() + "");
            setProfitText(tv_value4, model.getAvgWinProfit());
            setProfitText(tv_value5, model.getAvgDailyGain());
            setProfitText(tv_value6, model.getAvgLossProfit());
            // Volumes are shortened by CompactNumberFormatter and prefixed with "$".
            setValueText(tv_value7, "$" + CompactNumberFormatter.formatCountLocalized(model.getAvgDailyVolume()));
            setValueText(tv_value8, model.getMaxConsecutiveWin() + "");
            setProfitText(tv_value9, model.getLargestGain());
            setValueText(tv_value10, model.getMaxConsecutiveLoss() + "");
            setProfitText(tv_value11, model.getLargestLosses());
            setValueText(tv_value12, "$" + CompactNumberFormatter.formatCountLocalized(model.getTotalTradesVolume()));
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag stops the dialog observer, onVisibilityChanged and setUserVisibleHint
        // from loading while paused.
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Loads only when the parent has reported loaded and the page is user-visible.
        // setUserVisibleHint is the other path that can see all three flags true.
        if (isLoadedForRefresh && isVisibleToUserForRefresh) {
            callLoadData();
        }
    }

    @OnClick({R.id.tv_time})
    @Optional
    public void onViewTime() {
        // The order of these entries defines the popup positions. Position 0 to 3 becomes
        // selectIndex and picks the metric drawChart plots.
        List<String> radioData = new ArrayList<>();
        radioData.add(getResources().getString(R.string.lastMonth));
        radioData.add(getResources().getString(R.string.filters_trades_7days));
        radioData.add(getResources().getString(R.string.filters_trades_3month));
        radioData.add(getResources().getString(R.string.filters_trades_6month));
        showTimePopup(getActivity(), tv_time, radioData);
    }

    /**
     * Reads the range and instrument fresh on every call and stores the range in startTime and
     * endTime. It then sends three separate requests, and each result arrives through its own show
     * method.
     */
    public final void callLoadData() {
        endTime = AppConfig.getEndTime();
        startTime = AppConfig.getStartTime();
        String instrumentId = AppConfig.getInstrumentId();
        String apiId = config.getApiId();
        presenter.loadPerformance(apiId, startTime, endTime, instrumentId);
        presenter.loadAnalysisStatForTrade(apiId, startTime, endTime, instrumentId);
        presenter.loadSummary(apiId, startTime, endTime, instrumentId);
    }

    public final AAOptions configureChartOptions(Object[] seriesArr, String[] categoriesArr, String timeLabel) {
        // The x axis gets a tick every third of the category count; for example, 30 dates give an
        // interval of 10. Integer division gives 0 when there are fewer than 3 categories.
        AAChartModel aaChartModel = new AAChartModel()

                .categories(categoriesArr)
                .xAxisLineWidth(0f)
                .markerRadius(0)
                .margin(margin)
                .colorsTheme(colors)
                .animationDuration(0)
                .animationType("")
                .xAxisTickInterval(categoriesArr.length / 3)
                .axesTextColor(textColor)
                .series(seriesArr);
        // Left axis: labels sit inside the plot, shifted 5 to the right, over dotted grid lines.
        // The label formatter depends on config language.
        AAYAxis aaYAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dot")
                .gridLineWidth(0.7f)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartFormatter.axisFormatter(config.getLanguage()))
                        .style(new AAStyle().color(textColor))
                )
                .tickPosition("inside")
                .title(new AATitle().text(""));

        // The right axis uses the same label formatting on the opposite side but draws no grid
        // lines.
        AAYAxis aaYAxis1 = new AAYAxis()
                .visible(true)
                .gridLineWidth(0.0f)
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartFormatter.axisFormatter(config.getLanguage()))
                        .style(new AAStyle().color(textColor))
                )
                .tickPosition("inside")

                .title(new AATitle().text(""))
                .opposite(true);
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);
        // Sets the two axes as the options' y-axis array. The series in drawChart is bound to
        // yAxis 0.
        aaOptions.yAxisArray(new AAYAxis[]{aaYAxis, aaYAxis1});

        String jsFormatter = "";
        // Tooltip script by metric. Cases 0 and 1 prefix "+$" or "-$" and pick a color from the
        // sign of the first point; for example, y = -1500 shows "-$" then unitFormat(1500). Case 2
        // shows the plain value, and case 3 prefixes "$".
        switch (selectIndex) {
            case 0:
            case 1:
                jsFormatter = "var s = '<b>' + this.x+ '</b>' + '<br/>';\nif (this.points[0].y >= 0) {\n s += ' <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;color:#2BB272;>'+ '+$'+  unitFormat(this.points[0].y) +'</span>';\n} else {\n s += '<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;color:#F12C4B;>'+ '-$'+ unitFormat(Math.abs(this.points[0].y)) +'</span>';\n}\nreturn s;\n";
                break;
            case 2:
                jsFormatter = "var s = '<b>' + this.x+ '</b>' + '<br/>';\n s += ' <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;>'+  unitFormat(this.points[0].y) +'</span>';\nreturn s;\n";
                break;
            case 3:
                jsFormatter = "var s = '<b>' + this.x+ '</b>' + '<br/>';\n s += '<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;>'+ '$'+  unitFormat(this.points[0].y) +'</span>';\nreturn s;\n";
                break;

        }
        // The script and the current language go through ChartFormatter.tooltipFormatter, and
        // useHTML lets the span markup render.
        aaOptions.tooltip(new AATooltip()
                .useHTML(true)
                .crosshairs(true)
                .positioner("")
                .formatter(ChartFormatter.tooltipFormatter(config.getLanguage(), jsFormatter))
        );
        return aaOptions;
    }

    /**
     * Series name for the chart. It is set to the chosen popup text and reused when summaries
     * arrive.
     */
    public String selectedTimeLabel;

    /**
     * Builds one series from itemData according to index and labels the x axis with the formatted
     * createTime. A row with an empty createTime adds a data point but no category, so the two
     * arrays can differ in length.
     */
    public final void drawChart(int index, List<SummaryModel.TradeStatsBean> itemData, String timeLableText) {
        List<Object> data = new ArrayList<>();
        List<String> categories = new ArrayList<>();
        // Every metric draws columns except 1, accrued profit, which draws a smoothed area.
        String chartType = "column";

        for (int i = 0; i < itemData.size(); i++) {
            SummaryModel.TradeStatsBean bean = itemData.get(i);
            switch (index) {
                case 0:
                    data.add(bean.getDayProfit());
                    colors = new String[]{"#20CE26", "#5D9AFF"};
                    break;
                case 1:
                    data.add(bean.getDayAccrueProfit());
                    colors = new String[]{"#20CE26", "#5D9AFF"};
                    chartType = "areaspline";
                    break;
                case 2:
                    data.add(bean.getTrades());
                    colors = new String[]{"#E7B448", "#5D9AFF"};
                    break;
                case 3:
                    data.add(bean.getVolume());
                    colors = new String[]{"#E7B448", "#5D9AFF"};
                    break;
            }
            if (!TextUtils.isEmpty(bean.getCreateTime())) {
                categories.add(DateUtil.timestampToSlashDate(bean.getCreateTime()));
            }
        }
        String[] categoryArray = new String[categories.size()];
        categories.toArray(categoryArray);
        // threshold 0 splits the series: points below 0 take negativeColor and negativeFillColor,
        // and the rest take the theme color and up_color.
        AASeriesElement series = new AASeriesElement()
                .type(chartType)
                .name(timeLableText)
                .borderWidth(0f)
                .negativeColor(negativeColor)
                .fillColor(up_color)
                .negativeFillColor(down_color)
                .threshold(0)
                .yAxis(0)
                .data(
                        data.toArray()
                );
        // Wraps the single series into the Object[] that configureChartOptions and the chart model
        // take.
        List<Object> seriesElement = new ArrayList<>();
        seriesElement.add(series);
        Object[] seriesArr = new Object[seriesElement.size()];
        seriesElement.toArray(seriesArr);
        dailyAaChartView.aa_drawChartWithChartOptions(configureChartOptions(seriesArr, categoryArray, timeLableText));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Checks the incoming value before storing it, so a true hint loads at once when the page
        // is already resumed and loaded. A false hint only records that the page is hidden.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed && isLoadedForRefresh) {
            callLoadData();
        }
        this.isVisibleToUserForRefresh = isVisibleToUser;
    }

    /**
     * Chart margins passed to AAChartModel.margin on every draw.
     */
    public Float[] margin = new Float[]{
            10f, 0f, 25f, 0f
    };
    public String positiveColor;
    public String negativeColor;

    // Keeps horizontal drags on the chart from being taken over by the parent
    public final void setupTouchListener(final AAChartView chartView) {
        chartView.setOnTouchListener(new View.OnTouchListener() {
            float downX, downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a drag that has moved farther horizontally than vertically since
                // ACTION_DOWN stops the parent from intercepting. For example, dx 40 and dy 10
                // blocks it, while dx 10 and dy 40 leaves vertical scrolling to the parent.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        final float moveX = event.getX();
                        final float moveY = event.getY();
                        final float dx = Math.abs(moveX - downX);
                        final float dy = Math.abs(moveY - downY);
                        if (dx > dy) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                // Returning false lets the chart view still handle the event itself.
                return false;
            }
        });
    }

    // Shows a signed dollar amount, colored by its sign
    public final void setProfitText(TextView textView, Number value) {
        // A null value leaves the view's previous text and color in place.
        if (value == null) return;

        // Zero counts as profit, so 0 shows "+$" followed by formatDecimal(0).
        boolean isProfit = value.doubleValue() >= 0;
        // The sign is written separately from the formatted magnitude; for example, -3.2 becomes
        // "-$" followed by formatDecimal(3.2).
        String formatted = isProfit ? "+$" + NumberFormatter.formatDecimal(value.doubleValue()) : "-$" + NumberFormatter.formatDecimal(Math.abs(value.doubleValue()));

        textView.setText(formatted);
        textView.setTextColor(getResources().getColor(
                isProfit ? R.color.colorA1AFC5_100 : R.color.color66f6
        ));
    }

    // Shows a plain value in the default value color
    public final void setValueText(TextView textView, String value) {
        textView.setText(value);
        textView.setTextColor(colorValue);
    }

    @Override
    public void showPerformance(PerformanceModel model) {
        try {
            tv_NoofTrades.setText(model.getTradeCount());
            tv_NoofTrades1.setText(model.getLongCount());
            tv_NoofTrades2.setText(model.getShortCount());
            tv_WinRatio.setText(model.getWinRatio() + "%");
            // A win ratio of 50 or more uses the first color resource, and anything below 50 uses
            // the second.
            if (model.getWinRatio() >= 50) {
                tv_WinRatio.setTextColor(getResources().getColor(R.color.colorA1AFC5_100));
            } else {
                tv_WinRatio.setTextColor(getResources().getColor(R.color.color66f6));
            }
            tv_Win.setText(String.valueOf(model.getWinCount()));
            tv_Loss.setText(String.valueOf(model.getLossCount()));
            // Shows long divided by short with two fixed decimals. When either ratio is 0 it shows
            // "0" instead, which also avoids dividing by zero.
            if (model.getLongRatio() != 0 && model.getShortRatio() != 0) {
                tv_ls.setText(FixedDecimalFormatter.formatFixed2(model.getLongRatio() / model.getShortRatio()));
            } else {
                tv_ls.setText("0");
            }
            tv_Short.setText(model.getShortRatio() + "%");
            tv_long.setText(model.getLongRatio() + "%");
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens a dropdown under v, as wide as v, that lists items. Picking an entry updates the
     * label, chart title and selectIndex, then redraws from cached tradeStats or, if none are
     * cached, requests a new summary.
     */
    public final void showTimePopup(Activity mActivity, TimeSelectButton v, List<String> items) {
        // A finishing activity cannot host the window, so nothing is shown.
        if (mActivity.isFinishing()) {
            return;
        }
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(mActivity).inflate(R.layout.pop_time_layout, null);
        final PopupWindow window = new PopupWindow(contentView, v.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] loc = new int[2];
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setAnimationStyle(R.style.popupAnimation);
        v.getLocationOnScreen(loc);
        window.showAsDropDown(v);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_game);
        LinearLayout ly = contentView.findViewById(R.id.ly);
        if (isNightMode) {
            ly.setBackground(getResources().getDrawable(R.drawable.bg_2633_4));
        } else {
            ly.setBackground(getResources().getDrawable(R.drawable.bg_f5f6fa_4));
        }
        PopCoinAdapter timeAdapter = new PopCoinAdapter();
        recyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), 1));
        recyclerView.setAdapter(timeAdapter);
        timeAdapter.setList(items);
        try {
            // Preselects the entry whose text equals the button's current text; indexOf returns -1
            // when no entry matches.
            timeAdapter.setSelectedPosition(items.indexOf(v.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            final String item = items.get(position);
            tv_time.setText(item);
            tv_chartTitle.setText(item);
            // position indexes items, so it also becomes the metric index that drawChart and the
            // tooltip switch use.
            selectIndex = position;
            selectedTimeLabel = item;
            // The stored range is refreshed even when the cached stats are redrawn without a
            // request.
            startTime = AppConfig.getStartTime();
            endTime = AppConfig.getEndTime();
            if (tradeStats != null) {
                drawChart(position, tradeStats, item);
            } else {
                presenter.loadSummary(
                        config.getApiId(),
                        startTime,
                        endTime,
                        AppConfig.getInstrumentId()
                );
            }
            window.dismiss();
            timeAdapter.setSelectedPosition(position);
            timeAdapter.notifyDataSetChanged();
        });
        window.setOnDismissListener(() -> window.dismiss());
    }
}
