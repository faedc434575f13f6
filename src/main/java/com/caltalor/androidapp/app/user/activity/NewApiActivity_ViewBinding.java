/*
 * Connects NewApiActivity's fields to views in the layout passed as source, and sends
 * connect-button clicks to the activity's onViewClicked. The constructor does the lookups and the
 * listener setup; unbind undoes them once and throws if it is called a second time.
 */
package com.caltalor.androidapp.app.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetra.common.widget.ClearEditText;
import com.telbetra.common.widget.RoundImageView;
import com.caltalor.androidapp.R;

public class NewApiActivity_ViewBinding implements Unbinder {
  public NewApiActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  public View connectView;

  @UiThread
  public NewApiActivity_ViewBinding(final NewApiActivity target, View source) {
    this.target = target;

    View view;
    // The connect button is required: findRequiredView throws if the layout lacks it, because its
    // click handler must be attached.
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onViewClicked'");
    target.btn_connect = Utils.castView(view, R.id.btn_connect, "field 'btn_connect'", Button.class);
    connectView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled;
    // onViewClicked adds its own throttle on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are optional: each field is set to null when the layout has no view with
    // that id.
    target.iv_ex = Utils.findOptionalViewAsType(source, R.id.iv_ex, "field 'iv_ex'", RoundImageView.class);
    target.tv_text = Utils.findOptionalViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_GotoBinanceExchange = Utils.findOptionalViewAsType(source, R.id.tv_GotoBinanceExchange, "field 'tv_GotoBinanceExchange'", TextView.class);
    target.et_name = Utils.findOptionalViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    target.et_apiKey = Utils.findOptionalViewAsType(source, R.id.et_apiKey, "field 'et_apiKey'", ClearEditText.class);
    target.et_secretKey = Utils.findOptionalViewAsType(source, R.id.et_secretKey, "field 'et_secretKey'", ClearEditText.class);
    target.et_Passphrase = Utils.findOptionalViewAsType(source, R.id.et_Passphrase, "field 'et_Passphrase'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewApiActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touch fields that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_connect = null;
    target.iv_ex = null;
    target.tv_text = null;
    target.tv_GotoBinanceExchange = null;
    target.et_name = null;
    target.et_apiKey = null;
    target.et_secretKey = null;
    target.et_Passphrase = null;

    connectView.setOnClickListener(null);
    connectView = null;
  }
}
