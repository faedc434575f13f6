/*
 * Shows paged trade history in a list and opens a detail screen for the tapped row. loadData and
 * the load-more gesture both call the presenter's queryAggregationTrade with a time range and
 * instrument read from AppConfig. The presenter answers through showTradeList, which uses
 * firstLoad to decide whether to replace the list or append to it. pageNumber and firstLoad are
 * the state shared between the request side and the response side.
 */
package com.caltalor.androidapp.app.history.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.history.adapter.TradeListAdapter;
import com.caltalor.androidapp.app.history.model.SharedViewModel;
import com.caltalor.androidapp.app.history.model.TradeListFragmentModel;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.utils.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listener.VisibilityListener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.common.AppConfig;

import app.presenter.trade.TradePresenter;

import app.history.view.TradeListView;

/**
 * Trade history list. A full reload needs three flags at once: loaded (set through onVisibilityChanged),
 * resumed, and visible to the user. onVisibilityChanged, onResume, setUserVisibleHint and the dialog
 * observer each recheck the others, so whichever of them completes the set triggers loadData.
 */
public class TradeListFragment extends BaseFragment<TradePresenter> implements TradeListView, VisibilityListener {
    /**
     * Holds the unbinder returned by ButterKnife.bind in onCreateView.
     */
    public Unbinder unbinder;

    @BindView(R.id.ll_top)
    @Nullable
    LinearLayout ll_top;

    public TradeListAdapter adapter;
    /**
     * Page numbers start at 1. loadData resets the number to 1, and load-more increments it before
     * each request.
     */
    public int pageNumber = 1;
    public String startTime = "";
    public String endTime = "";
    public int pageSize = 20;
    /**
     * When true, the next response replaces the list. When false, it is appended. loadData sets
     * it, and the first response handled by showTradeList clears it.
     */
    public boolean firstLoad = true;
    public boolean resumed = false;
    public boolean userVisible = false;
    /**
     * Mirrors the last visibility value the parent reported through onVisibilityChanged.
     */
    public boolean loaded = false;

    @BindView(R.id.tradelist_recycler_view)
    @Nullable
    RecyclerView tradelistRecyclerView;

    @BindView(R.id.refresh_layout)
    @Nullable
    SmartRefreshLayout refreshLayout;

