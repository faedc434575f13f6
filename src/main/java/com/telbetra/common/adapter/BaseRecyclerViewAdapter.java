/*
 * Holds the list an adapter displays and reads items from it by index; subclasses supply view
 * creation and binding.
 */
package com.telbetra.common.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 RecyclerView 适配器基类.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends
    RecyclerView.Adapter<VH> {

  /**
   * 数据集合.
   */
  public List<T> items;

  /**
   * 无参构造函数.
   */
  public BaseRecyclerViewAdapter() {
    // Starts from an empty ArrayList so items is never null after this constructor.
    this(new ArrayList<T>());
  }

  /**
   * 带参构造函数.
   *
   * @param items 数据集
   */
  public BaseRecyclerViewAdapter(@NonNull List<T> items) {
    this.items = items;
  }

  public T getItem(int position) {
    return items.get(position);
  }
}
