/*
 * Binds the banner and both cards of EyeAiActivity by view id. Each card gets a debounced click
 * listener that forwards to onViewClick. unbind clears the fields, detaches the listeners and
 * drops the target.
 */
package com.app.ui.activity.ai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.ui.view.banner.BannerRl;
import com.gj.eye.patient.R;

public class EyeAiActivity_ViewBinding<T extends EyeAiActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener set on this view after the target's field has been
   * cleared.
   */
  private View eyeCameraClickView;

  private View eyeCataractClickView;

  @UiThread
  public EyeAiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.bannerRl = Utils.findRequiredViewAsType(source, R.id.banner_rl, "field 'bannerRl'", BannerRl.class);
    View view;
    view = Utils.findRequiredView(source, R.id.eye_camera_cd, "field 'eyeCameraCd' and method 'onViewClick'");
    target.eyeCameraCd = view;
    eyeCameraClickView = view;
    // DebouncingOnClickListener is Butter Knife's listener that drops a second click arriving
    // right after the first. This stops a double tap from starting the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The same view variable is reused for the second card, so the first card must already be
    // stored in its own field.
    view = Utils.findRequiredView(source, R.id.eye_cataract_cd, "field 'eyeCataractCd' and method 'onViewClick'");
    target.eyeCataractCd = view;
    eyeCataractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.bannerRl = null;
    target.eyeCameraCd = null;
    target.eyeCataractCd = null;

    // Listeners are removed before the references are dropped, so a later tap on a surviving view
    // cannot call onViewClick on the unbound activity.
    eyeCameraClickView.setOnClickListener(null);
    eyeCameraClickView = null;
    eyeCataractClickView.setOnClickListener(null);
    eyeCataractClickView = null;

    this.target = null;
  }
}
