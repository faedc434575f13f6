/*
 * Connects HomeFragment's fields to views in the given layout and sends clicks to its handlers.
 * The time, chart, pie and hide views call onViewClicked with the clicked view, and the chart icon
 * calls onChartClicked; all five go through debouncing listeners. Required lookups throw when an
 * id is missing, while optional ones leave the field null. unbind nulls every field, removes the
 * five click listeners from the views it kept and drops the target, so it can run only once.
 */
package com.caltalor.androidapp.app.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.caltalor.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  public View timeView;
  public View chartView;
  public View pieView;
  public View hideView;
  public View chartIconView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id, and the description string appears in that error.
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewClicked'");
    // Casts the found view to TimeSelectButton, failing if the view has another type.
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TimeSelectButton.class);
    timeView = view;
    // The debouncing listener suppresses rapid repeat clicks before the fragment's handler is
    // called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so one handler can tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chart, "method 'onViewClicked'");
    target.tvChart = Utils.castView(view, R.id.tv_chart, "field 'tv_chart'", TimeSelectButton.class);
    chartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pie, "method 'onViewClicked'");
    target.tvPie = Utils.castView(view, R.id.tv_pie, "field 'tv_pie'", TimeSelectButton.class);
    pieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name, spelling included, must match the fragment's field for this assignment to
    // compile.
    target.asstesRecyclerView = Utils.findRequiredViewAsType(source, R.id.asstesRecyclerView, "field 'asstesRecyclerView'", RecyclerView.class);
    // This view is both stored in a field and given a click handler.
    view = Utils.findRequiredView(source, R.id.iv_hide, "field 'iv_hide' and method 'onViewClicked'");
    target.ivHide = Utils.castView(view, R.id.iv_hide, "field 'iv_hide'", ImageView.class);
    hideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalAssets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'tv_total_assets'", TextView.class);
    target.tvAmounts = Utils.findRequiredViewAsType(source, R.id.tv_amounts, "field 'tv_amounts'", TextView.class);
    target.tvChg = Utils.findRequiredViewAsType(source, R.id.tv_chg, "field 'tv_chg'", TextView.class);
    target.assetTitle = Utils.findRequiredViewAsType(source, R.id.assetTitle, "field 'assetTitle'", TextView.class);
    target.tvPnlRata = Utils.findRequiredViewAsType(source, R.id.tv_pnl_rata, "field 'tv_pnl_rata'", TextView.class);
    target.rlChart = Utils.findRequiredViewAsType(source, R.id.rl_chart, "field 'rl_chart'", RelativeLayout.class);
    // Optional, so refreshLayout stays null when the layout lacks this id.
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llProportion = Utils.findRequiredViewAsType(source, R.id.ll_proportion, "field 'llProportion'", LinearLayout.class);
    target.trendAaChartView = Utils.findRequiredViewAsType(source, R.id.trendAaChartView, "field 'trendAaChartView'", AAChartView.class);
    target.pieAaChartView = Utils.findRequiredViewAsType(source, R.id.pieAaChartView, "field 'pieAaChartView'", AAChartView.class);
    target.chartRecyclerView = Utils.findRequiredViewAsType(source, R.id.chartRecyclerView, "field 'chartRecyclerView'", RecyclerView.class);
    // These four views are optional and left null when absent, unlike the required views above.
    target.rbTotal1 = Utils.findOptionalViewAsType(source, R.id.rb_total1, "field 'rb_total1'", RadioButton.class);
    target.rbTotal2 = Utils.findOptionalViewAsType(source, R.id.rb_total2, "field 'rb_total2'", RadioButton.class);
    target.radioGroupTotal = Utils.findOptionalViewAsType(source, R.id.radioGroup_total, "field 'radioGroup_total'", RadioGroup.class);
    target.btmRecyclerView = Utils.findOptionalViewAsType(source, R.id.btmRecyclerView, "field 'btmRecyclerView'", RecyclerView.class);
    // The chart icon uses its own handler, onChartClicked, instead of the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_chart, "method 'onChartClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'iv_chart'", ImageView.class);
    chartIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChartClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment no longer holds the views.
    target.tvTime = null;
    target.tvChart = null;
    target.tvPie = null;
    target.asstesRecyclerView = null;
    target.ivHide = null;
    target.tvTotalAssets = null;
    target.tvAmounts = null;
    target.tvChg = null;
    target.assetTitle = null;
    target.tvPnlRata = null;
    target.rlChart = null;
    target.refreshLayout = null;
    target.llProportion = null;
    target.trendAaChartView = null;
    target.pieAaChartView = null;
    target.chartRecyclerView = null;
    target.rbTotal1 = null;
    target.rbTotal2 = null;
    target.radioGroupTotal = null;
    target.btmRecyclerView = null;
    target.ivChart = null;

    // Each kept view drops its listener, which would otherwise still point at the fragment; the
    // reference to the view is then cleared.
    timeView.setOnClickListener(null);
    timeView = null;
    chartView.setOnClickListener(null);
    chartView = null;
    pieView.setOnClickListener(null);
    pieView = null;
    hideView.setOnClickListener(null);
    hideView = null;
    chartIconView.setOnClickListener(null);
    chartIconView = null;
  }
}
