/*
 * Binds the nine row views of a QueryMeAdapter.ViewHolder to the views with matching ids inside a
 * row layout, and later clears them. The constructor looks up each id under the source view and
 * stores the cast result in the holder's package-visible fields. unbind sets each of those same
 * fields back to null and then drops the holder reference, so the holder no longer points at the
 * layout. Only the first unbind call succeeds.
 */
package com.app.ui.adapter.hospital.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.images.ImagesLayout;
import com.gj.eye.patient.R;

public class QueryMeAdapter$ViewHolder_ViewBinding<T extends QueryMeAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  @UiThread
  public QueryMeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Butter Knife throw,
    // and the quoted field name appears in the message.
    target.consultTypeTv = Utils.findRequiredViewAsType(source, R.id.consult_type_tv, "field 'consultTypeTv'", TextView.class);
    target.consultPriceTv = Utils.findRequiredViewAsType(source, R.id.consult_price_tv, "field 'consultPriceTv'", TextView.class);
    target.consultStateTv = Utils.findRequiredViewAsType(source, R.id.consult_state_tv, "field 'consultStateTv'", TextView.class);
    target.consultMsgTv = Utils.findRequiredViewAsType(source, R.id.consult_msg_tv, "field 'consultMsgTv'", TextView.class);
    target.lmagesView = Utils.findRequiredViewAsType(source, R.id.lmages_view, "field 'lmagesView'", ImagesLayout.class);
    target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
    target.docReplyTv = Utils.findRequiredViewAsType(source, R.id.doc_reply_tv, "field 'docReplyTv'", TextView.class);
    target.consultUnreadTv = Utils.findRequiredViewAsType(source, R.id.consult_unread_tv, "field 'consultUnreadTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.consultTypeTv = null;
    target.consultPriceTv = null;
    target.consultStateTv = null;
    target.consultMsgTv = null;
    target.lmagesView = null;
    target.docIv = null;
    target.docNameTv = null;
    target.docReplyTv = null;
    target.consultUnreadTv = null;

    this.target = null;
  }
}
