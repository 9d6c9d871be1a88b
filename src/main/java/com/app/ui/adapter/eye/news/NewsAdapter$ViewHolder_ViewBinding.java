/*
 * Wires a news row's ViewHolder fields to the views inside one inflated item and detaches them
 * again through ButterKnife's Unbinder contract. The constructor fills the five fields once.
 * unbind nulls them and the stored target, so it can run only once per binding.
 */
package com.app.ui.adapter.eye.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class NewsAdapter$ViewHolder_ViewBinding<T extends NewsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public NewsAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup finds a view by id under source and casts it to the given type. The quoted
        // field name only labels the error raised when that view is absent.
        target.newTagTv = Utils.findRequiredViewAsType(source, R.id.new_tag_tv, "field 'newTagTv'", TextView.class);
        target.newTitleTv = Utils.findRequiredViewAsType(source, R.id.new_title_tv, "field 'newTitleTv'", TextView.class);
        target.newMsgTv = Utils.findRequiredViewAsType(source, R.id.new_msg_tv, "field 'newMsgTv'", TextView.class);
        target.newReadTv = Utils.findRequiredViewAsType(source, R.id.new_read_tv, "field 'newReadTv'", TextView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.newTagTv = null;
        target.newTitleTv = null;
        target.newMsgTv = null;
        target.newReadTv = null;
        target.line = null;

        this.target = null;
    }
}
