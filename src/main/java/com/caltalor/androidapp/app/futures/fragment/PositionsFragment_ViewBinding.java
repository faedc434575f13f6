/*
 * Binds the fragment's two optional views. The constructor looks each one up by id in the source
 * view and accepts null if it is absent. unbind nulls both fields and drops the target.
 */
package com.caltalor.androidapp.app.futures.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PositionsFragment_ViewBinding implements Unbinder {
    public PositionsFragment target;

    @UiThread
    public PositionsFragment_ViewBinding(PositionsFragment target, View source) {
        this.target = target;

        target.positionsRecyclerView = Utils.findOptionalViewAsType(source, R.id.position_rv, "field 'positionsRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PositionsFragment target = this.target;
        // The target is nulled on the first unbind, so a second unbind throws instead of clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Both views are set to null, so any later use of them in the fragment sees null.
        target.positionsRecyclerView = null;
        target.refreshLayout = null;

    }
}
