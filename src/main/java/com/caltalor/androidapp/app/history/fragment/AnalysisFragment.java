/*
 * Shows trade analysis for the selected range and instrument: long and short statistics, win and
 * loss breakdowns, and two fee rows. Loads go through TradePresenter and need three flags:
 * loadAllowed from the parent's visibility callback, isResumed from the lifecycle, and
 * fragmentVisible from setUserVisibleHint. onVisibilityChanged, onResume and setUserVisibleHint
 * each update their flag and then retry refreshData. Results arrive through the FeeView methods,
 * which fill adapters that initView set up with placeholder rows. Tapping a fee row requests daily
 * figures and opens FundingRatesDialog.
 */
package com.caltalor.androidapp.app.history.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import listener.VisibilityListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.history.adapter.FeeAdapter;
import com.caltalor.androidapp.app.history.adapter.LongShortAdapter;
import com.caltalor.androidapp.app.history.adapter.ProfitLossAdapter;
import com.caltalor.androidapp.app.history.dialog.FundingRatesDialog;
import com.caltalor.androidapp.app.history.model.AnalysisStatModel;
import com.caltalor.androidapp.app.history.model.FeeInstrumentIdModel;
import com.caltalor.androidapp.app.history.model.FundingFeeModel;
import com.caltalor.androidapp.app.history.model.LsModel;
import com.caltalor.androidapp.app.history.model.SharedViewModel;
import com.caltalor.androidapp.app.history.model.TradeFeeModel;
import com.caltalor.androidapp.app.history.model.WinLossModel;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.utils.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.presenter.trade.TradePresenter;

import app.history.view.FeeView;

import app.common.AppConfig;

import app.format.ServiceRegistry;

public class AnalysisFragment extends BaseFragment<TradePresenter> implements FeeView, VisibilityListener {

    @Nullable
    @BindView(R.id.profit_loss_recycler_view)
    RecyclerView profitLossRecyclerView;

    @Nullable
    @BindView(R.id.ls_recycler_view)
    RecyclerView lsRecyclerView;

    @Nullable
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    public ProfitLossAdapter profitLossAdapter;

    public LongShortAdapter longShortAdapter;

    public FeeAdapter feeAdapter;

    @Nullable
    @BindView(R.id.fee_recycler_view)
    RecyclerView feeRecyclerView;

    /**
     * Hold the range from the last load that passed the gate in refreshData. The fee-row click
     * reuses them, so the dialog asks for the same period the summaries show.
     */
    public String startTime = "";
    public String endTime = "";

    /**
     * One dialog object serves both fee rows. Each show call rebuilds its Dialog, and the title
     * passed in tells the two uses apart.
     */
    public FundingRatesDialog fundingRatesDialog = new FundingRatesDialog();
    /**
     * Index 0 holds funding-fee totals and index 1 holds trade-fee totals. Both rows are created
     * in setupFeeList and updated in place by the two show callbacks.
     */
    public List<FundingFeeModel> fundingFees;

