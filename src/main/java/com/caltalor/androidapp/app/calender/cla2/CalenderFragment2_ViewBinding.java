/*
 * Connects a CalenderFragment2 instance to the views of an inflated layout using ButterKnife's
 * helper calls. The constructor fills the fragment's view fields from the source view. Optional
 * lookups leave a field null when its id is absent. Three required views also get debounced click
 * listeners that forward to the fragment's onViewClicked. unbind reverses all of this and must be
 * called at most once per binding.
 */
package com.caltalor.androidapp.app.calender.cla2;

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

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.utils.TimeSelectButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CalenderFragment2_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the binding as cleared.
     */
    public CalenderFragment2 target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * fragment's fields are cleared.
     */
    public View timeSelectView;
    public View todayView;
    public View typeView;

    @UiThread
    public CalenderFragment2_ViewBinding(final CalenderFragment2 target, View source) {
        this.target = target;

        // findOptionalViewAsType returns null when the id is missing and throws only when the view
        // found has the wrong type, so these fields can be null in the fragment.
        target.titleMax = Utils.findOptionalViewAsType(source, R.id.titleMax, "field 'titleMax'", TextView.class);
        target.titleMin = Utils.findOptionalViewAsType(source, R.id.titleMin, "field 'titleMin'", TextView.class);
        target.titleAll = Utils.findOptionalViewAsType(source, R.id.titleAll, "field 'titleAll'", TextView.class);
        target.tv_win = Utils.findOptionalViewAsType(source, R.id.tv_win, "field 'tv_win'", TextView.class);
        target.tv_win_time = Utils.findOptionalViewAsType(source, R.id.tv_win_time, "field 'tv_win_time'", TextView.class);
        target.tv_loss = Utils.findOptionalViewAsType(source, R.id.tv_loss, "field 'tv_loss'", TextView.class);
        target.tv_loss_time = Utils.findOptionalViewAsType(source, R.id.tv_loss_time, "field 'tv_loss_time'", TextView.class);
        target.tv_WinLoss = Utils.findOptionalViewAsType(source, R.id.tv_WinLoss, "field 'tv_WinLoss'", TextView.class);
        target.tv_WinLoss_time = Utils.findOptionalViewAsType(source, R.id.tv_WinLoss_time, "field 'tv_WinLoss_time'", TextView.class);
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        // findRequiredView throws if tv_timeSelect is absent, so the layout must contain it; the
        // description string only labels that error.
        view = Utils.findRequiredView(source, R.id.tv_timeSelect, "method 'onViewClicked'");
        target.tv_timeSelect = Utils.castView(view, R.id.tv_timeSelect, "field 'tv_timeSelect'", TextView.class);
        timeSelectView = view;
        // DebouncingOnClickListener ignores clicks that follow the previous one too quickly, so a
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All three listeners call the same onViewClicked, so the fragment must tell them apart by
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_Today, "method 'onViewClicked'");
        target.tv_Today = Utils.castView(view, R.id.tv_Today, "field 'tv_Today'", TextView.class);
        todayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_type, "method 'onViewClicked'");
        // castView throws if the tv_type view is not a TimeSelectButton.
        target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TimeSelectButton.class);
        typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ll_1 = Utils.findOptionalViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ll_2 = Utils.findOptionalViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        target.ll_3 = Utils.findOptionalViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
        // The fragment's relativeLayout field is bound to the ll_cell_container id. That id is
        // looked up in this fragment's layout, not in an adapter cell.
        target.relativeLayout = Utils.findOptionalViewAsType(source, R.id.ll_cell_container, "field 'relativeLayout'", RelativeLayout.class);
        target.calenderll = Utils.findOptionalViewAsType(source, R.id.ll_calender, "field 'calenderll'", LinearLayout.class);
        target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CalenderFragment2 target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any later unbind fails fast instead of touching the
        // fragment again.
        this.target = null;

        // Nulling every field lets the views be released while the fragment object lives on.
        target.titleMax = null;
        target.titleMin = null;
        target.titleAll = null;
        target.tv_win = null;
        target.tv_win_time = null;
        target.tv_loss = null;
        target.tv_loss_time = null;
        target.tv_WinLoss = null;
        target.tv_WinLoss_time = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tv_timeSelect = null;
        target.tv_Today = null;
        target.tv_type = null;
        target.ll_1 = null;
        target.ll_2 = null;
        target.ll_3 = null;
        target.relativeLayout = null;
        target.calenderll = null;
        target.img = null;

        // Removing the listeners breaks the link from each view back to the fragment through the
        // anonymous classes, which capture target.
        timeSelectView.setOnClickListener(null);
        timeSelectView = null;
        todayView.setOnClickListener(null);
        todayView = null;
        typeView.setOnClickListener(null);
        typeView = null;
    }
}
