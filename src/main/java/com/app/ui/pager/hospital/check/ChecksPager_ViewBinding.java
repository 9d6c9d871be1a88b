/*
 * Binds ChecksPager's ListView and forwards its item clicks to the pager's onItemClick, passing
 * only the position. unbind detaches that listener first, then clears the field and the target, so
 * a second unbind throws.
 */
package com.app.ui.pager.hospital.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class ChecksPager_ViewBinding<T extends ChecksPager> implements Unbinder {
  protected T target;

  @UiThread
  public ChecksPager_ViewBinding(final T target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv' and method 'onItemClick'", ListView.class);
    target.lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position is forwarded; the pager must look up the item itself.
        target.onItemClick(position);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listener is removed before the field is cleared, so the list no longer refers to the
    // pager.
    target.lv.setOnItemClickListener(null);
    target.lv = null;

    this.target = null;
  }
}
