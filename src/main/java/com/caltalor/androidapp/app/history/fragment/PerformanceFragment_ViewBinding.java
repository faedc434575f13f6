/*
 * Connects the views of the performance screen to the fields of a PerformanceFragment and later
 * disconnects them. The constructor looks up each view id in the source view, stores the result in
 * the matching field of the target, and wires a click on the time button to the fragment's
 * onViewTime. unbind reverses this: it nulls every field it set and removes the click listener.
 * The target field works as a single-use guard, so each binding can be unbound only once.
 */
package com.caltalor.androidapp.app.history.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binder for {@link PerformanceFragment}.
 */
public class PerformanceFragment_ViewBinding implements Unbinder {
  /**
   * Target of this binding.
   */
  public PerformanceFragment target;

  /**
   * View carrying the tv_time click listener, cleared on unbind.
   */
  public View clickedView;

  /**
   * Constructor for {@link PerformanceFragment_ViewBinding}.
   *
   * @param target PerformanceFragment
   * @param source View
   */
  @UiThread
  public PerformanceFragment_ViewBinding(final PerformanceFragment target, View source) {
    this.target = target;

    // Optional lookups store null when the id is absent from the inflated layout, so both linear
    // layouts and the refresh layout may be null for some layouts.
    target.linearLayout1 = Utils.findOptionalViewAsType(source, R.id.ll_main_1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findOptionalViewAsType(source, R.id.ll_main_2, "field 'linearLayout2'", LinearLayout.class);
    // tv_time is found with a plain findViewById rather than a required lookup, so it may be null.
    // The click listener is attached only when the view exists.
    View view = source.findViewById(R.id.tv_time);
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TimeSelectButton.class);
    if (view != null) {
      // The view is kept so that unbind can remove the listener from the same view it was set on.
      clickedView = view;
      // ButterKnife's debouncing listener ignores further clicks until the current one has been
      // handled, so a quick double tap calls onViewTime only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewTime();
        }
      });
    }
    // Required lookups throw IllegalStateException if the id is missing or the view has another
    // type. The quoted text names the field in that error, so every view from here to
    // dailyAaChartView must exist in the layout.
    target.tv_value1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tv_value1'", TextView.class);
    target.tv_value2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tv_value2'", TextView.class);
    target.tv_value3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tv_value3'", TextView.class);
    target.tv_value4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tv_value4'", TextView.class);
    target.tv_value5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'tv_value5'", TextView.class);
    target.tv_value6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'tv_value6'", TextView.class);
    target.tv_value7 = Utils.findRequiredViewAsType(source, R.id.tv_value7, "field 'tv_value7'", TextView.class);
    target.tv_value8 = Utils.findRequiredViewAsType(source, R.id.tv_value8, "field 'tv_value8'", TextView.class);
    target.tv_value9 = Utils.findRequiredViewAsType(source, R.id.tv_value9, "field 'tv_value9'", TextView.class);
    target.tv_value10 = Utils.findRequiredViewAsType(source, R.id.tv_value10, "field 'tv_value10'", TextView.class);
    target.tv_value11 = Utils.findRequiredViewAsType(source, R.id.tv_value11, "field 'tv_value11'", TextView.class);
    target.tv_value12 = Utils.findRequiredViewAsType(source, R.id.tv_value12, "field 'tv_value12'", TextView.class);
    target.tv_NoofTrades = Utils.findRequiredViewAsType(source, R.id.tv_NoofTrades, "field 'tv_NoofTrades'", TextView.class);
    target.tv_NoofTrades1 = Utils.findRequiredViewAsType(source, R.id.tv_NoofTrades1, "field 'tv_NoofTrades1'", TextView.class);
    target.tv_NoofTrades2 = Utils.findRequiredViewAsType(source, R.id.tv_NoofTrades2, "field 'tv_NoofTrades2'", TextView.class);
    target.tv_chartTitle = Utils.findRequiredViewAsType(source, R.id.tv_chartTitle, "field 'tv_chartTitle'", TextView.class);
    target.tv_WinRatio = Utils.findRequiredViewAsType(source, R.id.tv_WinRatio, "field 'tv_WinRatio'", TextView.class);
    target.tv_Win = Utils.findRequiredViewAsType(source, R.id.tv_Win, "field 'tv_Win'", TextView.class);
    target.tv_Loss = Utils.findRequiredViewAsType(source, R.id.tv_Loss, "field 'tv_Loss'", TextView.class);
    target.tv_AvgDuration = Utils.findRequiredViewAsType(source, R.id.tv_AvgDuration, "field 'tv_AvgDuration'", TextView.class);
    target.tv_ls = Utils.findRequiredViewAsType(source, R.id.tv_ls, "field 'tv_ls'", TextView.class);
    target.tv_Short = Utils.findRequiredViewAsType(source, R.id.tv_Short, "field 'tv_Short'", TextView.class);
    target.tv_long = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'tv_long'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    target.dailyAaChartView = Utils.findRequiredViewAsType(source, R.id.dailyAaChartView, "field 'dailyAaChartView'", AAChartView.class);
    // Like the two linear layouts, refreshLayout is optional and is left null if the layout has no
    // such id.
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Unbinding of PerformanceFragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reading target and then clearing it makes a second unbind fail fast instead of nulling an
    // already released fragment again.
    PerformanceFragment t = this.target;
    if (t == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, so the fragment keeps no references to views
    // after unbinding.
    t.linearLayout1 = null;
    t.linearLayout2 = null;
    t.tv_time = null;
    t.tv_value1 = null;
    t.tv_value2 = null;
    t.tv_value3 = null;
    t.tv_value4 = null;
    t.tv_value5 = null;
    t.tv_value6 = null;
    t.tv_value7 = null;
    t.tv_value8 = null;
    t.tv_value9 = null;
    t.tv_value10 = null;
    t.tv_value11 = null;
    t.tv_value12 = null;
    t.tv_NoofTrades = null;
    t.tv_NoofTrades1 = null;
    t.tv_NoofTrades2 = null;
    t.tv_chartTitle = null;
    t.tv_WinRatio = null;
    t.tv_Win = null;
    t.tv_Loss = null;
    t.tv_AvgDuration = null;
    t.tv_ls = null;
    t.tv_Short = null;
    t.tv_long = null;
    t.rl1 = null;
    t.rl2 = null;
    t.rl3 = null;
    t.rl4 = null;
    t.dailyAaChartView = null;
    t.refreshLayout = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which
    // captured target. The check covers the case where tv_time was not in the layout.
    if (clickedView != null) {
      clickedView.setOnClickListener(null);
      clickedView = null;
    }
  }
}
