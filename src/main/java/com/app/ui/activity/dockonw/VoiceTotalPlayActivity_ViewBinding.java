/*
 * Butter Knife binding for VoiceTotalPlayActivity: the constructor looks up the player view and
 * three text views under the given root and stores them in the activity's fields, and unbind nulls
 * those fields and drops the target.
 */
package com.app.ui.activity.dockonw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.ui.view.voice.VoicePlayView;
import com.gj.eye.patient.R;

public class VoiceTotalPlayActivity_ViewBinding<T extends VoiceTotalPlayActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceTotalPlayActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change surfaces at bind time.
    target.voicePlay = Utils.findRequiredViewAsType(source, R.id.voice_play, "field 'voicePlay'", VoicePlayView.class);
    target.voiceIntroduceAlbumTitleTv = Utils.findRequiredViewAsType(source, R.id.voice_introduce_album_title_tv, "field 'voiceIntroduceAlbumTitleTv'", TextView.class);
    target.voiceIntroduceAblumContentTv = Utils.findRequiredViewAsType(source, R.id.voice_introduce_ablum_content_tv, "field 'voiceIntroduceAblumContentTv'", TextView.class);
    target.voiceIntroduceTimeTv = Utils.findRequiredViewAsType(source, R.id.voice_introduce_time_tv, "field 'voiceIntroduceTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voicePlay = null;
    target.voiceIntroduceAlbumTitleTv = null;
    target.voiceIntroduceAblumContentTv = null;
    target.voiceIntroduceTimeTv = null;

    // Clearing target is what marks the bindings as already released.
    this.target = null;
  }
}
