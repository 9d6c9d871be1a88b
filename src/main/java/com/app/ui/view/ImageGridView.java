/*
 * A GridView that shows a caller-supplied label only while the grid is flinging and hides it when
 * scrolling stops. While the label is visible, each scroll event fills it with the formatted date
 * of a PhotoItem near the top of the visible range. The adapter's items must be PhotoItem
 * instances for the cast to succeed.
 */
package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.app.utiles.date.DateUtils;
import com.app.bean.photo.PhotoItem;

public class ImageGridView extends GridView{
    private TextView tagView;
    public ImageGridView(Context context) {
        super(context);
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowView(TextView tagView){
        this.tagView = tagView;
        // The scroll listener is installed only here, so the label logic never runs unless this is
        // called.
        setOnScrollListener(new ScrollListener());
    }

    class ScrollListener implements android.widget.AbsListView.OnScrollListener{

        @Override
        public void onScrollStateChanged(AbsListView view,int scrollState) {
            // SCROLL_STATE_TOUCH_SCROLL falls through, leaving the label's visibility as it was.
            switch (scrollState) {
                case SCROLL_STATE_FLING:
                    tagView.setVisibility(VISIBLE);
                    break;
                case SCROLL_STATE_IDLE:
                    tagView.setVisibility(GONE);
                    break;
            }
        }

        @Override
        public void onScroll(AbsListView view,int firstVisibleItem,int visibleItemCount,int totalItemCount) {
            if(tagView.getVisibility() == VISIBLE){
                // Uses the item after the first visible one and falls back to the last item at the
                // end. For example, with 10 items and first visible 9, pos becomes 10 and is
                // clamped to 9.
                int pos = firstVisibleItem + 1;
                if (pos == view.getAdapter().getCount()){
                    pos = view.getAdapter().getCount() - 1;
                }
                PhotoItem item = (PhotoItem) view.getAdapter().getItem(pos);
                // A null item leaves the previous date text on the label.
                if (item != null)
                    tagView.setText(DateUtils.formatDate(item.time));
            }

        }
    }
}
