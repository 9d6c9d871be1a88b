/*
 * Wires a ConsultQuickActivity to its layout: the constructor looks up six views by id and stores
 * them in the activity's fields, and routes taps on the patient and illness containers to the
 * activity's onClick. unbind reverses this by clearing the fields, removing both listeners and
 * dropping the target. Butter Knife's required lookups throw if an id is missing or the view has
 * the wrong type, so a layout change surfaces at bind time.
 */
package com.app.ui.activity.hospital.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ConsultQuickActivity_ViewBinding<T extends ConsultQuickActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a second call.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listener; the activity gets no field for this
     * container.
     */
    private View viewConsultPatLl;

    private View viewConsultIllLl;

    @UiThread
    public ConsultQuickActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.consultTitleTv = Utils.findRequiredViewAsType(source, R.id.consult_title_tv, "field 'consultTitleTv'", TextView.class);
        target.consultTagTv = Utils.findRequiredViewAsType(source, R.id.consult_tag_tv, "field 'consultTagTv'", TextView.class);
        target.consultPatTv = Utils.findRequiredViewAsType(source, R.id.consult_pat_tv, "field 'consultPatTv'", TextView.class);
        // The view with id consult_ill_tv is cast to EditText, so the layout must declare an
        // EditText there.
        target.consultIllEt = Utils.findRequiredViewAsType(source, R.id.consult_ill_tv, "field 'consultIllEt'", EditText.class);
        target.consultMsgEt = Utils.findRequiredViewAsType(source, R.id.consult_msg_et, "field 'consultMsgEt'", EditText.class);
        target.consultPriceTv = Utils.findRequiredViewAsType(source, R.id.consult_price_tv, "field 'consultPriceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.consult_pat_ll, "method 'onClick'");
        viewConsultPatLl = view;
        // The debouncing listener drops repeat taps that arrive before the first one has been
        // dispatched, so onClick runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.consult_ill_ll, "method 'onClick'");
        viewConsultIllLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.consultTitleTv = null;
        target.consultTagTv = null;
        target.consultPatTv = null;
        target.consultIllEt = null;
        target.consultMsgEt = null;
        target.consultPriceTv = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // activity through the anonymous listeners.
        viewConsultPatLl.setOnClickListener(null);
        viewConsultPatLl = null;
        viewConsultIllLl.setOnClickListener(null);
        viewConsultIllLl = null;

        this.target = null;
    }
}
