/*
 * A GridLayoutManager with only the context-and-span-count constructor, behaving exactly like its
 * parent.
 */
package com.caltalor.androidapp.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
