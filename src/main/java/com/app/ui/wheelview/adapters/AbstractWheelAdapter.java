/*
 * Builds text rows for WheelView. getItem inflates a row only when no view is handed in for reuse,
 * then writes getItemText into it and sets its size. Subclasses supply the item count and the
 * text. Each inflated view is also kept in itemViews.
 */
package com.app.ui.wheelview.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 滚轮的适配器：每项从 itemResource 布局生成，文字写进 itemTextResource（0 时布局本身就是 TextView）。
 * The item at currentItem gets maxsize text, the others minsize (sp).
 */
public abstract class AbstractWheelAdapter {
    protected Context context;
    private int itemResource;
    private int itemTextResource;
    /**
     * Set only in the constructor; maxsize goes to this index whichever item the wheel is showing.
     */
    private int currentItem;
    private int maxsize;
    private int minsize;
    /**
     * Grows by one for each inflation and is never cleared here.
     */
    private ArrayList<View> itemViews = new ArrayList<View>();

    protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource, int currentItem,
                                   int maxsize, int minsize) {
        this.context = context;
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentItem = currentItem;
        this.maxsize = maxsize;
        this.minsize = minsize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    /** 已生成的各项视图 */
    public ArrayList<View> getItemViews() {
        return itemViews;
    }

    public View getItem(int index, View convertView, ViewGroup parent) {
        return getItemView(index, convertView, parent);
    }

    public View getItemView(int index, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // With attachToRoot false, the caller adds the view itself with its own layout params.
            view = LayoutInflater.from(context).inflate(itemResource, parent, false);
            itemViews.add(view);
        }
        // With 0 the inflated root must itself be a TextView, or the cast throws.
        TextView textView = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
        textView.setText(getItemText(index));
        // setTextSize(float) takes scaled pixels (sp).
        textView.setTextSize(index == currentItem ? maxsize : minsize);
        return view;
    }
}
