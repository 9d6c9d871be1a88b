/*
 * Binds the views of one item_doc_know row to the fields of DocKnowAdapter.ViewHolder by id and
 * releases them again. ButterKnife.bind finds this class from the holder's class name and runs the
 * constructor once per holder; unbind later nulls each field and drops the target.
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

public class DocKnowAdapter$ViewHolder_ViewBinding<T extends DocKnowAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder being filled; kept so unbind can reach its fields.
   */
  protected T target;

  /**
   * Must run on the UI thread; each lookup throws with a message naming the field if the id is
   * absent from source, and the typed lookups also cast to the field's class.
   */
  @UiThread
  public DocKnowAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.docHeadIv = Utils.findRequiredViewAsType(source, R.id.doc_head_iv, "field 'docHeadIv'", ImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
    target.docWorkTv = Utils.findRequiredViewAsType(source, R.id.doc_work_tv, "field 'docWorkTv'", TextView.class);
    target.docTagTv = Utils.findRequiredViewAsType(source, R.id.doc_tag_tv, "field 'docTagTv'", TextView.class);
    target.msgContentTv = Utils.findRequiredViewAsType(source, R.id.msg_content_tv, "field 'msgContentTv'", TextView.class);
    // magVoiceIl and lineView are taken as plain View, so no cast is made for them.
    target.magVoiceIl = Utils.findRequiredView(source, R.id.mag_voice_il, "field 'magVoiceIl'");
    target.voicePlayIv = Utils.findRequiredViewAsType(source, R.id.voice_play_iv, "field 'voicePlayIv'", ImageView.class);
    target.voicePlayMsgTv = Utils.findRequiredViewAsType(source, R.id.voice_play_msg_tv, "field 'voicePlayMsgTv'", TextView.class);
    target.voicePlayLengthTv = Utils.findRequiredViewAsType(source, R.id.voice_play_length_tv, "field 'voicePlayLengthTv'", TextView.class);
    target.msgPraiseTv = Utils.findRequiredViewAsType(source, R.id.msg_praise_tv, "field 'msgPraiseTv'", TextView.class);
    target.msgSeesTv = Utils.findRequiredViewAsType(source, R.id.msg_sees_tv, "field 'msgSeesTv'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  /**
   * Overriding subclasses must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing fields again.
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

    // Clearing target is what makes a repeated unbind fail.
    this.target = null;
  }
}
