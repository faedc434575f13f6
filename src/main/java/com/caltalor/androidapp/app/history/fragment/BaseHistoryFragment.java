/*
 * Builds a three-page tabbed pager (performance, analysis, trade list) in the host activity's view
 * pager and tab layout, and passes a combined visibility signal to registered listeners. initView
 * reads text sizes and the selected color, fills the parallel fragment and title lists, attaches
 * the adapter, and then setupTabs gives each tab a custom view. A tab-selection listener keeps
 * selected and unselected styling in step as the user switches tabs. onResume, onPause and
 * setUserVisibleHint share the resumed and userVisible flags, so listeners get true only when both
 * are set.
 */
package com.caltalor.androidapp.app.history.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import listener.VisibilityListener;

import com.telbetra.common.view.HomeListViewPager;
import com.google.android.material.tabs.TabLayout;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.app.futures.adapter.FuturesPagerAdapter;
import com.caltalor.androidapp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.presenter.trade.TradePresenter;

public class BaseHistoryFragment extends BaseFragment<TradePresenter> {

    public Unbinder unbinder;
    public List<Fragment> fragments;
    public List<String> titles;
    public HomeListViewPager viewPager;
    public FuturesPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public TabHolder currentTabHolder = null;
    /**
     * These defaults of 14 and 16 stay only if the dimension lookup fails. They are then applied
     * as raw pixels, because setTextSize below uses COMPLEX_UNIT_PX.
     */
    public int unselectedTextSize = 14;
    public int selectedTextSize = 16;
    /**
     * Set in initView from the night-mode flag, and stays 0 until then.
     */
    public int selectedTextColor;
    public PerformanceFragment performanceFragment;

    /**
     * Filled through addVisibilityListener, and every entry is notified on each resume and each
     * visibility-hint change.
     */
    public List<VisibilityListener> visibilityListeners = new ArrayList<>();
    public boolean resumed = false;
    public boolean userVisible = false;

    public BaseHistoryFragment() {

    }

    public static BaseHistoryFragment newInstance() {
        Bundle bundle = new Bundle();
        BaseHistoryFragment fragment = new BaseHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_futures;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Resources resources = this.getResources();
        try {
            // getDimensionPixelOffset converts the sp dimension to whole pixels for the current
            // font scale and density.
            unselectedTextSize = resources.getDimensionPixelOffset(R.dimen.sp14);
            selectedTextSize   = resources.getDimensionPixelOffset(R.dimen.sp16);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if (isNightMode) {
            selectedTextColor = getResources().getColor(R.color.white);
        } else {
            selectedTextColor = getResources().getColor(R.color.black);
        }
        // Both views are looked up in the activity, not in this fragment's layout. The activity's
        // layout must already contain these ids when initView runs, or the pager calls below fail
        // on null.
        viewPager = getActivity().findViewById(R.id.vp_futuresActivity_viewPager);
        tabLayout = getActivity().findViewById(R.id.tl_futuresActivity_tabLayout);

        // The fragments and titles lists are parallel, so index i of one must describe the same
        // page as index i of the other.
        fragments    = new ArrayList<>();
        performanceFragment = PerformanceFragment.newInstance();
        fragments.add(performanceFragment);
        fragments.add(AnalysisFragment.newInstance());
        fragments.add(TradeListFragment.newInstance());

        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.graph));
        titles.add(getResources().getString(R.string.analysis));
        titles.add(getResources().getString(R.string.trade_list));
        pagerAdapter = new FuturesPagerAdapter(getChildFragmentManager(), fragments, titles);

        // A limit of 2 with three pages keeps every page created. For example, from page 0 both
        // page 1 and page 2 stay alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // This creates the tabs from the adapter's page titles. setupTabs must run after it,
        // because it restyles these tabs with custom views.
        tabLayout.setupWithViewPager(viewPager);

        setupTabs();
    }

    public void addVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListeners.add(visibilityListener);
    }

    @Override
    public TradePresenter createPresenter(TradePresenter tradePresenter) {
        return new TradePresenter();
    }

    /**
     * Needs at least titles.size() tabs in tabLayout, because getTabAt returns null for a missing
     * index. The loop uses titles to decide how many tabs to style.
     */
    public final void setupTabs() {
        for (int i=0; i<titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.layout_custom_tab);
            currentTabHolder = new TabHolder(tab.getCustomView());
            currentTabHolder.titleView.setText(String.valueOf(titles.get(i)));
            // Only the first tab gets the selected style, matching the pager's starting page 0.
            // The other tabs keep the custom layout's default look until they are unselected once.
            if (i == 0) {
                currentTabHolder.titleView.setSelected(true);
                currentTabHolder.titleView.setTextColor(selectedTextColor);
                try {
                    currentTabHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } 
        }

        // Each event builds a fresh TabHolder for the tab it concerns, so currentTabHolder just
        // points at the last tab handled.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    currentTabHolder = new TabHolder(tab.getCustomView());
                    currentTabHolder.titleView.setSelected(true);
                    try {
                        currentTabHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    currentTabHolder.titleView.setTextColor(selectedTextColor);
                    // Moves the pager to match the tab, keeping pager and tabs in step.
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    currentTabHolder = new TabHolder(tab.getCustomView());
                    currentTabHolder.titleView.setSelected(false);
                    // The unselected color is one fixed resource and does not depend on night
                    // mode, unlike selectedTextColor.
                    currentTabHolder.titleView.setTextColor(getResources().getColor(R.color.C999999));
                    try {
                        currentTabHolder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds this fragment's annotated views against the view returned by the base
        // class.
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

        resumed = true;
        // resumed was just set, so the value sent equals userVisible. For example, with a pending
        // hint of false, every listener gets false.
        if (userVisible) {
            for (VisibilityListener visibilityListener : visibilityListeners) {
                visibilityListener.onVisibilityChanged(true);
            }
        } else {
            for (VisibilityListener visibilityListener : visibilityListeners) {
                visibilityListener.onVisibilityChanged(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        userVisible = isVisibleToUser;
        // The hint can arrive before the fragment resumes. For example, setUserVisibleHint(true)
        // before onResume first sends false, and onResume later sends true.
        if (resumed && userVisible) {
            for (VisibilityListener visibilityListener : visibilityListeners) {
                visibilityListener.onVisibilityChanged(true);
            }
        } else {
            for (VisibilityListener visibilityListener : visibilityListeners) {
                visibilityListener.onVisibilityChanged(false);
            }
        }
    }

    /**
     * Wraps a tab's custom view. That view must contain R.id.title, or titleView is null.
     */
    public class TabHolder {
        public TextView titleView;

        public TabHolder(View view) {
            titleView = view.findViewById(R.id.title);
        }
    }
}
