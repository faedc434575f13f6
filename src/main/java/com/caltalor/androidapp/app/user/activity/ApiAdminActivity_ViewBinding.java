/*
 * Connects ApiAdminActivity's annotated fields to views of a layout and sends clicks on the "all"
 * row to onAllClicked; unbind undoes both. The three display views are looked up as optional.
 * rl_all is required and also carries the click listener.
 */
package com.caltalor.androidapp.app.user.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;

public class ApiAdminActivity_ViewBinding implements Unbinder {
  public ApiAdminActivity target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  public View allView;

  @UiThread
  public ApiAdminActivity_ViewBinding(final ApiAdminActivity target, View source) {
    this.target = target;

    View view;
    target.apiAdminRecyclerView = Utils.findOptionalViewAsType(source, R.id.api_admin_recycler_view, "field 'apiAdminRecyclerView'", RecyclerView.class);
    target.tv_all_time = Utils.findOptionalViewAsType(source, R.id.tv_all_time, "field 'tv_all_time'", TextView.class);
    target.tv_all_ex = Utils.findOptionalViewAsType(source, R.id.tv_all_ex, "field 'tv_all_ex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'onAllClicked'");
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    allView = view;
    // The debouncing listener drops a repeated tap that comes in quick succession before it
    // reaches onAllClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ApiAdminActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apiAdminRecyclerView = null;
    target.tv_all_time = null;
    target.tv_all_ex = null;
    target.rl_all = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    allView.setOnClickListener(null);
    allView = null;
  }
}
