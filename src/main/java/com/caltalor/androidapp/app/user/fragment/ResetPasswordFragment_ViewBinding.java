/*
 * Connects a ResetPasswordFragment to the views of its layout. The constructor looks up each
 * required id and stores the view in the fragment's field. It also gives the back arrow, the
 * get-code label and the Complete button a listener that calls onViewClicked. unbind undoes this
 * by clearing those fields and the three listeners, and it can run only once.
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

public class ResetPasswordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as its already-cleared flag.
   */
  public ResetPasswordFragment target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  public View ivReturnView;

  public View tvGetCodeView;

  public View btnCompleteView;

  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has handled
    // this one. This works on top of the fragment's own throttle check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two input fields are only stored and get no listener.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ClearEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", StateButton.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llcode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llcode'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that still touches them
    // would throw NullPointerException.
    target.ivReturn = null;
    target.etEmail = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPsd = null;
    target.btnComplete = null;
    target.llcode = null;

    // Clearing the listeners means these views no longer reach the fragment through the anonymous
    // listener objects.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
