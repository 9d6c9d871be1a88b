/*
 * Adds nothing to AbstractWheelAdapter; the constructor passes all six values straight up, so
 * subclasses supply only getItemsCount and getItemText.
 */
package com.app.ui.wheelview.adapter;

import android.content.Context;

import com.app.ui.wheelview.adapters.AbstractWheelAdapter;

/**
 * 文字滚轮适配器，同 AbstractWheelAdapter
 */
public abstract class AbstractWheelTextAdapter1 extends AbstractWheelAdapter {

    protected AbstractWheelTextAdapter1(Context context, int itemResource, int itemTextResource, int currentItem,
                                        int maxsize, int minsize) {
        super(context, itemResource, itemTextResource, currentItem, maxsize, minsize);
    }
}
