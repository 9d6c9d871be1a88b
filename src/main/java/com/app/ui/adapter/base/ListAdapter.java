/*
 * Base for ListView-style adapters: it keeps the rows in a list and leaves building each row's
 * view to a subclass through getItemView. Callers can replace, append, insert or remove items, and
 * each change that is not skipped calls notifyDataSetChanged. A row's child views report taps
 * through PositionClickListener, which keeps its row position and passes it with the tapped view's
 * id to onChildClick, which forwards to the registered ChildClickListener when one is set.
 */
package com.app.ui.adapter.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class ListAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList<>();
    private ChildClickListener childClickListener;

    public void setData(List<T> datas) {
        if (datas == null) {
            return;
        }
        // The caller's list object becomes the backing list, so later add and remove calls here
        // change that same list.
        items = datas;
        notifyDataSetChanged();
    }

    public void addAll(List<T> datas) {
        if (datas == null) {
            return;
        }
        // A null argument is ignored and nothing is redrawn; otherwise the items are appended
        // after the current last row.
        items.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 添加单个元素
     */
    public void add(T t) {
        if (t == null) {
            return;
        }
        this.items.add(t);
        notifyDataSetChanged();
    }

    /**
     * 往指定的位置加入数据
     */
    public void add(int index, T o) {
        if (o == null) {
            return;
        }
        this.items.add(index, o);
        notifyDataSetChanged();
    }

    /**
     * 往指定的位置加入数据
     */
    public void addAll(int index, List<T> datas) {
        if (datas == null) {
            return;
        }
        this.items.addAll(index, datas);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return items;
    }

    /**
     * 删除指定位置item
     */
    public void remove(int position) {
        // Only negative positions are skipped; any other position goes straight to List.remove,
        // which throws for a position at or beyond the count.
        if (position < 0) {
            return;
        }
        this.items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /**
     * 创建并返回指定位置的item视图
     */
    protected abstract View getItemView(int position, View convertView, ViewGroup parent);

    /**
     * Does nothing when no listener has been registered, so subclasses can call it without
     * checking.
     */
    protected void onChildClick(int position, int viewId) {
        if (childClickListener != null) {
            childClickListener.onChildClick(position, viewId);
        }
    }

    public void setChildClickListener(ChildClickListener listener) {
        childClickListener = listener;
    }

    public interface ChildClickListener {
        void onChildClick(int position, int viewId);
    }

    /**
     * A non-static inner class, so it can reach the adapter's onChildClick; a subclass creates one
     * per bound row with that row's position.
     */
    public class PositionClickListener implements View.OnClickListener {
        private int position;

        public PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            onChildClick(position, v.getId());
        }
    }
}
