/*
 * Binds the three views of DocknowVoiceListActivity from the source view by id and clears them on
 * unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type, so the
 * layout must contain all three ids.
 */
package com.app.ui.activity.dockonw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.refresh.RefreshRecyclerView;
import com.gj.eye.patient.R;

public class DocknowVoiceListActivity_ViewBinding<T extends DocknowVoiceListActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DocknowVoiceListActivity_ViewBinding( T target, View source ) {
        this.target = target;

        target.illnessNameTv = Utils.findRequiredViewAsType( source, R.id.illness_name_tv, "field 'illnessNameTv'", TextView.class );
        target.illnessIntroduceTv = Utils.findRequiredViewAsType( source, R.id.illness_introduce_tv, "field 'illnessIntroduceTv'", TextView.class );
        target.list = Utils.findRequiredViewAsType( source, R.id.list, "field 'list'", RefreshRecyclerView.class );
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );

        target.illnessNameTv = null;
        target.illnessIntroduceTv = null;
        target.list = null;

        // Clearing target marks the binding as used, so the check above rejects any later call.
        this.target = null;
    }
}
