/*
 * Wires a DocArticleDetailActivity to its layout. The constructor stores twelve views in the
 * activity's fields. It also routes taps on the follow label and the doctor row to the activity's
 * onClick. The follow label is both a field and a click source, found with one lookup. The share
 * popup items are not bound here; the activity attaches listeners to them itself. unbind clears
 * the fields, detaches both listeners and drops the target, and a second call throws.
 */
package com.app.ui.activity.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class DocArticleDetailActivity_ViewBinding<T extends DocArticleDetailActivity> implements Unbinder {
    /**
     * Set until unbind; null marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Kept only for unbind, which uses it to remove the listener it set.
     */
    private View viewDocFocusTv;

    private View viewDocRt;

    @UiThread
    public DocArticleDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.docAvterIv = Utils.findRequiredViewAsType(source, R.id.doc_avter_iv, "field 'docAvterIv'", ImageView.class);
        target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
        target.docTitleTv = Utils.findRequiredViewAsType(source, R.id.doc_title_tv, "field 'docTitleTv'", TextView.class);
        target.docHosTv = Utils.findRequiredViewAsType(source, R.id.doc_hos_tv, "field 'docHosTv'", TextView.class);
        target.docDeptTv = Utils.findRequiredViewAsType(source, R.id.doc_dept_tv, "field 'docDeptTv'", TextView.class);
        target.artTitleTv = Utils.findRequiredViewAsType(source, R.id.art_title_tv, "field 'artTitleTv'", TextView.class);
        target.artRecommandTv = Utils.findRequiredViewAsType(source, R.id.art_recommand_tv, "field 'artRecommandTv'", TextView.class);
        target.artTimeTv = Utils.findRequiredViewAsType(source, R.id.art_time_tv, "field 'artTimeTv'", TextView.class);
        target.artBarLl = Utils.findRequiredViewAsType(source, R.id.art_bar_ll, "field 'artBarLl'", LinearLayout.class);
        target.readNumTv = Utils.findRequiredViewAsType(source, R.id.read_num_tv, "field 'readNumTv'", TextView.class);
        // One lookup serves both the field and the click; castView then checks that the view is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.doc_focus_tv, "field 'docFocusTv' and method 'onClick'");
        target.docFocusTv = Utils.castView(view, R.id.doc_focus_tv, "field 'docFocusTv'", TextView.class);
        viewDocFocusTv = view;
        // Debounced, so repeated quick taps reach onClick once, which avoids sending the follow
        // request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Used by the activity as the anchor when it shows the share popup.
        target.contentLt = Utils.findRequiredViewAsType(source, R.id.content_lt, "field 'contentLt'", LinearLayout.class);
        // The doctor row is only a click source and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.doc_rt, "method 'onClick'");
        viewDocRt = view;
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
        // Throws if the bindings were already cleared, which turns a double unbind into an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.docAvterIv = null;
        target.docNameTv = null;
        target.docTitleTv = null;
        target.docHosTv = null;
        target.docDeptTv = null;
        target.artTitleTv = null;
        target.artRecommandTv = null;
        target.artTimeTv = null;
        target.artBarLl = null;
        target.readNumTv = null;
        target.docFocusTv = null;
        target.contentLt = null;

        // The listeners hold the target, so they are removed before the view references are
        // dropped.
        viewDocFocusTv.setOnClickListener(null);
        viewDocFocusTv = null;
        viewDocRt.setOnClickListener(null);
        viewDocRt = null;

        this.target = null;
    }
}
