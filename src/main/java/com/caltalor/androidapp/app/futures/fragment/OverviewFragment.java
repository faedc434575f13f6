/*
 * Shows a futures account overview: the margin balance with its 24h change, four summary tiles,
 * two profit-and-loss charts over user-picked periods, and a pie of position shares.
 * loadSummaryData asks OpenOrdersPresenter for ratio, summary and overview data, and the answers
 * come back through the OverviewView callbacks showPositionRatio, showSummary and
 * showOverviewData, which fill the views. Loads start only when three flags are all true: resumed,
 * visibleToUser and parentVisible, which onResume, setUserVisibleHint and onVisibilityChanged each
 * check. The chart pending flags and the chartPeriod and chart2Period fields are shared by
 * loadSummaryData, showSummary and the period popup, and decide which chart a summary answer
 * redraws. The callbacks rely on the adapters, colours and gradients that initView sets up.
 */
package com.caltalor.androidapp.app.futures.fragment;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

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
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AALabels;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAPie;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AATitle;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.caltalor.androidapp.AAChartCoreLib.AAOptionsModel.AAYAxis;
import com.caltalor.androidapp.AAChartCoreLib.AATools.AAColor;
import com.caltalor.androidapp.AAChartCoreLib.AATools.AAGradientColor;
import com.caltalor.androidapp.AAChartCoreLib.AATools.AALinearGradientDirection;
import com.caltalor.androidapp.app.calender.model.SummaryModel;
import com.caltalor.androidapp.app.futures.adapter.ChartAdapter;
import com.caltalor.androidapp.app.futures.adapter.OverviewItemAdapter;
import com.caltalor.androidapp.app.futures.model.FutureOverviewModel;
import com.caltalor.androidapp.app.futures.model.OverviewModel;
import com.caltalor.androidapp.app.futures.model.RatioFutureModel;
import com.caltalor.androidapp.app.home.model.TabViewModel;
import com.caltalor.androidapp.app.user.adapter.PopCoinAdapter;
import com.caltalor.androidapp.app.user.dialog.TextPromptDialog;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.utils.MyGridLayoutManager;
import com.caltalor.androidapp.utils.TimeSelectButton;
import com.caltalor.androidapp.view.DashedTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.format.ClickThrottle;
import app.format.CompactNumberFormatter;
import app.format.DateUtil;
import app.format.FixedDecimalFormatter;
import app.format.MapConverter;
import app.format.NumberFormatter;

import app.common.AppConfig;

