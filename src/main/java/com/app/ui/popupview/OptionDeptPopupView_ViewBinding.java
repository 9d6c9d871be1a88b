/*
 * Assigns OptionDeptPopupView's two list fields by id from a source view when ButterKnife binds
 * the popup, and sets them back to null on unbind.
 */
package com.app.ui.popupview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class OptionDeptPopupView_ViewBinding<T extends OptionDeptPopupView> implements Unbinder {
    protected T target;

    @UiThread
    public OptionDeptPopupView_ViewBinding(T target, View source) {
        this.target = target;

        target.deptLv = Utils.findRequiredViewAsType(source, R.id.dept_lv, "field 'deptLv'", ListView.class);
        target.deptItemLv = Utils.findRequiredViewAsType(source, R.id.dept_item_lv, "field 'deptItemLv'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; the nulled target makes any second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.deptLv = null;
        target.deptItemLv = null;

        this.target = null;
    }
}
