/*
 * Binds UpdateApisActivity's fragment container from the given layout and clears it again on
 * unbind.
 */
package com.caltalor.androidapp.app.user.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;

public class UpdateApisActivity_ViewBinding implements Unbinder {
  public UpdateApisActivity target;

  @UiThread
  public UpdateApisActivity_ViewBinding(UpdateApisActivity target, View source) {
    this.target = target;

    // The container is optional here, so the field is simply null if the layout has no
    // fragment_container.
    target.fragmentContainer = Utils.findOptionalViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateApisActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
