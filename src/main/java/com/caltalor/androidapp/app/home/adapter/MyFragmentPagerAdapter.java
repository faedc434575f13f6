/*
 * Pages over a fixed array of fragments that the caller builds in advance. The page count is the
 * array length, and each position returns the same instance every time. saveState returns null, so
 * the adapter keeps no paging state of its own across recreation.
 */
package com.caltalor.androidapp.app.home.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    public Fragment[] fragments;

    public MyFragmentPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
