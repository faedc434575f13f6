/*
 * Fills OpenOrdersFragment's recycler and refresh-layout fields from the inflated view and clears
 * them on unbind. Both lookups are optional, so a missing id leaves the field null.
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

public class OpenOrdersFragment_ViewBinding implements Unbinder {
  private OpenOrdersFragment target;

  @UiThread
  public OpenOrdersFragment_ViewBinding(OpenOrdersFragment target, View source) {
    this.target = target;

    // The description string is used only in the error message raised when the found view has the
    // wrong type.
    target.openOrdersRecyclerView = Utils.findOptionalViewAsType(source, R.id.open_orders_recycler_view, "field 'openOrdersRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenOrdersFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openOrdersRecyclerView = null;
    target.refreshLayout = null;
  }
}
