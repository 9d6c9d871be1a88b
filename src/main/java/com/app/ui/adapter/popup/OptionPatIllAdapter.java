package com.app.ui.adapter.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.adapter.base.ListAdapter;
import com.gj.eye.patient.R;

/**
 * 选择就诊人: one row per patient (name); the pickers add the "add a patient" row last.
 */
public class OptionPatIllAdapter extends ListAdapter<IllPatRes> {

    @Override
    protected View getItemView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_option_pat_ill, null);
        }
        ((TextView) view.findViewById(R.id.pat_name_tv)).setText(items.get(i).commpatName);
        return view;
    }
}