import chart.ChartFormatter;
import contract.OverviewView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import presenter.OpenOrdersPresenter;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import listener.VisibilityListener;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class OverviewFragment extends BaseFragment<OpenOrdersPresenter> implements OverviewView, VisibilityListener {
    @BindView(R.id.tv_chg)
    @Nullable
    TextView tv_chg;
    @BindView(R.id.title_total)
    @Nullable
    TextView title_total;
    @BindView(R.id.iv_Tips)
    @Nullable
    ImageView iv_Tips;
    @BindView(R.id.tv_total_assets)
    @Nullable
    TextView tv_total_assets;
    @BindView(R.id.tv_amounts)
    @Nullable
    TextView tv_amounts;
    @BindView(R.id.tv_chart)
    @Nullable
    TimeSelectButton tv_chart;
    @BindView(R.id.tv_Loss)
    @Nullable
    TextView tv_Loss;
    @BindView(R.id.tv_Win)
    @Nullable
    TextView tv_Win;
    @BindView(R.id.tv_chart2)
    @Nullable
    TimeSelectButton tv_chart2;

    @BindView(R.id.cumulative_pnl_ah_chart_view)
    @Nullable
    AAChartView cumulativePNLAaChartView;
    @BindView(R.id.net_pnl_ah_chart_view)
    @Nullable
    AAChartView netPNLAaChartView;
    @BindView(R.id.pie_ah_chart_view)
    @Nullable
    AAChartView pieAaChartView;


    @BindView(R.id.tv_profir_loss)
    @Nullable
    TextView tv_profir_loss;

    @BindView(R.id.MarginBalance)
    @Nullable
    DashedTextView MarginBalance;

    @BindView(R.id.tv_ROI)
    @Nullable
    TextView tv_ROI;
    @BindView(R.id.iv_hide)
    @Nullable
    ImageView iv_hide;

    /**
     * Colour theme handed to the pie in drawPieChart. With maxPieSlices left at 5,
     * showPositionRatio yields at most five slices plus one "others" slice, which matches these
     * six entries.
     */
    public Object[] themeColors = new String[]{
            "#3FB8F6",//blue
            "#EEBE71",//yellow
            "#59638B",
            "#7F9976",
            "#F3755E",//red
            "#A6A6B0",//silver
    };

    /**
     * True shows the balance figures and false masks them with asterisks in updateBalanceText.
     * updateHideIcon loads it from config.getAssetHide, and onViewHide saves it back.
     */
    public boolean balanceVisible = true;
    /**
     * Both flags start true, so the first summary answer draws both charts.
     */
    public boolean cumulativeChartPending = true;
    public boolean netChartPending = true;
    // The period, in ms back from now, that each chart's popup picked last (ten years until a pick). A refresh
    // or resume shows the texts for the cumulative chart's.
    public long chartPeriod = 10 * 365 * 24 * 60 * 60 * 1000L;
    public long chart2Period = 10 * 365 * 24 * 60 * 60 * 1000L;

    @BindView(R.id.overview_item_recycler_view)
    @Nullable
    RecyclerView overviewItemRecyclerView;
    @BindView(R.id.chart_item_recycler_view)
    @Nullable
    RecyclerView chartRecyclerView;

    @BindView(R.id.refresh_layout)
    @Nullable
    SmartRefreshLayout refreshLayout;

    public TabViewModel tabViewModel;
    public OverviewItemAdapter overviewItemAdapter;
    public ChartAdapter chartAdapter;

    @BindView(R.id.linearLayout1)
    @Nullable
    LinearLayout linearLayout1;
    @BindView(R.id.linearLayout2)
    @Nullable
    LinearLayout linearLayout2;
    @BindView(R.id.linearLayout3)
    @Nullable
    LinearLayout linearLayout3;

    @BindView(R.id.ProfitLossChart)
    @Nullable
    TextView ProfitLossChart;

    /**
     * The latest figures from showOverviewData, kept so updateBalanceText can redraw the texts
     * after a mask toggle or a visibility change without a new fetch.
     */
    public double marginBalance;
    public double marginBalanceChange;
    public double marginBalanceChangePercent;
    public int downColor;
    public int upColor;
    public int textColor;
    /**
     * Drawable applied in initView to the three panel layouts; it differs between night and day
     * mode.
     */
    public int panelBackgroundRes;
    public int neutralColor;
    /**
     * Hex text colour for the chart axes and axis labels in buildLineChartOptions, chosen by night
     * mode in initView.
     */
    public String themeTextColor;
    /**
     * hideBalanceIconRes is displayed while balanceVisible is true and showBalanceIconRes while it
     * is false; initView picks night or day drawables for each.
     */
    public int showBalanceIconRes;
    public int hideBalanceIconRes;
    public Unbinder unbinder;

    /**
     * Series styling for drawSeriesChart. With threshold 0, points at or above zero take the up
     * colour and fill, and points below take the down pair. All four are built once in initView.
     */
    public String upColorHex;
    public String downColorHex;
    public Object upGradient;
    public Object downGradient;
    /**
     * resumed and visibleToUser, together with parentVisible further down, are the three gates
     * every automatic load checks.
     */
    public boolean resumed = false;
    public boolean visibleToUser = false;

    /**
     * Passed unchanged to AAChartModel.margin for both line charts.
     */
    public Float[] chartMargin = new Float[]{10f, 0.0F, 25F, 0.0F};





    /**
     * Attaches an empty Bundle, so later getArguments calls return a Bundle rather than null.
     */
    public static OverviewFragment newInstance() {
        Bundle args = new Bundle();
        OverviewFragment fragment = new OverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies the balance figures into fields and redraws the balance texts. It then builds four
     * tiles in a fixed order, from getFuturesPnl, getUnrealizedProfit, getPositionUsdValue and
     * getPositionCount, with positions 0 to 3, and replaces the adapter's list with them.
     */
    @Override
    public void showOverviewData(FutureOverviewModel futureOverviewModel) {
        // One flag drives both the dashed underline and the tips icon; onTipsClicked opens the
        // same prompt dialog from either view.
        boolean marginShowFlag = futureOverviewModel.isMarginShowFlag();
        MarginBalance.setDashedVisible(marginShowFlag);
        if (marginShowFlag) {
            iv_Tips.setVisibility(View.VISIBLE);
        } else {
            iv_Tips.setVisibility(View.GONE);
        }
        marginBalance = futureOverviewModel.getMarginBalance();
        marginBalanceChange = futureOverviewModel.getMarginBalanceChange();
        marginBalanceChangePercent = futureOverviewModel.getMarginBalanceChangePercent();
        // Has to come after the three assignments above, because updateBalanceText reads only
        // these fields.
        updateBalanceText();

        List<OverviewModel> overviewModels = new ArrayList<>();
        OverviewModel overviewModel = new OverviewModel();
        overviewModel.setName(getResources().getString(R.string.overviewNet));
        overviewModel.setValue(futureOverviewModel.getFuturesPnl());
        overviewModel.setPosition(0);
        OverviewModel overviewModel1 = new OverviewModel();
        overviewModel1.setName(getResources().getString(R.string.futureTitleUP));
        overviewModel1.setValue(futureOverviewModel.getUnrealizedProfit());
        overviewModel1.setPosition(1);
        OverviewModel overviewModel2 = new OverviewModel();
        overviewModel2.setName(getResources().getString(R.string.overviewPositionValue));
        overviewModel2.setValue(futureOverviewModel.getPositionUsdValue());
        overviewModel2.setPosition(2);
        OverviewModel overviewModel3 = new OverviewModel();
        overviewModel3.setName(getResources().getString(R.string.currentPositions));
        overviewModel3.setValue(futureOverviewModel.getPositionCount());
        overviewModel3.setPosition(3);
        overviewModels.add(overviewModel);
        overviewModels.add(overviewModel1);
        overviewModels.add(overviewModel2);
        overviewModels.add(overviewModel3);
        overviewItemAdapter.setList(overviewModels);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_overview;
    }

    /**
     * Registers with a BaseFuturesFragment parent so onVisibilityChanged is called. It then picks
     * night or day colours and icons, builds the chart gradients, sets up both recyclers, chart
     * touch handling and pull-to-refresh, and fetches the shared TabViewModel.
     */
    @Override
    public void initView(Bundle mBundle) {

        // parentVisible is set only in onVisibilityChanged here, so under any other parent it
        // stays false and the loads guarded by it in onResume and setUserVisibleHint do not run.
        if (getParentFragment() instanceof BaseFuturesFragment) {
            BaseFuturesFragment parent = (BaseFuturesFragment) getParentFragment();
            parent.addVisibilityListener(this);
        }
        downColor = getResources().getColor(R.color.downcolor);
        upColor = getResources().getColor(R.color.app_color);
        if (isNightMode) {
            themeTextColor = "#ffffff";
            neutralColor = getResources().getColor(R.color.white);
            showBalanceIconRes = R.drawable.ic_invisible;
            hideBalanceIconRes = R.drawable.ic_visible;
            textColor = getResources().getColor(R.color.white);
            panelBackgroundRes = R.drawable.bg_frame_countbg;
            iv_Tips.setImageResource(R.mipmap.ic_tips);
        } else {
            themeTextColor = "#000000";
            neutralColor = getResources().getColor(R.color.color_black);
            showBalanceIconRes = R.drawable.ic_invisible_black;
            hideBalanceIconRes = R.drawable.ic_visible_black;
            textColor = getResources().getColor(R.color.color_black);
            panelBackgroundRes = R.drawable.bg_framebg_otc;
            iv_Tips.setImageResource(R.mipmap.ic_tips_b);
        }
        linearLayout1.setBackgroundResource(panelBackgroundRes);
        linearLayout2.setBackgroundResource(panelBackgroundRes);
        linearLayout3.setBackgroundResource(panelBackgroundRes);

        tv_total_assets.setTextColor(textColor);

        MarginBalance.setTextColor(textColor);
        MarginBalance.setDashColor(textColor);
        // Half-opacity line and column colours; the gradients below supply the fainter area fills.
        upColorHex = AAColor.AARgba(8, 204, 73, 0.5F);
        downColorHex = AAColor.AARgba(255, 1, 1, 0.5F);
        // The up gradient's alpha runs from 0 at stop 0.0 to 0.2 at stop 1.0, while the down
        // gradient runs from 0.2 to 0, so the two fills fade in opposite directions along the
        // ToTop axis.
        upGradient =
                AAGradientColor.linearGradient(
                        AALinearGradientDirection.ToTop,
                        new Object[][]{
                                new Object[]{
                                        0.0,
                                        AAColor.AARgba(
                                                8, 204, 73, 0F
                                        )
                                },
                                new Object[]{
                                        1.0,
                                        AAColor.AARgba(
                                                8, 204, 73, 0.2f
                                        )
                                },
                        }
                );
        downGradient =
                AAGradientColor.linearGradient(
                        AALinearGradientDirection.ToTop,
                        new Object[][]{
                                new Object[]{
                                        0.0,
                                        AAColor.AARgba(
                                                255, 51, 51, 0.2F)
                                },
                                new Object[]{
                                        1.0,
                                        AAColor.AARgba(
                                                255, 51, 51, 0F)
                                },
                        }
                );

        // Must follow the icon resource assignments above, since updateHideIcon sets one of them
        // on iv_hide.
        updateHideIcon();
        initOverviewRecycler();
        initChartRecycler();
        bindChartTouchListener(cumulativePNLAaChartView);
        bindChartTouchListener(netPNLAaChartView);
        // A pull fetches all three data sets. finishRefresh(2000) ends the animation after a 2000
        // ms delay, and a successful summary or ratio answer can end it sooner through
        // finishRefresh(true).
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout handle) {
                loadSummaryData();
                handle.finishRefresh(2000);
            }
        });

        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity; refreshTask reads its value.
        tabViewModel = ViewModelProviders.of(getActivity()).get(TabViewModel.class);
    }

    /**
     * Bound to the main looper, so refreshTask and the presenter call it makes run on the UI
     * thread.
     */
    public Handler refreshHandler = new Handler(Looper.getMainLooper());
    // Polls the overview every 15 seconds while the futures tab is selected
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Re-posts itself before any check, so the early returns and the catch do not end the
            // 15-second loop. Only onPause stops it, by removing the callback.
            refreshHandler.postDelayed(this, 15000);
            try {
                if (visibleToUser == false) {
                    return;
                }
                if (tabViewModel == null) {
                    return;
                }
                // Only the overview is polled, not the summary or ratio, so the charts and pie
                // change only on a pull, resume, visibility change or period pick.
                if (tabViewModel.getData().intValue() != 1) {
                    return;
                }
                presenter.loadOverview(AppConfig.getApiId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public boolean parentVisible = false;

    /**
     * Loads and redraws the balance texts only when the fragment is also resumed and visible to
     * the user. Unlike onResume it leaves the pending flags alone, so a chart is redrawn only if
     * its flag was still set.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        parentVisible = visible;
        if (visible && resumed && visibleToUser) {
            loadSummaryData();
            updateHideIcon();
            updateBalanceText();
        }
    }

    /**
     * Turns the trade stats answer into two chart series plus the win, loss, profit and ratio
     * texts. It reverses the list, collects each entry's dayAccrueProfit, totalProfit and
     * slash-formatted createTime, counts rises and falls, redraws whichever chart is pending, and
     * then sets the texts from the last accrued profit and the rise share.
     */
    @Override
    public void showSummary(SummaryModel summaryModel) {
        try {
            // With no stats the empty charts and placeholder texts are set, but execution carries
            // on. The last-element lookup further down throws on the empty list. The catch at the
            // end then keeps these placeholders and skips the rest, including refreshLayout.finishRefresh.
            if (summaryModel.getTradeStats().size() == 0) {
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("column")
                        .categories(new String[0])
                        .series(new AASeriesElement[0]);
                cumulativePNLAaChartView.aa_drawChartWithChartModel(aaChartModel);
                netPNLAaChartView.aa_drawChartWithChartModel(aaChartModel);

                tv_profir_loss.setText("-");
                tv_Win.setText("0");
                tv_Loss.setText("0");
                tv_ROI.setText("-");
            }
            List<Double> dayAccrueProfits = new ArrayList<>();
            List<Double> totalProfits = new ArrayList<>();
            List<String> stringList = new ArrayList<>();
            List<SummaryModel.TradeStatsBean> tradeStatsBeans = summaryModel.getTradeStats();
            // Reverses the list returned by getTradeStats in place. This sets the x-axis order and
            // the order of the rise/fall comparison, and it makes the last element, read for
            // tv_profir_loss, the one that came first in the answer.
            Collections.reverse(tradeStatsBeans);
            int rises = 0;
            int falls = 0;

            for (int i = 0; i < tradeStatsBeans.size(); i++) {
                SummaryModel.TradeStatsBean tradeStatsBean = tradeStatsBeans.get(i);
                double dayAccrueProfit = tradeStatsBean.getDayAccrueProfit();
                dayAccrueProfits.add(dayAccrueProfit);
                totalProfits.add(tradeStatsBean.getTotalProfit());
                stringList.add(DateUtil.timestampToSlashDate(tradeStatsBean.getCreateTime()));

                // Compares each day's accrued profit with the one before it, so the first entry is
                // never counted. Equal neighbours count as neither. For example, [1, 3, 3, 2]
                // gives rises = 1 and falls = 1.
                if (i > 0) {
                    if (dayAccrueProfit - tradeStatsBeans.get(i - 1).getDayAccrueProfit() > 0) {
                        rises++;
                    } else if (dayAccrueProfit - tradeStatsBeans.get(i - 1).getDayAccrueProfit() < 0) {
                        falls++;
                    }
                }
            }
            // Each chart is redrawn only while its pending flag is set. The flags start true, are
            // set again in onResume and by the period popup, and are cleared here. A plain refresh
            // or visibility change therefore updates the texts but keeps the charts as drawn.
            // An answer for the net chart's own period (it waits for a redraw with another period than the
            // cumulative chart's, see loadSummaryData) redraws only the net chart; the cumulative chart's period is
            // asked for next.
            boolean netPeriod = netChartPending && chart2Period != chartPeriod;
            if (cumulativeChartPending && !netPeriod) {
                drawSeriesChart(cumulativePNLAaChartView, stringList, dayAccrueProfits, getResources().getString(R.string.cumulativePNL), "areaspline");
                cumulativeChartPending = false;
            }
            if (netChartPending) {
                drawSeriesChart(netPNLAaChartView, stringList, totalProfits, getResources().getString(R.string.netPNL), "column");
                netChartPending = false;
            }
            // For example, with chartPeriod at ten years, chart2Period at 30 days and both flags
            // set, loadSummaryData asks for 30 days. That answer draws only the net chart and
            // sends this ten-year request. Its answer then draws the cumulative chart, because
            // netChartPending is false by then, and it overwrites the texts set from the 30-day
            // data.
            if (netPeriod && cumulativeChartPending) {
                String endTime = DateUtil.currentTimeMillisString();
                presenter.loadSummary(AppConfig.getApiId(), "" + (Long.parseLong(endTime) - chartPeriod), endTime, "");
            }

            // The sign picks the prefix and colour. For example, -12.5 gives "-$" plus
            // formatDecimal(12.5) in downColor, and exactly 0 gives "$0" in neutralColor.
            double lastProfit = dayAccrueProfits.get(dayAccrueProfits.size() - 1);
            if (lastProfit > 0) {
                tv_profir_loss.setText("+$" + NumberFormatter.formatDecimal(lastProfit));
                tv_profir_loss.setTextColor(upColor);
            } else if (lastProfit < 0) {
                tv_profir_loss.setText("-$" + NumberFormatter.formatDecimal(Math.abs(lastProfit)));
                tv_profir_loss.setTextColor(downColor);
            } else {
                tv_profir_loss.setText("$0");
                tv_profir_loss.setTextColor(neutralColor);
            }
            // Computed before the guard. With no rises and no falls it is 0.0/0, which is NaN, but
            // the guard then shows "-", so NaN is never formatted. A one-sided history such as 4
            // rises and 0 falls also shows "-".
            double riseRatio = (double) rises / (rises + falls);
            if (rises == 0 || falls == 0) {
                tv_ROI.setText("-");
            } else {
                // For example, 3 rises and 1 fall give 0.75, coloured upColor since it is at least
                // 0.05, and the text is formatFixed2(75.0) followed by "%".
                if (riseRatio >= 0.05) {
                    tv_ROI.setTextColor(upColor);
                } else {
                    tv_ROI.setTextColor(downColor);
                }
                tv_ROI.setText(FixedDecimalFormatter.formatFixed2(riseRatio * 100) + "%");
            }
            tv_Win.setText(rises + "");
            tv_Loss.setText(falls + "");
            refreshLayout.finishRefresh(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public OpenOrdersPresenter createPresenter(OpenOrdersPresenter presenter) {
        return new OpenOrdersPresenter();
    }


    /**
     * Fetches ratio, summary over the chosen period, and overview, all for the picked api id. The
     * summary is the cumulative chart's period, or first the net chart's own when that chart waits for a
     * redraw with another period (showSummary then asks for the cumulative chart's).
     */
    public final void loadSummaryData() {
        String endTime = DateUtil.currentTimeMillisString();
        // Uses chart2Period only while the net chart waits with its own period. For example, a
        // ten-year chartPeriod and a 30-day pending chart2Period give a start of now minus
        // 2,592,000,000 ms.
        String startTime = "" + (Long.parseLong(endTime) - (netChartPending && chart2Period != chartPeriod ? chart2Period : chartPeriod));
        String apiId = AppConfig.getApiId();
        presenter.loadRatio(apiId);
        presenter.loadSummary(apiId, startTime, endTime, "");
        presenter.loadOverview(apiId);
    }

    /**
     * One-column list bound in showPositionRatio to the same beans the pie is drawn from,
     * including any "others" entry.
     */
    public final void initChartRecycler() {
        chartAdapter = new ChartAdapter();
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
        chartRecyclerView.setLayoutManager(manager);
        chartRecyclerView.setAdapter(chartAdapter);
    }

    /**
     * The x-axis tick interval is categories.length / 3 in integer division, so 30 dates label
     * every 10th one. Both y axes are visible with labels inside, on the left and on the right
     * (opposite). Only the left axis draws dotted grid lines, and drawSeriesChart binds its series
     * to axis 0.
     */
    public final AAOptions buildLineChartOptions(Object[] aaSeriesElementsArr, String[] categories, String legendName) {
        int bottomRangeIdx = categories.length / 3;
        AAChartModel aaChartModel = new AAChartModel()
                .categories(categories)
                .xAxisLineWidth(0.0f)
                .markerRadius(0)
                .margin(chartMargin)
                .xAxisTickInterval(bottomRangeIdx)
                .axesTextColor(themeTextColor)
                .series(aaSeriesElementsArr);
        AAYAxis yAxisLeft = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dot")
                .gridLineWidth(0.7f)
                .labels(new AALabels()
                        .align("left")
                        .x(5f)
                        .formatter(ChartFormatter
                                .axisFormatter(config.getLanguage()))
                        .style(new AAStyle().color(themeTextColor)))
                .tickPosition("inside")
                .title(new AATitle()
                        .text("")
                );
        AAYAxis yAxisRight = new AAYAxis()
                .visible(true)
                .gridLineWidth(
                        0.0f
                )
                .labels(new AALabels()
                        .align("right")
                        .x(-5f)
                        .formatter(ChartFormatter.axisFormatter(config.getLanguage()))
                        .style(new AAStyle().color(themeTextColor)))
                .tickPosition("inside")
                .title(new AATitle()
                        .text(""))
                .opposite(true);

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);

        aaOptions.yAxisArray(new AAYAxis[]{yAxisLeft, yAxisRight});
        // The tooltip is shared with crosshairs, and its script reads only points[0], since
        // drawSeriesChart adds a single series. A y of zero or above is written with "+$"; a
        // negative y is written with "-$" and its absolute value.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .shared(true)
                .crosshairs(true)
                .positioner("")
                .formatter(ChartFormatter.tooltipFormatter(config.getLanguage(),
                        "var s = '<b>' + this.x+ '</b>' + '<br/>';\n" +
                                "if (this.points[0].y >= 0) {\n" +
                                " s += ' <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;color:#2BB272;>'+ '+$'+  unitFormat(this.points[0].y) +'</span>';\n" +
                                "} else {\n" +
                                " s += '<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;color:#F12C4B;>'+ '-$'+ unitFormat(Math.abs(this.points[0].y)) +'</span>';\n" +
                                "}\n" +
                                "return s;\n")
                );

        aaOptions.tooltip(tooltip);

        return aaOptions;
    }

    /**
     * Draws the position pie. inputArr holds name/value pairs and percentageArr holds one text per
     * slice. The tooltip looks texts up by point index, so both arrays must be in the same order;
     * showPositionRatio fills both from one loop.
     */
    public final void drawPieChart(Object[][] inputArr, String[] percentageArr) {
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("pie")
                .backgroundColor("rgba(0,0,0,0)")
                .animationDuration(0)
                .title("")
                .subtitle("")
                .colorsTheme(themeColors);
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel
                .tooltipEnabled(true)
                .touchEventEnabled(false)
                .dataLabelsEnabled(true)
                .yAxisGridLineWidth(0f)
                .series(new AAPie[]{
                        buildPieSeries(
                                "65%",
                                120F,
                                inputArr
                        )
                }));
        // String.format puts the JS array literal from buildJsArray in place of %s. The script
        // then shows the slice key in bold above ois[this.point.index].
        String formatterJSBuilder = String.format("let ois = %s;\n" +
                "var yValue = this.y;\n" +
                "    var s = '<b>'+this.key+'</b>' + '<br/>';\n" +
                " s += ' <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;>'+ ois[this.point.index] +'</span>';\n" +
                "    return s;", buildJsArray(percentageArr));
        AATooltip tooltip = new AATooltip().useHTML(true).formatter(ChartFormatter.tooltipFormatter(config.getLanguage(), formatterJSBuilder));
        aaOptions.tooltip(tooltip);
        pieAaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(layoutInflater, container, savedInstanceState);
        // Binds the annotated views to the view that super returns; the Unbinder is kept in a
        // field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Clearing resumed blocks the loads guarded by it, and removing refreshTask stops polling
     * until onResume runs it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        try {
            if(refreshHandler!=null) {
                refreshHandler.removeCallbacks(refreshTask);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When both visibility gates hold, it sets both pending flags before loading, so every visible
     * resume redraws both charts. Calling refreshTask.run directly polls once now and schedules
     * the next run.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        try {
            if (parentVisible && visibleToUser) {
                cumulativeChartPending = true;
                netChartPending = true;
                loadSummaryData();
            }
            if (refreshTask != null) {
                refreshTask.run();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Presses arriving too quickly are dropped per view id. The five labels are added in an order
     * that showPeriodPopup maps by index to 30, 90, 180, 365 and 3650 days, and the tag picks
     * which chart's period changes.
     */
    @OnClick({R.id.tv_chart, R.id.tv_chart2})
    public void onViewClicked(View vw) {
        try {
            if (ClickThrottle.isRapidClick(vw.getId())) {
                return;
            }
            List<String> stringList = new ArrayList<>();
            stringList.add(getResources().getString(R.string.nd1));
            stringList.add(getResources().getString(R.string.nd3));
            stringList.add(getResources().getString(R.string.nd6));
            stringList.add(getResources().getString(R.string.nd12));
            stringList.add(getResources().getString(R.string.ndAll));
            switch (vw.getId()) {
                case R.id.tv_chart:
                    showPeriodPopup(getActivity(), tv_chart, stringList, "chart");
                    break;
                case R.id.tv_chart2:
                    showPeriodPopup(getActivity(), tv_chart2, stringList, "chart2");
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A single dialog instance, reused by every press of the balance or tips view.
     */
    public TextPromptDialog promptDialog = new TextPromptDialog();

    @OnClick({R.id.MarginBalance, R.id.iv_Tips})
    public void onTipsClicked(View vw) {
        if (ClickThrottle.isRapidClick(vw.getId())) {
            return;
        }
        switch (vw.getId()) {
            case R.id.MarginBalance:
            case R.id.iv_Tips:
                promptDialog.show(getActivity());
                break;
        }
    }

    /**
     * Flips the mask, swaps the icon, stores the new state through config.setAssetHide, and
     * redraws the texts. updateHideIcon later reads that stored value back into balanceVisible.
     */
    @OnClick(R.id.iv_hide)
    public void onViewHide(View v) {
        balanceVisible = !balanceVisible;
        if (balanceVisible) {
            iv_hide.setImageResource(hideBalanceIconRes);
        } else {
            iv_hide.setImageResource(showBalanceIconRes);
        }
        config.setAssetHide(balanceVisible);
        updateBalanceText();
    }

    /**
     * A two-column grid, so the four tiles from showOverviewData form two rows of two.
     */
    public final void initOverviewRecycler() {
        overviewItemAdapter = new OverviewItemAdapter(isNightMode);
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 2);
        overviewItemRecyclerView.setLayoutManager(manager);
        overviewItemRecyclerView.setAdapter(overviewItemAdapter);
    }

    /**
     * Wraps each value's toString in single quotes, followed by a comma. For example, {"a", "b"}
     * gives "['a','b',]", and an empty array gives "[]".
     */
    public final String buildJsArray(Object[] objArray) {
        StringBuilder builderJA = new StringBuilder();
        for (Object obj : objArray) {
            builderJA.append("'");
            builderJA.append(obj.toString());
            builderJA.append("',");
        }
        return "[" + builderJA + "]";
    }

    /**
     * Builds the single pie series with the given inner size, size and data. Point selection and
     * data labels are turned off, so the label format is kept but not shown.
     */
    public final AAPie buildPieSeries(
            String innerSize,
            Float size,
            Object[][] datas
    ) {
        return new AAPie()
                .name("")
                .innerSize(innerSize)
                .size(size)
                .allowPointSelect(Boolean.FALSE)
                .dataLabels(new AADataLabels()
                        .enabled(Boolean.FALSE)
                        .useHTML(true)
                        .distance(0f)
                        .format("<b>{point.name}</b>: <br> {point.percentage:.1f} %")
                )
                .data(datas);

    }

    /**
     * Loads only on a call with true while resumed and parent-visible. The field is stored
     * afterwards and is read by onResume, onVisibilityChanged and refreshTask.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && resumed && parentVisible) {
            loadSummaryData();
            updateHideIcon();
            updateBalanceText();
        }
        this.visibleToUser = isVisibleToUser;
    }

    /**
     * Copies the lists into arrays and builds one series of the given type ("areaspline" or
     * "column" from showSummary), using the up/down colours split at zero. It then draws that
     * series with the options from buildLineChartOptions.
     */
    public final void drawSeriesChart(AAChartView aaChartView, List<String> categoriesList, List<Double> dataList, String legendName, String type) {
        String[] categoriesArray = new String[categoriesList.size()];
        categoriesList.toArray(categoriesArray);

        AASeriesElement aaSeriesElement = new AASeriesElement()
                .type(type)
                .name(legendName)
                .borderWidth(0.0F)
                .lineWidth(0.5)
                .color(upColorHex)
                .negativeColor(downColorHex)
                .fillColor(upGradient)
                .negativeFillColor(downGradient)
                .threshold(0)
                .yAxis(0)
                .data(dataList.toArray());

        List<AASeriesElement> listSeries = new ArrayList<>();
        listSeries.add(aaSeriesElement);

        Object[] aaSeriesElementsArr = new Object[listSeries.size()];
        listSeries.toArray(aaSeriesElementsArr);
        aaChartView.aa_drawChartWithChartOptions(buildLineChartOptions(aaSeriesElementsArr, categoriesArray, legendName));
    }

    /**
     * Each move is compared with the position at ACTION_DOWN, not with the previous move. For
     * example, 30 px right and 10 px down counts as horizontal and asks the parent not to
     * intercept. Returning false still lets the chart handle every event.
     */
    public final void bindChartTouchListener(AAChartView view) {
        // Keeps horizontal drags on the chart from being taken by the parent
        view.setOnTouchListener(new View.OnTouchListener() {
            float downX;
            float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getX();
                        float moveY = event.getY();
                        float dx = Math.abs(moveX - downX);
                        float dy = Math.abs(moveY - downY);
                        if (dx > dy) {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * The masked state replaces all three texts. Otherwise the amount is written as a "+$" or "-$"
     * prefix on its absolute value, while the negative percent keeps the minus from formatFixed2.
     * For example, a change of -3.5 and a percent of -1.2 give "-$" plus formatDecimal(3.5) and
     * formatFixed2(-1.2) followed by "% (24h)".
     */
    public final void updateBalanceText() {
        try {
            if (!balanceVisible) {
                tv_total_assets.setText("******");
                tv_amounts.setText("******");
                tv_chg.setText("******");
            } else {
                tv_total_assets.setText("$" + NumberFormatter.formatDecimal(marginBalance));
                if (marginBalanceChangePercent > 0.0) {
                    tv_chg.setText("+" + FixedDecimalFormatter.formatFixed2(marginBalanceChangePercent) + "% (24h)");
                    tv_chg.setTextColor(getResources().getColor(R.color.app_color));
                } else if (marginBalanceChangePercent < 0.0) {
                    tv_chg.setText(FixedDecimalFormatter.formatFixed2(marginBalanceChangePercent) + "% (24h)");
                    tv_chg.setTextColor(getResources().getColor(R.color.downcolor));
                } else {
                    tv_chg.setText("0% (24h)");
                    tv_chg.setTextColor(textColor);
                }

                if (marginBalanceChange > 0.0) {
                    tv_amounts.setText("+$" + NumberFormatter.formatDecimal(marginBalanceChange));
                    tv_amounts.setTextColor(getResources().getColor(R.color.app_color));
                } else if (marginBalanceChange < 0.0) {
                    tv_amounts.setText("-$" + NumberFormatter.formatDecimal(Math.abs(marginBalanceChange)));
                    tv_amounts.setTextColor(getResources().getColor(R.color.downcolor));
                } else {
                    tv_amounts.setText("$0");
                    tv_amounts.setTextColor(textColor);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites balanceVisible from config, so the stored choice wins each time the icon is
     * refreshed on becoming visible.
     */
    public final void updateHideIcon() {
        balanceVisible = config.getAssetHide();
        if (balanceVisible) {
            iv_hide.setImageResource(hideBalanceIconRes);
        } else {
            iv_hide.setImageResource(showBalanceIconRes);
        }
    }

    /**
     * Opens a drop-down as wide as the pressed button, listing the period labels, with the row
     * matching the button's current text marked as selected. A pick updates the button text,
     * stores the period for the tagged chart, marks that chart pending, requests a summary for the
     * range, and closes the popup.
     */
    public final void showPeriodPopup(Activity context, TimeSelectButton tv_target, List<String> periodLabels, String tag) {
        if (context.isFinishing()) {
            return;
        }
        View contentView = LayoutInflater.from(context)
                .inflate(R.layout.pop_coin, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                tv_target.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
        // 获取需要在其上方显示的控件的位置信息
        int[] location = new int[2];
        // The background drawable together with setOutsideTouchable(true) lets a tap outside close
        // the popup; setFocusable(true) gives the popup input focus.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.AnimationDroDownTest);
        tv_target.getLocationOnScreen(location);
        popupWindow.showAsDropDown(tv_target);

        final RecyclerView periodRecycler =
                contentView.findViewById(R.id.rv_recyclerView);

        LinearLayout llContainer = contentView.findViewById(R.id.ll_popup);
        if (isNightMode) {
            llContainer.setBackground(getResources().getDrawable(R.drawable.bg_frame_popbg));
        } else {
            llContainer.setBackground(getResources().getDrawable(R.drawable.bg_frame_popbg_light));
        }
        final PopCoinAdapter periodAdapter = new PopCoinAdapter();
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
        periodRecycler.setLayoutManager(manager);
        periodRecycler.setAdapter(periodAdapter);
        periodAdapter.setList(periodLabels);

        try {
            // indexOf returns -1 when the button text matches no label.
            periodAdapter.setSelectedPosition(periodLabels.indexOf(tv_target.getText().toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        periodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    String name = periodLabels.get(position);
                    tv_target.setText(name);
                    String endTime = DateUtil.currentTimeMillisString();
                    String startTime = "";
                    // Months are counted as 30 days. For example, position 1 subtracts 3 * 30 * 24
                    // * 60 * 60 * 1000L = 7,776,000,000 ms. Every int product here stays below the
                    // int limit before 1000L turns it into a long.
                    switch (position) {
                        case 0:
                            startTime = "" + (Long.parseLong(endTime) - 30 * 24 * 60 * 60 * 1000L);
                            break;
                        case 1:
                            startTime = "" + (Long.parseLong(endTime) - 3 * 30 * 24 * 60 * 60 * 1000L);
                            break;
                        case 2:
                            startTime = "" + (Long.parseLong(endTime) - 6 * 30 * 24 * 60 * 60 * 1000L);
                            break;
                        case 3:
                            startTime = "" + (Long.parseLong(endTime) - 365 * 24 * 60 * 60 * 1000L);
                            break;
                        case 4:
                            startTime = "" + (Long.parseLong(endTime) - 10 * 365 * 24 * 60 * 60 * 1000L);
                            break;
                    }
                    // The stored period is end minus start, which is just the chosen span.
                    // Position 4 sets the chart title to the overviewNet string, and any other
                    // pick shows cumulativeBalance followed by the label in parentheses.
                    if (tag.equals("chart")) {
                        cumulativeChartPending = true;
                        chartPeriod = Long.parseLong(endTime) - Long.parseLong(startTime);
                        if(position ==4){
                            ProfitLossChart.setText(getResources().getString(R.string.overviewNet));
                        }else{
                            ProfitLossChart.setText(getResources().getString(R.string.cumulativeBalance) + "(" + name +")");
                        }
                    } else {
                        netChartPending = true;
                        chart2Period = Long.parseLong(endTime) - Long.parseLong(startTime);
                    }

                    // The answer reaches showSummary, which redraws whichever chart was just
                    // marked pending, using the rules described there.
                    presenter.loadSummary(config.getApiId(), startTime, endTime, "");
                    popupWindow.dismiss();
                    periodAdapter.setSelectedPosition(position);
                    periodAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Number of beans kept as separate slices before the remainder is merged into "others".
     */
    public int maxPieSlices = 5;

    /**
     * Keeps the first five beans in the order given and sums the radio and usdValuation of the
     * rest into one "others" bean. For example, eight beans give five slices plus an "others"
     * slice built from beans 5 to 7. The list feeds chartAdapter, and each bean adds an
     * asset/valuation entry and a "$"-prefixed compact text.
     */
    @Override
    public void showPositionRatio(List<RatioFutureModel.FUTURESBean> futuresBeans) {
        try {
            // Null or empty input clears the list and draws an empty chart into the pie view. It
            // returns before refreshLayout.finishRefresh is reached.
            if (futuresBeans == null || futuresBeans.size() == 0) {
                chartAdapter.setList(null);
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("column")
                        .categories(new String[0])
                        .series(new AASeriesElement[0]);
                pieAaChartView.aa_drawChartWithChartModel(aaChartModel);
                return;
            }
            List<RatioFutureModel.FUTURESBean> futuresBeanList = new ArrayList<>();
            if (futuresBeans.size() <= maxPieSlices) {
                futuresBeanList.addAll(futuresBeans);
            } else {
                double otherRadio = 0;
                double usdValuation = 0;
                for (int i = 0; i < futuresBeans.size(); i++) {
                    if (i < maxPieSlices) {
                        futuresBeanList.add(futuresBeans.get(i));
                    } else {
                        otherRadio += futuresBeans.get(i).getRadio();
                        usdValuation += futuresBeans.get(i).getUsdValuation();
                    }
                }
                RatioFutureModel.FUTURESBean futuresBean = new RatioFutureModel.FUTURESBean();
                futuresBean.setAsset(getResources().getString(R.string.others));
                futuresBean.setRadio(otherRadio);
                futuresBean.setUsdValuation(usdValuation);
                futuresBeanList.add(futuresBean);
            }
            chartAdapter.setList(futuresBeanList);
            List<String> textList = new ArrayList<>();
            // A repeated asset name keeps its first position in the LinkedHashMap but takes the
            // later valuation, while textList keeps one text per bean. Slice and tooltip indexes
            // therefore line up only when asset names are distinct.
            AbstractMap<String, Double> map = new LinkedHashMap<>();
            for (int i = 0; i < futuresBeanList.size(); i++) {
                RatioFutureModel.FUTURESBean futuresBean = futuresBeanList.get(i);
                map.put(futuresBean.getAsset(), futuresBean.getUsdValuation());
                textList.add("$" + CompactNumberFormatter.formatCountLocalized(futuresBean.getUsdValuation()));
            }
            String[] textArr = new String[textList.size()];
            textList.toArray(textArr);
            Object[][] inputArr = MapConverter.mapToPairArray(map);
            drawPieChart(inputArr, textArr);
            // Reached only after the pie is drawn; any exception thrown earlier in the block skips
            // it.
            refreshLayout.finishRefresh(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
