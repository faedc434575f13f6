/*
 * The ButterKnife binding for LoginFragment. The constructor finds each required view in the
 * layout and assigns it to the fragment's field, and gives the three clickable views one
 * debouncing listener. unbind reverses all of this and may run only once.
 */
package com.caltalor.androidapp.app.user.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.StateButton;
import com.caltalor.androidapp.R;

/**
 * Binds the views of LoginFragment. Clicks on login, sign-up and forget go to onViewClicked.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  public LoginFragment target;

  /**
   * Kept so unbind can remove the listeners after the fragment's fields are cleared.
   */
  public View btnLoginView;

  public View tvSignUpView;

  public View tvForgetView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with an exception that names the field.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    // One listener serves all three views, and debouncing drops a click that comes right after
    // another.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", StateButton.class);
    btnLoginView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    tvSignUpView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    tvForgetView = view;
    view.setOnClickListener(listener);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmail = null;
    target.etPsd = null;
    target.btnLogin = null;
    target.tvSignUp = null;
    target.tvForget = null;

    // Listeners are removed so views that outlive the binding stop calling into the fragment.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
  }
}
