/*
 * Fills a CalenderFragment's view fields from a source view by id and sends clicks on three views
 * (time select, today and type) to the fragment's onViewClicked. Each lookup is either optional,
 * where a missing id leaves the field null, or required, where a missing id or wrong type throws
 * with a message naming the field. The binding keeps the target and the three clicked views so
 * that unbind, which must be called only once, can null the same fields and clear the listeners.
 */
package com.caltalor.androidapp.app.calender.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.caltalor.androidapp.R;
import com.caltalor.androidapp.utils.TimeSelectButton;
import com.caltalor.androidapp.view.WrapContentViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CalenderFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings are gone.
     */
    public CalenderFragment target;

    /**
     * Kept only so unbind can later detach the click listeners from these views.
     */
    public View timeSelectView;
    public View todayView;
    public View typeView;

    @UiThread
    public CalenderFragment_ViewBinding(final CalenderFragment target, View source) {
        this.target = target;

        // Optional lookups: a layout without one of these ids still binds, and the matching field
        // stays null.
        target.titleMax = Utils.findOptionalViewAsType(source, R.id.titleMax, "field 'titleMax'", TextView.class);
        target.titleMin = Utils.findOptionalViewAsType(source, R.id.titleMin, "field 'titleMin'", TextView.class);
        target.titleAll = Utils.findOptionalViewAsType(source, R.id.titleAll, "field 'titleAll'", TextView.class);
        target.chartRecyclerView = Utils.findOptionalViewAsType(source, R.id.chartRecyclerView, "field 'chartRecyclerView'", RecyclerView.class);
        target.tv_7D = Utils.findOptionalViewAsType(source, R.id.tv_7D, "field 'tv_7D'", TextView.class);
        target.tv_7D_chg = Utils.findOptionalViewAsType(source, R.id.tv_7D_chg, "field 'tv_7D_chg'", TextView.class);
        target.tv_30D = Utils.findOptionalViewAsType(source, R.id.tv_30D, "field 'tv_30D'", TextView.class);
        target.tv_30D_chg = Utils.findOptionalViewAsType(source, R.id.tv_30D_chg, "field 'tv_30D_chg'", TextView.class);
        target.tv_totalProfit = Utils.findOptionalViewAsType(source, R.id.tv_totalProfit, "field 'tv_totalProfit'", TextView.class);
        target.tv_totalProfit_chg = Utils.findOptionalViewAsType(source, R.id.tv_totalProfit_chg, "field 'tv_totalProfit_chg'", TextView.class);
        // The field name differs from the id refresh_layout; the lookup goes by id, so renaming
        // the field alone changes nothing on screen.
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.calendarViewPager = Utils.findOptionalViewAsType(source, R.id.calendarViewPager, "field 'calendarViewPager'", WrapContentViewPager.class);
        target.ll_Pager = Utils.findOptionalViewAsType(source, R.id.ll_Pager, "field 'll_Pager'", LinearLayout.class);

        //extractView
        View view = Utils.findRequiredView(source, R.id.tv_timeSelect, "method 'onViewClicked'");
        // The view was found by the required lookup above, which throws if tv_timeSelect is
        // absent; castView throws if it is not a TextView.
        target.tv_timeSelect = Utils.castView(view, R.id.tv_timeSelect, "field 'tv_timeSelect'", TextView.class);
        timeSelectView = view;
        // Debouncing drops extra taps that come in before the first one has been handled; doClick
        // hands the tapped view to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Optional text view, bound the same way as the titles above.
        target.title_time = Utils.findOptionalViewAsType(source, R.id.title_time, "field 'title_time'", TextView.class);

        //extractView
        View view2 = Utils.findRequiredView(source, R.id.tv_Today, "method 'onViewClicked'");
        // Required as well, so tv_Today is set whenever construction succeeds.
        target.tv_Today = Utils.castView(view2, R.id.tv_Today, "field 'tv_Today'", TextView.class);
        todayView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        //extractView
        View view3 = Utils.findRequiredView(source, R.id.tv_type, "method 'onViewClicked'");
        // Only a TimeSelectButton passes this cast; any other view type throws during binding.
        target.tv_type = Utils.castView(view3, R.id.tv_type, "field 'tv_type'", TimeSelectButton.class);
        typeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // Optional containers, chart and image views, each null if the layout lacks the id.
        target.ll_1 = Utils.findOptionalViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ll_2 = Utils.findOptionalViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        target.ll_3 = Utils.findOptionalViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
        // The id aa_chart_view maps to the field aaChartView; the names differ, so search by id
        // when changing the layout.
        target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aa_chart_view, "field 'aaChartView'", AAChartView.class);
        target.relativeLayout = Utils.findOptionalViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.ll_chart = Utils.findOptionalViewAsType(source, R.id.ll_chart, "field 'll_chart'", LinearLayout.class);
        target.tv_chart = Utils.findOptionalViewAsType(source, R.id.tv_chart, "field 'tv_chart'", TextView.class);

        // Required text views: construction fails with IllegalStateException if either id is
        // missing.
        target.tv_total_assets = Utils.findRequiredViewAsType(source, R.id.tv_total_assets, "field 'tv_total_assets'", TextView.class);
        target.tv_chg = Utils.findRequiredViewAsType(source, R.id.tv_chg, "field 'tv_chg'", TextView.class);

        // Eight required value views; none of them can be null after binding.
        target.tv_value1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tv_value1'", TextView.class);
        target.tv_value2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tv_value2'", TextView.class);
        target.tv_value3 = Utils.findRequiredViewAsType(source, R.id.tv_value3, "field 'tv_value3'", TextView.class);
        target.tv_value4 = Utils.findRequiredViewAsType(source, R.id.tv_value4, "field 'tv_value4'", TextView.class);
        target.tv_value5 = Utils.findRequiredViewAsType(source, R.id.tv_value5, "field 'tv_value5'", TextView.class);
        target.tv_value6 = Utils.findRequiredViewAsType(source, R.id.tv_value6, "field 'tv_value6'", TextView.class);
        target.tv_value7 = Utils.findRequiredViewAsType(source, R.id.tv_value7, "field 'tv_value7'", TextView.class);
        target.tv_value8 = Utils.findRequiredViewAsType(source, R.id.tv_value8, "field 'tv_value8'", TextView.class);
        // Optional, so recyclerViewTime may be null in layouts without it.
        target.recyclerViewTime = Utils.findOptionalViewAsType(source, R.id.recyclerViewTime, "field 'recyclerViewTime'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local so its fields can still be cleared after the binding has
        // been marked cleared.
        CalenderFragment target = this.target;
        // Calling unbind a second time throws here instead of clearing a target that is already
        // gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is set back to null, so code that runs after unbind
        // must not rely on these views.
        target.titleMax = null;
        target.titleMin = null;
        target.titleAll = null;
        target.chartRecyclerView = null;
        target.tv_7D = null;
        target.tv_7D_chg = null;
        target.tv_30D = null;
        target.tv_30D_chg = null;
        target.tv_totalProfit = null;
        target.tv_totalProfit_chg = null;
        target.refreshLayout = null;
        target.calendarViewPager = null;
        target.ll_Pager = null;
        target.tv_timeSelect = null;
        target.title_time = null;
        target.tv_Today = null;
        target.tv_type = null;
        target.ll_1 = null;
        target.ll_2 = null;
        target.ll_3 = null;
        target.aaChartView = null;
        target.relativeLayout = null;
        target.img = null;
        target.ll_chart = null;
        target.tv_chart = null;
        target.tv_total_assets = null;
        target.tv_chg = null;
        target.tv_value1 = null;
        target.tv_value2 = null;
        target.tv_value3 = null;
        target.tv_value4 = null;
        target.tv_value5 = null;
        target.tv_value6 = null;
        target.tv_value7 = null;
        target.tv_value8 = null;
        target.recyclerViewTime = null;

        // Clearing the listeners cuts each view's link to the fragment through the anonymous
        // listener, and clicks after this no longer reach onViewClicked.
        timeSelectView.setOnClickListener(null);
        timeSelectView = null;
        todayView.setOnClickListener(null);
        todayView = null;
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
