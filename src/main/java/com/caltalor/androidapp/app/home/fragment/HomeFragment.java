/*
 * Drives an account-asset screen with three parts: a balance summary with its 24-hour change, a
 * paged asset list filtered by account, and a chart area that switches between a trend area chart
 * and a holdings pie. The fragment asks BalancePresenter for data through loadAccountBalance,
 * loadSta, loadTrendChartAll and loadBalanceRatio. The answers come back through the BalanceView
 * callbacks, which fill the adapters and redraw the charts. pageNumber and resetList decide
 * whether a list answer replaces or appends, and listCoinName and pieCoinName pick which account's
 * data is shown. coinNameMap converts API keys to display names and back. A self-reposting
 * runnable reloads the data every 15 seconds while the fragment is resumed and visible.
 */
package com.caltalor.androidapp.app.home.fragment;

import android.app.Activity;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.home.presenter2.BalancePresenter;
import app.balance.view.BalanceView;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import app.callback2.StatusCallback;
import chart.ChartFormatter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.futures.model.AssetBalanceModel2;
import com.caltalor.androidapp.app.home.adapter.AssetsAdapter;
import com.caltalor.androidapp.app.home.adapter.BtnAdapter;
import com.caltalor.androidapp.app.home.adapter.ChartPieAdapter;
import com.caltalor.androidapp.app.home.model.AssetBalanceListModel;
import com.caltalor.androidapp.app.home.model.BalanceRatioListModel;
import com.caltalor.androidapp.app.home.model.BalanceRatioModel;
import com.caltalor.androidapp.app.home.model.StaModel;
import com.caltalor.androidapp.app.user.adapter.PopCoinAdapter;
import com.caltalor.androidapp.app.user.model.TrendchartModel;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.utils.MyGridLayoutManager;
import com.caltalor.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.format.ClickThrottle;
import app.format.CompactNumberFormatter;
import app.format.DateUtil;
import app.format.FixedDecimalFormatter;
import app.format.MapConverter;
import app.format.NumberFormatter;
import app.format.ServiceRegistry;

//************************账户资产界面********************************
public class HomeFragment extends BaseFragment<BalancePresenter> implements BalanceView, StatusCallback {


