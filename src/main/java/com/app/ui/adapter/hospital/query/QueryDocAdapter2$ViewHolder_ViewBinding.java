/*
 * Resolves the views of a doctor row by resource id into a QueryDocAdapter2.ViewHolder and
 * releases them on unbind. A holder's fields are usable only after this constructor finishes. Each
 * binding object can be unbound exactly once; a second unbind throws IllegalStateException.
 */
package com.app.ui.adapter.hospital.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class QueryDocAdapter2$ViewHolder_ViewBinding<T extends QueryDocAdapter2.ViewHolder> implements Unbinder {
    /**
     * Holder receiving the views. It becomes null after unbind, and that null is what the unbind
     * guard checks for.
     */
    protected T target;

    @UiThread
    public QueryDocAdapter2$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // A lookup throws, naming the quoted field, if the id is absent from source or the view
        // has another class. item_doc1 must therefore provide all eleven ids.
        target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
        target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
        target.docTagMemberTv = Utils.findRequiredViewAsType(source, R.id.doc_tag_member_tv, "field 'docTagMemberTv'", TextView.class);
        target.docTagGradeTv = Utils.findRequiredViewAsType(source, R.id.doc_tag_grade_tv, "field 'docTagGradeTv'", TextView.class);
        target.docMsgTv = Utils.findRequiredViewAsType(source, R.id.doc_msg_tv, "field 'docMsgTv'", TextView.class);
        target.docHosTv = Utils.findRequiredViewAsType(source, R.id.doc_hos_tv, "field 'docHosTv'", TextView.class);
        target.docGoodTv = Utils.findRequiredViewAsType(source, R.id.doc_good_tv, "field 'docGoodTv'", TextView.class);
        target.service1Ll = Utils.findRequiredViewAsType(source, R.id.service_1_ll, "field 'service1Ll'", LinearLayout.class);
        target.service2Ll = Utils.findRequiredViewAsType(source, R.id.service_2_ll, "field 'service2Ll'", LinearLayout.class);
        // Builds a fresh three-element array in the order service_1, service_2, service_3,
        // replacing the array the holder allocated itself.
        target.service1Tv = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.service_1_tv, "field 'service1Tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.service_2_tv, "field 'service1Tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.service_3_tv, "field 'service1Tv'", TextView.class));
        target.service2Tv = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.service_4_tv, "field 'service2Tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.service_5_tv, "field 'service2Tv'", TextView.class), Utils.findRequiredViewAsType(source, R.id.service_6_tv, "field 'service2Tv'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After these assignments the holder keeps no reference to any view of the row.
        target.docIv = null;
        target.docNameTv = null;
        target.docTagMemberTv = null;
        target.docTagGradeTv = null;
        target.docMsgTv = null;
        target.docHosTv = null;
        target.docGoodTv = null;
        target.service1Ll = null;
        target.service2Ll = null;
        target.service1Tv = null;
        target.service2Tv = null;

        this.target = null;
    }
}
