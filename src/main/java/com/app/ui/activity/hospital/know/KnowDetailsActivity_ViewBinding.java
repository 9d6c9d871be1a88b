/*
 * Connects KnowDetailsActivity to its layout: each annotated field is looked up by id in the
 * source view and assigned, and taps on three views are routed to the activity's Onclick. The
 * constructor must run before the activity touches any bound field, and unbind() reverses
 * everything. Required lookups throw if a view is missing or has the wrong type. The description
 * strings passed in go into that error message.
 */
package com.app.ui.activity.hospital.know;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class KnowDetailsActivity_ViewBinding<T extends KnowDetailsActivity> implements Unbinder {
  /**
   * Kept until unbind so the fields can be nulled, and also used to tell whether unbind already
   * ran.
   */
  protected T target;

  /**
   * Click-bound views are kept so unbind can remove their listeners.
   */
  private View docRlView;

  private View audioMarkView;

  private View magVoiceView;

  @UiThread
  public KnowDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click-bound view, because its reference is needed for both the cast and the
    // listener.
    View view;
    target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
    target.docWorkTv = Utils.findRequiredViewAsType(source, R.id.doc_work_tv, "field 'docWorkTv'", TextView.class);
    target.docHosTv = Utils.findRequiredViewAsType(source, R.id.doc_hos_tv, "field 'docHosTv'", TextView.class);
    target.docDeptTv = Utils.findRequiredViewAsType(source, R.id.doc_dept_tv, "field 'docDeptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doc_rl, "field 'docRl' and method 'Onclick'");
    target.docRl = Utils.castView(view, R.id.doc_rl, "field 'docRl'", RelativeLayout.class);
    docRlView = view;
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // one tap gives one Onclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    target.docSayTitleTv = Utils.findRequiredViewAsType(source, R.id.doc_say_title_tv, "field 'docSayTitleTv'", TextView.class);
    target.docSayContextTv = Utils.findRequiredViewAsType(source, R.id.doc_say_context_tv, "field 'docSayContextTv'", TextView.class);
    target.docTagTv = Utils.findRequiredViewAsType(source, R.id.doc_tag_tv, "field 'docTagTv'", TextView.class);
    target.audioTimeTv = Utils.findRequiredViewAsType(source, R.id.audio_time_tv, "field 'audioTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_mark_tv, "field 'audioMarkTv' and method 'Onclick'");
    target.audioMarkTv = Utils.castView(view, R.id.audio_mark_tv, "field 'audioMarkTv'", TextView.class);
    audioMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    target.listenerCountTv = Utils.findRequiredViewAsType(source, R.id.listener_count_tv, "field 'listenerCountTv'", TextView.class);
    target.voicePlayIv = Utils.findRequiredViewAsType(source, R.id.voice_play_iv, "field 'voicePlayIv'", ImageView.class);
    target.voicePlayMsgTv = Utils.findRequiredViewAsType(source, R.id.voice_play_msg_tv, "field 'voicePlayMsgTv'", TextView.class);
    target.voicePlayLengthTv = Utils.findRequiredViewAsType(source, R.id.voice_play_length_tv, "field 'voicePlayLengthTv'", TextView.class);
    // This view has no field, so only its click is wired and the reference is kept just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.mag_voice_il, "method 'Onclick'");
    magVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.docIv = null;
    target.docNameTv = null;
    target.docWorkTv = null;
    target.docHosTv = null;
    target.docDeptTv = null;
    target.docRl = null;
    target.docSayTitleTv = null;
    target.docSayContextTv = null;
    target.docTagTv = null;
    target.audioTimeTv = null;
    target.audioMarkTv = null;
    target.listenerCountTv = null;
    target.voicePlayIv = null;
    target.voicePlayMsgTv = null;
    target.voicePlayLengthTv = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    docRlView.setOnClickListener(null);
    docRlView = null;
    audioMarkView.setOnClickListener(null);
    audioMarkView = null;
    magVoiceView.setOnClickListener(null);
    magVoiceView = null;

    this.target = null;
  }
}
