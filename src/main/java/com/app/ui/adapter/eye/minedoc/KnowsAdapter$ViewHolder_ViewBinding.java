/*
 * Binds the twelve views of a knowledge-post row to the fields of KnowsAdapter.ViewHolder by
 * resource id, and clears them on unbind. The voice area, play icon and status text bound here are
 * the views that KnowsAdapter's click listener and audio callback switch between the playing and
 * idle looks. unbind nulls every field and then the target, so a second call throws.
 */
package com.app.ui.adapter.eye.minedoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class KnowsAdapter$ViewHolder_ViewBinding<T extends KnowsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public KnowsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a row layout that lacks the id makes the lookup fail, and the
    // failure message names the quoted field.
    target.docHeadIv = Utils.findRequiredViewAsType(source, R.id.doc_head_iv, "field 'docHeadIv'", ImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
    target.docWorkTv = Utils.findRequiredViewAsType(source, R.id.doc_work_tv, "field 'docWorkTv'", TextView.class);
    target.docTagTv = Utils.findRequiredViewAsType(source, R.id.doc_tag_tv, "field 'docTagTv'", TextView.class);
    target.msgContentTv = Utils.findRequiredViewAsType(source, R.id.msg_content_tv, "field 'msgContentTv'", TextView.class);
    // The voice area is bound as a plain View rather than a specific widget, so any view type
    // under that id is accepted.
    target.magVoiceIl = Utils.findRequiredView(source, R.id.mag_voice_il, "field 'magVoiceIl'");
    target.voicePlayIv = Utils.findRequiredViewAsType(source, R.id.voice_play_iv, "field 'voicePlayIv'", ImageView.class);
    target.voicePlayMsgTv = Utils.findRequiredViewAsType(source, R.id.voice_play_msg_tv, "field 'voicePlayMsgTv'", TextView.class);
    target.voicePlayLengthTv = Utils.findRequiredViewAsType(source, R.id.voice_play_length_tv, "field 'voicePlayLengthTv'", TextView.class);
    target.msgPraiseTv = Utils.findRequiredViewAsType(source, R.id.msg_praise_tv, "field 'msgPraiseTv'", TextView.class);
    target.msgSeesTv = Utils.findRequiredViewAsType(source, R.id.msg_sees_tv, "field 'msgSeesTv'", TextView.class);
    // The divider is also a plain View; KnowsAdapter only changes its visibility.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.docHeadIv = null;
    target.docNameTv = null;
    target.docWorkTv = null;
    target.docTagTv = null;
    target.msgContentTv = null;
    target.magVoiceIl = null;
    target.voicePlayIv = null;
    target.voicePlayMsgTv = null;
    target.voicePlayLengthTv = null;
    target.msgPraiseTv = null;
    target.msgSeesTv = null;
    target.lineView = null;

    // Clearing target last is what makes the null check at the top reject a repeated unbind.
    this.target = null;
  }
}
