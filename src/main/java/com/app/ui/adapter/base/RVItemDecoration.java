/*
 * Spacing for a two-column grid: rows get 8 below, and outer edges get 10 while each column gives
 * 5 to the gap between them.
 */
package com.app.ui.adapter.base;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RVItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        outRect.bottom = 8;
        // Position 0 gets left 10 and right 5. Position 1 passes the second test, because (1+1)%2
        // is 0, and gets left 5 and right 10.
        if (position % 2 == 0) {
            outRect.left = 10;
            outRect.right = 5;
        }
        if ((position + 1) % 2 == 0) {
            outRect.left = 5;
            outRect.right = 10;
        }

    }
}
