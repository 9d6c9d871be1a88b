/*
 * Binds a DialogFunctionSelect's view fields from a source view with ButterKnife's lookup helpers,
 * and routes taps on its two button views to target.onClick. The constructor performs the binding.
 * unbind clears every field and listener the constructor set, and it may run only once.
 */
package com.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DialogFunctionSelect_ViewBinding<T extends DialogFunctionSelect> implements Unbinder
{
    /**
     * unbind sets this to null, and the null then marks the binding as already cleared.
     */
    protected T	target;

    /**
     * Kept so that unbind can detach the click listener even after the target's field has been
     * cleared.
     */
    private View	viewSelectRightTv;

    private View	viewSelectLeftTv;

    @UiThread
    public DialogFunctionSelect_ViewBinding(final T target, View source)
    {
        this.target = target;

        target.selectTitleTv = Utils.findRequiredViewAsType(source, R.id.select_title_tv, "field 'selectTitleTv'", TextView.class);
        target.selectCountTv = Utils.findRequiredViewAsType(source, R.id.select_count_tv, "field 'selectCountTv'", TextView.class);
        target.temp = Utils.findRequiredView(source, R.id.temp, "field 'temp'");
        View view;
        // ButterKnife reports this description string if the id is missing or the view has the
        // wrong type.
        view = Utils.findRequiredView(source, R.id.select_right_tv, "field 'selectRightTv' and method 'onClick'");
        target.selectRightTv = Utils.castView(view, R.id.select_right_tv, "field 'selectRightTv'", TextView.class);
        viewSelectRightTv = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_left_tv, "field 'selectLeftTv' and method 'onClick'");
        target.selectLeftTv = Utils.castView(view, R.id.select_left_tv, "field 'selectLeftTv'", TextView.class);
        viewSelectLeftTv = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        // A second unbind throws here instead of dereferencing the cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.selectTitleTv = null;
        target.selectCountTv = null;
        target.temp = null;
        target.selectRightTv = null;
        target.selectLeftTv = null;

        viewSelectRightTv.setOnClickListener(null);
        viewSelectRightTv = null;
        viewSelectLeftTv.setOnClickListener(null);
        viewSelectLeftTv = null;

        this.target = null;
    }
}
