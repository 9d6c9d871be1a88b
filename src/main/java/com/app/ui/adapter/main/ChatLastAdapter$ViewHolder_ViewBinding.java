/*
 * Attaches the six views of a ChatLastAdapter row holder to their layout ids: the doctor picture,
 * name, department, chat time, last message and unread count. unbind detaches them again. Each
 * lookup goes through findRequiredViewAsType, which fails with the quoted field name if a view is
 * missing or has the wrong type.
 */
package com.app.ui.adapter.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ChatLastAdapter$ViewHolder_ViewBinding<T extends ChatLastAdapter.ViewHolder> implements Unbinder {

    protected T target;

    @UiThread
    public ChatLastAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field \'docIv\'", ImageView.class);
        target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field \'docNameTv\'", TextView.class);
        target.chatTimeTv = Utils.findRequiredViewAsType(source, R.id.chat_time_tv, "field \'chatTimeTv\'", TextView.class);
        target.docDeptTv = Utils.findRequiredViewAsType(source, R.id.doc_dept_tv, "field \'docDeptTv\'", TextView.class);
        target.chatMsgTv = Utils.findRequiredViewAsType(source, R.id.chat_msg_tv, "field \'chatMsgTv\'", TextView.class);
        target.chatMsgUnreadTv = Utils.findRequiredViewAsType(source, R.id.chat_msg_unread_tv, "field \'chatMsgUnreadTv\'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The check throws on a second call, because target is nulled at the end of the first
        // call. Nulling every field drops the holder's references to the row views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.docIv = null;
        target.docNameTv = null;
        target.chatTimeTv = null;
        target.docDeptTv = null;
        target.chatMsgTv = null;
        target.chatMsgUnreadTv = null;

        this.target = null;
    }
}
