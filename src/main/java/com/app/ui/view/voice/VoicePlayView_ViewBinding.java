/*
 * Connects VoicePlayView's bound fields and click handler to the views in its layout. The
 * constructor looks up each id in the source view and fails if a view is missing or of the wrong
 * type. Five clickable views send taps to the single OnClick method, which dispatches on id.
 * unbind clears the fields and listeners, and a second call is refused.
 */
package com.app.ui.view.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class VoicePlayView_ViewBinding<T extends VoicePlayView> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also kept here, because unbind has to remove their listeners after the
   * target's fields are nulled.
   */
  private View loveTvView;

  private View playIvView;

  private View lastIvView;

  private View nextIvView;

  private View purchaseTvView;

  @UiThread
  public VoicePlayView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // so a mismatched layout fails here, not later.
    target.albumIv = Utils.findRequiredViewAsType(source, R.id.voice_album_iv, "field 'albumIv'", ImageView.class);
    target.docknowIv = Utils.findRequiredViewAsType(source, R.id.voice_docknow_iv, "field 'docknowIv'", ImageView.class);
    // The description string is only used in the error message, which names both the field and the
    // OnClick method.
    view = Utils.findRequiredView(source, R.id.voice_play_iv, "field 'playIv' and method 'OnClick'");
    target.playIv = Utils.castView(view, R.id.voice_play_iv, "field 'playIv'", ImageView.class);
    playIvView = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the next frame, so a
    // quick double tap runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.listenTv = Utils.findRequiredViewAsType(source, R.id.voice_play_listen_tv, "field 'listenTv'", TextView.class);
    target.longTv = Utils.findRequiredViewAsType(source, R.id.voice_play_long_tv, "field 'longTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_play_love_tv, "field 'loveTv' and method 'OnClick'");
    target.loveTv = Utils.castView(view, R.id.voice_play_love_tv, "field 'loveTv'", TextView.class);
    loveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_last_iv, "field 'lastIv' and method 'OnClick'");
    target.lastIv = Utils.castView(view, R.id.voice_last_iv, "field 'lastIv'", ImageView.class);
    lastIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_next_iv, "field 'nextIv' and method 'OnClick'");
    target.nextIv = Utils.castView(view, R.id.voice_next_iv, "field 'nextIv'", ImageView.class);
    nextIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.albumNameTv = Utils.findRequiredViewAsType(source, R.id.voice_album_name_tv, "field 'albumNameTv'", TextView.class);
    target.albumChapterTv = Utils.findRequiredViewAsType(source, R.id.voice_album_chapter_tv, "field 'albumChapterTv'", TextView.class);
    target.currLongTv = Utils.findRequiredViewAsType(source, R.id.voice_curr_long_tv, "field 'currLongTv'", TextView.class);
    target.totalLongTv = Utils.findRequiredViewAsType(source, R.id.voice_total_long_tv, "field 'totalLongTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_play_purchase_tv, "field 'purchaseTv' and method 'OnClick'");
    target.purchaseTv = Utils.castView(view, R.id.voice_play_purchase_tv, "field 'purchaseTv'", TextView.class);
    purchaseTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.voice_seekbar, "field 'seekBar'", SeekBar.class);
    // No type is given for these two, so they stay plain Views; VoicePlayView only changes their
    // visibility.
    target.operationLl = Utils.findRequiredView(source, R.id.voice_operation_ll, "field 'operationLl'");
    target.progressRl = Utils.findRequiredView(source, R.id.voice_progress_rl, "field 'progressRl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails fast instead of acting on a
    // detached view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the view objects be collected even if the VoicePlayView itself lives
    // on.
    target.albumIv = null;
    target.docknowIv = null;
    target.playIv = null;
    target.listenTv = null;
    target.longTv = null;
    target.loveTv = null;
    target.lastIv = null;
    target.nextIv = null;
    target.albumNameTv = null;
    target.albumChapterTv = null;
    target.currLongTv = null;
    target.totalLongTv = null;
    target.purchaseTv = null;
    target.seekBar = null;
    target.operationLl = null;
    target.progressRl = null;

    // Removing the listeners breaks the reference from each clickable view back to the target
    // through the anonymous click listener.
    playIvView.setOnClickListener(null);
    playIvView = null;
    loveTvView.setOnClickListener(null);
    loveTvView = null;
    lastIvView.setOnClickListener(null);
    lastIvView = null;
    nextIvView.setOnClickListener(null);
    nextIvView = null;
    purchaseTvView.setOnClickListener(null);
    purchaseTvView = null;

    // Setting this last is what makes a repeated unbind call hit the check above.
    this.target = null;
  }
}
