/*
 * Shows entrust orders in a single-column list under pull-to-refresh. A request goes to
 * OpenOrdersPresenter only when three flags agree: parentVisible from BaseFuturesFragment's
 * visibility relay, resumed from this fragment's lifecycle, and userVisible from its own hint.
 * Each of those three inputs, and a manual refresh, re-checks the gate through
 * loadOrdersIfVisible. The presenter answers through showOrders.
 */
package com.caltalor.androidapp.app.futures.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import listener.VisibilityListener;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.futures.adapter.OpenOrderAdapter;
import com.caltalor.androidapp.app.futures.model.EntrustOrdersModel;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.utils.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import presenter.OpenOrdersPresenter;

import contract.OrdersView;

public class OpenOrdersFragment extends BaseFragment<OpenOrdersPresenter> implements OrdersView, VisibilityListener {

    private Unbinder unbinder;

    private OpenOrderAdapter orderAdapter;

    /**
     * All three flags start false, so nothing loads until each has been set to true.
     */
    private boolean resumed = false;
    private boolean userVisible = false;
    private boolean parentVisible = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_orders;
    }

    @Override
    public void initView(Bundle bundle) {
        // Registration happens only when nested in BaseFuturesFragment. Anywhere else
        // parentVisible stays false and nothing ever loads.
        if (getParentFragment() instanceof BaseFuturesFragment) {
            ((BaseFuturesFragment) getParentFragment()).addVisibilityListener(this);
        }
        // These calls need both optional bindings to be present, so the layout must contain both
        // ids.
        initRecyclerView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadOrdersIfVisible();
                // The refresh header closes after 2000 ms whether or not a request was sent;
                // showOrders can close it sooner.
                refreshlayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        parentVisible = visible;
        loadOrdersIfVisible();
    }

    /**
     * The argument is ignored, and a new presenter is returned on each call.
     */
    @Override
    public OpenOrdersPresenter createPresenter(OpenOrdersPresenter presenter) {
        return new OpenOrdersPresenter();
    }

    /**
     * For example, with resumed and userVisible true but parentVisible false, nothing is sent; the
     * next onVisibilityChanged(true) then triggers the request.
     */
    private void loadOrdersIfVisible(){
        if (parentVisible && resumed && userVisible){
            //获取委托订单
            presenter.getEntrustOrders(config.getApiId());
        }
    }

    @BindView(R.id.open_orders_recycler_view)
    @Nullable
    RecyclerView openOrdersRecyclerView;


    @BindView(R.id.refresh_layout)
    @Nullable
    SmartRefreshLayout refreshLayout;

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        //第一步：创建适配器
        orderAdapter = new OpenOrderAdapter(getActivity(), isNightMode);

        //第二步：设置RecyclerView
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        // MyGridLayoutManager with a span count of 1 lays the items out as a single column.
        openOrdersRecyclerView.setLayoutManager(gridLayoutManager);
        openOrdersRecyclerView.setAdapter(orderAdapter);
    }


    public static OpenOrdersFragment newInstance() {
        Bundle args = new Bundle();
        OpenOrdersFragment fragment = new OpenOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the view the superclass inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;


    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before the check, so a resume alone can start the load when the other
        // two flags are already true.
        resumed = true;

        loadOrdersIfVisible();

    }

    @Override
    public void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);
        userVisible = value;

        loadOrdersIfVisible();
    }

    /**
     * An empty result clears the list and installs a freshly inflated empty view each time. A
     * non-empty result replaces the list. In both cases the refresh is finished as successful.
     */
    @Override
    public void showOrders(List<EntrustOrdersModel> orders) {
        try {
            if (orders.isEmpty()) {
                orderAdapter.setList(null);
                View nullView = View.inflate(getActivity(), R.layout.item_null_history_order, null);
                orderAdapter.setEmptyView(nullView);
            } else {
                orderAdapter.setList(orders);
            }
            refreshLayout.finishRefresh(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
