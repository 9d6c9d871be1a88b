/*
 * Connects KnowTitlePopupWindow's annotated fields and its onViewClicked handler to views in the
 * popup layout, and undoes that on unbind. ButterKnife.bind on the popup creates this class with
 * the inflated view. Each required view is looked up by id and cast, and clicks on check_all_tv
 * and pop_view are routed to onViewClicked. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.app.ui.popupview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class KnowTitlePopupWindow_ViewBinding<T extends KnowTitlePopupWindow> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View checkAllTvView;

    private View popView;

    @UiThread
    public KnowTitlePopupWindow_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_all_tv, "field 'checkAllTv' and method 'onViewClicked'");
        target.checkAllTv = Utils.castView(view, R.id.check_all_tv, "field 'checkAllTv'", TextView.class);
        checkAllTvView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled, so a double tap starts the plate screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.pop_view, "method 'onViewClicked'");
        popView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;
        target.checkAllTv = null;
        target.rv = null;

        checkAllTvView.setOnClickListener(null);
        checkAllTvView = null;
        popView.setOnClickListener(null);
        popView = null;

        this.target = null;
    }
}
