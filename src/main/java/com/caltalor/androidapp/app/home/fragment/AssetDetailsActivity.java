/*
 * Shows one asset's detail screen: a trend area chart with five time-range buttons above it and a
 * list of per-account holdings below it. initViews sets up the theme colors and both adapters. It
 * then reads the serialized "Asset" extra, asks the presenter for the 24h trend and fills the
 * holdings list sorted by ratio in descending order. A time-button tap changes timeRange and asks
 * for the data again. The presenter answers through onTrendchart, which turns the records into
 * label arrays, a value series and y-axis bounds before drawChart renders them. timeRange is
 * shared state: it picks both the request key and the x-axis label format of the next result.
 */
package com.caltalor.androidapp.app.home.fragment;

import app.callback.TrendchartCallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import chart.ChartFormatter;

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
import com.caltalor.androidapp.app.home.adapter.CoinAssetAdapter;
import com.caltalor.androidapp.app.home.adapter.TimeBtnAdapter;
import com.caltalor.androidapp.app.home.model.AssetBalanceListModel;
import com.caltalor.androidapp.app.user.model.TrendchartModel;
import com.caltalor.androidapp.base.BaseActivity;
import com.caltalor.androidapp.utils.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.home.presenter2.BalancePresenter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.format.ClickThrottle;
import app.format.DateUtil;

/* 資產明細頁面 */
public class AssetDetailsActivity extends BaseActivity<BalancePresenter> implements TrendchartCallback {
    @BindView(R.id.recycler)
    @Nullable
    RecyclerView recyclerViewTime;
    @BindView(R.id.assetRecyclerView)
    @Nullable
    RecyclerView assetRecyclerView;
    @BindView(R.id.aaChartView)
    @Nullable
    AAChartView aaChartView;

    /**
     * Hex color string used for the axis text and the y-axis labels.
     */
    public String textColor;
    public Object[] chartColors;
    /**
     * Y-axis bounds, set by onTrendchart from the latest data just before it calls drawChart,
     * which reads them.
     */
    public float minValue;
    public float maxValue;
    public String asset;

    /**
     * Vertical gradient for the area fill, running from fully transparent at the bottom to 0.3
     * alpha at the top of the same color.
     */
    public Object gradientFill;

    public CoinAssetAdapter coinAdapter;
    /**
     * Four margin values passed unchanged to the chart model.
     */
    public Float[] chartMargin = new Float[]{15f, 0f, 35f, 0f};

    public String userId;
    /**
     * The default matches button 0, which is selected at start. The value is sent to the presenter
     * and also checked in onTrendchart to choose the label format.
     */
    public String timeRange = "24h";

