/*
 * Assigns the three views TradeListFragment declares with @BindView from the inflated layout, and
 * unbind clears them again. Both steps go through the target field, which unbind nulls so it can
 * run only once.
 */
package com.caltalor.androidapp.app.history.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binder for {@link TradeListFragment}.
 */
public class TradeListFragment_ViewBinding implements Unbinder {
  /**
   * Target of this binding.
   */
  public TradeListFragment target;

  /**
   * Constructor for {@link TradeListFragment_ViewBinding}.
   *
   * @param target TradeListFragment
   * @param source View
   */
  @UiThread
  public TradeListFragment_ViewBinding(TradeListFragment target, View source) {
    this.target = target;

    // All three lookups are optional, so a missing id stores null instead of throwing.
    target.tradelistRecyclerView = Utils.findOptionalViewAsType(source, R.id.tradelist_recycler_view, "field 'tradelistRecyclerView'", RecyclerView.class);
    target.ll_top = Utils.findOptionalViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Unbinding of TradeListFragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    TradeListFragment t = this.target;
    // A second unbind throws because target was already cleared on the first.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to views after unbinding.
    t.tradelistRecyclerView = null;
    t.ll_top = null;
    t.refreshLayout = null;
  }
}
