/*
 * Assigns the eight views TransactionDetailsActivity declares with @BindView from the source view,
 * and clears them again in unbind. Every lookup is optional, so an id missing from the layout
 * leaves its field null instead of failing the bind. The target field serves as the guard that
 * makes unbind a single-use call.
 */
package com.caltalor.androidapp.app.history.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;

/**
 * Binder for {@link TransactionDetailsActivity}.
 */
public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Target of this binding.
   */
  public TransactionDetailsActivity target;

  /**
   * Constructor for {@link TransactionDetailsActivity_ViewBinding}.
   *
   * @param target TransactionDetailsActivity
   * @param source View
   */
  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target, View source) {
    this.target = target;

    // Optional lookups store null for an absent id, so the activity's @Nullable fields may really
    // be null if the layout changes.
    target.tradeExcutionsrecyclerView = Utils.findOptionalViewAsType(source, R.id.tradeexcutions_recycler_view, "field 'tradeExcutionsrecyclerView'", RecyclerView.class);
    target.ll_top = Utils.findOptionalViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.realizedProfitUsd = Utils.findOptionalViewAsType(source, R.id.realizedProfitUsd, "field 'realizedProfitUsd'", TextView.class);
    target.tv_TradeExcutions = Utils.findOptionalViewAsType(source, R.id.tv_TradeExcutions, "field 'tv_TradeExcutions'", TextView.class);
    target.openPrice = Utils.findOptionalViewAsType(source, R.id.openPrice, "field 'openPrice'", TextView.class);
    target.time = Utils.findOptionalViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.closePrice = Utils.findOptionalViewAsType(source, R.id.closePrice, "field 'closePrice'", TextView.class);
    target.fee = Utils.findOptionalViewAsType(source, R.id.fee, "field 'fee'", TextView.class);
  }

  /**
   * Unbinding of TransactionDetailsActivity.
   */
  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsActivity t = this.target;
    // Once target is cleared, a second unbind throws IllegalStateException rather than running
    // again.
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled, so the activity holds no view references
    // after unbinding.
    t.tradeExcutionsrecyclerView = null;
    t.ll_top = null;
    t.realizedProfitUsd = null;
    t.tv_TradeExcutions = null;
    t.openPrice = null;
    t.time = null;
    t.closePrice = null;
    t.fee = null;
  }
}
