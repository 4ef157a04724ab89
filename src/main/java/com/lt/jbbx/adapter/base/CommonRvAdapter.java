/*
 * Generic base adapter that places an optional single header before the data rows, an optional
 * single footer after them, and an optional empty view when the data is empty, each with a fixed
 * view type. Subclasses bind rows through convert and may override headerConvert,
 * getDefItemViewType and onCreateDefViewHolder. Positions given to them and to the click listeners
 * are data indexes, offset by getHeaderViewsCount. getItemCount and getItemViewType together
 * decide where the empty view and footer appear, based on the flags set by setEmptyView. Header,
 * footer and empty cells span the full width in grid and staggered layouts.
 */
package com.lt.jbbx.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonRvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced with the parent's context each time onCreateViewHolder runs.
     */
    protected Context mContext;
    /**
     * Stays 0 when a constructor passes 0. Rows then need mContentView or an onCreateDefViewHolder
     * override.
     */
    protected int mLayoutResId;
    protected List<T> mData;
    protected LayoutInflater mLayoutInflater;
    /**
     * Passed unchanged to headerConvert when the header row is bound.
     */
    protected Object mHeaderData;
    /**
     * Set by setEmptyView. These two flags say whether the empty view is shown together with the
     * header or with the footer.
     */
    private boolean mHeadAndEmptyEnable;
    private boolean mFootAndEmptyEnable;

    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;
    /**
     * Set to true by every empty-view setter and by some paths in getItemCount. This class never
     * clears it.
     */
    private boolean mEmptyEnable;
    /**
     * When set, every data row reuses this single View instead of inflating mLayoutResId.
     */
    private View mContentView;
    private OnRvItemClickListener mRvItemClickListener;
    private OnRvItemLongClickListener mRvItemLongClickListener;
    private OnRvItemChildClickListener mRvChildClickListener;

    /**
     * View types for the extra cells. Row types returned by getDefItemViewType must not equal
     * these values.
     */
    protected static final int HEADER_VIEW = 0x00000111;
    protected static final int FOOTER_VIEW = 0x00000333;
    protected static final int EMPTY_VIEW = 0x00000555;

    /**
     * A null list is replaced by a new empty ArrayList; any other list is kept by reference.
     */
    public CommonRvAdapter(int layoutResId, List<T> data) {
        mData = null == data ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public CommonRvAdapter(int layoudResId) {
        this(layoudResId, null);
    }

    public CommonRvAdapter(List<T> data) {
        this(0, data);
    }

    /**
     * Passes 0 as the layout, so rows are built from contentView.
     */
    public CommonRvAdapter(View contentView, List<T> data) {
        this(0, data);
        this.mContentView = contentView;
    }

    public void setRvItemClickListener(OnRvItemClickListener onItemClickListener) {
        this.mRvItemClickListener = onItemClickListener;
    }

    public void setRvItemLongClickListener(OnRvItemLongClickListener onItemLongClickListener) {
        this.mRvItemLongClickListener = onItemLongClickListener;
    }

    public void setOnRvItemChildClickListener(OnRvItemChildClickListener onItemChildClickListener) {
        this.mRvChildClickListener = onItemChildClickListener;
    }

    /**
     * Notifies the removal at the header-shifted index, then rebinds the rows after it so their
     * positions match. Example: with a header and 5 items, removing index 2 notifies removal at 3,
     * leaves 4 items, and notifies 2 rows changed starting at 3. Removing the last item skips the
     * range step, because the position then equals the new size.
     */
    public void remove(int position) {
        mData.remove(position);
        notifyItemRemoved(getHeaderViewsCount() + position);
        // When the list becomes empty, a default EmptyLayout is switched to its no-data state.
        if (mEmptyEnable && mData.size() == 0) {
            if (mEmptyView instanceof EmptyLayout) {
                ((EmptyLayout) mEmptyView).setErrorType(EmptyLayout.NODATA);
            }

        }
        if (position != mData.size()) {
            notifyItemRangeChanged(getHeaderViewsCount() + position, mData.size() - position);
        }
    }

    /**
     * Looks up the item with indexOf, so equals decides the match and only the first equal item is
     * removed.
     */
    public void remove(T t) {
        int pos = mData.indexOf(t);
        remove(pos);
    }

    /**
     * Replaces the item in place and notifies only that row, shifted past the header.
     */
    public void updateItem(int pos, T t) {
        mData.set(pos, t);
        notifyItemChanged(getHeaderViewsCount() + pos);
    }

    /**
     * Clears the list the adapter holds, which is the caller's own list if one was passed in.
     */
    public void removeAll() {
        mData.clear();
        notifyDataSetChanged();
        if (mEmptyEnable) {
            if (mEmptyView instanceof EmptyLayout) {
                ((EmptyLayout) mEmptyView).setErrorType(EmptyLayout.NODATA);
            }
        }
    }

    public void add(int pos, T t) {
        mData.add(pos, t);
        notifyItemInserted(getHeaderViewsCount() + pos);
    }

    /**
     * The new item's adapter position is the header count plus its index, which is size minus 1.
     */
    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(getHeaderViewsCount() + mData.size() - 1);
    }

    /**
     * The list must be non-null, because getItemCount reads its size. It is stored by reference.
     */
    public void setNewData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Null or empty input does nothing, and does not trigger a redraw.
     */
    public void addData(List<T> data) {
        if (data != null && data.size() > 0) {
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List getData() {
        return mData;
    }

    /**
     * Only one header, footer or empty view is kept, so each of these counts is 0 or 1.
     */
    public int getHeaderViewsCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public int getFooterViewsCount() {
        return mFooterView == null ? 0 : 1;
    }

    public int getmEmptyViewCount() {
        return mEmptyView == null ? 0 : 1;
    }

    /**
     * Counts data rows plus header and footer, and adds the empty view only when the data is empty
     * and an empty view is set. Examples with an empty view set and no data: with no header or
     * footer the count is 0, so the empty view is added for a total of 1. A header with
     * mHeadAndEmptyEnable gives 1, and the else-if adds the empty view for 2. A header with
     * neither flag stays at 1, with no empty view.
     */
    @Override
    public int getItemCount() {
        int count = mData.size() + getHeaderViewsCount() + getFooterViewsCount();

        if (mData.size() == 0 && mEmptyView != null) {
            if (count == 0 && (!mHeadAndEmptyEnable || !mFootAndEmptyEnable)) {
                count += getmEmptyViewCount();
            } else if (mHeadAndEmptyEnable || mFootAndEmptyEnable) {
                count += getmEmptyViewCount();
            }
            if (mHeadAndEmptyEnable && getHeaderViewsCount() == 1) {
                if (count == 1) {
                    mEmptyEnable = true;
                    count += getmEmptyViewCount();
                }
            }

            if (count == 0) {
                mEmptyEnable = true;
                count += getmEmptyViewCount();
            }

        }
        return count;
    }

    /**
     * Position 0 is the header whenever one is set. With empty data, mEmptyEnable and an empty
     * view, positions up to 2 go through the branch below. Example: a header, a footer and
     * mHeadAndEmptyEnable give the header at 0, the empty view at 1 and the footer at 2. With no
     * header and no flags, position 0 is the empty view.
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return HEADER_VIEW;
        }
        if (mData.size() == 0 && mEmptyEnable && mEmptyView != null && position <= 2) {


            if ((mHeadAndEmptyEnable || mFootAndEmptyEnable) && position == 1) {

                if (mHeaderView == null && mEmptyView != null && mFooterView != null) {
                    return FOOTER_VIEW;
                } else if (mHeaderView != null && mEmptyView != null) {
                    return EMPTY_VIEW;
                }
            } else {

                if (position == 0) {
                    if (mHeaderView == null) {
                        return EMPTY_VIEW;
                    } else if (mFooterView != null) {
                        return EMPTY_VIEW;
                    }
                } else {

                    if ((position == 2 && (mFootAndEmptyEnable || mHeadAndEmptyEnable)) && mHeaderView != null && mEmptyView != null) {
                        return FOOTER_VIEW;
                    } else if (!mFootAndEmptyEnable || !mHeadAndEmptyEnable) {
                        if (position == 1 && mFooterView != null) {
                            return FOOTER_VIEW;
                        }
                    }

                }
            }
        } else {
            // Calls getItemCount, so the empty view appears here only when the total is 1, or 2
            // with mHeadAndEmptyEnable. Otherwise the footer sits just after the last data row.
            if (mData.size() == 0 && mEmptyView != null && getItemCount() == (mHeadAndEmptyEnable ? 2 : 1) && mEmptyEnable) {
                return EMPTY_VIEW;
            }
            if (position == mData.size() + getHeaderViewsCount()) {
                return FOOTER_VIEW;
            }
        }
        // Data rows get the subclass's type for their data index. RecyclerView's default type is
        // 0.
        return getDefItemViewType(position - getHeaderViewsCount());
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Header, footer and empty types wrap their single stored View. Only data rows come from
     * onCreateDefViewHolder and get item click handlers.
     */
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder baseViewHolder = null;
        mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                baseViewHolder = new CommonViewHolder(mHeaderView);
                break;
            case FOOTER_VIEW:
                baseViewHolder = new CommonViewHolder(mFooterView);
                break;
            case EMPTY_VIEW:
                baseViewHolder = new CommonViewHolder(mEmptyView);
                break;
            default:
                baseViewHolder = onCreateDefViewHolder(parent, viewType);
                initItemClickListener(baseViewHolder);
                break;
        }
        return baseViewHolder;
    }

    protected CommonViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createCommonViewHolder(parent, mLayoutResId);
    }

    /**
     * Staggered layouts take the span from each view's layout params, so extra cells are made
     * full-span when they attach.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW) {
            setFullSpan(holder);
        }
    }

    protected void setFullSpan(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Grid layouts use a span lookup instead: extra cells take every span and data cells take
        // one. This replaces any lookup already set on the manager.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW) {
                        return gridManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Uses the holder's layout position rather than the positions argument, minus the header, as
     * the data index. Type 0 and any other subclass type both bind through convert. Footer and
     * empty cells are not bound.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {

        int viewType = holder.getItemViewType();
        switch (viewType) {
            case 0:
                convert((CommonViewHolder) holder, mData.get(holder.getLayoutPosition() - getHeaderViewsCount()), holder.getLayoutPosition() - getHeaderViewsCount());
                break;
            case HEADER_VIEW:
                headerConvert((CommonViewHolder) holder, mHeaderData);
                break;
            case FOOTER_VIEW:
                break;
            case EMPTY_VIEW:
                break;
            default:


                convert((CommonViewHolder) holder, mData.get(holder.getLayoutPosition() - getHeaderViewsCount()), holder.getLayoutPosition() - getHeaderViewsCount());
                break;
        }
    }

    /**
     * When mContentView is set, it is used for every row and layoutResId is ignored.
     */
    protected CommonViewHolder createCommonViewHolder(ViewGroup parent, int layoutResId) {
        if (mContentView == null) {
            CommonViewHolder commonViewHolder = new CommonViewHolder(getItemView(layoutResId, parent));
            return commonViewHolder;
        } else {

            CommonViewHolder commonViewHolder = new CommonViewHolder(mContentView);
            return commonViewHolder;
        }
    }

    /**
     * Relies on mLayoutInflater, which onCreateViewHolder sets before any data row is created; no
     * constructor sets it.
     */
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Called for each data row with its item and its data index.
     */
    protected abstract void convert(CommonViewHolder holder, T t, final int pos);

    /**
     * Listeners reach only holders created after they were set. The position is read at click
     * time, as the layout position minus the header.
     */
    private void initItemClickListener(final CommonViewHolder baseViewHolder) {
        if (mRvItemClickListener != null) {
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mRvItemClickListener.onItemClick(v, baseViewHolder.getLayoutPosition() - getHeaderViewsCount());
                }
            });
        }

        if (mRvItemLongClickListener != null) {
            baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return mRvItemLongClickListener.onItemLongClick(v, baseViewHolder.getLayoutPosition() - getHeaderViewsCount());
                }
            });
        }
    }

    /**
     * Empty by default. Override it to bind mHeaderData into the header row.
     */
    public void headerConvert(CommonViewHolder holder, Object headInfo) {
    }

    /**
     * Replaces any earlier header, since only one is kept. Its data is later passed to
     * headerConvert.
     */
    public void addHeaderView(View header, Object object) {
        this.mHeaderView = header;
        this.mHeaderData = object;
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        this.mFooterView = footer;
        notifyDataSetChanged();
    }

    /**
     * 设置空布局
     *
     * @param isHeadAndEmpty 是否与头同时存在
     * @param emptyView      空布局的View
     */
    public void setEmptyView(boolean isHeadAndEmpty, View emptyView) {
        setEmptyView(isHeadAndEmpty, false, emptyView);
    }

    /**
     * 设置空布局
     *
     * @param isHeadAndEmpty 是否与头同时存在
     * @param isFootAndEmpty 是否与尾同时存在
     */
    public void setEmptyView(boolean isHeadAndEmpty, boolean isFootAndEmpty, View emptyView) {
        // These setters do not notify the adapter, so the change appears at the next redraw.
        this.mHeadAndEmptyEnable = isHeadAndEmpty;
        this.mFootAndEmptyEnable = isFootAndEmpty;
        this.mEmptyView = emptyView;
        this.mEmptyEnable = true;
    }

    /**
     * 得到空布局实例
     */
    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * 只有空布局
     */
    public void setEmptyView(View emptyView) {
        setEmptyView(false, false, emptyView);
    }

    /**
     * Uses the adapter position, while the other position lookups in this class use the layout
     * position.
     */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - getHeaderViewsCount();
    }

    /**
     * Builds a default EmptyLayout with the given message. The setDefEmptyView* helpers act only
     * while the empty view is an EmptyLayout.
     */
    public void setDefEmptyView(Context context, String errorMessage) {
        mEmptyView = new EmptyLayout(context);
        ((EmptyLayout) mEmptyView).setNoDataMessage(errorMessage);
        mEmptyEnable = true;
    }

    public void setDefEmptyView(Context context, int errorMessage) {
        mEmptyView = new EmptyLayout(context);
        ((EmptyLayout) mEmptyView).setNoDataMessage(errorMessage);
        mEmptyEnable = true;
    }

    public void setDefEmptyView(Context context) {
        mEmptyView = new EmptyLayout(context);
        mEmptyEnable = true;
    }

    public void setDefEmptyViewClickListener(View.OnClickListener onLayoutClickListener) {
        if (mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout) mEmptyView).setOnLayoutClickListener(onLayoutClickListener);
        }
    }

    public void setDefEmptyViewErrorType(int errorType) {
        if (mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout) mEmptyView).setErrorType(errorType);

        }
    }

    public void setDefEmptyViewErrorMessage(String errorMessage) {
        if (mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout) mEmptyView).setErrorMessage(errorMessage);
        }
    }

    public void setDefEmptyViewErrorMessage(int errorType, String errorMessage) {
        if (mEmptyView instanceof EmptyLayout) {
            ((EmptyLayout) mEmptyView).setErrorType(errorType);
            ((EmptyLayout) mEmptyView).setErrorMessage(errorMessage);
        }
    }

    public EmptyLayout getDefEmptyView() {
        if (mEmptyView instanceof EmptyLayout) {
            return (EmptyLayout) mEmptyView;
        } else {
            return null;
        }
    }

    /**
     * Subclasses set mViewHolder before a click can arrive. The click reports the adapter, the
     * view and the header-adjusted position to the listener set by setOnRvItemChildClickListener.
     */
    public class OnItemChildClickListener implements View.OnClickListener {
        public RecyclerView.ViewHolder mViewHolder;

        @Override
        public void onClick(View v) {
            if (mRvChildClickListener != null) {


                mRvChildClickListener.onItemChildClick(CommonRvAdapter.this, v, mViewHolder.getLayoutPosition() - getHeaderViewsCount());
            }
        }
    }
}
