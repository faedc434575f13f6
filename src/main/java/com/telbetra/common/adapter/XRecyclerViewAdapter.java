/*
 * Lays out one RecyclerView list as header views, then data items, then footer views, then one
 * extra last slot when showFooter is set, and maps each adapter position to one of these bands.
 * getItemViewType picks the band and its view type, onCreateViewHolder turns that type back into a
 * view, and onBindViewHolder binds only data rows, passing the item and its index within items to
 * bindItemViewHolder. headerViews, footerViews, inflater and recyclerView are public fields that
 * must be set before the adapter is used, because the counts and inflation read them without null
 * checks. Grid and staggered layouts are told to give headers and footers a full row.
 */
package com.telbetra.common.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.telbetra.common.R;

/**
 * 自定义 RecyclerView Adapter.
 */
public abstract class XRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T, XViewHolder> {

  /**
   * 点击某条数据的监听器.
   */
  public interface ItemClickListener {
  }

  /**
   * 长按某条数据的监听器.
   */
  public interface ItemLongClickListener {
  }

  /**
   * 点击重试按钮的监听器.
   */
  public interface RetryListener {
  }

  /**
   * View types of the built-in load-failed, no-more and loading footers; onCreateViewHolder checks
   * header and footer keys first, so a key of 1, 2 or 3 there overrides these.
   */
  private static final int LOADING = 3;

  /**
   * 加载失败 type.
   */
  private static final int LOAD_FAILED = 1;

  private static final int NO_MORE = 2;

  /**
   * 布局加载器.
   */
  public LayoutInflater inflater;

  /**
   * RecyclerView.
   */
  public RecyclerView recyclerView;

  /**
   * 底部视图集合.
   */
  public SparseArray<View> footerViews;
  /**
   * 头部视图集合.
   */
  public SparseArray<View> headerViews;
  /**
   * 加载失败视图.
   */
  public View loadFailedView;
  /**
   * 加载更多视图.
   */
  public View loadingView;
  /**
   * 没有更多视图.
   */
  public View noMoreView;
  /**
   * 默认 item 类型.
   */
  public int defaultItemType;
  /**
   * 底部视图布局类型.
   */
  public int footerViewType;
  /**
   * 是否显示底部视图.
   */
  public boolean showFooter;

  /**
   * 绑定指定位置的 {@link XViewHolder}.
   *
   * @param holder {@link XViewHolder}
   * @param posFromData 数据集 items 中的位置.
   */
  public abstract void bindItemViewHolder(XViewHolder holder, T data, int posFromData);

  /**
   * 获取真实数据的数量.
   */
  public int getDataCount() {
    return items == null ? 0 : items.size();
  }

  /**
   * 获取列表的总条数.
   */
  @Override
  public int getItemCount() {
    // Example: 2 headers, 5 items, 1 footer view and showFooter give 2+5+1+1 = 9 positions.
    return getDataCount() + getHeaderCount() + getFooterCount() + (showFooter ? 1 : 0);
  }

  /**
   * Header and footer types are the keys of their SparseArrays, so those keys must not equal any
   * data item type. In the 9-position example, 0 and 1 are headers, 2 to 6 are items 0 to 4, 7 is
   * footer index 7-2-5 = 0, and 8 is the extra slot.
   */
  @Override
  public int getItemViewType(int position) {
    if (isHeaderPosition(position)) {
      return headerViews.keyAt(position);
    } else if (isNoMorePosition(position)) {
      // The extra slot is tested before the footer band because it also satisfies
      // isFooterPosition; it takes footerViewType, so 1, 2 or 3 pick a built-in layout in
      // onCreateViewHolder and any other value is inflated as a layout id.
      return footerViewType;
    } else if (isFooterPosition(position)) {
      int footerPosition = position - getHeaderCount() - getDataCount();
      return footerViews.keyAt(footerPosition);
    } else {
      int dataPosition = position - getHeaderCount();
      T data = getItem(dataPosition);
      return getItemType(data, dataPosition);
    }
  }

  /**
   * 获取 footer view 的数量.
   */
  public int getFooterCount() {
    return footerViews.size();
  }

  /**
   * 获取 header view 的数量.
   *
   */
  public int getHeaderCount() {
    return headerViews.size();
  }

  /**
   * 根据 Object 返回类型.
   *
   * @param data Data
   * @return type
   */
  public int getItemType(T data, int posFromData) {
    // The result is inflated as a layout resource id by onCreateViewHolder, so overrides must
    // return layout ids distinct from header, footer and built-in types.
    return defaultItemType;
  }