    /**
     * The arguments Bundle is empty, so the fragment needs no setup data.
     */
    public static TradeListFragment newInstance() {
        Bundle args = new Bundle();
        TradeListFragment fragment = new TradeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trade_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering lets the parent call onVisibilityChanged. Without a BaseHistoryFragment
        // parent, loaded stays false, so only pull-to-refresh and the dialog observer can reload.
        if (getParentFragment() instanceof BaseHistoryFragment) {
            ((BaseHistoryFragment)getParentFragment()).addVisibilityListener(this);
        }

        // The header and list backgrounds follow isNightMode.
        if (isNightMode) {
            ll_top.setBackground(getResources().getDrawable(R.drawable.tradel_title_bg_n));
            tradelistRecyclerView.setBackgroundColor(getResources().getColor(R.color.trade_list_bg_night));
        } else {
            ll_top.setBackground(getResources().getDrawable(R.drawable.tradel_title_bg_w));
            tradelistRecyclerView.setBackgroundColor(getResources().getColor(R.color.trade_list_bg_day));
        }

        // setupAdapter must run before any response arrives, because showTradeList uses adapter
        // without a null check.
        setupAdapter();

        // Pull-to-refresh starts a fresh page-1 load. finishRefresh(2000) ends the refresh
        // animation after a 2000 ms delay whether or not the response has arrived yet.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
                refreshLayout.finishRefresh(2000);
            }
        });

        // 上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request, so the first load-more after
                // loadData asks for page 2. The time range is read again from AppConfig, so
                // changes made in between apply to the next page.
                pageNumber++;
                endTime = AppConfig.getEndTime();
                startTime = AppConfig.getStartTime();
                presenter.queryAggregationTrade(config.getApiId(), startTime, endTime, pageNumber, pageSize, AppConfig.getInstrumentId());
                refreshLayout.finishLoadMore();
            }
        });

        // Scoping the view model to the activity lets other screens in the same activity signal
        // that a dialog was dismissed. Observing with the view lifecycle owner stops delivery once
        // this fragment's view is destroyed.
        SharedViewModel viewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        viewModel.getDialogDismissed().observe(
                getViewLifecycleOwner(),
                new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean dismissed) {
                        // The null check avoids an unboxing failure on a null Boolean. Unlike the
                        // other triggers, this one does not check loaded.
                        if (dismissed != null && dismissed && resumed && userVisible) {
                            loadData();
                        }
                    }
                }
        );
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // loaded is assigned before the test, so a false report also clears it and blocks onResume
        // and setUserVisibleHint from loading.
        loaded = visible;
        if (visible && resumed && userVisible) {
            loadData();
        }
    }

    @Override
    public void showTradeList(TradeListFragmentModel model) {
        try {
            // Example: loadData sets firstLoad, and page 1 returns 20 rows, which replace the
            // list. firstLoad becomes false, so page 2 from load-more appends its rows, giving 40.
            // An empty first page clears the list and shows the empty layout instead.
            if (firstLoad) {
                if (model.getList().isEmpty()) {
                    adapter.setList(null);
                    View emptyLayout = View.inflate(getActivity(), R.layout.empty_view, null);
                    adapter.setEmptyView(emptyLayout);
                } else {
                    adapter.setList(model.getList());
                }
                refreshLayout.finishRefresh(true);
                firstLoad = false;
            } else {
                adapter.addData(model.getList());
                refreshLayout.finishLoadMore(true);
            }
        } catch (Exception e) {
            // Any exception, such as a null model or list, is printed and ignored, so the list
            // keeps its previous contents.
            e.printStackTrace();
        }
    }

    @Override
    public TradePresenter createPresenter(TradePresenter presenter) {
        // The parameter is ignored and a new TradePresenter is returned each time.
        return new TradePresenter();
    }

    /**
     * Resets paging and the replace flag before the request, so the response replaces the whole
     * list starting from page 1.
     */
    public final void loadData(){
        firstLoad = true;
        pageNumber = 1;
        endTime = AppConfig.getEndTime();
        startTime = AppConfig.getStartTime();
        presenter.queryAggregationTrade(config.getApiId(), startTime, endTime, pageNumber, pageSize, AppConfig.getInstrumentId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after BaseFragment has inflated the view, which fills the @BindView
        // fields used in initView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing this stops onVisibilityChanged, setUserVisibleHint and the dialog observer from loading
        // while paused.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed is set before the test so that the other triggers see it from now on.
        resumed = true;
        if (loaded && userVisible) {
            loadData();
        }
    }

    public final void setupAdapter() {
        // The adapter is rebuilt with the current night-mode setting and shown in a single-column
        // grid.
        adapter = new TradeListAdapter(getActivity(),isNightMode);
        MyGridLayoutManager manager = new MyGridLayoutManager(getActivity(), 1);
        // Color.parseColor throws IllegalArgumentException if statusBarColor is not a parseable
        // color string.
        tradelistRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor(statusBarColor), 1));
        tradelistRecyclerView.setLayoutManager(manager);
        tradelistRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is sent under the "model" key, where TransactionDetailsActivity reads it
                // with getSerializableExtra, so ListBean must be Serializable.
                TradeListFragmentModel.ListBean model = (TradeListFragmentModel.ListBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), TransactionDetailsActivity.class);
                intent.putExtra("model", model);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The test uses the new value directly. userVisible is updated afterwards so the other
        // triggers see the change.
        if (isVisibleToUser && resumed && loaded) {
            loadData();
        }
        userVisible = isVisibleToUser;
    }
}
