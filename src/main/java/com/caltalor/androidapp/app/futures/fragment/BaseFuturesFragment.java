/*
 * Hosts a three-page futures section: OverviewFragment, PositionsFragment and OpenOrdersFragment
 * sit in a HomeListViewPager synced with a TabLayout. Each tab uses a custom title view that grows
 * and takes the selected color when chosen. initView runs in a fixed order: resolve sizes and
 * colors, find the views, build the index-aligned page and title lists, attach the adapter, call
 * setupWithViewPager, and only then initTabs, which styles the tabs that call created. The
 * fragment also combines its resumed state and its user-visible hint into one flag and pushes it
 * to every registered VisibilityListener.
 */
package com.caltalor.androidapp.app.futures.fragment;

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

public class BaseFuturesFragment extends BaseFragment {

    TabLayout tabLayout;
    FuturesPagerAdapter pagerAdapter;
    HomeListViewPager viewPager;

    List<Fragment> fragments;
    List<String> titles;
    /**
     * Holds whichever tab view was handled last. The select and unselect callbacks both reassign
     * it, so it does not always point at the selected tab.
     */
    private TabViewHolder selectedTab = null;
    /**
     * These defaults are kept only if the dimension lookup fails. After a successful lookup the
     * values are pixels, and every use applies them with COMPLEX_UNIT_PX.
     */
    private int unselectedTextSize = 14;
    private int selectedTextSize = 16;
    private int selectedTextColor;

    private Unbinder unbinder;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_futures_base;
    }

    public static BaseFuturesFragment newInstance() {
        Bundle args = new Bundle();
        BaseFuturesFragment fragment = new BaseFuturesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle bundle) {
        Resources res = getResources();
        try {
            // getDimensionPixelOffset converts each dimension to whole pixels; a missing resource
            // is printed and the defaults stay.
            unselectedTextSize = res.getDimensionPixelOffset(R.dimen.p_14);
            selectedTextSize = res.getDimensionPixelOffset(R.dimen.p_16);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if (isNightMode) {
            selectedTextColor = getResources().getColor(R.color.c_eaecef);
        } else {
            selectedTextColor = getResources().getColor(R.color.c_20202C);
        }

        // Pager and tabs are looked up in this fragment's own view.
        viewPager = getView().findViewById(R.id.vp_futures);
        tabLayout = getView().findViewById(R.id.tablyout_home);

        // Pages and titles are matched by index, so a new page needs an entry in both lists at the
        // same position.
        fragments = new ArrayList<>();
        fragments.add(OverviewFragment.newInstance());
        fragments.add(PositionsFragment.newInstance());
        fragments.add(OpenOrdersFragment.newInstance());

        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.assets_component_titie2));
        titles.add(getResources().getString(R.string.mining_entry_transfer_record_title));
        titles.add(getResources().getString(R.string.futures_positions_open_orders_rows_filter4));

        // Pages are added through the child fragment manager, so each page's getParentFragment()
        // is this fragment. OpenOrdersFragment relies on that to register as a visibility
        // listener.
        pagerAdapter = new FuturesPagerAdapter(getChildFragmentManager(), fragments, titles);

        // With three pages, a limit of 2 keeps both other pages within the retained range from any
        // position.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds one tab per adapter page, and initTabs then expects
        // getTabAt(i) to exist for every title.
        tabLayout.setupWithViewPager(viewPager);

        initTabs();

    }


    // 页面可见状态
    private boolean resumed = false;
    /**
     * Listeners are told true only while both resumed and userVisible are set.
     */
    private boolean userVisible = false;
    List<VisibilityListener> visibilityListeners = new ArrayList<>();

    /**
     * There is no duplicate check and nothing removes entries, so a listener added twice is
     * notified twice.
     */
    public void addVisibilityListener(VisibilityListener l) {
        visibilityListeners.add(l);
    }

    /**
     * 初始化tabLayout
     */
    private void initTabs() {

        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_futures_home_tab);

            selectedTab = new TabViewHolder(tab.getCustomView());
            // 设置标题
            selectedTab.titleView.setText(String.valueOf(titles.get(i)));

            // Only the first tab starts with selected styling; the others keep the layout's
            // defaults until they are first unselected.
            if (i == 0) {
                selectedTab.titleView.setSelected(true);
                selectedTab.titleView.setTextColor(selectedTextColor);
                try {
                    selectedTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }

        // tabLayout点击事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {



            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 切换viewPager页面
                if (tab.getCustomView() != null) {
                    // Reached only for tabs with a custom view; other tabs neither restyle nor
                    // move the pager.
                    selectedTab = new TabViewHolder(tab.getCustomView());
                    selectedTab.titleView.setSelected(true);
                    try {
                        selectedTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    selectedTab.titleView.setTextColor(selectedTextColor);

                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    selectedTab = new TabViewHolder(tab.getCustomView());
                    selectedTab.titleView.setSelected(false);

                    // Unselected tabs get c_787878 and the smaller pixel size.
                    selectedTab.titleView.setTextColor(getResources().getColor(R.color.c_787878));
                    try {
                        selectedTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }



    /**
     * Wraps the R.id.title TextView inside a tab's custom view. A fresh holder is created on each
     * callback rather than cached.
     */
    class TabViewHolder {
        TextView titleView;

        public TabViewHolder(View customView) {
            titleView = customView.findViewById(R.id.title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing clears the flag but sends no notification; listeners next hear false only on a
        // resume or a hint change.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Every resume sends the current hint to each listener, whether it is true or false.
        if (userVisible) {
            for (VisibilityListener l : visibilityListeners) {
                l.onVisibilityChanged(true);
            }
        } else {
            for (VisibilityListener l : visibilityListeners) {
                l.onVisibilityChanged(false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean value) {
        super.setUserVisibleHint(value);
        userVisible = value;
        // For example, a hint of true that arrives before onResume sends false, because resumed is
        // still false; the following onResume then sends true.
        if (resumed && userVisible) {
            for (VisibilityListener l : visibilityListeners) {
                l.onVisibilityChanged(true);
            }
        } else {
            for (VisibilityListener l : visibilityListeners) {
                l.onVisibilityChanged(false);
            }
        }
    }

}
