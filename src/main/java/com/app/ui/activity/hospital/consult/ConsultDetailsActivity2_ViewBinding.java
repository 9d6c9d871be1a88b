/*
 * Binds the views of a consultation details layout to the fields of a ConsultDetailsActivity2 and
 * sends clicks on nine of them to its single onClick method, following the ButterKnife Unbinder
 * contract. The constructor looks each view up by id under the given root and casts it to the
 * field's type. For each clickable view, it keeps the view in a private field and attaches a
 * debouncing listener. unbind reverses this: it clears every target field, detaches each stored
 * listener and drops the target, so a binding can be unbound once.
 */
package com.app.ui.activity.hospital.consult;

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

import com.app.ui.view.chat.ChatKeyboardLayout;
import com.app.ui.view.list.ListRefreshCustom;
import com.gj.eye.patient.R;

/**
 * The type parameter lets a subclass of ConsultDetailsActivity2 use the same binding code. target
 * stays set until unbind, which uses its null state to detect a second call.
 */
public class ConsultDetailsActivity2_ViewBinding<T extends ConsultDetailsActivity2> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds a clickable view only so that unbind can remove its click
   * listener. None of them is read anywhere else in this class.
   */
  private View optionCancelView;

  private View optionPayView;

  private View optionConsultView;

  private View optionEvaluateView;

  private View consultAgainView;

  private View consultZanView;

  private View askDocView;

  private View consultCancelView;

  private View checkDetailView;

  /**
   * Must run on the main thread with a fully inflated source. A missing id makes findRequiredView
   * throw, and a view of the wrong class makes castView throw. Either way, a layout change that
   * drops or retypes one of these ids fails here at bind time rather than later.
   */
  @UiThread
  public ConsultDetailsActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is fetched once as a plain View, then cast
    // for the field and stored for unbind. The description string names both uses, so an error
    // message says what needed the view.
    view = Utils.findRequiredView(source, R.id.consult_cancel_ll, "field 'consultCancelLl' and method 'onClick'");
    target.consultCancelLl = Utils.castView(view, R.id.consult_cancel_ll, "field 'consultCancelLl'", LinearLayout.class);
    consultCancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onClick once. Every clickable
    // view here forwards to the same target.onClick, which has to tell them apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.picLimitTv = Utils.findRequiredViewAsType(source, R.id.pic_limit_tv, "field 'picLimitTv'", TextView.class);
    target.consultPayTimeTv = Utils.findRequiredViewAsType(source, R.id.consult_pay_time_tv, "field 'consultPayTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.option_cancel_tv, "field 'optionCancelTv' and method 'onClick'");
    target.optionCancelTv = Utils.castView(view, R.id.option_cancel_tv, "field 'optionCancelTv'", TextView.class);
    optionCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_pay_tv, "field 'optionPayTv' and method 'onClick'");
    target.optionPayTv = Utils.castView(view, R.id.option_pay_tv, "field 'optionPayTv'", TextView.class);
    optionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.optionTypesRl = Utils.findRequiredViewAsType(source, R.id.option_types_rl, "field 'optionTypesRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.option_consult_tv, "field 'optionConsultTv' and method 'onClick'");
    target.optionConsultTv = Utils.castView(view, R.id.option_consult_tv, "field 'optionConsultTv'", TextView.class);
    optionConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_evaluate_tv, "field 'optionEvaluateTv' and method 'onClick'");
    target.optionEvaluateTv = Utils.castView(view, R.id.option_evaluate_tv, "field 'optionEvaluateTv'", TextView.class);
    optionEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.optionEvaluateLl = Utils.findRequiredViewAsType(source, R.id.option_evaluate_ll, "field 'optionEvaluateLl'", LinearLayout.class);
    target.consltWaitTv = Utils.findRequiredViewAsType(source, R.id.conslt_wait_tv, "field 'consltWaitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.consult_again_tv, "field 'consultAgainTv' and method 'onClick'");
    target.consultAgainTv = Utils.castView(view, R.id.consult_again_tv, "field 'consultAgainTv'", TextView.class);
    consultAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.consultSeeTv = Utils.findRequiredViewAsType(source, R.id.consult_see_tv, "field 'consultSeeTv'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.consult_zan_tv, "field 'consultZanTv' and method 'onClick'");
    target.consultZanTv = Utils.castView(view, R.id.consult_zan_tv, "field 'consultZanTv'", TextView.class);
    consultZanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask_doc_tv, "field 'askDocTv' and method 'onClick'");
    target.askDocTv = Utils.castView(view, R.id.ask_doc_tv, "field 'askDocTv'", TextView.class);
    askDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.operationChoicenessRl = Utils.findRequiredViewAsType(source, R.id.operation_choiceness_rl, "field 'operationChoicenessRl'", RelativeLayout.class);
    target.chatKeyBoardLayout = Utils.findRequiredViewAsType(source, R.id.chat_key_board_layout, "field 'chatKeyBoardLayout'", ChatKeyboardLayout.class);
    // The field patInfoTv is filled from the pat_name_tv id, so renaming either side must keep
    // this pairing.
    target.patInfoTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_detail_tv, "field 'checkDetailTv' and method 'onClick'");
    target.checkDetailTv = Utils.castView(view, R.id.check_detail_tv, "field 'checkDetailTv'", TextView.class);
    checkDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout must declare lv as a ListRefreshCustom and chat_key_board_layout as a
    // ChatKeyboardLayout, or binding fails at this point.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListRefreshCustom.class);
    target.soundVolumeIv = Utils.findRequiredViewAsType(source, R.id.sound_volume_iv, "field 'soundVolumeIv'", ImageView.class);
    target.soundProceedLl = Utils.findRequiredViewAsType(source, R.id.sound_proceed_ll, "field 'soundProceedLl'", LinearLayout.class);
    target.soundCancelLl = Utils.findRequiredViewAsType(source, R.id.sound_cancel_ll, "field 'soundCancelLl'", LinearLayout.class);
  }

  /**
   * Throws IllegalStateException on a second call because target is already null. A subclass that
   * overrides this must call super, as the CallSuper annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity holds no references into the view tree, so activity
    // code that reads these fields after unbind sees null.
    target.consultCancelLl = null;
    target.picLimitTv = null;
    target.consultPayTimeTv = null;
    target.optionCancelTv = null;
    target.optionPayTv = null;
    target.optionTypesRl = null;
    target.optionConsultTv = null;
    target.optionEvaluateTv = null;
    target.optionEvaluateLl = null;
    target.consltWaitTv = null;
    target.consultAgainTv = null;
    target.consultSeeTv = null;
    target.view = null;
    target.consultZanTv = null;
    target.askDocTv = null;
    target.operationChoicenessRl = null;
    target.chatKeyBoardLayout = null;
    target.patInfoTv = null;
    target.checkDetailTv = null;
    target.lv = null;
    target.soundVolumeIv = null;
    target.soundProceedLl = null;
    target.soundCancelLl = null;

    // Each listener is detached before its view is dropped. Later clicks then no longer reach the
    // target, and the views stop holding the anonymous listeners that capture it.
    optionCancelView.setOnClickListener(null);
    optionCancelView = null;
    optionPayView.setOnClickListener(null);
    optionPayView = null;
    optionConsultView.setOnClickListener(null);
    optionConsultView = null;
    optionEvaluateView.setOnClickListener(null);
    optionEvaluateView = null;
    consultAgainView.setOnClickListener(null);
    consultAgainView = null;
    consultZanView.setOnClickListener(null);
    consultZanView = null;
    askDocView.setOnClickListener(null);
    askDocView = null;
    consultCancelView.setOnClickListener(null);
    consultCancelView = null;
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;

    // Cleared last because it is the flag the null check above reads on a repeated call.
    this.target = null;
  }
}
