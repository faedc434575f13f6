/*
 * Adds nothing to ViewPager except the constructor used when the view is inflated from XML, so it
 * behaves like a plain ViewPager.
 */
package com.telbetra.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of a tab's pages (futures, history, calendar).
 */
public class HomeListViewPager extends ViewPager {

    public HomeListViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
