/*
 * Adds even gaps of spaceSize pixels around items in linear, grid and staggered grid lists by
 * setting item offsets only. For data rows it splits each column's share of the width between left
 * and right offsets so every column ends up with the same item width, adds a bottom gap after each
 * row and, with includeTop, a top gap before the first row; horizontal lists do the same along the
 * other axis. Header and footer views of an XRecyclerViewAdapter get only edge and top gaps, and
 * only when applyOuterSpace is set.
 */
package com.telbetra.common.adapter.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telbetra.common.adapter.XRecyclerViewAdapter;

/**
 * 留白.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
  /**
   * 是否给头部视图和底部视图留白.
   */
  public boolean applyOuterSpace;
  /**
   * 是否包边.
   */
  public boolean includeEdge;
  /**
   * 是否在首行前面留白.
   */
  public boolean includeTop;
  /**
   * 留白大小.
   */
  public int spaceSize;

  @Override
  public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
    int headerCount = 0;
    int footerCount = 0;
    int position = parent.getChildAdapterPosition(view);

    // 统计头部视图和底部视图数量
    if (parent.getAdapter() instanceof XRecyclerViewAdapter) {
      headerCount = ((XRecyclerViewAdapter) parent.getAdapter()).getHeaderCount();
      footerCount = ((XRecyclerViewAdapter) parent.getAdapter()).getFooterCount();
    }

    // 获取 item 布局的总列数. 用于计算「包边」
    int spanCount = 0;
    int spanIndex = 0;
    int orientation = 0;
    RecyclerView.LayoutManager lm = parent.getLayoutManager();
    if (lm instanceof StaggeredGridLayoutManager) {
      spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
      orientation = ((StaggeredGridLayoutManager) lm).getOrientation();

      // 获取每项所占列的索引值
      StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams)
          view.getLayoutParams();
      spanIndex = params.getSpanIndex();
    } else if (lm instanceof GridLayoutManager) {
      spanCount = ((GridLayoutManager) lm).getSpanCount();
      orientation = ((GridLayoutManager) lm).getOrientation();

      // 获取每项所占列的索引值
      GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view
          .getLayoutParams();
      spanIndex = params.getSpanIndex();
    } else if (lm instanceof LinearLayoutManager) {
      // A linear list behaves as one column at span index 0, so the offsets reduce to spaceSize on
      // both sides with includeEdge and 0 without it.
      spanCount = 1;
      orientation = ((LinearLayoutManager) lm).getOrientation();
    }

    if (position >= headerCount &&
        position < parent.getAdapter().getItemCount() - footerCount) {
      if (orientation == OrientationHelper.VERTICAL) {
        // 获取每项的宽度（已经减去留白宽度）
        float itemWidth = (float) (parent.getWidth() - spaceSize
            * (includeEdge ? spanCount + 1 : spanCount - 1)) / spanCount;

        // 每列的平均宽度
        float columnWidth = (float) parent.getWidth() / spanCount;

        // Example: width 300, 3 columns, spaceSize 30 and includeEdge give itemWidth (300 - 120) /
        // 3 = 60 and columnWidth 100, so span 0 gets 30/10, span 1 gets 20/20 and span 2 gets
        // 10/30 left/right, leaving 30 between every pair and at both edges.
        out.left = (int) ((includeEdge ? spaceSize : 0) + (spaceSize + itemWidth) * spanIndex
            - columnWidth * spanIndex);
        out.right = (int) (columnWidth - out.left - itemWidth);

        // 首行顶部留白
        if (position - headerCount < spanCount && includeTop) {
          // The first spanCount data positions form the first row, counted from the first data
          // item rather than from adapter position 0.
          out.top = spaceSize;
        }

        out.bottom = spaceSize;
      } else {
        // 获取每项的高度（已经减去留白高度）
        float itemHeight = (float) (parent.getHeight() - spaceSize
            * (includeEdge ? spanCount + 1 : spanCount - 1)) / spanCount;

        // 每行的平均高度
        float rowHeight = (float) parent.getHeight() / spanCount;

        // This is the horizontal mirror of the same split: top and bottom along the height take
        // the roles of left and right.
        out.top = (int) ((includeEdge ? spaceSize : 0) + (spaceSize + itemHeight) * spanIndex
            - rowHeight * spanIndex);
        out.bottom = (int) (rowHeight - out.top - itemHeight);

        // 首列左侧留白
        if (position - headerCount < spanCount && includeTop) {
          out.left = spaceSize;
        }

        out.right = spaceSize;
      }
    } else {
      // 头部视图和底部视图留白
      if (applyOuterSpace) {
        if (orientation == OrientationHelper.VERTICAL) {
          // Headers and footers span the full row, so they only need edge gaps, not a column
          // split.
          out.left = out.right = includeEdge ? spaceSize : 0;
          out.top = includeTop ? spaceSize : 0;
        } else {
          out.top = out.bottom = includeEdge ? spaceSize : 0;
          out.left = includeTop ? spaceSize : 0;
        }
      }
    }
  }
}
