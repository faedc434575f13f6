/*
 * Connects WinLossActivity's annotated fields to views in the inflated layout. Clicks on both
 * Button_type and Button_time go through debouncing listeners to the one onViewClicked, which
 * tells them apart by view id. The constructor fills every field. unbind reverses this once by
 * nulling the fields and detaching both listeners.
 */
package com.caltalor.androidapp.app.home.fragment;

import android.view.View;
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

public class WinLossActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which treats a null target as a second call.
     */
    public WinLossActivity target;

    /**
     * Both button views are kept so unbind can detach their listeners after the target's fields
     * are cleared.
     */
    public View buttonTypeView;
    public View buttonTimeView;

    @UiThread
    public WinLossActivity_ViewBinding(WinLossActivity target, View source) {
        this.target = target;

        // Required lookups throw, naming the field in the message, when the id is absent from the
        // layout. refreshLayout below is looked up as optional and becomes null instead.
        target.rechargeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recharge_RecyclerView, "field 'rechargeRecyclerView'", RecyclerView.class);

        View typeButton = Utils.findRequiredView(source, R.id.Button_type, "field 'Button_type' and method 'onViewClicked'");
        target.Button_type = Utils.castView(typeButton, R.id.Button_type, "field 'Button_type'",
                TimeSelectButton.class);
        buttonTypeView = typeButton;
        // Each button gets its own DebouncingOnClickListener, which drops clicks that follow one
        // another in quick succession.
        typeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        View timeButton = Utils.findRequiredView(source, R.id.Button_time, "field 'Button_time' and method 'onViewClicked'");
        target.Button_time = Utils.castView(timeButton, R.id.Button_time, "field 'Button_time'",
                TimeSelectButton.class);
        buttonTimeView = timeButton;
        timeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'",
                TextView.class);
        target.refreshLayout = Utils.findOptionalViewAsType(source, R.id.refreshLayout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WinLossActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the views of the old layout.
        target.rechargeRecyclerView = null;
        target.Button_type = null;
        target.Button_time = null;
        target.tv_type = null;
        target.value = null;
        target.refreshLayout = null;
        buttonTypeView.setOnClickListener(null);
        buttonTypeView = null;
        buttonTimeView.setOnClickListener(null);
        buttonTimeView = null;

    }
}
