/*
 * Binds AnalysisFragment's four optional views from a root view by id and clears them on unbind.
 * An optional lookup leaves the field null when its id is absent instead of throwing.
 */
package com.caltalor.androidapp.app.history.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AnalysisFragment_ViewBinding implements Unbinder {
  public AnalysisFragment target;

  /**
   * Assigns straight onto the target's fields, so it needs the inflated root view.
   */
  @UiThread
  public AnalysisFragment_ViewBinding(AnalysisFragment target, View source) {
    this.target = target;

    target.profitLossRecyclerView = Utils.findOptionalViewAsType(source, R.id.profit_loss_recycler_view, "field 'profitLossRecyclerView'", RecyclerView.class);
    target.feeRecyclerView = Utils.findOptionalViewAsType(source, R.id.fee_recycler_view, "field 'feeRecyclerView'", RecyclerView.class);
    target.lsRecyclerView = Utils.findOptionalViewAsType(source, R.id.ls_recycler_view, "field 'lsRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Nulls target first, so a second unbind throws IllegalStateException. The view fields are then
   * cleared so the fragment keeps no references to the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitLossRecyclerView = null;
    target.feeRecyclerView = null;
    target.lsRecyclerView = null;
    target.refreshLayout = null;
  }
}
