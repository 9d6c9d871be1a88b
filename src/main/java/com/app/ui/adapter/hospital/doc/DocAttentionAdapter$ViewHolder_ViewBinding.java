/*
 * Wires a followed doctor row into DocAttentionAdapter.ViewHolder. The constructor finds the
 * avatar ImageView and four TextViews under source by id and stores them in the holder, and unbind
 * nulls them and drops the target.
 */
package com.app.ui.adapter.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DocAttentionAdapter$ViewHolder_ViewBinding<T extends DocAttentionAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public DocAttentionAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field description when its id is missing or the view
        // has the wrong type: ImageView for docIv and TextView for the rest.
        target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
        target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
        target.docTagTv = Utils.findRequiredViewAsType(source, R.id.doc_tag_tv, "field 'docTagTv'", TextView.class);
        target.docHosTv = Utils.findRequiredViewAsType(source, R.id.doc_hos_tv, "field 'docHosTv'", TextView.class);
        target.docMsgTv = Utils.findRequiredViewAsType(source, R.id.doc_msg_tv, "field 'docMsgTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.docIv = null;
        target.docNameTv = null;
        target.docTagTv = null;
        target.docHosTv = null;
        target.docMsgTv = null;

        this.target = null;
    }
}
