/*
 * Connects a CustomSeekBar's seekBar and seekbarTimeTv fields to the views with ids seek_bar and
 * seekbar_time_tv inside a source view, and clears them again on unbind.
 */
package com.app.ui.view.eye.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class CustomSeekBar_ViewBinding<T extends CustomSeekBar> implements Unbinder {
  protected T target;

  @UiThread
  public CustomSeekBar_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.seekbarTimeTv = Utils.findRequiredViewAsType(source, R.id.seekbar_time_tv, "field 'seekbarTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seekBar = null;
    target.seekbarTimeTv = null;

    this.target = null;
  }
}
