/*
 * Binds the views of DocknowVoicePlayActivity by id, wires two click handlers, and undoes all of
 * it in unbind. Each required lookup throws if its id is missing from the source hierarchy, so the
 * layout must contain every id listed. The change-list view is first looked up as a plain View to
 * carry its click listener, then cast to TextView for the field. The header layout is held only to
 * carry a listener. Both click handlers use DebouncingOnClickListener, which drops rapid repeat
 * clicks before passing a click on to the activity.
 */
package com.app.ui.activity.dockonw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui.view.voice.VoicePlayView;
import com.gj.eye.patient.R;

public class DocknowVoicePlayActivity_ViewBinding<T extends DocknowVoicePlayActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can detach the click listener from the change-list view.
     */
    private View changeListView;
    /**
     * Header layout kept only so unbind can detach its listener; no field on the activity points
     * to it.
     */
    private View headView;

    @UiThread
    public DocknowVoicePlayActivity_ViewBinding( final T target, View source ) {
        this.target = target;

        target.mNestedscrollview = Utils.findRequiredViewAsType( source, R.id.nestedscrollview,
                "field 'mNestedscrollview'", NestedScrollView.class );
        target.avatarIv = Utils.findRequiredViewAsType( source, R.id.docknow_play_avatar_iv,
                "field 'avatarIv'", ImageView.class );
        target.docNameTv = Utils.findRequiredViewAsType( source, R.id.docknow_play_doc_name_tv,
                "field 'docNameTv'", TextView.class );
        target.postNameTv = Utils.findRequiredViewAsType( source,
                R.id.docknow_play_post_name_tv,
                "field 'postNameTv'", TextView.class );
        target.departmentNameTv = Utils.findRequiredViewAsType( source,
                R.id.docknow_play_department_name_tv,
                "field 'departmentNameTv'",
                TextView.class );
        target.hosNameTv = Utils.findRequiredViewAsType( source,
                R.id.docknow_play_hos_name_tv,
                "field 'hosNameTv'",
                TextView.class );
        target.diseaseNameTv = Utils.findRequiredViewAsType( source,
                R.id.docknow_play_disease_name_tv,
                "field 'diseaseNameTv'",
                TextView.class );
        target.diseaseExplainTv = Utils.findRequiredViewAsType( source,
                R.id.docknow_play_disease_explain_tv,
                "field 'diseaseExplainTv'",
                TextView.class );
        target.playView =
                Utils.findRequiredViewAsType( source, R.id.voice_play, "field 'playView'", VoicePlayView.class );
        target.timeTv = Utils.findRequiredViewAsType( source, R.id.docknow_play_time_tv, "field 'timeTv'",
                TextView.class );
        target.voiceExplainTv = Utils.findRequiredViewAsType( source,
                R.id.docknow_play_voice_explain_tv,
                "field 'voiceExplainTv'", TextView.class );
        target.buyExplainTv = Utils.findRequiredViewAsType( source,
                R.id.docknow_play_buy_explain_tv,
                "field 'buyExplainTv'",
                TextView.class );
        // Looked up as a plain View because the same view backs both the changeListTv field and
        // the changeData handler; the description string names both for the error message.
        changeListView = Utils.findRequiredView( source,
                R.id.docknow_play_change_list_tv,
                "field 'changeListTv' and method 'changeData'" );
        // castView throws with the given description if the view is not a TextView.
        target.changeListTv = Utils.castView( changeListView,
                R.id.docknow_play_change_list_tv,
                "field 'changeListTv'",
                TextView.class );
        // A click calls changeData, which shows the dialog and reloads the related list.
        changeListView.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.changeData( p0 );
            }
        } );
        target.mRecyclerView = Utils.findRequiredViewAsType( source, R.id.list, "field 'mRecyclerView'", RecyclerView.class );
        // docknow_play_head_ll has no field on the activity; only its click is bound, to
        // jumpDocCard.
        headView = Utils.findRequiredView( source, R.id.docknow_play_head_ll, "method 'jumpDocCard'" );
        headView.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0 ) {
                target.jumpDocCard( p0 );
            }
        } );
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );

        target.mNestedscrollview = null;
        target.avatarIv = null;
        target.docNameTv = null;
        target.postNameTv = null;
        target.departmentNameTv = null;
        target.hosNameTv = null;
        target.diseaseNameTv = null;
        target.diseaseExplainTv = null;
        target.playView = null;
        target.timeTv = null;
        target.voiceExplainTv = null;
        target.buyExplainTv = null;
        target.changeListTv = null;
        target.mRecyclerView = null;

        // Listeners are removed before the view references are dropped, so the views stop calling
        // into the cleared target.
        changeListView.setOnClickListener( null );
        changeListView = null;
        headView.setOnClickListener( null );
        headView = null;

        this.target = null;
    }
}
