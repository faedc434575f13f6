/*
 * Looks up MainActivity's views inside the given source view, stores them in the activity's fields
 * and sends clicks on nine of them to the activity's onViewClicked. unbind later undoes both of
 * these things. The constructor fills the target's fields and also keeps its own reference to each
 * clickable view. unbind clears the same set of fields and detaches the listener from the views it
 * kept. The required views are ll_time, iv_search, iv_all, iv_add, iv_alert, tv_title_text and the
 * four tabs ll_home, ll_futures, ll_history and ll_calendar; every other field may end up null.
 * unbind works only once for each binding.
 */
package com.caltalor.androidapp.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;

/**
 * Binds the views of MainActivity. The top bar icons are required; the tabs and the time bar are
 * optional. Clicks on the time bar, the title, the icons and the four tabs go to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here makes any later unbind throw.
   */
  public MainActivity target;

  /**
   * Each of these fields keeps the clickable view itself, apart from the target's field, so unbind
   * can still remove that view's listener after it has cleared the target.
   */
  public View ll_timeView;

  public View tv_title_textView;

  public View iv_alertView;

  public View iv_addView;

  public View iv_allView;

  public View ll_homeView;

  public View ll_futuresView;

  public View ll_historyView;

  public View ll_calendarView;

  /**
   * Must run on the main thread. source is the root in which every id is searched.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // All nine clickable views share this one listener, and onViewClicked tells them apart by the
    // view it is given. As a DebouncingOnClickListener, it drops a click that arrives before the
    // main thread has finished with the previous one, across all of these views.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // An optional lookup leaves the field null when the id is missing instead of throwing, so a
    // layout without these views still binds, and the activity must check for null before using
    // them.
    target.gif_home = Utils.findOptionalViewAsType(source, R.id.gif_home, "field 'gif_home'", ImageView.class);
    target.gif_futures = Utils.findOptionalViewAsType(source, R.id.gif_futures, "field 'gif_futures'", ImageView.class);
    target.gif_history = Utils.findOptionalViewAsType(source, R.id.gif_history, "field 'gif_history'", ImageView.class);
    target.gif_calendar = Utils.findOptionalViewAsType(source, R.id.gif_calendar, "field 'gif_calendar'", ImageView.class);
    target.btn_time = Utils.findOptionalViewAsType(source, R.id.btn_time, "field 'btn_time'", TextView.class);
    // The same pattern repeats for every clickable view. findRequiredView throws if the id is
    // absent, castView throws if the view has the wrong type, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'll_time' and method 'onViewClicked'");
    target.ll_time = Utils.castView(view, R.id.ll_time, "field 'll_time'", LinearLayout.class);
    ll_timeView = view;
    view.setOnClickListener(listener);
    target.ll_user = Utils.findOptionalViewAsType(source, R.id.ll_user, "field 'll_user'", LinearLayout.class);
    // Required but given no click listener, so unbind has nothing to detach for this view.
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'iv_all' and method 'onViewClicked'");
    target.iv_all = Utils.castView(view, R.id.iv_all, "field 'iv_all'", ImageView.class);
    iv_allView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onViewClicked'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    iv_addView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.iv_alert, "field 'iv_alert' and method 'onViewClicked'");
    target.iv_alert = Utils.castView(view, R.id.iv_alert, "field 'iv_alert'", ImageView.class);
    iv_alertView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.tv_title_text, "field 'tv_title_text' and method 'onViewClicked'");
    target.tv_title_text = Utils.castView(view, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    tv_title_textView = view;
    view.setOnClickListener(listener);
    // The tab bar container is optional, but the four tabs bound below are required.
    target.ll_main_tab = Utils.findOptionalViewAsType(source, R.id.ll_main_tab, "field 'll_main_tab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onViewClicked'");
    target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
    ll_homeView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.ll_futures, "field 'll_futures' and method 'onViewClicked'");
    target.ll_futures = Utils.castView(view, R.id.ll_futures, "field 'll_futures'", LinearLayout.class);
    ll_futuresView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.ll_history, "field 'll_history' and method 'onViewClicked'");
    target.ll_history = Utils.castView(view, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    ll_historyView = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.ll_calendar, "field 'll_calendar' and method 'onViewClicked'");
    target.ll_calendar = Utils.castView(view, R.id.ll_calendar, "field 'll_calendar'", LinearLayout.class);
    ll_calendarView = view;
    view.setOnClickListener(listener);
    target.tv_home = Utils.findOptionalViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    target.tv_futures = Utils.findOptionalViewAsType(source, R.id.tv_futures, "field 'tv_futures'", TextView.class);
    target.tv_history = Utils.findOptionalViewAsType(source, R.id.tv_history, "field 'tv_history'", TextView.class);
    target.tv_calendar = Utils.findOptionalViewAsType(source, R.id.tv_calendar, "field 'tv_calendar'", TextView.class);
  }

  /**
   * Must be called at most once. Because of CallSuper, an override must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws before it touches the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field that the constructor set, optional ones included, so the activity holds no
    // views after unbind.
    target.gif_home = null;
    target.gif_futures = null;
    target.gif_history = null;
    target.gif_calendar = null;
    target.btn_time = null;
    target.ll_time = null;
    target.ll_user = null;
    target.iv_search = null;
    target.iv_all = null;
    target.iv_add = null;
    target.iv_alert = null;
    target.tv_title_text = null;
    target.ll_main_tab = null;
    target.ll_home = null;
    target.ll_futures = null;
    target.ll_history = null;
    target.ll_calendar = null;
    target.tv_home = null;
    target.tv_futures = null;
    target.tv_history = null;
    target.tv_calendar = null;

    // The shared anonymous listener holds the activity, so leaving it attached would let a kept
    // view keep the activity alive.
    ll_timeView.setOnClickListener(null);
    ll_timeView = null;
    tv_title_textView.setOnClickListener(null);
    tv_title_textView = null;
    iv_alertView.setOnClickListener(null);
    iv_alertView = null;
    iv_addView.setOnClickListener(null);
    iv_addView = null;
    iv_allView.setOnClickListener(null);
    iv_allView = null;
    ll_homeView.setOnClickListener(null);
    ll_homeView = null;
    ll_futuresView.setOnClickListener(null);
    ll_futuresView = null;
    ll_historyView.setOnClickListener(null);
    ll_historyView = null;
    ll_calendarView.setOnClickListener(null);
    ll_calendarView = null;
  }
}
