/*
 * Builds a two-page calendar pager with a tab strip whose custom tab titles get larger and take a
 * highlight color when selected, and reports a combined "data visible" flag to registered
 * listeners. initView loads sizes and colors, creates the two pages and their titles, attaches the
 * adapter, links the tab strip, and then calls setupTabs, which needs titles, tabLayout and the
 * colors already set. The resumed and userVisible fields record two separate lifecycle signals.
 * onPause, onResume and setUserVisibleHint each push their result to every ChangeDataView in
 * visibilityListeners.
 */
package com.caltalor.androidapp.app.calender.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caltalor.androidapp.R;

import contract.ChangeDataView;

import com.telbetra.common.view.HomeListViewPager;
import com.google.android.material.tabs.TabLayout;
import com.caltalor.androidapp.app.futures.adapter.FuturesPagerAdapter;
import com.caltalor.androidapp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class BaseCalenderFragment extends BaseFragment {

    public HomeListViewPager viewPager;
    public TabLayout tabLayout;

    public List<Fragment> fragments;
    public FuturesPagerAdapter pagerAdapter;
    public List<String> titles;
    public TabViewHolder selectedTab = null;
    /**
     * These defaults apply only if a dimension lookup fails; setTextSize reads them as raw pixels,
     * not sp.
     */
    public int unselectedTextSize = 14, selectedTextSize = 16;
    public int selectedTextColor;

    /**
     * Listeners get true only while this flag and userVisible are both true.
     */
    public boolean resumed = false;
    public boolean userVisible = false;
    /**
     * Filled through addVisibilityListener and never pruned; a listener added twice is notified
     * twice per event.
     */
    public List<ChangeDataView> visibilityListeners = new ArrayList<>();

    public static BaseCalenderFragment newInstance() {
        Bundle bundle = new Bundle();
        BaseCalenderFragment fragment = new BaseCalenderFragment();
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_calender_base;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        Resources resources = getResources();

        try {
            // getDimensionPixelOffset converts the dimension to whole pixels, which suits the
            // COMPLEX_UNIT_PX calls below.
            unselectedTextSize = resources.getDimensionPixelOffset(R.dimen.p_14);
            selectedTextSize = resources.getDimensionPixelOffset(R.dimen.p_16);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }


        // The color is read once here, so tabs keep the day or night color chosen at setup until
        // initView runs again.
        if (isNightMode) {
            selectedTextColor = getResources().getColor(R.color.text_primary_night);
        } else {
            selectedTextColor = getResources().getColor(R.color.text_primary_day);
        }

        // These lookups search the whole activity view tree rather than this fragment's root, so
        // the ids must resolve uniquely there.
        viewPager = getActivity().findViewById(R.id.vp_calender);
        tabLayout = getActivity().findViewById(R.id.tl_calender);

        // Page order must match title order, because the adapter pairs fragment i with title i.
        fragments = new ArrayList<>();
        fragments.add(CalenderFragment.newInstance());
        fragments.add(CalenderFragmentTwo.newInstance());
        titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.calender_tab_1));
        titles.add(getResources().getString(R.string.calender_tab_2));
        pagerAdapter = new FuturesPagerAdapter(getChildFragmentManager(), fragments, titles);
        // With only two pages, a limit of 1 keeps both pages alive while either one is shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager creates one tab per adapter page, so setupTabs must come after it to
        // find tabs at indices 0 and 1.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();
    }

    public void addVisibilityListener(ChangeDataView listener) {
        visibilityListeners.add(listener);
    }

    /**
     * Replaces each tab's view with the custom layout and sets its title; only tab 0 is styled as
     * selected at first. The other tabs keep the layout's default color and size until the
     * listener below restyles them.
     */
    public final void setupTabs() {
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.layout_custom_tab);

            selectedTab = new TabViewHolder(tab.getCustomView());
            selectedTab.titleView.setText(String.valueOf(titles.get(i)));
            if (i == 0) {
                selectedTab.titleView.setSelected(true);
                selectedTab.titleView.setTextColor(selectedTextColor);
                try {
                    selectedTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        // A fresh TabViewHolder is built in each callback, so selectedTab always points at the tab
        // styled most recently, selected or not.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    selectedTab = new TabViewHolder(tab.getCustomView());
                    selectedTab.titleView.setSelected(true);
                    try {
                        selectedTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    selectedTab.titleView.setTextColor(selectedTextColor);
                    // Keeps the pager in step when the user taps a tab instead of swiping.
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    selectedTab = new TabViewHolder(tab.getCustomView());
                    selectedTab.titleView.setSelected(false);
                    // Unselected tabs use a fixed color resource, with no day or night choice as
                    // there is for the selected color.
                    selectedTab.titleView.setTextColor(getResources().getColor(R.color.tab_text_unselected));
                    try {
                        selectedTab.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectedTextSize);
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
    public void onPause() {
        super.onPause();
        // Cleared before the listeners are told, so a hint arriving while paused also sends false.
        resumed = false;
        // Listeners hear false while paused; onResume sends the hint again.
        for (ChangeDataView listener : visibilityListeners) {
            listener.onDataVisibleChanged(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Example: if the hint became true before resume, setUserVisibleHint sent false; this
        // branch now sends true.
        if (userVisible) {
            for (ChangeDataView listener : visibilityListeners) {
                listener.onDataVisibleChanged(true);
            }
        } else {
            for (ChangeDataView listener : visibilityListeners) {
                listener.onDataVisibleChanged(false);
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored even while paused, so onResume can apply the latest hint later.
        userVisible = isVisibleToUser;
        // Listeners count as visible only while resumed and shown to the user
        if (resumed && isVisibleToUser) {
            for (ChangeDataView listener : visibilityListeners) {
                listener.onDataVisibleChanged(true);
            }
        } else {
            for (ChangeDataView listener : visibilityListeners) {
                listener.onDataVisibleChanged(false);
            }
        }
    }

    /**
     * Wraps the title TextView with id title inside the custom tab layout.
     */
    public class TabViewHolder {
        public TextView titleView;

        public TabViewHolder(View tabView) {
            titleView = tabView.findViewById(R.id.title);
        }
    }
}
