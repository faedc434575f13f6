/*
 * Backs a pager with a list of fragments and a parallel list of titles, serving each page and its
 * title by index.
 */
package com.caltalor.androidapp.app.futures.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FuturesPagerAdapter extends FragmentPagerAdapter {


    public FuturesPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> pageTitles) {
        super(fm);
        this.fragments = fragments;
        this.pageTitles = pageTitles;
    }

    public List<Fragment> fragments;

    public List<String> pageTitles;

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so pageTitles needs at least as many entries,
        // or getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles.get(position);
    }


    /**
     * Returns null, so this adapter adds nothing to the saved state.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }
}