    @BindView(R.id.asstesRecyclerView)
    RecyclerView asstesRecyclerView;
    @BindView(R.id.tv_total_assets)
    TextView tvTotalAssets;
    @BindView(R.id.tv_amounts)
    TextView tvAmounts;
    @BindView(R.id.iv_hide)
    ImageView ivHide;
    @BindView(R.id.btmRecyclerView)
    @Nullable
    RecyclerView btmRecyclerView;
    @BindView(R.id.assetTitle)
    TextView assetTitle;
    /**
     * Trend range selector. Its current text is matched against the popup entries to preselect
     * one.
     */
    @BindView(R.id.tv_chart)
    @Nullable
    TimeSelectButton tvChart;
    @BindView(R.id.pieAaChartView)
    AAChartView pieAaChartView;
    @BindView(R.id.tv_chg)
    TextView tvChg;
    /**
     * Pie account selector. initTotalToggle shows it only while the proportion tab (rb_total2) is
     * checked.
     */
    @BindView(R.id.tv_pie)
    @Nullable
    TimeSelectButton tvPie;
    @BindView(R.id.chartRecyclerView)
    RecyclerView chartRecyclerView;
    @BindView(R.id.tv_pnl_rata)
    TextView tvPnlRata;
    /**
     * Shows the display name of the account whose assets fill the list (listCoinName). It also
     * anchors that account's popup.
     */
    @BindView(R.id.tv_time)
    @Nullable
    TimeSelectButton tvTime;
    @BindView(R.id.trendAaChartView)
    AAChartView trendAaChartView;
    /**
     * Set by ButterKnife.bind in onCreateView.
     */
    public Unbinder unbinder;
    public AssetsAdapter assetsAdapter;
    public ChartPieAdapter chartPieAdapter;
    /**
     * Drawable ids picked in initView by night mode. show_lv is shown while amounts are visible
     * and hide_lv while they are masked.
     */
    public int hide_lv;
    public int show_lv;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rb_total1)
    @Nullable
    RadioButton rbTotal1;
    @BindView(R.id.rb_total2)
    @Nullable
    RadioButton rbTotal2;
    @BindView(R.id.radioGroup_total)
    @Nullable
    RadioGroup radioGroupTotal;
    @BindView(R.id.rl_chart)
    RelativeLayout rlChart;
    @BindView(R.id.iv_chart)
    @Nullable
    ImageView ivChart;
    @BindView(R.id.ll_proportion)
    LinearLayout llProportion;
    /**
     * Six slice colours. With maxPieSlices at 5, showBalanceRatio draws at most 5 slices plus
     * Other, so each slice gets its own colour.
     */
    public Object[] pieColors = new String[]{"#3FB8F6", "#EEBE71", "#F3755E", "#7F9976", "#59638B", "#A6A6B0"};
    /**
     * Two line colours chosen in initView by night mode. It stays null until initView runs.
     */
    public Object[] colorsTheme;
    /**
     * API key (for example "ALL") of the account whose ratio list showBalanceRatio draws. It
     * changes only through the pie popup.
     */
    public String pieCoinName = "ALL";
    /**
     * Keys of accounts whose first answered page had entries. It is rebuilt only while
     * first_request is true and feeds the list popup.
     */
    public List<String> coinList = new ArrayList<>();
    /**
     * Keys whose ratio list is non-empty, rebuilt on each showBalanceRatio. It feeds the pie
     * popup.
     */
    public List<String> pieCoinList = new ArrayList<>();
    /**
     * Trend chart margins in the order top, right, bottom, left.
     */
    public Float[] margin = {10f, 0f, 25f, 0f};
    /**
     * Y-axis bounds computed by showTrendChart just before drawTrendChart reads them.
     */
    public float max;
    public float min;
    /**
     * Range key sent with loadTrendChartAll, set by the chart popup position. "24h" also switches
     * the x labels to time of day instead of month and day.
     */
    public String interval = "24h";
    public int tabBackground;
    public int textColor;
    /**
     * The summary values written by showSta and read by refreshBalanceText.
     */
    public double totalAssets;
    public double assetsChange24h;
    public double changePercent24h;
    /**
     * Account key to page data, taken from the latest list answer. Entries are read with
     * listCoinName as the key.
     */
    public Map<String, AssetBalanceModel2.PageData> pageDataMap;
    /**
     * API key to localized display name, built in initCoinNames. Popups show the values, and
     * findKeyByValue turns a chosen name back into a key, so the names need to be distinct.
     */
    public Map<String, String> coinNameMap;
    /**
     * Overwritten from config in initTotalToggle. When false, refreshBalanceText and the adapter
     * mask amounts.
     */
    public boolean amountVisible = true;
    public boolean resetList = true;//下拉刷新时需要重置列表
    /**
     * API key of the account whose page data fills the asset list.
     */
    public String listCoinName = "ALL";
    public String axisTextColor;
    public Object fillGradient;
    /**
     * 1-based page of the asset list. A full reload or an account switch sets it back to 1, and
     * load-more raises it by one.
     */
    public int pageNumber = 1;
    public int pageSize = 20;
    /**
     * Mirrors setUserVisibleHint. When false the periodic runnable keeps rescheduling but loads
     * nothing.
     */
    public boolean visibleToUser = false;
    /**
     * Bound to the main looper, so the runnable and the presenter calls it makes run on the UI
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Periodic refresh. It reloads page 1 of the list only while pageNumber is 1, so pages added
     * through load-more are not wiped. The balance summary is reloaded on every tick.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                //每15秒刷新一次
                mainHandler.postDelayed(this, 15000L);
                try {
                    if (visibleToUser) {
                        String apiId = config.getApiId();
                        // resetList makes the page-1 answer replace the list instead of appending
                        // it.
                        if (pageNumber == 1) {
                            resetList = true;
                            presenter.loadAccountBalance(apiId, pageNumber, pageSize);
                        }
                        presenter.loadSta(apiId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * True between onResume and onPause. setUserVisibleHint reloads only when this is also true.
     */
    public boolean resumed = false;
    /**
     * While true, the next showAssetBalance rebuilds coinList and selects the first non-empty
     * account. onStatus can set it back to true.
     */
    public boolean first_request = true;//首次请求-->获取所有账户列表
    /**
     * Whether the chart area is shown. It starts from config and is toggled and saved by
     * onChartClicked.
     */
    public boolean flag_chart = false;
    /**
     * For example, 8 ratio entries become the first 5 plus one Other entry holding the sums of the
     * last 3, giving 6 slices.
     */
    public int maxPieSlices = 5; // 配置饼图最大显示分片数（其余归为 Other）

    /**
     * Arguments are an empty Bundle. No extras are read from it in this class.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The current argument is ignored and a new presenter is created each time.
     */
    @Override
    public BalancePresenter createPresenter(BalancePresenter current) {
        return new BalancePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance;
    }
    /**
     * Loads only the checked tab's chart, and nothing while the chart area is hidden in config.
     * With neither radio button checked, no request is made.
     */
    public final void loadChartData() {
        // - If user selected trend chart: call loadTrendChartAll
        // - If user selected ratio chart: call loadBalanceRatio
        if (!config.isShowHomePie()) return;
        if (rbTotal1.isChecked()) {
            presenter.loadTrendChartAll(config.getApiId(), interval);
        }
        if (rbTotal2.isChecked()) {
            presenter.loadBalanceRatio(config.getApiId());
        }
    }

    /**
     * Full reload of list, summary and chart. pageNumber and resetList are reset together so the
     * page-1 response replaces the list.
     */
    public final void reloadData() {
        // Reset pagination for asset list
        resetList = true;

        // The api id from config identifies the account set for all three loads.
        final String userId = config.getApiId();
        // Setting page 1 together with resetList makes showAssetBalance replace the list.
        pageNumber = 1;
        presenter.loadAccountBalance(userId, pageNumber, pageSize);
        presenter.loadSta(userId);
        loadChartData();
    }



    //UI界面
    @Override
    public void initView(Bundle savedInstanceState) {
        // The chart visibility is restored from config before updateChartVisibility below applies
        // it.
        flag_chart = config.isShowHomePie();
        // 注册账户变更回调
        ServiceRegistry.setCollectService(this);
        // isNightMode picks the eye icons, tab background, text colour, axis colour, line colours
        // and chart toggle icon.
        if (isNightMode) {//黑夜模式
            //余额显隐图标
            hide_lv = R.drawable.eyes_off_n;
            show_lv = R.drawable.eyes_on_n;
            tabBackground = R.drawable.sel_grey_p_n;
            textColor = getResources().getColor(R.color.dark_gray);
            radioGroupTotal.setBackgroundResource(R.drawable.linearlayout_d_shap_n);
            //设置折线图坐标轴文字颜色
            axisTextColor = "#ffffff";
            // Line colours for the trend chart, read in drawTrendChart.
            colorsTheme = new String[]{"#ffcc66", "#5D9AFF"};
            ivChart.setImageResource(R.mipmap.iv_chart_n);
        } else {//正常模式
            //余额显隐图标
            hide_lv = R.drawable.eyes_off;
            show_lv = R.drawable.eyes_on;
            tabBackground = R.drawable.sel_grey_p;
            textColor = getResources().getColor(R.color.light_grey);
            radioGroupTotal.setBackgroundResource(R.drawable.linearlayout_shap);
            //设置折线图坐标轴文字颜色
            axisTextColor = "#000000";
            colorsTheme = new String[]{"#ffcc00", "#5A9CFF"};
            ivChart.setImageResource(R.mipmap.iv_chart_d);
        }
        //折线图颜色配置
        fillGradient = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                new Object[][]{
                        new Object[]{0.0, AAColor.AARgba(255, 204, 102, 0f)},
                        new Object[]{1.0, AAColor.AARgba(255, 204, 102, 0.3f)}
                }
        );
        // The theme values chosen above are applied to the title and both tab buttons.
        assetTitle.setTextColor(textColor);
        rbTotal1.setBackgroundResource(tabBackground);
        rbTotal2.setBackgroundResource(tabBackground);
        rbTotal1.setTextColor(textColor);
        rbTotal2.setTextColor(textColor);
        // initTotalToggle uses show_lv and hide_lv, so it must run after the branch above.
        // initCoinNames must run before any list answer, because showAssetBalance reads
        // coinNameMap.
        initTotalToggle();
        initButtons();
        initAssetsAdapter();
        initCoinNames();
        initChartAdapter();
        // When shown, this also loads the checked chart through loadChartData.
        updateChartVisibility(config.isShowHomePie());
        // Pull-to-refresh does a full reload. finishRefresh(2000) closes the indicator after two
        // seconds even if no answer arrives. The answer callbacks may close it earlier.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
                //设置2秒后关闭刷新
                refreshLayout.finishRefresh(2000);
            }
        });
        // The page is raised before the request, so the answer sees pageNumber above 1 and
        // appends. The load-more indicator is closed at once, not when the answer arrives.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber += 1;
                presenter.loadAccountBalance(config.getApiId(), pageNumber, pageSize);
                refreshLayout.finishLoadMore();
            }
        });
        // Only the trend chart gets the horizontal-drag intercept.
        setupTouchIntercept(trendAaChartView); // 折线图
    }

    @Override
    public void onStatus(Boolean firstRequest, String message) {
        //账户发生变化时，需要重新初始化账户列表
        first_request = firstRequest;
        // Any account change does a full reload. When firstRequest is true the list account is
        // picked again from the answer.
        reloadData();
    }

    @Override
    public void showBalanceRatio(BalanceRatioModel balanceRatio) {
        // Read before the try, for the account currently picked for the pie. A key that is missing
        // yields null and goes to the empty branch below.
        List<BalanceRatioListModel> balanceRatioList = balanceRatio.getData().get(pieCoinName);
        try {
            // Keys whose list is empty are left out, so the pie popup offers only accounts that
            // have holdings.
            pieCoinList.clear();
            for (String s : balanceRatio.getData().keySet()) {
                if (balanceRatio.getData().get(s).size() != 0) {
                    pieCoinList.add(s);
                }
            }
            if (balanceRatioList != null && balanceRatioList.size() != 0) {
                // Aggregate tail slices into Other
                List<BalanceRatioListModel> pieSrc = new ArrayList<>();
                // Up to maxPieSlices entries are drawn as given. Longer lists keep their first
                // entries and merge the rest into Other.
                if (balanceRatioList.size() <= maxPieSlices) {
                    pieSrc.addAll(balanceRatioList);
                } else {
                    double otherRadio = 0d;
                    double otherUsd = 0d;
                    for (int i = 0; i < balanceRatioList.size(); i++) {
                        if (i < maxPieSlices) {
                            pieSrc.add(balanceRatioList.get(i));
                        } else {
                            // Only entries after the first maxPieSlices add to Other. Their radio
                            // and USD values are summed separately.
                            otherRadio += balanceRatioList.get(i).getRadio();
                            otherUsd += balanceRatioList.get(i).getUsdValuation();
                        }
                    }
                    // Other gets a localized label and the summed values, and is added last.
                    BalanceRatioListModel other = new BalanceRatioListModel();
                    other.setAsset(getResources().getString(R.string.other));
                    other.setRadio(otherRadio);
                    other.setUsdValuation(otherUsd);
                    pieSrc.add(other);
                }

                // 彩色圆点列表：展示主体分片（含 Other）
                chartPieAdapter.setList(pieSrc);
                // Use usdValuation-based proportion
                // Show absolute USD values in tooltip (formatted with unit)
                List<String> radios = new ArrayList<>();
                // Insertion order keeps slice i aligned with radios[i], which the tooltip reads
                // through this.point.index.
                Map<String, Double> radioMap = new LinkedHashMap<>();
                for (int i = 0; i < pieSrc.size(); i++) {
                    BalanceRatioListModel m = pieSrc.get(i);
                    radioMap.put(m.getAsset(), m.getUsdValuation());
                    // Tooltip text is the compact USD amount with a "$" prefix.
                    radios.add("$" + CompactNumberFormatter.formatCountLocalized(m.getUsdValuation()));
                }
                String[] s = new String[radios.size()];
                radios.toArray(s);
                // Slice sizes come from the USD valuations in radioMap, not from the radio field.
                drawPieChart(MapConverter.mapToPairArray(radioMap), s);
                // A successful pie redraw also closes any open pull-to-refresh indicator.
                refreshLayout.finishRefresh(true);
            } else {
                // Empty state: the slice list is cleared and an empty column chart replaces the
                // pie.
                chartPieAdapter.setList(null);
                AAChartModel aaChartModel = new AAChartModel()
                        .chartType("column")
                        .categories(new String[]{})
                        .series(new AASeriesElement[]{
                        });
                pieAaChartView.aa_drawChartWithChartModel(aaChartModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAssetBalance(AssetBalanceModel2 assetBalance) {
        try {
            // An empty ALL page on a reset clears the list, shows a count of 0 and resets the
            // account label. It returns before pageDataMap is replaced.
            if (assetBalance.getData().get("ALL").getList().size() == 0 && resetList) {
                assetsAdapter.setList(null);
                assetTitle.setText(getResources().getString(R.string.mnz) + "(" + 0 + ")");
                tvTime.setText(getResources().getString(R.string.total_account));
                coinList.clear();
                return;
            }

            // Kept for later reads by listCoinName and total.
            pageDataMap = assetBalance.getData();
            //处理第一次启动初始化加载
            if (first_request) {
                coinList.clear();
                // The order of coinList, and so which account is picked first, follows the key
                // order of the map in the answer.
                for (String keys : pageDataMap.keySet()) {
                    if (pageDataMap.get(keys).getList().size() != 0) {
                        coinList.add(keys);
                    }
                }
                // Key to display name and back through findKeyByValue, so listCoinName ends up as an
                // API key such as "ALL". If coinList is empty this throws and the catch below ends
                // the update.
                String called_coin = coinNameMap.get(coinList.get(0));
                tvTime.setText(called_coin);
                listCoinName = findKeyByValue(coinNameMap, called_coin);
                // ALL shows the contribution-rate header with the adapter's progress flag off. Any
                // other account shows the PnL-ratio header with it on.
                if (listCoinName.equals("ALL")) {
                    assetsAdapter.setShowProgress(false);
                    tvPnlRata.setText(getResources().getString(R.string.contribution_rate));
                } else {
                    assetsAdapter.setShowProgress(true);
                    tvPnlRata.setText(getResources().getString(R.string.pnl_ratio));

                }
                // Later answers keep the account chosen by the user instead of selecting again.
                first_request = false;
            }
            // Only the selected account's page is shown. A missing key throws and is caught below.
            List<AssetBalanceListModel> list = pageDataMap.get(listCoinName).getList();
            // An answer to page 1 (resetList, or pageNumber still 1) replaces the list, so a second
            // page-1 answer does not append it again. Load-more answers (pageNumber above 1) append.
            if (resetList || pageNumber == 1) {
                assetsAdapter.setList(list);
                refreshLayout.finishRefresh(true);
                // Cleared so later answers with pageNumber above 1 append.
                resetList = false;
            } else {
                assetsAdapter.addData(list);
                refreshLayout.finishLoadMore(true);
            }
            // The title shows the total count from the answer, not the number of rows loaded.
            int total = pageDataMap.get(listCoinName).getTotal();
            assetTitle.setText(getResources().getString(R.string.mnz) + "(" + total + ")");
            assetsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSta(StaModel sta) {
        try {
            // The summary answer closes the pull-to-refresh indicator.
            refreshLayout.finishRefresh(true);
            totalAssets = sta.getAssetsBalance();
            double change24h = sta.getAssetsBalance24HChange();
            assetsChange24h = change24h;
            // Percentage against the balance 24 h earlier (total less change). For example,
            // total 1100 and change +100 give 100 / 1000 × 100 = 10. Total and change both 0
            // give NaN, which refreshBalanceText shows as "0% (24h)".
            changePercent24h = change24h / (totalAssets - change24h) * 100.0;
            // Also applies the masking state and syncs the adapter.
            refreshBalanceText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds three parallel arrays from the trend list: tooltip timestamps to the minute, x-axis
     * categories and values. It then sets the y bounds and draws an area series.
     */
    @Override
    public void showTrendChart(List<TrendchartModel> trendList) {
        try {
            List<String> times = new ArrayList<>();
            List<String> categories = new ArrayList<>();
            List<Double> values = new ArrayList<>();
            // A null list is treated as empty.
            for (int i = 0; trendList != null && i < trendList.size(); i++) {
                TrendchartModel model = trendList.get(i);
                times.add(DateUtil.timestampToDateMinute(model.getDate()));
                // The 24h range labels points by time of day. Every other range uses month and
                // day.
                if (interval.equals("24h")) {
                    categories.add(DateUtil.timestampToTime(model.getDate()));
                } else {
                    categories.add(DateUtil.timestampToMonthDay(model.getDate()));
                }
                values.add(Double.valueOf(model.getAsset()));
            }
            String[] categoryArray = new String[categories.size()];
            categories.toArray(categoryArray);
            String[] timeArray = new String[times.size()];
            times.toArray(timeArray);
            Object[] data = new Object[values.size()];
            values.toArray(data);
            // The y axis is clamped to the data range so the area fills the plot height. An empty
            // list, or none, draws an empty chart.
            min = values.isEmpty() ? 0 : Float.parseFloat("" + Collections.min(values) * 1.0);
            max = values.isEmpty() ? 0 : Float.parseFloat("" + Collections.max(values) * 1.0);
            // yAxis(0) points at the single y axis that drawTrendChart installs.
            drawTrendChart(timeArray, new AASeriesElement()
                    .name(getResources().getString(R.string.total_assets))
                    .type("area")
                    .lineWidth(0.8f)
                    .fillColor(fillGradient)
                    .fillOpacity(0.5f)
                    .yAxis(0)
                    .data(data), categoryArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the chart area, saves the choice in config and applies it. Showing the area also loads
     * the checked chart.
     */
    @OnClick(R.id.iv_chart)
    public void onChartClicked(View view) {
        if (view.getId() == R.id.iv_chart) {
            this.flag_chart = !this.flag_chart;
            config.setShowHomePie(this.flag_chart);
            updateChartVisibility(this.flag_chart);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields on the view from BaseFragment. The unbinder is kept in the
        // field.
        unbinder = ButterKnife.bind(this, v);

        return v;

    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing resumed stops setUserVisibleHint from reloading while paused.
        resumed = false;
        try {
            if (mainHandler != null) {
                // Removing the pending post stops the 15-second cycle until the next onResume.
                mainHandler.removeCallbacks(runnable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResume() {

        super.onResume();
        resumed = true;
        try {
            if (runnable != null) {
                // A direct run loads at once when visible and posts the next run 15 seconds later.
                runnable.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_pie, R.id.tv_chart, R.id.iv_hide, R.id.tv_time})
    public void onViewClicked(View view) {
        // 防止快速点击
        try {
            // Clicks on the same view that come too fast, as ClickThrottle judges it, are ignored.
            if (ClickThrottle.isRapidClick(view.getId())) {
                return;
            }

            switch (view.getId()) {
                case R.id.tv_pie:
                    // The popup lists display names of accounts that have ratio data. Picking one
                    // reloads the pie.
                    List<String> tv_pie_List = new ArrayList<>();
                    if (pieCoinList != null) {
                        // 按照映射表转换为UI 显示名
                        for (String s : pieCoinList) {
                            tv_pie_List.add(coinNameMap.get(s));
                        }
                        showSelectPopup(getActivity(), tvPie, tv_pie_List, "pie");
                    }
                    break;
                case R.id.iv_hide: //隐藏vs显示
                    // When amountVisible is true the amounts are shown with the show_lv icon. When false
                    // they are masked. The value is saved in config and passed to the list
                    // adapter.
                    amountVisible = !amountVisible;
                    if (amountVisible) {
                        ivHide.setImageResource(show_lv);
                    } else {
                        ivHide.setImageResource(hide_lv);
                    }
                    // Saved so initTotalToggle restores the same state next time.
                    config.setAssetHide(amountVisible);
                    assetsAdapter.setAmountVisible(amountVisible);
                    refreshBalanceText();
                    break;
                case R.id.tv_time:
                    // The popup lists display names of accounts found on the first list answer.
                    // Picking one reloads page 1 for that account.
                    List<String> tv_time_List = new ArrayList<>();
                    if (coinList != null) {
                        for (String s : coinList) {
                            tv_time_List.add(coinNameMap.get(s));
                        }
                        showSelectPopup(getActivity(), tvTime, tv_time_List, "list");
                    } else {
                        reloadData();
                    }
                    break;
                case R.id.tv_chart:
                    // The order of these five entries must match the position switch in
                    // showSelectPopup: 0 is 24h, 1 is 7d, 2 is 30d, 3 is 90d and 4 is all.
                    List<String> chart_List = new ArrayList<>();
                    chart_List.add(getResources().getString(R.string.jr));
                    chart_List.add(getResources().getString(R.string.week));
                    chart_List.add(getResources().getString(R.string.month));
                    chart_List.add(getResources().getString(R.string.quarterly));
                    chart_List.add(getResources().getString(R.string.total));
                    showSelectPopup(getActivity(), tvChart, chart_List, "chart");
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //初始化余额显隐图标与图表切换
    public final void initTotalToggle() {
        // Restores the saved visibility and the matching eye icon. It runs again from
        // setUserVisibleHint.
        amountVisible = config.getAssetHide();
        if (amountVisible) {
            ivHide.setImageResource(show_lv);
        } else {
            ivHide.setImageResource(hide_lv);
        }
        // setOnCheckedChangeListener replaces any listener set earlier, so repeated calls do not
        // stack listeners.
        radioGroupTotal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    //总资产
                    case R.id.rb_total1:
                        // Trend tab: shows the line chart and range selector, hides the ratio list
                        // and pie selector, and loads the trend for the current interval.
                        trendAaChartView.setVisibility(View.VISIBLE);
                        llProportion.setVisibility(View.GONE);
                        tvChart.setVisibility(View.VISIBLE);
                        tvPie.setVisibility(View.GONE);
                        presenter.loadTrendChartAll(config.getApiId(), interval);
                        break;
                    // 仓位占比
                    case R.id.rb_total2:
                        // Proportion tab: the reverse of the trend tab. It loads ratios for the
                        // pie.
                        trendAaChartView.setVisibility(View.GONE);
                        llProportion.setVisibility(View.VISIBLE);
                        tvChart.setVisibility(View.GONE);
                        tvPie.setVisibility(View.VISIBLE);
                        presenter.loadBalanceRatio(config.getApiId());
                        break;
                }
            }
        });
    }

    //初始化按钮选择器
    public final void initButtons() {
        // Four-column grid of action buttons. The click position picks the target screen and its
        // "type" extra.
        MyGridLayoutManager manager;
        BaseQuickAdapter<String, BaseViewHolder> adapter_bottom = new BtnAdapter(getActivity(), isNightMode);
        manager = new MyGridLayoutManager(getActivity(), 4);
        btmRecyclerView.setLayoutManager(manager);
        btmRecyclerView.setAdapter(adapter_bottom);
        adapter_bottom.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent;
                switch (position) {
                    case 0:
                        // Positions 0 and 1 open the same activity and differ only in the "type"
                        // extra. Positions 2 and 3 do the same with another activity.
                        intent = new Intent(getActivity(), RechargeActivity.class);
                        intent.putExtra("type", "Recharge");
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), RechargeActivity.class);
                        intent.putExtra("type", "Withdrawals");
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), WinLossActivity.class);
                        intent.putExtra("type", "winLoss");
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), WinLossActivity.class);
                        intent.putExtra("type", "contract_winLoss");
                        startActivity(intent);

                        break;
                }
            }
        });
        // The label order must match the positions in the click switch above.
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.recharge_12));
        list.add(getResources().getString(R.string.extract_1));
        list.add(getResources().getString(R.string.spot_gain_and_loss));
        list.add(getResources().getString(R.string.futures_profit_and_loss));
        adapter_bottom.setList(list);
    }

    //资产列表
    public final void initAssetsAdapter() {
        // Single-column asset list. A tap passes the clicked row's model as the "Asset" extra.
        assetsAdapter = new AssetsAdapter(getActivity(), isNightMode);
        int span = 1;
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), span);
        asstesRecyclerView.setLayoutManager(manager);
        asstesRecyclerView.setAdapter(assetsAdapter);
        assetsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the adapter's current data, so appended pages resolve correctly.
                AssetBalanceListModel assBal = (AssetBalanceListModel) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), AssetDetailsActivity.class);
                intent.putExtra("Asset", assBal);
                getActivity().startActivity(intent);
            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////////////

    public final void initCoinNames() {
        // 将接口 key 映射为多语言显示名称
        coinNameMap = new HashMap<>();
        // Eight API account keys mapped to localized names. Keys missing here show as null in the
        // popups.
        coinNameMap.put("ALL", getResources().getString(R.string.total_account));
        coinNameMap.put("LENDING", getResources().getString(R.string.lending_account));
        coinNameMap.put("MARGIN", getResources().getString(R.string.cross_margin));
        coinNameMap.put("SPOT", getResources().getString(R.string.spot_account));
        coinNameMap.put("FUNDING", getResources().getString(R.string.fund_account));
        coinNameMap.put("FUTURES", getResources().getString(R.string.futures_account));
        coinNameMap.put("EARN", getResources().getString(R.string.earn_account));
        coinNameMap.put("TRADING", getResources().getString(R.string.trading_account));

    }


    /**
     * 持仓占比饼图
     *
     * @param data 饼图数据
     * @param s    提示框中显示的金额
     */
    public final void drawPieChart(Object[][] data, String[] s) {
        // Transparent background with no animation, so redraws from the periodic refresh appear at
        // once.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("pie")
                .backgroundColor("rgba(0,0,0,0)")
                // 不绘制动画
                .animationDuration(0)
                .title("")
                .subtitle("")
                //设置颜色主题
                .colorsTheme(pieColors);
        // Touch events off and a single ring series built by createPie.
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel
                .tooltipEnabled(true)
                .touchEventEnabled(false)
                .dataLabelsEnabled(true)
                .yAxisGridLineWidth(0f)
                .series(new AAPie[]
                        {
                                createPie("65%", 120f, data)
                        }));
        // The tooltip script looks up ois[this.point.index]. The %s is replaced by the amounts
        // from s as a JS array, so each slice shows its name and formatted USD amount.
        aaOptions.tooltip(new AATooltip()
                .useHTML(true)
                .formatter(ChartFormatter.tooltipFormatter(config.getLanguage(), String.format("let ois = %s;\n" +
                        "var yValue = this.y;\n" +
                        "    var s = '<b>'+this.key+'</b>' + '<br/>';\n" +
                        " s += '<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;>'+ ois[this.point.index] +'</span>';\n" +
                        "    return s;", buildJsArray(s)))));
        // Redraws the pie from the full options object, not the chart model alone.
        pieAaChartView.aa_drawChartWithChartOptions(aaOptions);

    }

    //多线折线图
    public final void drawTrendChart(String[] times, AASeriesElement element1, String[] categories) {
        // The tick interval is a quarter of the point count. For example, 96 points show every
        // 24th label, about four in all. Fewer than 4 points give 0.
        AAChartModel aaChartModel = new AAChartModel()
                //背景透明色
                .backgroundColor("rgba(0,0,0,0)")
                //设置主标题字体颜色
                .title("")
                .subtitle("")
                // 不绘制动画
                .animationDuration(0)
                //设置动画效果
                .animationType("")
                //设置颜色主题
                .colorsTheme(colorsTheme)
                //设置图表距离四周的边距(上\右\下\左边)
                .margin(margin)
                .tooltipEnabled(true)
                //x轴数据坐标
                .categories(categories)
                .xAxisLineWidth(0f)
                .markerRadius(0f)
                .axesTextColor(axisTextColor)
                .xAxisTickInterval(times.length / 4)
                //设置新的数据集
                .series(new AASeriesElement[]{
                        element1
                });

        // Bounds come from min and max, so the area fills the plot. Labels sit left-aligned, 5 px
        // in.
        AAYAxis aaYAxis = new AAYAxis()
                .visible(true)
                .gridLineDashStyle("Dot")
                .gridLineWidth(0.7)
                .min(min)
                .max(max)
                .labels(new AALabels()
                        // 设置Y轴坐标刻度显示在左边
                        .align("left")
                        .x(5f)
                        .formatter(ChartFormatter.axisFormatter(config.getLanguage())).style(new AAStyle()
                                .color(axisTextColor))
                )
                .title(new AATitle()
                        .text(""));

        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(aaChartModel);

        // The timestamp labels become a JS array so the tooltip can show times[this.point.index]
        // above the dollar value.
        String jsStr = buildJsArray(times);
        // Replaces the generated y axes with the single configured axis.
        aaOptions.yAxisArray(new AAYAxis[]{aaYAxis});
        aaOptions.tooltip(new AATooltip()
                .shared(false)
                .useHTML(true)
                .crosshairs(true)
                .positioner("")
                .formatter(ChartFormatter.tooltipFormatter(config.getLanguage(), String.format("let times = %s;\n" +
                        "var s = '<b>' + times[this.point.index] + '</b>' + '<br/>';\n" +
                        " s += ' <span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;>'+ '$'+ unitFormat(this.point.y) +'</span>';\n" +
                        "return s ;", jsStr)))
        );
        trendAaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    public final AAPie createPie(String innerSize, Float size, Object[][] data) {
        // An inner size of "65%" makes a ring. Data labels are disabled, so the label format
        // applies only if they are turned on.
        return new AAPie()
                .name("")
                .innerSize(innerSize)//内部圆半径所占百分比
                .size(size)  // 饼图大小
                .allowPointSelect(false)
                .dataLabels(
                        new AADataLabels()
                                .useHTML(true)//启用HTML
                                .enabled(false)
                                .distance(0f)
                                .format("<b>{point.name}</b>: <br> {point.percentage:.1f} %")
                ).data(data);
    }

    ////////////////////////////////////////////////////////////////////////

    public final String buildJsArray(Object[] labels) {
        // Quotes each label and adds a trailing comma. For example, ["a","b"] gives "['a','b',]",
        // which a JS array literal accepts, and an empty array gives "[]".
        StringBuilder sb = new StringBuilder();
        for (Object label : labels) {
            sb.append("'").append(label.toString()).append("',");
        }

        return "[" + sb + "]";
    }


    /**
     * Shows a dropdown list under the anchor button with the anchor's width. flag decides what a
     * pick does: "pie" reloads ratios, "list" switches the list account, and any other value sets
     * the trend interval.
     */
    public final void showSelectPopup(Activity activity, TimeSelectButton windowView, List<String> list, String flag) {
        // Nothing is shown while the activity is finishing.
        if (!activity.isFinishing()) {
            View view = LayoutInflater.from(activity).inflate(R.layout.pop_coin, null);
            //2.生成PopupWindow对象
            PopupWindow popupWindow = new PopupWindow(view, windowView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置popupWindow里的子View的大小
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            //3.设置window的背景颜色
            int[] location = new int[2];
            // A background drawable, outside touch and focus let a tap outside close the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            //设置popupWindow外是否可点击
            popupWindow.setOutsideTouchable(true);
            //设置能否获取焦点
            popupWindow.setFocusable(true);
            //4.设置window的动画效果
            popupWindow.setAnimationStyle(R.style.contextMenuAnim);
            //6.在指定控件上显示PopupWindow
            windowView.getLocationOnScreen(location);
            // Shown before the list is filled. The adapter data set below populates it in place.
            popupWindow.showAsDropDown(windowView);
            RecyclerView rv_recyclerView = view.findViewById(R.id.rv_recyclerView);
            LinearLayout ll_popup = view.findViewById(R.id.ll_popup);
            //夜间模式不一样
            if (isNightMode) {
                ll_popup.setBackground(getResources().getDrawable(R.drawable.popup_shap_d));
            } else {
                ll_popup.setBackground(getResources().getDrawable(R.drawable.popup_shap_w));
            }
            PopCoinAdapter popCoinAdapter = new PopCoinAdapter();
            int expendSpanCount = 1;
            rv_recyclerView.setLayoutManager(new MyGridLayoutManager(getActivity(), expendSpanCount));
            rv_recyclerView.setAdapter(popCoinAdapter);
            popCoinAdapter.setList(list);
            // indexOf gives -1 when the anchor text is not among the entries, so no row starts
            // selected.
            try {
                // 设置之前选中的条目的下标
                popCoinAdapter.setSelectedPosition(list.indexOf(windowView.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            popCoinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        String coinName = list.get(position);
                        if (flag.equals("pie")) {
                            tvPie.setText(coinName);
                            // UI 显示名称 -> 接口 key（ALL/...）
                            HomeFragment.this.pieCoinName = findKeyByValue(coinNameMap, coinName);
                            // A new pie account only reloads the ratio data. Its slices are read
                            // by pieCoinName in showBalanceRatio.
                            presenter.loadBalanceRatio(config.getApiId());
                        } else if (flag.equals("list")) {
                            tvTime.setText(coinName);
                            // UI 显示名称 -> 接口 key（ALL/...）
                            HomeFragment.this.listCoinName = findKeyByValue(coinNameMap, coinName);
                            // The header and progress flag follow the same rule as in
                            // showAssetBalance.
                            if (listCoinName.equals("ALL")) {
                                assetsAdapter.setShowProgress(false);
                                tvPnlRata.setText(getResources().getString(R.string.contribution_rate));
                            } else {
                                assetsAdapter.setShowProgress(true);
                                tvPnlRata.setText(getResources().getString(R.string.pnl_ratio));

                            }
                            // Switching the account restarts paging, and the page-1 answer
                            // replaces the list.
                            pageNumber = 1;
                            resetList = true;

                            presenter.loadAccountBalance(config.getApiId(), pageNumber, pageSize);

                        } else {
                            tvChart.setText(coinName);
                            // The position maps to the range keys in the same order the chart list
                            // was built.
                            switch (position) {
                                case 0:
                                    interval = "24h";
                                    break;
                                case 1:
                                    interval = "7d";
                                    break;
                                case 2:
                                    interval = "30d";
                                    break;
                                case 3:
                                    interval = "90d";
                                    break;
                                case 4:
                                    interval = "all";
                                    break;
                            }
                            presenter.loadTrendChartAll(config.getApiId(), interval);
                        }
                        // Dismissed before the selection updates. The adapter keeps the position
                        // for its next display.
                        popupWindow.dismiss();
                        popCoinAdapter.setSelectedPosition(position);

                        //刷新选中状态
                        popCoinAdapter.notifyDataSetChanged();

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
    }

    /**
     * Linear scan that returns the key of the first entry whose value equals value, or null if
     * none does. For example, the SPOT display name gives "SPOT". With HashMap order, duplicate
     * values give an unspecified key.
     */
    public static <K, V> K findKeyByValue(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Read by the periodic runnable to decide whether to load.
        this.visibleToUser = isVisibleToUser;
        // Becoming visible while resumed refreshes the summary, restores the toggle state and
        // redraws the balance text.
        if (isVisibleToUser && resumed) {
            presenter.loadSta(config.getApiId());
            initTotalToggle();
            refreshBalanceText();
        }
    }
    // 刷新账户余额与涨跌显示并应用主题颜色

    public final void refreshBalanceText() {
        try {
            // amountVisible false masks all three amounts. The adapter is synced either way below.
            if (!amountVisible) {
                tvTotalAssets.setText("******");
                tvAmounts.setText("******");
                tvChg.setText("******");
            } else {
                tvTotalAssets.setText("$" + NumberFormatter.formatDecimal(totalAssets));
                // NaN from showSta fails both comparisons and falls to "0% (24h)". Positive values
                // get "+" and the increase colour.
                if (this.changePercent24h > 0) {
                    tvChg.setText("+" + FixedDecimalFormatter.formatFixed2(changePercent24h) + "% (24h)");
                    tvChg.setTextColor(getResources().getColor(R.color.incre));
                } else if (this.changePercent24h < 0) {
                    tvChg.setText(FixedDecimalFormatter.formatFixed2(changePercent24h) + "% (24h)");
                    tvChg.setTextColor(getResources().getColor(R.color.decre));
                } else {
                    tvChg.setText("0% (24h)");
                    tvChg.setTextColor(textColor);
                }

                // A negative change is formatted from its absolute value behind "-$". For example,
                // -12.5 shows as "-$" followed by 12.5 formatted.
                if (this.assetsChange24h > 0) {
                    tvAmounts.setText("+$" + NumberFormatter.formatDecimal(assetsChange24h));
                    tvAmounts.setTextColor(getResources().getColor(R.color.incre));
                } else if (this.assetsChange24h < 0) {
                    tvAmounts.setText("-$" + NumberFormatter.formatDecimal(Math.abs(this.assetsChange24h)));
                    tvAmounts.setTextColor(getResources().getColor(R.color.decre));
                } else {
                    tvAmounts.setText("$0");
                    tvAmounts.setTextColor(textColor);
                }
            }
            // 同步适配器的可见性
            assetsAdapter.setAmountVisible(amountVisible);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 饼图列表适配器
    public final void initChartAdapter() {
        // Single-column list of pie slices (Other included), filled by showBalanceRatio.
        chartPieAdapter = new ChartPieAdapter();
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
        chartRecyclerView.setLayoutManager(manager);
        chartRecyclerView.setAdapter(chartPieAdapter);

    }

    public final void updateChartVisibility(boolean show) {
        // 显示/隐藏图表容器
        if (show) {
            // Showing the area also loads the checked chart so it is not empty.
            rlChart.setVisibility(View.VISIBLE);
            // 切换为显示时，加载当前选中图表的数据
            loadChartData();
        } else {
            rlChart.setVisibility(View.GONE);
        }
    }

    public final void setupTouchIntercept(AAChartView chartView) {
        // A move that is more horizontal than vertical (for example dx 30, dy 10) asks the
        // ancestors, the refresh layout among them, not to intercept, so the chart keeps the drag.
        // A move that is more vertical leaves pull-to-refresh free to take it.
        chartView.setOnTouchListener(new View.OnTouchListener() {
            private float startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(event.getX() - startX);
                        float dy = Math.abs(event.getY() - startY);
                        if (dx > dy) {
                            // 横向滑动时禁止父容器（RefreshLayout）拦截
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                }
                // Returning false lets the chart view handle every event itself.
                return false;
            }
        });
    }
}