    public static AnalysisFragment newInstance() {
        Bundle args = new Bundle();
        AnalysisFragment fragment = new AnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public Unbinder unbinder;

    /**
     * Copies the three funding totals into row 0 and rebinds the whole two-row list, so a
     * trade-fee result already in row 1 is kept.
     */
    @Override
    public void showFundingFee(FundingFeeModel model) {
        try {
            fundingFees.get(0).setReceivedFundingFee(model.getReceivedFundingFee());
            fundingFees.get(0).setPaidFundingFee(model.getPaidFundingFee());
            fundingFees.get(0).setNetFundingFee(model.getNetFundingFee());
            feeAdapter.setList(fundingFees);
            feeAdapter.notifyDataSetChanged();
            // Each of the three result callbacks stops the spinner as successful, so whichever
            // result arrives first ends it.
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showTradeFee(TradeFeeModel model) {
        try {
            // The trade-fee figures go through FundingFeeModel's funding-fee setters, so the
            // adapter renders both rows from the same fields.
            fundingFees.get(1).setNetFundingFee(model.getNetFee());
            fundingFees.get(1).setPaidFundingFee(model.getPaidFee());
            fundingFees.get(1).setReceivedFundingFee(model.getReceivedFee());
            feeAdapter.setList(fundingFees);
            feeAdapter.notifyDataSetChanged();
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_analysis;
    }

    @Override
    public void initView(Bundle state) {
        // Only a BaseHistoryFragment parent delivers onVisibilityChanged. Under any other parent,
        // loadAllowed stays false unless set elsewhere, and refreshData loads nothing.
        if (getParentFragment() instanceof BaseHistoryFragment) {
            ((BaseHistoryFragment) getParentFragment()).addVisibilityListener(this);
        }
        setupLsList();
        setupProfitLossList();
        setupFeeList();
        // Besides requesting data, the handler schedules finishRefresh after 2000 ms. The spinner
        // therefore stops even when the gate in refreshData blocks the load.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
                refreshlayout.finishRefresh(2000);
            }
        });
        // The view model is scoped to the activity, so a dialog elsewhere can post to
        // getDialogDismissed and trigger a reload here. The observer follows the view lifecycle
        // and stops with the view.
        SharedViewModel viewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        viewModel.getDialogDismissed().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean dismissed) {
                // The null check avoids unboxing a null Boolean. refreshData checks isResumed and
                // fragmentVisible again and also needs loadAllowed.
                if (dismissed != null && dismissed && isResumed && fragmentVisible) {
                    refreshData();
                }
            }
        });
    }

    /**
     * Changed only through onVisibilityChanged in this class.
     */
    public boolean loadAllowed = false;

    @Override
    public void onVisibilityChanged(boolean loadAllowed) {
        // The flag is stored before the reload so refreshData sees the new value. Passing false
        // makes the reload a no-op.
        this.loadAllowed = loadAllowed;
        refreshData();
    }

    /**
     * Builds two LsModel rows, long at index 0 and short at index 1, then two WinLossModel rows,
     * wins first and losses second, each with long, short and overall figures. Each call replaces
     * both adapter lists rather than merging.
     */
    @Override
    public void showAnalysisStat(AnalysisStatModel analysisStat) {
        try {
            List<LsModel> longShortModels = new ArrayList<>();
            LsModel longModel = new LsModel();
            longModel.setCount(analysisStat.getLongCount());
            longModel.setWinRatio(analysisStat.getLongWinRatio());
            longModel.setRatio(analysisStat.getLongRatio());
            longModel.setWinCount(analysisStat.getLongWinCount());
            longModel.setLossCount(analysisStat.getLongLossCount());
            longModel.setAvgTradeDuration(analysisStat.getAvgLongTradeDuration());
            // Total profit goes into setWinLongPrice for both the long row and the short row.
            longModel.setWinLongPrice(analysisStat.getLongTotalProfit());
            longModel.setWinAboveRatio(analysisStat.getLongWinAboveRatio());
            longModel.setWinBelowRatio(analysisStat.getLongWinBelowRatio());
            longModel.setAvgWinProfit(analysisStat.getLongAvgWinProfit());
            longModel.setAvgLossProfit(analysisStat.getLongAvgLossProfit());
            longShortModels.add(longModel);

            LsModel shortModel = new LsModel();
            shortModel.setCount(analysisStat.getShortCount());
            shortModel.setWinRatio(analysisStat.getShortWinRatio());
            shortModel.setRatio(analysisStat.getShortRatio());
            shortModel.setWinCount(analysisStat.getShortWinCount());
            shortModel.setLossCount(analysisStat.getShortLossCount());
            shortModel.setAvgTradeDuration(analysisStat.getAvgShortTradeDuration());
            shortModel.setWinLongPrice(analysisStat.getShortTotalProfit());
            shortModel.setWinAboveRatio(analysisStat.getShortWinAboveRatio());
            shortModel.setWinBelowRatio(analysisStat.getShortWinBelowRatio());
            shortModel.setAvgWinProfit(analysisStat.getShortAvgWinProfit());
            shortModel.setAvgLossProfit(analysisStat.getShortAvgLossProfit());
            longShortModels.add(shortModel);
            // The long/short list is applied before the win/loss rows are built. An exception in
            // the later part leaves this adapter updated, the profit/loss adapter unchanged, and
            // the refresh not finished by this call.
            longShortAdapter.setList(longShortModels);

            // win loss
            List<WinLossModel> winLossModels = new ArrayList<>();

            WinLossModel winModel = new WinLossModel();
            winModel.setLongCount(analysisStat.getLongWinCount());
            winModel.setLongTime(analysisStat.getAvgWinLongTradeDuration());
            winModel.setLongPosition(analysisStat.getAvgWinLongPrice());
            winModel.setLongWinLoss(analysisStat.getLongAvgWinProfit());

            winModel.setShortCount(analysisStat.getShortWinCount());
            winModel.setShortTime(analysisStat.getAvgWinShortTradeDuration());
            winModel.setShortPosition(analysisStat.getAvgWinShortPrice());
            winModel.setShortWinLoss(analysisStat.getShortAvgWinProfit());

            winModel.setCount(analysisStat.getWinCount());
            winModel.setTime(analysisStat.getAvgWinTradeDuration());
            winModel.setPosition(analysisStat.getAvgWinTotalPrice());
            winModel.setWinLoss(analysisStat.getAvgWinProfit());
            winLossModels.add(winModel);

            WinLossModel lossModel = new WinLossModel();
            lossModel.setLongCount(analysisStat.getLongLossCount());
            lossModel.setLongTime(analysisStat.getAvgLossLongTradeDuration());
            lossModel.setLongPosition(analysisStat.getAvgLossLongPrice());
            lossModel.setLongWinLoss(analysisStat.getLongAvgLossProfit());

            lossModel.setShortCount(analysisStat.getShortLossCount());
            lossModel.setShortTime(analysisStat.getAvgLossShortTradeDuration());
            lossModel.setShortPosition(analysisStat.getAvgLossShortPrice());
            lossModel.setShortWinLoss(analysisStat.getShortAvgLossProfit());

            lossModel.setCount(analysisStat.getLossCount());
            lossModel.setTime(analysisStat.getAvgLossTradeDuration());
            lossModel.setPosition(analysisStat.getAvgLossTotalPrice());
            lossModel.setWinLoss(analysisStat.getAvgLossProfit());
            winLossModels.add(lossModel);
            profitLossAdapter.setList(winLossModels);
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores the argument and returns a new TradePresenter.
     */
    @Override
    public TradePresenter createPresenter(TradePresenter presenter) {
        return new TradePresenter();
    }

    /**
     * All three flags must be true; any false makes the call a no-op. The range and filter are read
     * fresh each time, so a changed choice is picked up on the next load.
     */
    public final void refreshData() {
        if (loadAllowed && isResumed && fragmentVisible) {
            // Stored in the fields so that the fee-row click uses the same range.
            endTime = AppConfig.getEndTime();
            startTime = AppConfig.getStartTime();
            String instrumentId = AppConfig.getInstrumentId();
            String apiId = config.getApiId();
            // Three independent requests for the same API id, range and instrument.
            presenter.loadAnalysisStatForAnalysis(apiId, startTime, endTime, instrumentId);
            presenter.loadFundingFee(apiId, startTime, endTime, instrumentId);
            presenter.loadTradeFee(apiId, startTime, endTime, instrumentId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view returned by super.onCreateView. The returned Unbinder is kept in
        // unbinder.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag stops refreshData from loading while paused. No reload is attempted
        // here.
        isResumed = false;
    }

    /**
     * Starts false, so nothing loads before the first onResume, even if a visibility hint arrives
     * earlier.
     */
    public boolean isResumed = false;

    @Override
    public void onResume() {
        super.onResume();
        // Set before refreshData so that this call can pass the gate.
        isResumed = true;
        refreshData();
    }

    @Override
    public void showInstrumentIds(List<FeeInstrumentIdModel> models) {
        // Only forwards the list to ServiceRegistry; no view in this fragment changes.
        ServiceRegistry.setFeeInstrumentIds(models);
    }

    /**
     * Creates the two placeholder fee rows but does not give them to the adapter. The list is
     * first applied by showFundingFee or showTradeFee.
     */
    public final void setupFeeList() {
        feeAdapter = new FeeAdapter(getActivity(), isNightMode);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        feeRecyclerView.setLayoutManager(layoutManager);
        feeRecyclerView.setAdapter(feeAdapter);
        fundingFees = new ArrayList<>();
        fundingFees.add(new FundingFeeModel());
        fundingFees.add(new FundingFeeModel());
        // Only taps on show_button_tv inside a row reach the child-click listener.
        feeAdapter.addChildClickViewIds(R.id.show_button_tv);
        feeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Position 0 is the funding-fee row, and any other position is the trade-fee row,
                // matching the fundingFees indices. The request goes out before the dialog is
                // shown, using startTime and endTime from the last load.
                if (position == 0) {
                    presenter.loadFundingDayFee(config.getApiId(), startTime, endTime);
                    // The third argument becomes the dialog's unit, which its y-axis and tooltip
                    // formatters use.
                    fundingRatesDialog.show(getActivity(), getResources().getString(R.string.Funding_Rates), config.getLanguage());
                } else {
                    presenter.loadTradeDayFee(config.getApiId(), startTime, endTime);
                    fundingRatesDialog.show(getActivity(), getResources().getString(R.string.max_drawdown), config.getLanguage());
                }
            }
        });
    }

    /**
     * A two-span grid laid out horizontally, seeded with two empty LsModel rows so the long and
     * short slots appear before data arrives.
     */
    public final void setupLsList() {
        longShortAdapter = new LongShortAdapter(getActivity(), isNightMode);
        LinearLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lsRecyclerView.setLayoutManager(layoutManager);
        lsRecyclerView.setAdapter(longShortAdapter);
        List<LsModel> initItems = new ArrayList<>();
        initItems.add(new LsModel());
        initItems.add(new LsModel());
        longShortAdapter.setList(initItems);

    }

    /**
     * One column, seeded with an empty win row and an empty loss row that showAnalysisStat
     * replaces.
     */
    public final void setupProfitLossList() {
        profitLossAdapter = new ProfitLossAdapter(getActivity(), isNightMode);
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        profitLossRecyclerView.setLayoutManager(layoutManager);
        profitLossRecyclerView.setAdapter(profitLossAdapter);
        List<WinLossModel> initItems = new ArrayList<>();
        initItems.add(new WinLossModel());
        initItems.add(new WinLossModel());
        profitLossAdapter.setList(initItems);
    }

    /**
     * Follows setUserVisibleHint only and starts false, so a fragment that never receives the hint
     * never loads.
     */
    public boolean fragmentVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Updated before refreshData so the gate sees the new value.
        fragmentVisible = isVisibleToUser;
        refreshData();
    }
}
