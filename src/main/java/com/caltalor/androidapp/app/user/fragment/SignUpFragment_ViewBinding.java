/*
 * Connects a SignUpFragment to its layout. The constructor looks up each required id and stores
 * the typed view in the matching fragment field. Six clickable views also get a debounced listener
 * that calls onViewClicked. unbind clears every fragment field and all six listeners, and a second
 * call throws.
 */
package com.caltalor.androidapp.app.user.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * ButterKnife.bind looks up and constructs this class for a SignUpFragment, passing the view to
 * search.
 */
public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound, and unbind uses the null value as its already-cleared flag.
   */
  public SignUpFragment target;

  /**
   * These six fields hold the clickable views so unbind can detach exactly the listeners set here.
   */
  public View ivReturnView;

  public View tvLoginView;

  public View tvGetCodeView;

  public View btnSignUpView;

  public View tvTermsOfServiceView;

  public View tvPrivacyView;

  @UiThread
  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The login link calls the same handler as the back arrow, and onViewClicked tells them apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are stored without listeners, and their text is read only inside
    // onViewClicked.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.llcode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llcode'", LinearLayout.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    // The field keeps its underscore name, and the message string repeats it so a failed lookup
    // names the right field.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", StateButton.class);
    btnSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_of_service, "field 'tvTermsOfService' and method 'onViewClicked'");
    target.tvTermsOfService = Utils.castView(view, R.id.tv_terms_of_service, "field 'tvTermsOfService'", TextView.class);
    tvTermsOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last bound view, and the privacy link routes to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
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
    SignUpFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the fragment must not use its views after this point.
    target.ivReturn = null;
    target.tvLogin = null;
    target.etEmail = null;
    target.etName = null;
    target.llcode = null;
    target.etPsd = null;
    target.et_code = null;
    target.tvGetCode = null;
    target.btnSignUp = null;
    target.tvTermsOfService = null;
    target.tvPrivacy = null;

    // Clearing the six listeners stops these views from holding the fragment through their
    // anonymous listeners.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnSignUpView.setOnClickListener(null);
    btnSignUpView = null;
    tvTermsOfServiceView.setOnClickListener(null);
    tvTermsOfServiceView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
