/*
 * Draws solid-color dividers between RecyclerView items: getItemOffsets reserves dividerSize
 * pixels after each qualifying child, below it in vertical lists and to its right otherwise, and
 * onDrawOver paints dividerDrawable into that gap on top of the children. Orientation is read from
 * staggered grid, grid or linear layout managers, and any other manager leaves it at 0, which is
 * treated as horizontal. With an XRecyclerViewAdapter, header and footer views are skipped unless
 * drawAllDividers is set. drawLastDivider only affects painting; the space after the last data
 * item is still reserved.
 */
package com.telbetra.common.adapter.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telbetra.common.adapter.XRecyclerViewAdapter;

/**
 * 分隔线.
 * <p>水平方向的分隔线有一定的留白，它的宽度是整个 RecyclerView 的宽度减去「起始偏移量」和
 * 「尾部偏移量」，竖直方向则相反。
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
  /**
   * 绘制分隔线的 {@link ColorDrawable}.
   */
  public ColorDrawable dividerDrawable;

  /**
   * 分隔线的大小.
   */
  public int dividerSize;

  /**
   * 是否绘制最后一项数据的后面的分隔线.
   */
  public boolean drawLastDivider = true;

  /**
   * 是否忽略 RecyclerView 的所有子 View 的边界（包括头部视图和底部视图），画分隔线.
   * 默认是 {@code false}，只显示数据之间的分隔线.
   * 若是 {@code true}，那么所有 View 会有分隔线，这时一般会把分隔线的 color 设置为透明，或者把
   * {@link #drawLastDivider} 设置为 {@code false}.
   *
   * <p>注: 如果想实现把头部视图和底部视图单独处理掉，那么可以自行实现专门针对头部视图和底
   * 部视图的 {@link RecyclerView.ItemDecoration}.</p>
   *
   * @see #DividerDecoration(int, int)
   */
  public boolean drawAllDividers = false;

  /**
   * 尾部偏移量.
   */
  public int endOffset;

  /**
   * 起始偏移量.
   */
  public int startOffset;

  /**
   * 带参构造函数.
   *
   * @param color 分隔线颜色，支持透明
   * @param size 分隔线厚度
   */
  public DividerDecoration(int color, int size) {
    dividerDrawable = new ColorDrawable(color);
    dividerSize = size;
  }

  @Override
  public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
    int headerCount = 0;
    int footerCount = 0;

    // 如果传进来的 RecyclerView 刚好用的是对应的 Adapter，那么统计头部视图和底部视图的数量
    int position = parent.getChildAdapterPosition(view);
    // Other adapters keep both counts at zero, so every child with a valid position qualifies.
    if (parent.getAdapter() instanceof XRecyclerViewAdapter) {
      headerCount = ((XRecyclerViewAdapter) parent.getAdapter()).getHeaderCount();
      footerCount = ((XRecyclerViewAdapter) parent.getAdapter()).getFooterCount();
    }

    int orientation = 0;
    RecyclerView.LayoutManager lm = parent.getLayoutManager();
    if (lm instanceof StaggeredGridLayoutManager) {
      orientation = ((StaggeredGridLayoutManager) lm).getOrientation();
    } else if (lm instanceof GridLayoutManager) {
      orientation = ((GridLayoutManager) lm).getOrientation();
    } else if (lm instanceof LinearLayoutManager) {
      orientation = ((LinearLayoutManager) lm).getOrientation();
    }

    // A child whose position is NO_POSITION (-1) fails the range test and gets no offset unless
    // drawAllDividers is set.
    if ((position >= headerCount
      && position < parent.getAdapter().getItemCount() - footerCount)
      || drawAllDividers) {
      if (orientation == OrientationHelper.VERTICAL) {
        out.bottom = dividerSize;
      } else {
        out.right = dividerSize;
      }
    }
  }

  /**
   * 在各项的偏移区域内绘制分隔线.
   */
  @Override
  public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    if (parent.getAdapter() == null) {
      return;
    }

    int headerCount = 0;
    int dataCount = 0;
    if (parent.getAdapter() instanceof XRecyclerViewAdapter) {
      headerCount = ((XRecyclerViewAdapter) parent.getAdapter()).getHeaderCount();
      dataCount = ((XRecyclerViewAdapter) parent.getAdapter()).getDataCount();
    } else {
      dataCount = parent.getAdapter().getItemCount();
    }

    // dataCount now marks one past the last data row, e.g. 2 headers and 5 items give 7, so data
    // rows are positions 2 to 6.
    dataCount += headerCount;

    int orientation = 0;
    RecyclerView.LayoutManager lm = parent.getLayoutManager();
    if (lm instanceof StaggeredGridLayoutManager) {
      orientation = ((StaggeredGridLayoutManager) lm).getOrientation();
    } else if (lm instanceof GridLayoutManager) {
      orientation = ((GridLayoutManager) lm).getOrientation();
    } else if (lm instanceof LinearLayoutManager) {
      orientation = ((LinearLayoutManager) lm).getOrientation();
    }

    int start = 0;
    int end = 0;
    // The divider spans the cross axis minus padding and both offsets; e.g. width 400, padding 16
    // on each side, startOffset 20 and endOffset 0 give x from 36 to 384.
    if (orientation == OrientationHelper.VERTICAL) {
      start = parent.getPaddingLeft() + startOffset;
      end = parent.getWidth() - parent.getPaddingRight() - endOffset;
    } else {
      start = parent.getPaddingTop() + startOffset;
      end = parent.getHeight() - parent.getPaddingBottom() - endOffset;
    }

    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);

      int position = parent.getChildAdapterPosition(child);

      // Because && binds tighter than ||, only the third clause depends on drawAllDividers: data
      // rows before the last always get a divider, the last data row only with drawLastDivider,
      // and headers, footers and the extra slot only with drawAllDividers. With 1 header and 3
      // items dataCount is 4, so positions 1 and 2 always draw and 3 draws if drawLastDivider.
      if ((position >= headerCount && position < dataCount - 1)
        || (position == dataCount - 1 && drawLastDivider)
        || (position < headerCount || position >= dataCount) && drawAllDividers) {
        if (orientation == OrientationHelper.VERTICAL) {
          RecyclerView.LayoutParams params
              = (RecyclerView.LayoutParams) child.getLayoutParams();

          // Starting below the bottom margin places the divider exactly in the bottom offset
          // reserved by getItemOffsets.
          int top = child.getBottom() + params.bottomMargin;
          int bottom = top + dividerSize;
          dividerDrawable.setBounds(start, top, end, bottom);
          dividerDrawable.draw(c);
        } else {
          RecyclerView.LayoutParams params
              = (RecyclerView.LayoutParams) child.getLayoutParams();

          int left = child.getRight() + params.rightMargin;
          int right = left + dividerSize;
          dividerDrawable.setBounds(left, start, right, end);
          dividerDrawable.draw(c);
        }
      }
    }
  }
}
