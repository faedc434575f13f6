/*
 * Connects RechargeActivity's annotated fields to views in the inflated layout and routes clicks
 * on Button_type through a debouncing listener to onViewClicked. The constructor fills the fields.
 * unbind reverses this by nulling them and removing the click listener, and it may run only once
 * per binding.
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

public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which treats a null target as a second call.
     */
    public RechargeActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's own field is cleared.
     */
    public View buttonTypeView;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
        this.target = target;

        // Required lookups throw, naming the field in the message, when the id is absent from the
        // layout. refreshLayout below is looked up as optional and becomes null instead.
        target.rechargeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recharge_RecyclerView, "field 'rechargeRecyclerView'", RecyclerView.class);

        View typeButton = Utils.findRequiredView(source, R.id.Button_type, "field 'Button_type' and method 'onViewClicked'");
        target.Button_type = Utils.castView(typeButton, R.id.Button_type, "field 'Button_type'",
                TimeSelectButton.class);
        buttonTypeView = typeButton;
        // DebouncingOnClickListener drops clicks that follow one another in quick succession
        // before forwarding to onViewClicked.
        typeButton.setOnClickListener(new DebouncingOnClickListener() {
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
        RechargeActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rechargeRecyclerView = null;
        target.Button_type = null;
        target.tv_type = null;
        target.value = null;
        target.refreshLayout = null;
        buttonTypeView.setOnClickListener(null);
        buttonTypeView = null;
    }
}