  /**
   * Also true for the extra showFooter slot, which sits after the footer views.
   */
  public final boolean isFooterPosition(int position) {
    return position >= getHeaderCount() + getDataCount();
  }

  public final boolean isFooterViewType(int viewType) {
    return footerViews.indexOfKey(viewType) >= 0;
  }

  public final boolean isHeaderPosition(int position) {
    return position < getHeaderCount();
  }

  public final boolean isHeaderViewType(int viewType) {
    return headerViews.indexOfKey(viewType) >= 0;
  }

  public final boolean isNoMorePosition(int position) {
    return (position == getItemCount() - 1) && showFooter;
  }

  /**
   * 初始化时调用.
   *
   * @param recyclerView {@link RecyclerView}
   */
  @Override
  public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);

    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

    if (manager instanceof GridLayoutManager) {
      final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
      // Headers, footers and the extra slot fill a whole grid row and data cells take one span;
      // with span count 3 a header returns 3.
      gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
          int spanSize =
              (isHeaderOf(XRecyclerViewAdapter.this, position) || isFooterOf(
                  XRecyclerViewAdapter.this, position)) ? gridLayoutManager.getSpanCount() : 1;
          return spanSize;
        }
      });
    }
  }

  @Override
  public void onBindViewHolder(XViewHolder holder, int position) {
    // The listener goes on loadFailedView, the view most recently inflated for that type.
    if (holder.getItemViewType() == LOAD_FAILED) {
      loadFailedView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          retryListenerOf(XRecyclerViewAdapter.this);
        }
      });
    } else if (holder.getItemViewType() == LOADING) {
    } else if (isFooterPosition(position) || isHeaderPosition(position)) {
    } else {
      // E.g. position 4 with 2 headers reads items.get(2).
      final int dataPosition = position - getHeaderCount();
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          itemClickListenerOf(XRecyclerViewAdapter.this);
        }
      });
      holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
          itemLongClickListenerOf(XRecyclerViewAdapter.this);
          // Returning false reports the long press as not consumed.
          return false;
        }
      });

      T data = getItem(dataPosition);
      bindItemViewHolder(holder, data, dataPosition);
    }
  }

  @Override
  public XViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (isHeaderViewType(viewType)) {
      return new XViewHolder(headerViews.get(viewType));
    } else if (isFooterViewType(viewType)) {
      return new XViewHolder(footerViews.get(viewType));
    } else if (viewType == NO_MORE) {
      noMoreView = inflater.inflate(R.layout.adapter_no_more, recyclerView, false);
      return new XViewHolder(noMoreView);
    } else if (viewType == LOADING) {
      loadingView = inflater.inflate(R.layout.adapter_loading, recyclerView, false);
      return new XViewHolder(loadingView);
    } else if (viewType == LOAD_FAILED) {
      loadFailedView = inflater.inflate(R.layout.adapter_loading_failed, recyclerView, false);
      return new XViewHolder(loadFailedView);
    } else {
      // Any other type is inflated as a layout resource id into parent without attaching it.
      return new XViewHolder(inflater.inflate(viewType, parent, false));
    }
  }

  @Override
  public void onViewAttachedToWindow(XViewHolder holder) {
    super.onViewAttachedToWindow(holder);

    int position = holder.getLayoutPosition();
    // Staggered grids have no span lookup, so headers, footers and the extra slot are made full
    // span here through their layout params.
    if (isFooterPosition(position) || isHeaderPosition(position)) {
      ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
      if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
        StaggeredGridLayoutManager.LayoutParams p =
            (StaggeredGridLayoutManager.LayoutParams) lp;
        p.setFullSpan(true);
      }
    }
  }

  public static RetryListener retryListenerOf(XRecyclerViewAdapter adapter) {
    return null;
  }

  public static ItemClickListener itemClickListenerOf(XRecyclerViewAdapter adapter) {
    return null;
  }

  public static ItemLongClickListener itemLongClickListenerOf(XRecyclerViewAdapter adapter) {
    return null;
  }

  public static boolean isFooterOf(XRecyclerViewAdapter adapter, int position) {
    return adapter.isFooterPosition(position);
  }

  public static boolean isHeaderOf(XRecyclerViewAdapter adapter, int position) {
    return adapter.isHeaderPosition(position);
  }
}
