/*
 * Connects a TeamDetailsPager to its inflated layout. The constructor looks up each annotated view
 * and the two "more" links, assigns the fields and routes clicks to target.onClick; unbind undoes
 * all of it. The binding must be created before the pager uses its fields, and unbind can run only
 * once.
 */
package com.app.ui.pager.hospital.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class TeamDetailsPager_ViewBinding<T extends TeamDetailsPager> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here so that unbind can remove their listeners.
     */
    private View view2131559296;
    private View view2131559298;

    @UiThread
    public TeamDetailsPager_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has a different type.
        target.teamGoodTv = Utils.findRequiredViewAsType(source, R.id.team_good_tv, "field 'teamGoodTv'", TextView.class);
        target.teamMsgTv = Utils.findRequiredViewAsType(source, R.id.team_msg_tv, "field 'teamMsgTv'", TextView.class);
        target.teamMemberTv = Utils.findRequiredViewAsType(source, R.id.team_member_tv, "field 'teamMemberTv'", TextView.class);
        target.teamMemberLl = Utils.findRequiredViewAsType(source, R.id.team_member_ll, "field 'teamMemberLl'", LinearLayout.class);
        target.teamPhotoLl = Utils.findRequiredViewAsType(source, R.id.team_photo_ll, "field 'teamPhotoLl'", LinearLayout.class);
        view2131559296 = Utils.findRequiredView(source, R.id.team_member_more_tv, "method 'onClick'");
        // DebouncingOnClickListener ignores a click that comes too soon after another, so a fast
        // double tap reaches onClick only once.
        view2131559296.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131559298 = Utils.findRequiredView(source, R.id.team_photo_more_tv, "method 'onClick'");
        view2131559298.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.teamGoodTv = null;
        target.teamMsgTv = null;
        target.teamMemberTv = null;
        target.teamMemberLl = null;
        target.teamPhotoLl = null;

        view2131559296.setOnClickListener(null);
        view2131559296 = null;
        view2131559298.setOnClickListener(null);
        view2131559298 = null;

        this.target = null;
    }
}
