/*
 * Binds each view field of PatOrderDetailsActivity to its layout id, and wires four clickable
 * views to onViewClicked. The constructor looks up each view by id, failing with a message naming
 * the field if it is missing or of the wrong type. The clickable views are also kept in this
 * object, so that unbind can detach their listeners. unbind clears every field it set and may only
 * be called once.
 */
package com.app.ui.activity.pat.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class PatOrderDetailsActivity_ViewBinding<T extends PatOrderDetailsActivity> implements Unbinder {
    /**
     * Kept until unbind and set to null there, which is how a second unbind call is detected.
     */
    protected T target;

    private View orderVodeIvView;

    private View orderTypeCancelTvView;
    private View orderTypePayTvView;
    private View orderTypeAgainTvView;

    @UiThread
    public PatOrderDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and the click method, since this view serves
        // both.
        view = Utils.findRequiredView(source, R.id.order_vode_iv, "field 'orderVodeIv' and method 'onViewClicked'");
        target.orderVodeIv = Utils.castView(view, R.id.order_vode_iv, "field 'orderVodeIv'", ImageView.class);
        orderVodeIvView = view;
        // A debouncing listener forwards each accepted click to the activity's single click
        // handler, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderVodeTv = Utils.findRequiredViewAsType(source, R.id.order_vode_tv, "field 'orderVodeTv'", TextView.class);
        target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
        target.orderStateTv = Utils.findRequiredViewAsType(source, R.id.order_state_tv, "field 'orderStateTv'", TextView.class);
        target.orderDeptTv = Utils.findRequiredViewAsType(source, R.id.order_dept_tv, "field 'orderDeptTv'", TextView.class);
        target.orderDocTv = Utils.findRequiredViewAsType(source, R.id.order_doc_tv, "field 'orderDocTv'", TextView.class);
        target.orderPriceTv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'orderPriceTv'", TextView.class);
        target.orderHosTv = Utils.findRequiredViewAsType(source, R.id.order_hos_tv, "field 'orderHosTv'", TextView.class);
        target.orderPayTv = Utils.findRequiredViewAsType(source, R.id.order_pay_tv, "field 'orderPayTv'", TextView.class);
        target.orderPasswordTv = Utils.findRequiredViewAsType(source, R.id.order_password_tv, "field 'orderPasswordTv'", TextView.class);
        target.orderPatTv = Utils.findRequiredViewAsType(source, R.id.order_pat_tv, "field 'orderPatTv'", TextView.class);
        target.orderPatNumberTv = Utils.findRequiredViewAsType(source, R.id.order_pat_number_tv, "field 'orderPatNumberTv'", TextView.class);
        target.orderPatPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_pat_phone_tv, "field 'orderPatPhoneTv'", TextView.class);
        target.orderSeeTimeTv = Utils.findRequiredViewAsType(source, R.id.order_see_time_tv, "field 'orderSeeTimeTv'", TextView.class);
        target.orderPayTimeTv = Utils.findRequiredViewAsType(source, R.id.order_pay_time_tv, "field 'orderPayTimeTv'", TextView.class);
        // The cancel, pay and rebook views are bound the same way as the barcode image: field,
        // stored view, debouncing listener.
        view = Utils.findRequiredView(source, R.id.order_type_cancel_tv, "field 'orderTypeCancelTv' and method 'onViewClicked'");
        target.orderTypeCancelTv = Utils.castView(view, R.id.order_type_cancel_tv, "field 'orderTypeCancelTv'", TextView.class);
        orderTypeCancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_type_pay_tv, "field 'orderTypePayTv' and method 'onViewClicked'");
        target.orderTypePayTv = Utils.castView(view, R.id.order_type_pay_tv, "field 'orderTypePayTv'", TextView.class);
        orderTypePayTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_type_again_tv, "field 'orderTypeAgainTv' and method 'onViewClicked'");
        target.orderTypeAgainTv = Utils.castView(view, R.id.order_type_again_tv, "field 'orderTypeAgainTv'", TextView.class);
        orderTypeAgainTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.orderHintTv = Utils.findRequiredViewAsType(source, R.id.order_hint_tv, "field 'orderHintTv'", TextView.class);
        target.orderTypeRl = Utils.findRequiredViewAsType(source, R.id.order_type_rl, "field 'orderTypeRl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails loudly because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.orderVodeIv = null;
        target.orderVodeTv = null;
        target.orderTimeTv = null;
        target.orderStateTv = null;
        target.orderDeptTv = null;
        target.orderDocTv = null;
        target.orderPriceTv = null;
        target.orderHosTv = null;
        target.orderPayTv = null;
        target.orderPasswordTv = null;
        target.orderPatTv = null;
        target.orderPatNumberTv = null;
        target.orderPatPhoneTv = null;
        target.orderSeeTimeTv = null;
        target.orderPayTimeTv = null;
        target.orderTypeCancelTv = null;
        target.orderTypePayTv = null;
        target.orderTypeAgainTv = null;
        target.orderHintTv = null;
        target.orderTypeRl = null;

        // Listeners are removed so the views stop forwarding clicks to the activity after
        // unbinding.
        orderVodeIvView.setOnClickListener(null);
        orderVodeIvView = null;
        orderTypeCancelTvView.setOnClickListener(null);
        orderTypeCancelTvView = null;
        orderTypePayTvView.setOnClickListener(null);
        orderTypePayTvView = null;
        orderTypeAgainTvView.setOnClickListener(null);
        orderTypeAgainTvView = null;

        this.target = null;
    }
}
