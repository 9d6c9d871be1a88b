/*
 * Binds fourteen views of a consultation details layout to fields of a ConsultDetailsActivity and
 * sends clicks on eight views to its onClick, following the ButterKnife Unbinder contract. Five of
 * the clickable views are also stored in target fields. option_cancel_tv, option_consult_tv and
 * option_evaluate_tv are bound for clicks only and have no field. unbind clears the fields,
 * detaches all eight listeners and drops the target, so each binding can be unbound once.
 */
package com.app.ui.activity.hospital.consult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * target is non-null from construction until unbind, and its null state is what makes a second
 * unbind throw.
 */
public class ConsultDetailsActivity_ViewBinding<T extends ConsultDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * These eight View fields exist only so that unbind can remove the click listeners attached in
   * the constructor.
   */
  private View checkDetailView;

  private View optionPayView;

  private View consultZanView;

  private View askDocView;

  private View consultAgainView;

  private View optionCancelView;

  private View optionConsultView;

  private View optionEvaluateView;

  /**
   * Must be called on the main thread after the layout has been inflated into source. A missing id
   * or a mismatched widget class throws here, and the message names the field or method that
   * needed the view.
   */
  @UiThread
  public ConsultDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // patInfoTv is filled from the pat_name_tv id, so the two names must stay paired.
    target.patInfoTv = Utils.findRequiredViewAsType(source, R.id.pat_name_tv, "field 'patInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_detail_tv, "field 'checkDetailTv' and method 'onClick'");
    target.checkDetailTv = Utils.castView(view, R.id.check_detail_tv, "field 'checkDetailTv'", TextView.class);
    checkDetailView = view;
    // Debounced, so a second tap that arrives before the main thread re-enables clicks is dropped.
    // Every listener here calls the same onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListRefreshCustom.class);
    view = Utils.findRequiredView(source, R.id.option_pay_tv, "field 'optionPayTv' and method 'onClick'");
    target.optionPayTv = Utils.castView(view, R.id.option_pay_tv, "field 'optionPayTv'", TextView.class);
    optionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.consultSeeTv = Utils.findRequiredViewAsType(source, R.id.consult_see_tv, "field 'consultSeeTv'", TextView.class);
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
    // consultCancelLl is looked up as a LinearLayout field only, and no click listener is attached
    // to it here.
    target.consultCancelLl = Utils.findRequiredViewAsType(source, R.id.consult_cancel_ll, "field 'consultCancelLl'", LinearLayout.class);
    target.optionTypesLl = Utils.findRequiredViewAsType(source, R.id.option_types_ll, "field 'optionTypesLl'", LinearLayout.class);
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
    target.operationChoicenessRl = Utils.findRequiredViewAsType(source, R.id.operation_choiceness_rl, "field 'operationChoicenessRl'", RelativeLayout.class);
    target.chatKeyBoardLayout = Utils.findRequiredViewAsType(source, R.id.chat_key_board_layout, "field 'chatKeyBoardLayout'", ChatKeyboardLayout.class);
    // These three views are found with only the method in the description. They must exist for
    // click handling but are never assigned to the activity, so unbind only has their listeners to
    // clear.
    view = Utils.findRequiredView(source, R.id.option_cancel_tv, "method 'onClick'");
    optionCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_consult_tv, "method 'onClick'");
    optionConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.option_evaluate_tv, "method 'onClick'");
    optionEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A repeated call throws IllegalStateException because target is already null. Subclasses that
   * override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.patInfoTv = null;
    target.checkDetailTv = null;
    target.lv = null;
    target.optionPayTv = null;
    target.consultSeeTv = null;
    target.consultZanTv = null;
    target.askDocTv = null;
    target.consultCancelLl = null;
    target.optionTypesLl = null;
    target.optionEvaluateLl = null;
    target.consltWaitTv = null;
    target.consultAgainTv = null;
    target.operationChoicenessRl = null;
    target.chatKeyBoardLayout = null;

    // Each listener is removed before its view reference is cleared, so the views no longer hold
    // anonymous classes that capture the activity.
    checkDetailView.setOnClickListener(null);
    checkDetailView = null;
    optionPayView.setOnClickListener(null);
    optionPayView = null;
    consultZanView.setOnClickListener(null);
    consultZanView = null;
    askDocView.setOnClickListener(null);
    askDocView = null;
    consultAgainView.setOnClickListener(null);
    consultAgainView = null;
    optionCancelView.setOnClickListener(null);
    optionCancelView = null;
    optionConsultView.setOnClickListener(null);
    optionConsultView = null;
    optionEvaluateView.setOnClickListener(null);
    optionEvaluateView = null;

    // Cleared last so that a later unbind call hits the null check.
    this.target = null;
  }
}
