/*
 * Shows a doctor's skill and resume as two collapsible texts taken from the DocInfo passed in. The
 * texts are set once, when the content view is built, and no request is made.
 */
package com.app.ui.pager.hospital.doc;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.doc.DocInfo;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.CollapsibleTextView;
import com.gj.eye.patient.R;

public class DocCardDetailsPager extends BasePager2 {

    @BindView(R.id.doc_msg_ll)
    CollapsibleTextView docMsgLl;
    @BindView(R.id.doc_good_ll)
    CollapsibleTextView docGoodLl;
    DocInfo docInfo;
    public DocCardDetailsPager(BaseActivity activity, DocInfo s) {
        super(activity);
        docInfo=s;
    }
    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pager_doc_details, null);

        ButterKnife.bind(this, contentView);
        // Skill collapses after 2 lines and resume after 3; docInfo and its doc must be non-null
        // at this point or this throws.
        docGoodLl.setMaxLine(2);
        docMsgLl.setMaxLine(3);
        String docSkill = docInfo.doc.docSkill;
        docGoodLl.setDesc(docSkill);
        String docResume = docInfo.doc.docResume;
        docMsgLl.setDesc(docResume);

        return contentView;
    }



}
