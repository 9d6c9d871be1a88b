/*
 * Binds DialogDocShare's six view fields and routes clicks on the three share buttons to its
 * onViewClicked. The constructor looks up each view by id and stores the clickable ones so unbind
 * can reach them. It gives each of those a debouncing click listener. unbind undoes all of this:
 * it nulls the target's fields, removes the listeners and drops the stored views. It may run only
 * once.
 */
package com.app.ui.dialog;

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

public class DialogDocShare_ViewBinding<T extends DialogDocShare> implements Unbinder {
    protected T target;

    /**
     * These are held only so unbind can detach the listeners, because the target has no fields for
     * these three views.
     */
    private View wxFriendView;
    private View wxFriendCircleView;
    private View saveView;

    @UiThread
    public DialogDocShare_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused for each clickable lookup and then copied into that button's own field.
        View view;
        target.docCardLl = Utils.findRequiredViewAsType(source, R.id.doc_card_ll, "field 'docCardLl'", LinearLayout.class);
        target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
        target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
        target.docHosTv = Utils.findRequiredViewAsType(source, R.id.doc_hos_tv, "field 'docHosTv'", TextView.class);
        target.docDeptTv = Utils.findRequiredViewAsType(source, R.id.doc_dept_tv, "field 'docDeptTv'", TextView.class);
        target.docQrcodeIv = Utils.findRequiredViewAsType(source, R.id.doc_qrcode_iv, "field 'docQrcodeIv'", ImageView.class);
        // findRequiredView fails with an error naming the onViewClicked method if the layout lacks
        // this id.
        view = Utils.findRequiredView(source, R.id.share_wx_friend_tv, "method 'onViewClicked'");
        wxFriendView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap normally triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_wx_friend_circle_tv, "method 'onViewClicked'");
        wxFriendCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_save_iv_tv, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.docCardLl = null;
        target.docIv = null;
        target.docNameTv = null;
        target.docHosTv = null;
        target.docDeptTv = null;
        target.docQrcodeIv = null;

        // Each listener is cleared before its reference is dropped, so the views stop calling into
        // the target.
        wxFriendView.setOnClickListener(null);
        wxFriendView = null;
        wxFriendCircleView.setOnClickListener(null);
        wxFriendCircleView = null;
        saveView.setOnClickListener(null);
        saveView = null;

        this.target = null;
    }
}
