/*
 * Shows profit and loss in one of two modes, picked from the launching intent or a type popup,
 * over a period picked from a time popup. loadData sends mode 0 as a trend-chart request with a
 * range code. It sends mode 1 as a summary request with start and end times in milliseconds. The
 * two result callbacks, onTrendchart and showSummary, each compute a signed total for the value
 * label and replace the whole list. Because of that, refresh and load-more simply repeat the
 * current request. mode, timeRange and periodMillis are shared between the popup and loadData and
 * are set before each reload.
 */
package com.caltalor.androidapp.app.home.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.calender.model.SummaryModel;
import com.caltalor.androidapp.app.home.adapter.WinLossAdapter;
import com.caltalor.androidapp.app.user.adapter.PopCoinAdapter;
import com.caltalor.androidapp.app.user.model.TrendchartModel;
import com.caltalor.androidapp.base.BaseActivity;
import com.caltalor.androidapp.utils.MyGridLayoutManager;
import com.caltalor.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.balance.view.SummaryView;
import app.callback.TrendchartCallback;
import app.format.ClickThrottle;
import app.format.DateUtil;
import app.format.FixedDecimalFormatter;
import app.format.NumberFormatter;
import app.home.presenter2.BalancePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class WinLossActivity extends BaseActivity<BalancePresenter> implements SummaryView, TrendchartCallback {

    @BindView(R.id.recharge_RecyclerView)
    RecyclerView rechargeRecyclerView;
    @BindView(R.id.Button_time)
    TimeSelectButton Button_time;
    @BindView(R.id.Button_type)
    TimeSelectButton Button_type;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.value)
    TextView value;
    /**
     * Bound as optional, so it stays null when the layout has no view with this id.
     */
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;


    public List<String> typeOptions;
    public List<String> timeOptions;
    public WinLossAdapter winLossAdapter;
    /**
     * 0 requests the trend chart and 1 the summary. The type popup also sets it from its index, so
     * typeOptions must keep pl before pl_each_day.
     */
    public int mode = 0;
    /**
     * Range code sent in mode 0. It defaults to 24h to match the first time option.
     */
    public String timeRange = "24h";
    /**
     * Window length in milliseconds used in mode 1. 24 * 60 * 60 * 1000 = 86,400,000, which fits
     * in an int.
     */
    public long periodMillis = 24 * 60 * 60 * 1000;
    /**
     * Colour for a zero total, chosen for the day or night theme in initViews.
     */
    public int neutralColor;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_win_loss);
    }

    @Override
    public BalancePresenter createPresenter(BalancePresenter presenter) {
        return new BalancePresenter();
    }

    @Override
    public void initViews() {
        // The intent must carry a "type" extra. Exactly "winLoss" selects mode 0, and any other
        // value selects mode 1.
        if (getIntent().getStringExtra("type").equals("winLoss")) {
            mode = 0;
            tv_type.setText(R.string.profit_loss);
            Button_type.setText(getResources().getString(R.string.pl));
        } else {
            mode = 1;
            tv_type.setText(getResources().getString(R.string.pl_per_day));
            Button_type.setText(getResources().getString(R.string.pl_each_day));
        }

        titleView.setTitle(R.string.relation, isNightMode);
        if (isNightMode) {
            neutralColor = getResources().getColor(R.color.color_9797b4);
        } else {
            neutralColor = getResources().getColor(R.color.color_666680);
        }


        initAdapter();
        loadData();

        // Neither listener pages: both rerun the current request, and the callbacks replace the
        // list. finishRefresh(2000) ends the refresh animation after 2000 ms.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                loadData();
                refreshHandle.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout handle) {

                loadData();
                handle.finishLoadMore();
            }
        });
    }

    /**
     * Mode 0 passes only the range code, while mode 1 turns periodMillis into an explicit window
     * ending now. currentTimeMillisString must return plain decimal digits because Long.parseLong
     * parses it. With the 7d option, 604,800,000 ms is subtracted.
     */
    public final void loadData() {
        if (mode == 0) {
            presenter.loadTrendChart(config.getApiId(), timeRange, "");
        } else {
            String endTime = DateUtil.currentTimeMillisString();
            // 起始时间 = 当前时间 - 所选时长
            String startTime = (Long.parseLong(endTime) - periodMillis) + "";
            presenter.loadSummary(config.getApiId(), startTime, endTime, "");
        }
    }

    @Override
    public void showSummary(SummaryModel summaryModel) {
        try {
            List<SummaryModel.TradeStatsBean> tradeStatsBeans = summaryModel.getTradeStats();
            List<TrendchartModel> trendchartModels = new ArrayList<>();
            double total = 0.0;
            for (int i = 0; i < tradeStatsBeans.size(); i++) {
                TrendchartModel trendchartModel = new TrendchartModel();
                trendchartModel.setDate(tradeStatsBeans.get(i).getCreateTime());
                trendchartModel.setWinLoss(tradeStatsBeans.get(i).getDayProfit());
                total += tradeStatsBeans.get(i).getDayProfit();
                trendchartModels.add(trendchartModel);
            }

            if (total > 0) {
                value.setText(" +$" + NumberFormatter.formatDecimal(total));
                value.setTextColor(getResources().getColor(R.color.color_0EB32D));
            } else if (total < 0) {
                value.setText(" -$" + NumberFormatter.formatDecimal(Math.abs(total)));
                value.setTextColor(getResources().getColor(R.color.color_E84C3D));
            } else {
                value.setText("$0");
                value.setTextColor(neutralColor);
            }

            // Summary rows get the type button's label as title with mode argument 1, while
            // onTrendchart passes the asset label with 0.
            winLossAdapter.setTitleAndHideMode(Button_type.getText(), 1);
            // An empty stats list gives total 0 and the empty view.
            if (trendchartModels.isEmpty()) {
                winLossAdapter.setList(null);
                View emptyView = View.inflate(this, R.layout.view_exception_empty, null);
                winLossAdapter.setEmptyView(emptyView);
            } else {
                winLossAdapter.setList(trendchartModels);
            }
            refreshLayout.finishLoadMore(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The time popup maps timeOptions by index: 0 is 24h, 1 is 7d, 2 is 30d, 3 is 90d, and any
     * other index is all. typeOptions index 0 or 1 becomes mode.
     */
    public final void initAdapter() {
        typeOptions = new ArrayList<>();
        typeOptions.add(getResources().getString(R.string.pl));
        typeOptions.add(getResources().getString(R.string.pl_each_day));

        timeOptions = new ArrayList<>();
        timeOptions.add(getResources().getString(R.string.time_24h));
        timeOptions.add(getResources().getString(R.string.time_7d));
        timeOptions.add(getResources().getString(R.string.time_30d));
        timeOptions.add(getResources().getString(R.string.time_90d));
        timeOptions.add(getResources().getString(R.string.all));

        winLossAdapter = new WinLossAdapter(this, isNightMode);
        MyGridLayoutManager recyclerLayout = new MyGridLayoutManager(this, 1);
        rechargeRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(statusBarColor), 1));
        rechargeRecyclerView.setLayoutManager(recyclerLayout);
        rechargeRecyclerView.setAdapter(winLossAdapter);
    }

    /**
     * Both buttons share this popup, and the clicked button's id decides whether a pick changes
     * mode or the time range. Each pick reloads at once. The window setup follows
     * RechargeActivity.showTypePopup.
     */
    public final void showOptionPopup(Activity activity, TimeSelectButton button, List<String> options) {
        if (!activity.isFinishing()) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_popup_coin, null);
            PopupWindow popupWindow = new PopupWindow(contentView, button.getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            contentView.measure(0, 0);
            int[] pos = new int[2];

            // A background together with outside-touchable and focusable lets a touch outside the
            // popup or the back key dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.CustomPopWindowStyle);

            button.getLocationOnScreen(pos);
            popupWindow.showAsDropDown(button);

            RecyclerView rv_coin = contentView.findViewById(R.id.rv_coin);
            LinearLayout layoutPopCoin = contentView.findViewById(R.id.layout_pop_coin);

            if (isNightMode) {
                layoutPopCoin.setBackground(getResources().getDrawable(R.drawable.bg_kline_drop_option_night));
            } else {
                layoutPopCoin.setBackground(getResources().getDrawable(R.drawable.bg_kline_drop_option_day));
            }

            PopCoinAdapter coinAdapter = new PopCoinAdapter();
            rv_coin.setLayoutManager(new MyGridLayoutManager(this, 1));
            rv_coin.setAdapter(coinAdapter);

            coinAdapter.setList(options);


            // indexOf gives -1 when the button text matches no option. Any exception from
            // setSelectedPosition is printed and ignored.
            try {
                coinAdapter.setSelectedPosition(options.indexOf(button.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            coinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        String txt = options.get(position);
                        // The button's text is updated before the switch, so either button shows
                        // the pick.
                        button.setText(txt);
                        switch (button.getId()) {
                            case R.id.Button_type:
                                // Only the type pick also relabels tv_type, adding a trailing
                                // colon.
                                tv_type.setText(txt + ":");
                                mode = position;
                                break;
                            case R.id.Button_time:
                                if (position == 0) {
                                    timeRange = "24h";
                                    periodMillis = 24 * 60 * 60 * 1000;
                                } else if (position == 1) {
                                    timeRange = "7d";
                                    // Seven days is 604,800,000 ms and fits in an int. Thirty days
                                    // is 2,592,000,000, above the int maximum of 2,147,483,647, so
                                    // the longer windows start the product as long with 30L, 90L
                                    // and 600L.
                                    periodMillis = 7 * 24 * 60 * 60 * 1000;
                                } else if (position == 2) {
                                    timeRange = "30d";
                                    periodMillis = 30L * 24 * 60 * 60 * 1000;
                                } else if (position == 3) {
                                    timeRange = "90d";
                                    periodMillis = 90L * 24 * 60 * 60 * 1000;
                                } else {
                                    // The all option sends the range code "all" in mode 0 and a
                                    // 600-day window in mode 1.
                                    timeRange = "all";
                                    periodMillis = 600L * 24 * 60 * 60 * 1000;
                                }
                        }
                        // Reloads for either button, using whichever of mode, timeRange or
                        // periodMillis was just set.
                        loadData();
                        popupWindow.dismiss();
                        coinAdapter.setSelectedPosition(position);
                        coinAdapter.notifyDataSetChanged();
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
     * Returns early when ClickThrottle flags a rapid repeat for this view id. The switch then
     * sends each button its own option list.
     */
    @OnClick({R.id.Button_type, R.id.Button_time})
    public void onViewClicked(View view) {
        if (ClickThrottle.isRapidClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.Button_type:
                showOptionPopup(this, Button_type, typeOptions);
                break;
            case R.id.Button_time:
                showOptionPopup(this, Button_time, timeOptions);
                break;
            default:
                break;
        }
    }


    @Override
    public void onTrendchart(List<TrendchartModel> itemList) {
        try {
            Collections.reverse(itemList);
            for (int i = 0; i < itemList.size(); i++) {
                TrendchartModel item = itemList.get(i);
                // The last (oldest) item keeps the winLoss it arrived with. Each other item gets its
                // asset minus the next (older) item's asset; for example, assets 101, 104 and 100
                // give -3 and 4.
                if (i < itemList.size() - 1) {
                    double dayProfit = item.getAsset() - itemList.get(i + 1).getAsset();
                    item.setWinLoss(dayProfit);
                }
            }
            // The total is the first asset minus the last after the reversal, e.g. assets 101, 104
            // and 100 give 101 - 100 = 1. An empty list gives 0 and skips get(0).
            double total = itemList.isEmpty() ? 0.0
                    : itemList.get(0).getAsset() - itemList.get(itemList.size() - 1).getAsset();

            if (total > 0) {
                value.setText(" +$" + FixedDecimalFormatter.formatFixed2(total));
                value.setTextColor(getResources().getColor(R.color.color_0EB32D));
            } else if (total < 0) {
                value.setText(" -$" + FixedDecimalFormatter.formatFixed2(Math.abs(total)));
                value.setTextColor(getResources().getColor(R.color.color_E84C3D));
            } else {
                value.setText(" $0");
                value.setTextColor(neutralColor);
            }

            // Asset rows use mode argument 0, while summary rows use 1.
            winLossAdapter.setTitleAndHideMode(getResources().getString(R.string.asset), 0);
            if (itemList.isEmpty()) {
                winLossAdapter.setList(null);
                View emptyView = View.inflate(this, R.layout.view_exception_empty, null);
                winLossAdapter.setEmptyView(emptyView);
            } else {
                winLossAdapter.setList(itemList);
            }
            refreshLayout.finishLoadMore(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
