/*
 * Choice popup with three rows that closes on any tap of those rows and reports 1 for
 * type_dates_ll or 2 for type_date_now_ll to OnTypeSelectedListener.
 */
package com.app.ui.popupview;

import android.app.Activity;
import android.view.View;

import com.gj.eye.patient.R;

public class TypePopupWindow extends BasePopupWindow implements View.OnClickListener {

    private OnTypeSelectedListener listener;

    public TypePopupWindow(Activity a) {
        super(a);
    }

    @Override
    protected void onInit() {

        setContentLayout(R.layout.popup_view_number_type);
        findView(R.id.type_dates_ll).setOnClickListener(this);
        findView(R.id.type_date_now_ll).setOnClickListener(this);
        findView(R.id.cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means a cancel tap, or a missing listener, still closes the popup.
        dismiss();
        if (listener == null) return;
        int type = 0;
        switch (v.getId()) {
            case R.id.type_date_now_ll:
                type = 2;
                break;
            case R.id.type_dates_ll:
                type = 1;
                break;
            case R.id.cancel_tv:
                // Cancel returns before reaching the listener, so that tap never reports a value.
                return;
        }
        listener.onSelected(type);
    }

    public void setListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectedListener {
        void onSelected(int type);
    }

}
