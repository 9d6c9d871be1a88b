/*
 * Binds the fields of a DocKnowActivity to views looked up by resource id inside a source view,
 * and routes clicks on the doc_rl, audio_play_btn and audio_mark_tv views to the activity's
 * Onclick through debouncing listeners. The constructor does all lookups and listener wiring in
 * one pass. unbind reverses it by nulling every bound field, detaching the three listeners and
 * dropping the target. A second unbind call throws, because the target is already null.
 */
package com.app.ui.activity.eye.doc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui.activity.R;
import com.app.ui.view.eye.audio.CustomSeekBar;

public class DocKnowActivity_ViewBinding<T extends DocKnowActivity> implements Unbinder {
  /**
   * Held from construction until unbind; a null value is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this exact view instance.
   */
  private View docRlView;

  private View audioPlayBtnView;

  private View audioMarkTvView;

  @UiThread
  public DocKnowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with an exception whose message
    // uses the quoted field description.
    target.docIv = Utils.findRequiredViewAsType(source, R.id.doc_iv, "field 'docIv'", ImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.doc_name_tv, "field 'docNameTv'", TextView.class);
    target.docWorkTv = Utils.findRequiredViewAsType(source, R.id.doc_work_tv, "field 'docWorkTv'", TextView.class);
    target.docHosTv = Utils.findRequiredViewAsType(source, R.id.doc_hos_tv, "field 'docHosTv'", TextView.class);
    target.docDeptTv = Utils.findRequiredViewAsType(source, R.id.doc_dept_tv, "field 'docDeptTv'", TextView.class);
    View view;
    // The view is fetched once and then cast, so the same instance is both the bound field and the
    // click source saved for unbind.
    view = Utils.findRequiredView(source, R.id.doc_rl, "field 'docRl' and method 'Onclick'");
    target.docRl = Utils.castView(view, R.id.doc_rl, "field 'docRl'", RelativeLayout.class);
    docRlView = view;
    // The debouncing listener filters rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same Onclick, so the activity has to tell them apart
        // by the passed view's id.
        target.Onclick(p0);
      }
    });
    target.docSayTitleTv = Utils.findRequiredViewAsType(source, R.id.doc_say_title_tv, "field 'docSayTitleTv'", TextView.class);
    target.docSayContextTv = Utils.findRequiredViewAsType(source, R.id.doc_say_context_tv, "field 'docSayContextTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_play_btn, "field 'audioPlayBtn' and method 'Onclick'");
    target.audioPlayBtn = Utils.castView(view, R.id.audio_play_btn, "field 'audioPlayBtn'", ImageView.class);
    audioPlayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.audioTitleTv = Utils.findRequiredViewAsType(source, R.id.audio_title_tv, "field 'audioTitleTv'", TextView.class);
    target.docTagTv = Utils.findRequiredViewAsType(source, R.id.doc_tag_tv, "field 'docTagTv'", TextView.class);
    target.audioAthuorTv = Utils.findRequiredViewAsType(source, R.id.audio_athuor_tv, "field 'audioAthuorTv'", TextView.class);
    target.audioSb = Utils.findRequiredViewAsType(source, R.id.audio_sb, "field 'audioSb'", CustomSeekBar.class);
    target.audioTimeTv = Utils.findRequiredViewAsType(source, R.id.audio_time_tv, "field 'audioTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audio_mark_tv, "field 'audioMarkTv' and method 'Onclick'");
    target.audioMarkTv = Utils.castView(view, R.id.audio_mark_tv, "field 'audioMarkTv'", TextView.class);
    audioMarkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.listenerCountTv = Utils.findRequiredViewAsType(source, R.id.listener_count_tv, "field 'listenerCountTv'", TextView.class);
    target.cardRt = Utils.findRequiredViewAsType(source, R.id.card_rt, "field 'cardRt'", LinearLayout.class);
  }

  /**
   * Any subclass that overrides unbind must call this version so fields and listeners are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeat unbind, which would otherwise reach the listener removal below with
    // fields already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.docIv = null;
    target.docNameTv = null;
    target.docWorkTv = null;
    target.docHosTv = null;
    target.docDeptTv = null;
    target.docRl = null;
    target.docSayTitleTv = null;
    target.docSayContextTv = null;
    target.audioPlayBtn = null;
    target.audioTitleTv = null;
    target.docTagTv = null;
    target.audioAthuorTv = null;
    target.audioSb = null;
    target.audioTimeTv = null;
    target.audioMarkTv = null;
    target.listenerCountTv = null;
    target.cardRt = null;

    // Removing the listeners drops the anonymous classes that capture target, so the detached
    // views no longer reach the activity.
    docRlView.setOnClickListener(null);
    docRlView = null;
    audioPlayBtnView.setOnClickListener(null);
    audioPlayBtnView = null;
    audioMarkTvView.setOnClickListener(null);
    audioMarkTvView = null;

    // Cleared last, so a later unbind fails at the guard above.
    this.target = null;
  }
}
