/*
 * Lists RegistrationTest entries as item_registration rows, copying the hospital, type name, time
 * and state strings into text views. The ViewHolder is filled by ButterKnife.bind when a row is
 * first inflated and is then cached in the row's tag, so later reuses only set data.
 */
package com.app.ui.adapter.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.test.RegistrationTest;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.gj.eye.patient.R;

public class RegistrationAdapter extends AbstractBaseAdapter<RegistrationTest> {

    @Override
    protected View createView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_registration, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        RegistrationTest test = list.get(position);
        viewHolder.registrationHospitalTv.setText(test.registrationHospital);
        viewHolder.registrationTypeTv.setText(test.registrationTypeName);
        viewHolder.registrationTimeTv.setText(test.registrationTime);
        viewHolder.registrationStateTv.setText(test.registrationState);

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.registration_iv)
        ImageView registrationIv;
        @BindView(R.id.registration_type_tv)
        TextView registrationTypeTv;
        @BindView(R.id.registration_time_tv)
        TextView registrationTimeTv;
        @BindView(R.id.registration_state_tv)
        TextView registrationStateTv;
        @BindView(R.id.registration_hospital_tv)
        TextView registrationHospitalTv;

        /**
         * Binding happens in the constructor, so a holder is fully populated before createView
         * stores it as the tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
