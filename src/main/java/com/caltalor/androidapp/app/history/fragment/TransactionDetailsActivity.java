/*
 * Shows one trade passed in as the serialized "model" extra and its list of executions. initViews
 * reads the extra, builds the executions adapter, then calls showDetails. showDetails fills the
 * price, duration, profit and fee texts and asks the presenter for the trade's analysis by id. The
 * presenter answers through showTradeAnalysis, which fills the list and the execution count. The
 * adapter is created before the request so that this answer has a list to fill.
 */
package com.caltalor.androidapp.app.history.fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.history.adapter.TradeExcutionsAdapter;
import com.caltalor.androidapp.app.history.model.TradeAnalySisModel;
import com.caltalor.androidapp.app.history.model.TradeListFragmentModel;
import com.caltalor.androidapp.base.BaseActivity;
import com.caltalor.androidapp.utils.MyGridLayoutManager;

import app.format.DateUtil;
import app.format.FixedDecimalFormatter;

import app.presenter.trade.TradePresenter;

import app.history.view.TradeAnalysisView;

public class TransactionDetailsActivity extends BaseActivity<TradePresenter> implements TradeAnalysisView {
    @BindView(R.id.tv_TradeExcutions)
    @Nullable
    TextView tv_TradeExcutions;

    @BindView(R.id.realizedProfitUsd)
    @Nullable
    TextView realizedProfitUsd;

    @BindView(R.id.openPrice)
    @Nullable
    TextView openPrice;
    @BindView(R.id.time)
    @Nullable
    TextView time;
    @BindView(R.id.closePrice)
    @Nullable
    TextView closePrice;
    @BindView(R.id.ll_top)
    @Nullable
    LinearLayout ll_top;
    @BindView(R.id.fee)
    @Nullable
    TextView fee;

    @BindView(R.id.tradeexcutions_recycler_view)
    @Nullable
    RecyclerView tradeExcutionsrecyclerView;

    public TradeExcutionsAdapter adapter;

    @Override
    public void initViews() {
        // Chooses the header background by night mode.
        if (isNightMode)
            ll_top.setBackgroundResource(R.drawable.asstes_list_bg_n);
        else
            ll_top.setBackgroundResource(R.drawable.asstes_list_bg_w);
        // The count shows "(0)" until showTradeAnalysis replaces it with the real size.
        tv_TradeExcutions.setText(getResources().getString(R.string.trade_executions) +  "(0)");
        // The extra is written by TradeListFragment's item click. initAdapter runs first because
        // showDetails starts the request whose answer uses adapter.
        TradeListFragmentModel.ListBean model = (TradeListFragmentModel.ListBean) getIntent().getSerializableExtra("model");
        initAdapter(model.getInstrumentId());
        showDetails(model);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_transaction_details);
    }

    @Override
    public TradePresenter createPresenter(TradePresenter presenter) {
        return new TradePresenter();
    }

    public final void initAdapter(String instrumentId) {
        adapter = new TradeExcutionsAdapter(this,isNightMode,instrumentId);
        MyGridLayoutManager manager = new MyGridLayoutManager(this, 1);
        tradeExcutionsrecyclerView.setLayoutManager(manager);
        tradeExcutionsrecyclerView.setAdapter(adapter);
    }

    public final void showDetails(TradeListFragmentModel.ListBean model) {
        try {
            titleView.setTitle(model.getInstrumentId(),isNightMode);
            // The id is appended to an empty string to turn it into the String the presenter
            // takes.
            presenter.loadTradeAnalysis(model.getId() + "");
            // Zero counts as a gain. Example: -12.5 takes the else branch and shows "-$" followed
            // by the formatted 12.5 in the loss color.
            if (model.getRealizedProfitUsd() >= 0) {
                realizedProfitUsd.setText("$" + FixedDecimalFormatter.formatFixed2(model.getRealizedProfitUsd()));
                realizedProfitUsd.setTextColor(getResources().getColor(R.color.pnl_gain));
            } else {
                realizedProfitUsd.setText("-$" + FixedDecimalFormatter.formatFixed2(Math.abs(model.getRealizedProfitUsd())));
                realizedProfitUsd.setTextColor(getResources().getColor(R.color.pnl_loss));
            }
            openPrice.setText("$" + model.getOpenPrice());
            // The difference between close and open time is divided by 1000 before formatting. For
            // example, open 1000 and close 61000 give 60.
            time.setText(DateUtil.formatDuration(this, (model.getCloseTime() - model.getOpenTime()) / 1000));
            closePrice.setText("$" + model.getClosePrice());
            // Fees of zero or more get a "+$" prefix and the gain color. Negative fees show "-$"
            // with the absolute value, formatted with formatFixed4.
            if (model.getFeeUsd() >= 0) {
                fee.setText("+$" + FixedDecimalFormatter.formatFixed4(model.getFeeUsd()));
                fee.setTextColor(getResources().getColor(R.color.pnl_gain));
            } else {
                fee.setText("-$" + FixedDecimalFormatter.formatFixed4(Math.abs(model.getFeeUsd())));
                fee.setTextColor(getResources().getColor(R.color.pnl_loss));
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, so fields set before the failure stay set and
            // later ones keep their previous text.
            e.printStackTrace();
        }
    }

    @Override
    public void showTradeAnalysis(TradeAnalySisModel model) {
        try {
            // Replaces the executions list, then shows its size after the label. For example, 3
            // executions give the label followed by "(3)".
            adapter.setList(model.getList());
            tv_TradeExcutions.setText(getResources().getString(R.string.trade_executions) + "(" + model.getList().size() + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
