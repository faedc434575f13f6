/*
 * Binds MeActivity's view fields to a layout, wires seven clickable rows to onViewClicked, and
 * undoes all of it in unbind. Every view here is looked up as required, so a layout missing one of
 * these ids fails when binding rather than later. For each clickable view, the same instance is
 * cast to its field type, stored in a matching field for unbind, and given a debouncing listener.
 */
package com.caltalor.androidapp.app.user.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.view.CommonValueItemView;
import com.caltalor.androidapp.view.RoundedButton;

public class MeActivity_ViewBinding implements Unbinder {
  public MeActivity target;

  /**
   * These seven fields hold the clickable views, matched by name to the click ids, so unbind can
   * remove each listener.
   */
  public View languageView;

  public View patternView;

  public View shareView;

  public View privacyPolicyView;

  public View termsOfUseView;

  public View deleteAccountView;

  public View logoutView;

  @UiThread
  public MeActivity_ViewBinding(final MeActivity target, View source) {
    this.target = target;

    View view;
    // The error text names both the field and the method, so a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.tv_Language, "field 'tv_Language' and method 'onViewClicked'");
    // castView checks the view's type: CommonValueItemView for the six rows and RoundedButton for
    // logout.
    target.tv_Language = Utils.castView(view, R.id.tv_Language, "field 'tv_Language'", CommonValueItemView.class);
    languageView = view;
    // All seven listeners call the same onViewClicked, which tells them apart by view id.
    // Debouncing drops a quick second tap, and the activity's ClickThrottle adds its own per-id
    // check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pattern, "field 'tv_pattern' and method 'onViewClicked'");
    target.tv_pattern = Utils.castView(view, R.id.tv_pattern, "field 'tv_pattern'", CommonValueItemView.class);
    patternView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Share, "field 'tv_Share' and method 'onViewClicked'");
    target.tv_Share = Utils.castView(view, R.id.tv_Share, "field 'tv_Share'", CommonValueItemView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'onViewClicked'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", CommonValueItemView.class);
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_TermsOfUse, "field 'tv_TermsOfUse' and method 'onViewClicked'");
    target.tv_TermsOfUse = Utils.castView(view, R.id.tv_TermsOfUse, "field 'tv_TermsOfUse'", CommonValueItemView.class);
    termsOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_DeleteAccount, "field 'tv_DeleteAccount' and method 'onViewClicked'");
    target.tv_DeleteAccount = Utils.castView(view, R.id.tv_DeleteAccount, "field 'tv_DeleteAccount'", CommonValueItemView.class);
    deleteAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Logout, "field 'tv_Logout' and method 'onViewClicked'");
    target.tv_Logout = Utils.castView(view, R.id.tv_Logout, "field 'tv_Logout'", RoundedButton.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step; view1 to view4 remain plain
    // View.
    target.tv_Account = Utils.findRequiredViewAsType(source, R.id.tv_Account, "field 'tv_Account'", TextView.class);
    target.rl_Account = Utils.findRequiredViewAsType(source, R.id.rl_Account, "field 'rl_Account'", RelativeLayout.class);
    target.ll_setting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
  }

  @CallSuper
  @Override
  public void unbind() {
    MeActivity target = this.target;
    // The first call sets target to null, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the activity's references to the bound view tree.
    target.tv_Language = null;
    target.tv_pattern = null;
    target.tv_Share = null;
    target.tv_privacy_policy = null;
    target.tv_TermsOfUse = null;
    target.tv_DeleteAccount = null;
    target.tv_Logout = null;
    target.tv_Account = null;
    target.rl_Account = null;
    target.ll_setting = null;
    target.ll_other = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;

    // Each listener is removed before the reference is dropped, so the views no longer call back
    // into the activity.
    languageView.setOnClickListener(null);
    languageView = null;
    patternView.setOnClickListener(null);
    patternView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    termsOfUseView.setOnClickListener(null);
    termsOfUseView = null;
    deleteAccountView.setOnClickListener(null);
    deleteAccountView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
