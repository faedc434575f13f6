/*
 * Shows a paged list of deposit and withdrawal records with their total USD value, filtered by a
 * type taken from the launching intent or picked in a drop-down popup. initViews sets the starting
 * type from the "type" extra, builds the list, and wires pull-to-refresh and load-more to
 * loadData. loadData asks BalancePresenter for either all records or one type.
 * showDepositAndWithdraw replaces the list for a first page and appends otherwise. pageNum,
 * isFirstPage and transactionType are shared by the listeners, the popup and
 * showDepositAndWithdraw, so every reload path sets them before calling loadData.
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
import com.caltalor.androidapp.app.home.adapter.RechargeAdapter;
import com.caltalor.androidapp.app.home.model.DepositAndWithdrawModel;
import com.caltalor.androidapp.app.user.adapter.PopCoinAdapter;
import com.caltalor.androidapp.base.BaseActivity;
import com.caltalor.androidapp.utils.MyGridLayoutManager;
import com.caltalor.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.balance.view.DepositWithdrawView;
import app.format.ClickThrottle;
import app.format.NumberFormatter;
import app.home.presenter2.BalancePresenter;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 充/提
 */

public class RechargeActivity extends BaseActivity<BalancePresenter> implements DepositWithdrawView {

    @BindView(R.id.recharge_RecyclerView)
    RecyclerView rechargeRecyclerView;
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

    /**
     * Popup labels in the order all, recharge, withdraw. The clicked index becomes
     * transactionType, so this order must stay in step with the values 0, 1 and 2.
     */
    public List<String> typeOptions;
    public RechargeAdapter rechargeAdapter;

    //充值1提现2，0全部
    public int transactionType = 0;

    /**
     * 1-based page to request next. Load-more increments it, and loadData resets it to 1 whenever
     * isFirstPage is set.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    /**
     * True while the next response should replace the list rather than append to it. Refresh and a
     * type change set it, and showDepositAndWithdraw clears it after showing a first page.
     */
    public boolean isFirstPage = true;


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    public BalancePresenter createPresenter(BalancePresenter presenter) {
        return new BalancePresenter();
    }

    @Override
    public void initViews() {
        // The intent must carry a "type" extra. Exactly "Recharge" selects type 1, and any other
        // value selects withdraw, type 2.
        if (getIntent().getStringExtra("type").equals("Recharge")) {
            transactionType = 1;
            titleView.setTitle(R.string.recharge, isNightMode);
            tv_type.setText(R.string.recharge);
            Button_type.setText(getResources().getString(R.string.recharge));
        } else {
            transactionType = 2;
            titleView.setTitle(R.string.withdraw, isNightMode);
            tv_type.setText(getResources().getString(R.string.withdraw));
            Button_type.setText(getResources().getString(R.string.withdraw));
        }

        // initRecycler runs first so rechargeAdapter exists when showDepositAndWithdraw fills it.
        initRecycler();
        loadData();

        // This callback reloads from page 1. The next one increments pageNum first, so the
        // following page is requested.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshHandle) {
                isFirstPage = true;
                loadData();
                refreshHandle.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout handle) {
                pageNum++;
                loadData();
                handle.finishLoadMore();
            }
        });
    }

    /**
     * Resets to page 1 for a first-page load, then picks the request. Type 0 asks for all records,
     * while 1 or 2 asks for that type, using the same pageNum and pageSize. The title is then
     * copied from Button_type, so after the all option is picked the title shows that label.
     */
    public final void loadData() {
        if (isFirstPage) {
            pageNum = 1;
        }
        if (transactionType == 0) {
            presenter.loadDepositAndWithdrawAll(pageNum, pageSize);
            Button_type.setText(Button_type.getText().toString());

        } else {
            presenter.loadDepositAndWithdraw(transactionType, pageNum, pageSize);
            Button_type.setText(Button_type.getText().toString());
        }

        titleView.setTitle(Button_type.getText().toString(), isNightMode);

    }


    /**
     * Fills typeOptions and attaches a single-column list with a divider coloured from
     * statusBarColor. Color.parseColor throws IllegalArgumentException if that string is not a
     * valid colour.
     */
    public final void initRecycler() {
        typeOptions = new ArrayList<>();
        typeOptions.add(getResources().getString(R.string.transaction_all));
        typeOptions.add(getResources().getString(R.string.recharge));
        typeOptions.add(getResources().getString(R.string.withdraw));

        rechargeAdapter = new RechargeAdapter(this, isNightMode);
        MyGridLayoutManager recyclerLayout = new MyGridLayoutManager(this, 1);
        rechargeRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(statusBarColor), 1));
        rechargeRecyclerView.setLayoutManager(recyclerLayout);
        rechargeRecyclerView.setAdapter(rechargeAdapter);

    }

    /**
     * Opens the options in a popup under the given button, as wide as the button, and marks the
     * entry that matches the button's current text. Nothing happens while the activity is
     * finishing, so no window is shown for a closing screen.
     */
    public final void showTypePopup(Activity activity, TimeSelectButton button, List<String> options) {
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
            // setSelectedPosition is printed and ignored, so the listener setup below still runs.
            try {
                coinAdapter.setSelectedPosition(options.indexOf(button.getText().toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            coinAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    try {
                        // The clicked index doubles as transactionType (0 all, 1 recharge, 2
                        // withdraw). Paging is reset before loadData, so the new type starts at
                        // page 1 and its response replaces the list instead of appending.
                        String txt = options.get(position);
                        tv_type.setText(txt);
                        isFirstPage = true;
                        pageNum = 1;
                        transactionType = position;


                        Button_type.setText(txt);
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
     * Returns early when ClickThrottle flags a rapid repeat for this view id. This is on top of
     * the debouncing listener that the binding class installs.
     */
    @OnClick({R.id.Button_type})
    public void onViewClicked(View view) {
        if (ClickThrottle.isRapidClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.Button_type:
                showTypePopup(this, Button_type, typeOptions);
                break;
            default:
                break;
        }
    }

    @Override
    public void showDepositAndWithdraw(DepositAndWithdrawModel depositAndWithdrawModel) {
        try {
            if (depositAndWithdrawModel.getTotalUsdValue() >= 0) {
                value.setText(": $" + NumberFormatter.formatDecimal(depositAndWithdrawModel.getTotalUsdValue()));
            } else {
                value.setText(": -$" + NumberFormatter.formatDecimal(Math.abs(depositAndWithdrawModel.getTotalUsdValue())));
            }
            if (isFirstPage) {
                if (depositAndWithdrawModel.getRecords().isEmpty()) {
                    rechargeAdapter.setList(null);
                    View emptyView = View.inflate(this, R.layout.view_exception_empty, null);
                    rechargeAdapter.setEmptyView(emptyView);
                } else {
                    rechargeAdapter.setList(depositAndWithdrawModel.getRecords());
                }

                refreshLayout.finishRefresh(true);
                isFirstPage = false;
            } else {
                rechargeAdapter.addData(depositAndWithdrawModel.getRecords());
                refreshLayout.finishLoadMore(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
