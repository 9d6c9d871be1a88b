package com.app.ui.view.bar;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

/**
 * AppBarLayout that reports its state with each offset: 1 expanded, 2 collapsed, 0 in between.
 */
public class AppBarLayoutCustom extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {
    private OffsetChangedListener listener;

    public AppBarLayoutCustom(Context context) {
        super(context);
    }

    public AppBarLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAppBarChangeListener(OffsetChangedListener listener) {
        this.listener = listener;
        removeOnOffsetChangedListener(this);
        addOnOffsetChangedListener(this);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (listener == null) {
            return;
        }
        int range = appBarLayout.getTotalScrollRange();
        int state = verticalOffset == 0 ? 1 : (Math.abs(verticalOffset) >= range ? 2 : 0);
        listener.onOffsetChanged(appBarLayout, state, verticalOffset, range);
    }

    public interface OffsetChangedListener {
        /**
         * @param state          1 expanded, 2 collapsed, 0 in between
         * @param verticalOffset 0 when expanded, down to -scrollRange
         * @param scrollRange    how far the bar can collapse
         */
        void onOffsetChanged(AppBarLayout appBarLayout, int state, int verticalOffset, int scrollRange);
    }
}