    @Override
    public void initViews() {
        if (isNightMode) {
            textColor = "#ffffff";
            chartColors = new String[]{"#ffcc66", "#5D9AFF"};
        } else {
            textColor = "#000000";
            chartColors = new String[]{"#ffcc00", "#5A9CFF"};
        }
        titleView.setTitle(getResources().getString(R.string.Pa_text_33), isNightMode);
        gradientFill = AAGradientColor.linearGradient(
                AALinearGradientDirection.ToTop,
                new Object[][]{
                        {0.0, AAColor.AARgba(255, 204, 102, 0f)},
                        {1.0, AAColor.AARgba(255, 204, 102, 0.3f)}

                });
        // The adapters must exist before the intent data is applied, because coinAdapter is used a
        // few lines below.
        initAssetAdapter();
        initTimeButtons();
        userId = config.getApiId();
        try{
            // If the "Asset" extra is missing, bean is null and the next line throws. The catch
            // then skips the chart request and the list fill, leaving both empty.
            AssetBalanceListModel bean  = (AssetBalanceListModel) getIntent().getSerializableExtra("Asset");
            asset = bean.getAsset();
            presenter.loadTrendChart(userId,timeRange,asset);
            coinAdapter.setCurrencyUnit(asset);
            // The list is sorted as a copy, so the bean's own list keeps its order.
            coinAdapter.setList(sortByRadio(bean.getExAssetProApiVos()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_assetdetails_layout);
    }

    @Override
    public BalancePresenter createPresenter(BalancePresenter presenter) {
        return new BalancePresenter();
    }

    //倒序排列
    public final List<AssetBalanceListModel.ExAssetProApiVosBean> sortByRadio(List<AssetBalanceListModel.ExAssetProApiVosBean> list) {
        // Copies the list so sorting leaves the caller's list untouched; a null list throws here.
        List<AssetBalanceListModel.ExAssetProApiVosBean> resultList = new ArrayList<>(list);

        // 根据radio属性降序排列
        Collections.sort(resultList, new Comparator<AssetBalanceListModel.ExAssetProApiVosBean>() {
            @Override
            public int compare(AssetBalanceListModel.ExAssetProApiVosBean bean1, AssetBalanceListModel.ExAssetProApiVosBean bean2) {
                // Orders by ratio from highest to lowest, so ratios 0.2, 0.5 and 0.3 come out as
                // 0.5, 0.3 and 0.2. Equal ratios keep their input order because Collections.sort
                // is stable.
                if (bean1.getRadio() < bean2.getRadio()) {
                    return 1;
                } else if (bean1.getRadio() > bean2.getRadio()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        return resultList;
    }

    public final void initAssetAdapter() {
        coinAdapter = new CoinAssetAdapter(AssetDetailsActivity.this, isNightMode);
        // A one-column grid, so the holdings form a single vertical list.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(this, 1);
        assetRecyclerView.setLayoutManager(layoutManager);
        assetRecyclerView.setAdapter(coinAdapter);
    }

    public final void drawChart(String[] times, AASeriesElement element, String[] categories) {
        // The tick interval is the point count divided by 4 in integer division: 24 points label
        // every 6th category, and fewer than 4 points give 0.
        AAChartModel chartModel = new AAChartModel()
                .backgroundColor("rgba(0,0,0,0)")
                .title("").subtitle("")
                .colorsTheme(chartColors)
                .margin(chartMargin)
                .tooltipEnabled(true)
                .categories(categories)
                .xAxisLineWidth(0f)
                .markerRadius(0f)
                .axesTextColor(textColor)
                .xAxisTickInterval(times.length / 4)
                .series(new AASeriesElement[]{element});
        // The y-axis runs exactly from the data minimum to the data maximum.
        AAYAxis yAxis = new AAYAxis().visible(true).gridLineDashStyle("Dot").gridLineWidth(0.7)
                .min(minValue).max(maxValue)
                .labels(new AALabels().align("left").x(5f).formatter(ChartFormatter.axisFormatter(config.getLanguage())).style(new AAStyle().color(textColor)))
                .title(new AATitle().text(""));
        AAOptions aaOptions = AAOptionsConstructor.configureChartOptions(chartModel);
        String jsStr = buildJsArray(times);
        // Replaces the y-axis array built by configureChartOptions, so this axis and its bounds
        // take over from the default one.
        aaOptions.yAxisArray(new AAYAxis[]{
                yAxis,
        });
        // A JavaScript tooltip body that embeds the full timestamps as an array literal. It looks
        // up the hovered point's time by this.point.index and shows the value after a "$" sign.
        // This works because times and the series data share the same order and length.
        String formatter = String.format("let times = %s;\n" +
                "var s = '<b>' + times[this.point.index] + '</b>' + '<br/>';\n" +
                " s += '<span style=display:inline-block;text-align:right;display:-moz-inline-box;display:inline-block;>'+ '$'+ unitFormat(this.point.y) +'</span>';\n" +
                "return s ;", jsStr);
        aaOptions.tooltip(new AATooltip().shared(false).useHTML(true)
                .crosshairs(true).positioner("")
                .formatter(ChartFormatter.tooltipFormatter(config.getLanguage(), formatter)));
        aaChartView.aa_drawChartWithChartOptions(aaOptions);
    }

    public final void initTimeButtons() {
        TimeBtnAdapter timeBtnAdapter = new TimeBtnAdapter();
        // Five columns, so the five range buttons fit in a single row.
        LinearLayoutManager layoutManager = new MyGridLayoutManager(this, 5);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewTime.setLayoutManager(layoutManager);
        recyclerViewTime.setAdapter(timeBtnAdapter);
        // Highlights the first button to match the default "24h" range loaded in initViews.
        timeBtnAdapter.setSelectedPosition(0);

        timeBtnAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    // A rapid repeat click on the same view id is ignored, so no duplicate request
                    // is sent.
                    if (ClickThrottle.isRapidClick(view.getId())) {
                        return;
                    }
                    timeBtnAdapter.setSelectedPosition(position);
                    // Redraws the whole list so the old button loses its highlight and the new one
                    // gains it.
                    adapter.notifyDataSetChanged();
                    // The position-to-key mapping must follow the label order added below; any
                    // other position leaves timeRange unchanged and reloads the current range.
                    switch (position) {
                        case 0:
                            timeRange = "24h";
                            break;
                        case 1:
                            timeRange = "7d";
                            break;
                        case 2:
                            timeRange = "30d";
                            break;
                        case 3:
                            timeRange = "90d";
                            break;
                        case 4:
                            timeRange = "all";
                            break;
                        default:
                            break;
                    }
                    // The result comes back through onTrendchart, which redraws the chart.
                    presenter.loadTrendChart(userId, timeRange, asset);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        });
        List<String> rangeList = new ArrayList<>();
        rangeList.add(getResources().getString(R.string.Cu_text_30));
        rangeList.add(getResources().getString(R.string.CH_text_9));
        rangeList.add(getResources().getString(R.string.CH_text_11));
        rangeList.add(getResources().getString(R.string.Cu_text_12));
        rangeList.add(getResources().getString(R.string.Cu_text_31));
        timeBtnAdapter.setList(rangeList);
    }

    /**
     * Quotes each element and joins them into a JavaScript array literal, for example a and b
     * become "['a','b',]". The trailing comma is valid in JavaScript, and an empty array gives
     * "[]".
     */
    public final String buildJsArray(Object[] array) {
        StringBuilder jsArrayStr = new StringBuilder();

        for (Object element : array) {
            jsArrayStr.append("'").append(element.toString()).append("',");
        }
        jsArrayStr = new StringBuilder("[" + jsArrayStr + "]");
        return jsArrayStr.toString();
    }

    /**
     * The presenter callback for a trend request. It builds three parallel lists from the records,
     * in the order the records were received.
     */
    @Override
    public void onTrendchart(List<TrendchartModel> chartList) {
        try{
            List<String> date = new ArrayList<>();
            List<String> dates = new ArrayList<>();
            List<Double> assets = new ArrayList<>();

            for (int i = 0; i <chartList.size() ; i++) {
                TrendchartModel bean=  chartList.get(i);
                // The full date and minute of each point feed the tooltip, while the shorter dates
                // list feeds the x-axis labels.
                date.add(DateUtil.timestampToDateMinute(bean.getDate()));
                // A 24h range labels points by time of day, and every longer range labels them by
                // month and day.
                if(timeRange.equals("24h")) {
                    dates.add(DateUtil.timestampToTime(bean.getDate()));
                }else {
                    dates.add(DateUtil.timestampToMonthDay(bean.getDate()));
                }
                assets.add(bean.getAsset());
            }
            String[] categories = new String[dates.size()];
            dates.toArray(categories);
            String[] times = new String[date.size()];
            date.toArray(times);
            Object[] assetData = new Object[assets.size()];
            assets.toArray(assetData);
            // Bounds go through a string so the double becomes a float, for example 1234.5 becomes
            // "1234.5" and then 1234.5f. An empty list throws here, is caught, and leaves the
            // previous chart on screen.
            minValue = Float.parseFloat((Collections.min(assets) * 1) + "");
            maxValue = Float.parseFloat((Collections.max(assets) * 1) + "");
            // The series name adds the asset code in brackets after the localized label.
            AASeriesElement series = new AASeriesElement()
                    .name(getResources().getString(R.string.Home_text_9)+"("+asset+")")
                    .type("area")
                    .lineWidth(0.5f)
                    .fillColor(gradientFill)
                    .fillOpacity(0.5f)
                    .yAxis(0)
                    .data(assetData);
            drawChart(times,series,categories);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
