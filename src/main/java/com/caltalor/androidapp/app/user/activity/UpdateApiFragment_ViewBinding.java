/*
 * Connects UpdateApiFragment's fields to views in the given layout, routing clicks on the connect
 * button to onViewClicked and clicks on the return image to onViewReturn. ButterKnife.bind in the
 * fragment's onCreateView creates this object; unbind clears the fields and both listeners, once.
 */
package com.caltalor.androidapp.app.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetra.common.widget.ClearEditText;
import com.caltalor.androidapp.R;

public class UpdateApiFragment_ViewBinding implements Unbinder {
  public UpdateApiFragment target;

  public View connectView;

  public View returnView;

  @UiThread
  public UpdateApiFragment_ViewBinding(final UpdateApiFragment target, View source) {
    this.target = target;

    View view;
    // Views with click handlers are required: the lookup throws if btn_connect or iv_return is
    // missing, so both listeners can always be attached.
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onViewClicked'");
    target.btn_connect = Utils.castView(view, R.id.btn_connect, "field 'btn_connect'", Button.class);
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_name, tv_title and Save are optional and become null when the layout lacks them.
    target.et_name = Utils.findOptionalViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewReturn'");
    target.iv_return = Utils.castView(view, R.id.iv_return, "field 'iv_return'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewReturn(p0);
      }
    });
    target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.Save = Utils.findOptionalViewAsType(source, R.id.Save, "field 'Save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateApiFragment target = this.target;
    // Once target is cleared, a further unbind throws instead of running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_connect = null;
    target.et_name = null;
    target.iv_return = null;
    target.tv_title = null;
    target.Save = null;

    // Both click views are non-null here because the constructor required them.
    connectView.setOnClickListener(null);
    connectView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
