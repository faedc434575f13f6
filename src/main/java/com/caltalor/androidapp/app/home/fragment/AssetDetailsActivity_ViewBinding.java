/*
 * Connects the three optional views of the asset detail screen to the activity's fields by looking
 * up their ids in the source view. Optional lookup leaves a field null when the layout lacks that
 * id, instead of failing. unbind clears the fields and drops the target, and a second call throws.
 */
package com.caltalor.androidapp.app.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltalor.androidapp.R;
import com.caltalor.androidapp.AAChartCoreLib.AAChartCreator.AAChartView;

public class AssetDetailsActivity_ViewBinding implements Unbinder {
  public AssetDetailsActivity target;

  @UiThread
  public AssetDetailsActivity_ViewBinding(AssetDetailsActivity target, View source) {
    this.target = target;

    // The description string only names the field in an error report.
    target.recyclerViewTime = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'recyclerViewTime'", RecyclerView.class);
    target.assetRecyclerView = Utils.findOptionalViewAsType(source, R.id.assetRecyclerView, "field 'assetRecyclerView'", RecyclerView.class);
    target.aaChartView = Utils.findOptionalViewAsType(source, R.id.aaChartView, "field 'aaChartView'", AAChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetDetailsActivity target = this.target;
    // The target is cleared before the fields, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewTime = null;
    target.assetRecyclerView = null;
    target.aaChartView = null;
  }
}
