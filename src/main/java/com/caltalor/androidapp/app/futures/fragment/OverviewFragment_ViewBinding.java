/*
 * Wires OverviewFragment to its layout. Most view fields come from optional lookups and may stay
 * null, while the five clickable views are required and throw during construction if they are
 * absent. Each clickable view gets a debouncing listener that forwards to the fragment, and each
 * view is kept in a field so unbind can detach it. unbind nulls every field, removes the five
 * listeners, and may run only once.
 */
package com.caltalor.androidapp.app.futures.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.caltalor.androidapp.view.DashedTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The fields set on target stay valid only until unbind runs.
 */
public class OverviewFragment_ViewBinding implements Unbinder {
  private OverviewFragment target;

  /**
   * Holds the tv_chart view so unbind can clear its listener. The four fields below do the same
   * for tv_chart2, MarginBalance, iv_Tips and iv_hide, in that order.
   */
  private View view2131296808;

  private View view2131296809;

  private View view2131296274;

  private View view2131296489;

  private View view2131296499;

  @UiThread
  public OverviewFragment_ViewBinding(final OverviewFragment target, View source) {
    this.target = target;

    // Reused in turn for each required clickable view.
    View view;
    target.linearLayout1 = Utils.findOptionalViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    target.linearLayout2 = Utils.findOptionalViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.linearLayout3 = Utils.findOptionalViewAsType(source, R.id.linearLayout3, "field 'linearLayout3'", LinearLayout.class);
    target.overviewItemRecyclerView = Utils.findOptionalViewAsType(source, R.id.overview_item_recycler_view, "field 'overviewItemRecyclerView'", RecyclerView.class);
    target.title_total = Utils.findOptionalViewAsType(source, R.id.title_total, "field 'title_total'", TextView.class);
    target.tv_profir_loss = Utils.findOptionalViewAsType(source, R.id.tv_profir_loss, "field 'tv_profir_loss'", TextView.class);
    target.tv_ROI = Utils.findOptionalViewAsType(source, R.id.tv_ROI, "field 'tv_ROI'", TextView.class);
    target.tv_Win = Utils.findOptionalViewAsType(source, R.id.tv_Win, "field 'tv_Win'", TextView.class);
    target.tv_Loss = Utils.findOptionalViewAsType(source, R.id.tv_Loss, "field 'tv_Loss'", TextView.class);
    target.tv_total_assets = Utils.findOptionalViewAsType(source, R.id.tv_total_assets, "field 'tv_total_assets'", TextView.class);
    target.tv_amounts = Utils.findOptionalViewAsType(source, R.id.tv_amounts, "field 'tv_amounts'", TextView.class);
    target.tv_chg = Utils.findOptionalViewAsType(source, R.id.tv_chg, "field 'tv_chg'", TextView.class);
    // ProfitLossChart is bound as a TextView, not as a chart view.
    target.ProfitLossChart = Utils.findOptionalViewAsType(source, R.id.ProfitLossChart, "field 'ProfitLossChart'", TextView.class);
    // findRequiredView throws when the id is missing, naming the method in its message. castView
    // then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.MarginBalance, "method 'onTipsClicked'");
    target.MarginBalance = Utils.castView(view, R.id.MarginBalance, "field 'MarginBalance'", DashedTextView.class);
    view2131296274 = view;
    // DebouncingOnClickListener drops clicks that land before the re-enable posted by an earlier
    // click has run, so rapid taps do not reach onTipsClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipsClicked(v);
      }
    });
    // iv_Tips and MarginBalance reach the same handler, which receives the clicked view to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.iv_Tips, "method 'onTipsClicked'");
    target.iv_Tips = Utils.castView(view, R.id.iv_Tips, "field 'iv_Tips'", ImageView.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipsClicked(v);
      }
    });
    // The three chart views and the chart list are optional and may be null.
    target.cumulativePNLAaChartView = Utils.findOptionalViewAsType(source, R.id.cumulative_pnl_ah_chart_view, "field 'cumulativePNLAaChartView'", AAChartView.class);
    target.netPNLAaChartView = Utils.findOptionalViewAsType(source, R.id.net_pnl_ah_chart_view, "field 'netPNLAaChartView'", AAChartView.class);
    target.pieAaChartView = Utils.findOptionalViewAsType(source, R.id.pie_ah_chart_view, "field 'pieAaChartView'", AAChartView.class);
    target.chartRecyclerView = Utils.findOptionalViewAsType(source, R.id.chart_item_recycler_view, "field 'chartRecyclerView'", RecyclerView.class);
    // iv_hide goes to onViewHide; the other clickable views go to onTipsClicked or onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_hide, "method 'onViewHide'");
    target.iv_hide = Utils.castView(view, R.id.iv_hide, "field 'iv_hide'", ImageView.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewHide(v);
      }
    });
    target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tv_chart and tv_chart2 both forward to onViewClicked with the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_chart, "method 'onViewClicked'");
    target.tv_chart = Utils.castView(view, R.id.tv_chart, "field 'tv_chart'", TimeSelectButton.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chart2, "method 'onViewClicked'");
    target.tv_chart2 = Utils.castView(view, R.id.tv_chart2, "field 'tv_chart2'", TimeSelectButton.class);
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OverviewFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout1 = null;
    target.linearLayout2 = null;
    target.linearLayout3 = null;
    target.overviewItemRecyclerView = null;
    target.title_total = null;
    target.tv_profir_loss = null;
    target.tv_ROI = null;
    target.tv_Win = null;
    target.tv_Loss = null;
    target.tv_total_assets = null;
    target.tv_amounts = null;
    target.tv_chg = null;
    target.ProfitLossChart = null;
    target.MarginBalance = null;
    target.iv_Tips = null;
    target.cumulativePNLAaChartView = null;
    target.netPNLAaChartView = null;
    target.pieAaChartView = null;
    target.chartRecyclerView = null;
    target.iv_hide = null;
    target.refreshLayout = null;
    target.tv_chart = null;
    target.tv_chart2 = null;

    // Removing the listeners breaks the path from each view back to the fragment through the
    // captured target, and each holder field is nulled right after.
    view2131296274.setOnClickListener(null);
    view2131296274 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
  }
}
