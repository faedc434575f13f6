package com.telbetra.common.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义 Adapter 中 ViewHolder 的基类.
 */
public class XViewHolder extends RecyclerView.ViewHolder {
    /**
     * 用来存放各种子 View.
     */
    public SparseArray<View> views = new SparseArray<>();

    /**
     * 构造函数.
     *
     * @param itemView Item 的 View，非 {@code null}.
     */
    public XViewHolder(View itemView) {
        // RecyclerView.ViewHolder throws IllegalArgumentException when itemView is null.
        super(itemView);
    }
}
