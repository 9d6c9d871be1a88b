/*
 * Puts the same bottom gap under every RecyclerView item, with the size given to the constructor.
 */
package com.app.ui.adapter.base;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RVSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public RVSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so items get no horizontal or top offset.
        outRect.bottom = space;
    }
}
