package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served by the registries):
 * the members the app calls, on RecyclerView. Rows are inflated from the layout id and filled by
 * convert; an optional header row comes first; load more asks the listener when the last row is
 * bound.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int HEADER_VIEW = 0x111;

    protected Context mContext;
    protected List<T> mData;
    private int layoutResId;
    private LinearLayout headerLayout;
    private boolean loadMoreEnable;
    private boolean loading;
    private RequestLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener itemChildClickListener;
    private OnRecyclerViewItemClickListener recyclerViewItemClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        mData.addAll(data);
        loading = false;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null ? 0 : 1;
    }

    /** Position of the holder's row in the data, without the header. */
    public int getViewHolderPosition(BaseViewHolder holder) {
        return holder.getLayoutPosition() - getHeaderLayoutCount();
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
    }

    public void openLoadMore(boolean enable) {
        setEnableLoadMore(enable);
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        itemChildClickListener = listener;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        recyclerViewItemClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return itemChildClickListener;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position < getHeaderLayoutCount() ? HEADER_VIEW : 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            return createBaseViewHolder(headerLayout);
        }
        final K holder = createBaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        holder.setAdapter(this);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = getViewHolderPosition(holder);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
                if (recyclerViewItemClickListener != null) {
                    recyclerViewItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    private K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == HEADER_VIEW) {
            return;
        }
        int index = position - getHeaderLayoutCount();
        convert(holder, mData.get(index));
        // Binding the last row asks for the next page, once until it arrives.
        if (loadMoreEnable && !loading && loadMoreListener != null && index == mData.size() - 1) {
            // Unlike the library, which adds a loading view at the end of the list, this stub adds
            // no load-more row and getItemCount does not count one. Here the request fires when
            // the last data row is bound. Loading then stays set until loadMoreComplete,
            // setNewData or addData clears it.
            loading = true;
            loadMoreListener.onLoadMoreRequested();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
