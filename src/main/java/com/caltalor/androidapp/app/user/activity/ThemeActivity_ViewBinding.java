/*
 * Binds ThemeActivity's marker images and its two option rows from the given layout, and sends
 * clicks on either row to onViewClicked. Every view here is optional: a missing view leaves its
 * field null, and only rows that exist get a listener, which unbind removes again.
 */
package com.caltalor.androidapp.app.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;

public class ThemeActivity_ViewBinding implements Unbinder {
  public ThemeActivity target;

  /**
   * Hold the rows that received listeners; each stays null when its row is absent, and unbind
   * checks for that.
   */
  public View lightView;

  public View darkView;

  @UiThread
  public ThemeActivity_ViewBinding(final ThemeActivity target, View source) {
    this.target = target;

    View view;
    target.iv_Light = Utils.findOptionalViewAsType(source, R.id.iv_Light, "field 'iv_Light'", ImageView.class);
    target.iv_Dark = Utils.findOptionalViewAsType(source, R.id.iv_Dark, "field 'iv_Dark'", ImageView.class);
    // findViewById may return null here; castView then yields null rather than throwing, which
    // matches the optional click handler.
    view = source.findViewById(R.id.rlLight);
    target.rlLight = Utils.castView(view, R.id.rlLight, "field 'rlLight'", RelativeLayout.class);
    if (view != null) {
      lightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.rlDark);
    target.rlDark = Utils.castView(view, R.id.rlDark, "field 'rlDark'", RelativeLayout.class);
    if (view != null) {
      darkView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_Light = null;
    target.iv_Dark = null;
    target.rlLight = null;
    target.rlDark = null;

    // Each listener is removed only if the constructor attached it.
    if (lightView != null) {
      lightView.setOnClickListener(null);
      lightView = null;
    }
    if (darkView != null) {
      darkView.setOnClickListener(null);
      darkView = null;
    }
  }
}
