/*
 * Binds ChatActivity's tagTv, chatLv and chatKeyLayout by id with ButterKnife when it is
 * constructed. The constructor throws if any of the three views is missing from the source view.
 * unbind sets all three back to null and clears the target so the activity can be released.
 */
package com.app.ui.activity.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.ui.view.list.ListRefreshCustom;
import com.gj.eye.patient.R;

public class ChatActivity_ViewBinding<T extends ChatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.chatLv = Utils.findRequiredViewAsType(source, R.id.list_lv, "field 'chatLv'", ListRefreshCustom.class);
    target.chatKeyLayout = Utils.findRequiredViewAsType(source, R.id.chat_key_board_layout, "field 'chatKeyLayout'", ChatKeyboardLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one ends by clearing target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tagTv = null;
    target.chatLv = null;
    target.chatKeyLayout = null;

    this.target = null;
  }
}
