/*
 * ButterKnife binding for MainDocKonwPager. The constructor finds the view pager and the tab
 * layout in the inflated view, and sends taps on the search row to JumpSearch through a debouncing
 * listener. unbind clears those references and the click listener.
 */
package com.app.ui.pager.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class MainDocKonwPager_ViewBinding<T extends MainDocKonwPager> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove its click listener.
     */
    private View knowSearchView;

    @UiThread
    public MainDocKonwPager_ViewBinding(T target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'viewPagerIndicator'", TabLayout.class);
        knowSearchView = Utils.findRequiredView(source, R.id.know_search_ll, "method 'JumpSearch'");
        knowSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.JumpSearch(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.viewPagerIndicator = null;

        knowSearchView.setOnClickListener(null);
        knowSearchView = null;

        this.target = null;
    }
}
