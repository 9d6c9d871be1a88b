/*
 * Binds the seven row views of a grade list holder by looking each id up in the inflated row and
 * assigning it to the matching holder field, and clears them again on unbind.
 */
package com.app.ui.adapter.hospital.doc;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gj.eye.patient.R;

public class GradeAdapter$ViewHolder_ViewBinding<T extends GradeAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GradeAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes construction fail
    // instead of leaving a null field.
    target.gradeRb = Utils.findRequiredViewAsType(source, R.id.grade_rb, "field 'gradeRb'", RatingBar.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.gradeSourceTv = Utils.findRequiredViewAsType(source, R.id.grade_source_tv, "field 'gradeSourceTv'", TextView.class);
    target.gradeContextTv = Utils.findRequiredViewAsType(source, R.id.grade_context_tv, "field 'gradeContextTv'", TextView.class);
    target.gradeTimeTv = Utils.findRequiredViewAsType(source, R.id.grade_time_tv, "field 'gradeTimeTv'", TextView.class);
    target.patHeadIv = Utils.findRequiredViewAsType(source, R.id.pat_head_iv, "field 'patHeadIv'", ImageView.class);
    target.patNameIv = Utils.findRequiredViewAsType(source, R.id.pat_name_iv, "field 'patNameIv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared at the end, so a second call finds null and throws rather than
    // silently unbinding twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gradeRb = null;
    target.gradeTv = null;
    target.gradeSourceTv = null;
    target.gradeContextTv = null;
    target.gradeTimeTv = null;
    target.patHeadIv = null;
    target.patNameIv = null;

    this.target = null;
  }
}
