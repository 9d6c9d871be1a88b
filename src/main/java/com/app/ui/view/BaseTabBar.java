package com.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

/**
 * Base for bars built from one layout: inflates getLayoutId into itself, binds it with ButterKnife,
 * then hands the view to onInitView.
 */
public abstract class BaseTabBar extends LinearLayout {
    protected Context context;

    public BaseTabBar(Context context) {
        super(context);
        init(context);
    }

    public BaseTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this, view);
        onInitView(view);
    }

    protected abstract int getLayoutId();

    protected void onInitView(View view) {
    }
}
