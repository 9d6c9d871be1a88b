package com.app.ui.adapter.base;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for RecyclerView adapters. Subclasses build holders in onCreateHolder, fill them in
 * onCreateData and get clicks in onViewClick.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> list = new ArrayList<>();
    /** 整个条目是否可点击 */
    private boolean isItemClick;

    public void setData(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    public void addData(List<T> list) {
        if (list == null) {
            return;
        }
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * true makes each whole row report its clicks to onViewClick.
     */
    public void setOnItemClickListener(boolean isItemClick) {
        this.isItemClick = isItemClick;
    }

    /**
     * 1 lays the rows out vertically, any other type horizontally.
     */
    public void setRecyclerViewType(Activity activity, RecyclerView recyclerView, int type) {
        int orientation = type == 1 ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, orientation, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (isItemClick) {
            holder.itemView.setOnClickListener(new ItemViewClickListener(position));
        }
        onCreateData(holder, position);
    }

    protected abstract VH onCreateHolder(ViewGroup parent, int viewType);

    protected abstract void onCreateData(VH holder, int position);

    /**
     * type is 1 for a whole-row click and 0 for a child view.
     */
    public void onViewClick(View v, int position, int type) {
    }

    /** Binds the holder's @BindView fields to the row view. */
    public static class BaseRecycler extends RecyclerView.ViewHolder {
        public BaseRecycler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /** 子控件点击 */
    public class OnClick implements View.OnClickListener {
        private int position;
        private int type;

        public OnClick(int position) {
            this(position, 0);
        }

        OnClick(int position, int type) {
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            onViewClick(v, position, type);
        }
    }

    /** 整个条目点击 */
    public class ItemViewClickListener extends OnClick {
        public ItemViewClickListener(int position) {
            super(position, 1);
        }
    }
}
