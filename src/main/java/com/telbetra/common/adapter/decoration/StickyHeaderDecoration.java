/*
 * Reserves space above each child whose position passes isHeaderPosition and draws the itemView
 * returned by getHeaderViewHolder there. getItemOffsets sets a top offset equal to that view's
 * height, and onDrawOver draws it directly above the child's top edge. For an
 * XRecyclerViewAdapter, positions are first converted to indices into items, with header and
 * footer views skipped, unless skipAdapterOffset is set. With headerInline the height counts as 0,
 * so no space is reserved and the view is drawn starting at the child's top, over it.
 */
package com.telbetra.common.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telbetra.common.adapter.XRecyclerViewAdapter;

/**
 * 吸顶的分组头部装饰.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
  /**
   * 头部是否与条目内联（不额外占用高度）.
   */
  public boolean headerInline;
  /**
   * 是否跳过对头部视图和底部视图的位置换算.
   */
  public boolean skipAdapterOffset;

  @Override
  public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
    int pos = parent.getChildAdapterPosition(view);

    if (!skipAdapterOffset) {
      if (parent.getAdapter() instanceof XRecyclerViewAdapter) {
        XRecyclerViewAdapter xAdapter = (XRecyclerViewAdapter) parent.getAdapter();

        int headerCount = xAdapter.getHeaderCount();
        int dataCount = xAdapter.getDataCount();

        // 头部和尾部不需要处理
        if (pos < headerCount || pos >= (dataCount + headerCount)) {
          // Leaving out untouched keeps header and footer views at the zero offset RecyclerView
          // starts from.
          return;
        }

        // 传入数据集是去掉头部视图和底部视图之后的数据，因此这里的位置需要减去头部视图的数量
        pos = pos >= headerCount ? pos - headerCount : pos;
      }
    }

    // NO_POSITION is tested before the lookups because it can still reach here with
    // skipAdapterOffset set or with another adapter.
    out.set(0, pos != RecyclerView.NO_POSITION && isHeaderPosition(pos) && hasHeader(pos)
        ? getHeaderHeight(getHeaderViewHolder(parent, pos).itemView) : 0, 0, 0);
  }

  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (parent.getAdapter() == null) {
      return;
    }

    int childCount = parent.getChildCount();
    Rect out = new Rect();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);

      int pos = parent.getChildAdapterPosition(child);

      if (!skipAdapterOffset) {
        if (parent.getAdapter() instanceof XRecyclerViewAdapter) {
          XRecyclerViewAdapter xAdapter = (XRecyclerViewAdapter) parent.getAdapter();

          int headerCount = xAdapter.getHeaderCount();
          int dataCount = xAdapter.getDataCount();

          // 头部和尾部不需要处理
          if (pos < headerCount || pos >= (dataCount + headerCount)) {
            continue;
          }

          // 传入数据集是去掉头部视图和底部视图之后的数据，因此这里的位置需要减去头部视图的数量
          pos = pos >= headerCount ? pos - headerCount : pos;
        }
      }

      if (pos != RecyclerView.NO_POSITION && isHeaderPosition(pos)) {
        out.set(child.getLeft(), child.getTop() - getHeaderHeight(getHeaderViewHolder(parent,
            pos).itemView), child.getRight(), child.getTop());
        // Moving the canvas origin to the reserved rectangle's top-left lets the header view,
        // which draws from its own origin, land above the child, and restore keeps later drawing
        // unaffected.
        c.save();
        c.translate(out.left, out.top);
        getHeaderViewHolder(parent, pos).itemView.draw(c);
        c.restore();
      }
    }
  }

  public final int getHeaderHeight(View headerView) {
    return headerInline ? 0 : headerView.getHeight();
  }

  public final RecyclerView.ViewHolder getHeaderViewHolder(RecyclerView parent, int pos) {
    throw null;
  }

  public final boolean isHeaderPosition(int pos) {
    throw null;
  }

  public final boolean hasHeader(int pos) {
    if (pos != 0) {
      throw null;
    }
    return true;
  }
}
