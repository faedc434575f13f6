/*
 * Looks up the optional recycler view for LanguageActivity and clears it again on unbind.
 */
package com.caltalor.androidapp.app.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  public LanguageActivity target;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LanguageActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind is caught here and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
