/*
 * Shows the user's contract positions in a pull-to-refresh list. It asks the presenter for data
 * and draws whatever arrives in showPositions. An automatic load happens only when three flags are
 * all true: resumed, userVisible and parentVisible. Each of onResume, setUserVisibleHint and
 * onVisibilityChanged updates its own flag and checks the other two, so whichever event completes
 * the set starts the load. A manual pull also loads, with no check of the flags.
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
import com.caltalor.androidapp.app.futures.adapter.PositionsAdapter;
import com.caltalor.androidapp.app.futures.model.ContractPositionModel;
import com.caltalor.androidapp.base.BaseFragment;
import com.caltalor.androidapp.utils.MyGridLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import presenter.OpenOrdersPresenter;

import contract.PositionsView;

public class PositionsFragment extends BaseFragment<OpenOrdersPresenter> implements PositionsView, VisibilityListener {
    public Unbinder unbinder;
    @BindView(R.id.position_rv)
    @Nullable
    RecyclerView positionsRecyclerView;
    /**
     * These three flags start false, so no automatic load can happen until the lifecycle, the
     * fragment's own visibility hint and the parent's visibility report have each set theirs.
     */
    public boolean resumed = false;
    public boolean userVisible = false;
    public boolean parentVisible = false;
    @BindView(R.id.refreshLayout)
    @Nullable
    SmartRefreshLayout refreshLayout;
    public PositionsAdapter adapter;

    /**
     * Static entry point used by the refresh listener, which cannot call loadPositions through a
     * plain 'this'.
     */
    public static void triggerLoad(PositionsFragment fragment) {
        fragment.loadPositions();
    }

    public static PositionsFragment newInstance() {
        // An empty Bundle is attached so that getArguments returns a non-null value later.
        Bundle args = new Bundle();
        PositionsFragment fragment = new PositionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showPositions(List<ContractPositionModel> positions) {
        // Any exception in this block is printed and swallowed. In that case finishRefresh is
        // skipped and the indicator is left to the listener's delayed finish.
        try {
            // The list must not be null: isEmpty would throw and the catch would skip the rest. An
            // empty list clears the adapter and installs a freshly inflated empty view on each
            // call.
            if (positions.isEmpty()) {
                adapter.setList(null);
                View empty = View.inflate(getActivity(), R.layout.empty_view, null);
                adapter.setEmptyView(empty);
            } else {
                adapter.setList(positions);
            }
            // Ends the pull-to-refresh animation as a success once the new data is in the adapter.
            refreshLayout.finishRefresh(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_positions;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registers only when the parent is a BaseFuturesFragment. For any other parent,
        // parentVisible stays false, so only a manual pull can load.
        if (getParentFragment() instanceof BaseFuturesFragment)
            ((BaseFuturesFragment) getParentFragment()).addVisibilityListener(this);
        initRecyclerView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layoutHandle) {
                // Loads without checking the visibility flags, because the user asked for it
                // directly.
                triggerLoad(PositionsFragment.this);
                // Closes the indicator after 2000 ms even if no data comes back; showPositions may
                // close it sooner.
                layoutHandle.finishRefresh(2000);
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The flag is stored before the check so that later resume and hint events see the
        // parent's latest state.
        parentVisible = visible;
        if (visible && resumed && userVisible) loadPositions();
    }

    @Override
    public OpenOrdersPresenter createPresenter(OpenOrdersPresenter presenter) {
        // The argument is ignored; a new presenter is always returned.
        return new OpenOrdersPresenter();
    }

    public final void loadPositions() {
        // Sends a request for the current config's API id. The list is drawn only when
        // showPositions is called with the result.
        presenter.requestPositions(config.getApiId());
    }

    public final void initRecyclerView() {
        adapter = new PositionsAdapter(getActivity(), isNightMode);
        // A span count of 1 makes the grid a single-column list.
        MyGridLayoutManager layoutManager = new MyGridLayoutManager(getActivity(), 1);
        positionsRecyclerView.setLayoutManager(layoutManager);
        positionsRecyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class; the Unbinder is kept so the bound
        // views can be released later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag stops visibility events from loading while the fragment is paused.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Example: the parent is visible and the hint is set while the fragment is in the
        // background; returning to the foreground sets resumed and loads at once.
        if (parentVisible && userVisible) loadPositions();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The check uses the incoming value before it is stored. For example, with resumed and
        // parentVisible both true, a change from false to true loads once, and a change to false
        // never loads.
        if (isVisibleToUser && resumed && parentVisible)
            loadPositions();
        userVisible = isVisibleToUser;
    }
}
