package com.app.ui.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ListAdapter under the other names: rows are built in createView and read from list.
 */
public abstract class AbstractBaseAdapter<T> extends ListAdapter<T> {
    protected List<T> list = items;

    @Override
    public void setData(List<T> datas) {
        super.setData(datas);
        // setData replaces the list object, so list follows it.
        list = items;
    }

    public List<T> getList() {
        return list;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        return createView(position, convertView, parent);
    }

    protected abstract View createView(int position, View convertView, ViewGroup parent);
}
