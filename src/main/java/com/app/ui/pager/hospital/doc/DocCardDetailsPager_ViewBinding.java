/*
 * Binds DocCardDetailsPager's two CollapsibleTextView fields to views in the inflated layout and
 * clears them again on unbind.
 */
package com.app.ui.pager.hospital.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.CollapsibleTextView;
import com.gj.eye.patient.R;

public class DocCardDetailsPager_ViewBinding<T extends DocCardDetailsPager> implements Unbinder {
  protected T target;

  @UiThread
  public DocCardDetailsPager_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or has another type,
    // so a layout mismatch fails at bind time.
    target.docMsgLl = Utils.findRequiredViewAsType(source, R.id.doc_msg_ll, "field 'docMsgLl'", CollapsibleTextView.class);
    target.docGoodLl = Utils.findRequiredViewAsType(source, R.id.doc_good_ll, "field 'docGoodLl'", CollapsibleTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.docMsgLl = null;
    target.docGoodLl = null;

    this.target = null;
  }
}
