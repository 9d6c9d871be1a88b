/*
 * Shows the moduleName of each DocKnowPlateRes as a single text row in a popup list.
 */
package com.app.ui.adapter.popup;

import android.widget.TextView;

import com.app.net.res.eye.doc.DocKnowPlateRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

import java.util.ArrayList;

public class KnowTitlePopupWindowAdapter extends BaseQuickAdapter<DocKnowPlateRes,BaseViewHolder> {
    public KnowTitlePopupWindowAdapter() {
        // The adapter starts with an empty mutable list, so items can be added after it is
        // created.
        super(R.layout.item_pop_know_title,new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, DocKnowPlateRes item) {
        TextView textView = helper.getView(R.id.title_tv);
        textView.setText(item.moduleName);
    }
}
