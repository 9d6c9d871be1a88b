/*
 * Shows a result dialog after binding or creating a card. A caller first calls one of the six
 * state setters, which only store an icon, texts and a numeric state. The later show() call
 * creates the views on first use, and updateViews then copies the stored values into them. States
 * 1, 2, 5 and 6 show a single confirm button, while states 3 and 4 show a cancel button beside a
 * second action button. Any click dismisses the dialog, and either confirm-style button also
 * passes the stored state to the OnConfirmListener.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gj.eye.patient.R;

/**
 * 绑定/新建结果提示
 */
public class DialogCardBinding extends Dialog implements View.OnClickListener {
    @BindView(R.id.binding_iv)
    ImageView bindingIv;
    @BindView(R.id.binding_state_tv)
    TextView bindingStateTv;
    @BindView(R.id.binding_msg_tv)
    TextView bindingMsgTv;
    @BindView(R.id.binging_num_tv)
    TextView bingingNumTv;
    @BindView(R.id.binding_confirm_tv)
    TextView bindingConfirmTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.binding_btns_ll)
    LinearLayout bindingBtnsLl;

    /**
     * state chooses the button layout in updateViews and is passed back to the listener. The
     * setters use values 1 to 6; the initial 0 matches no switch case, so both button views keep
     * their layout visibility.
     */
    int iconRes, state;
    String stateText, msg, num, confirmText, cancelText, bindText;
    /**
     * When non-null, msgSpan wins over msg because updateViews applies it after the plain text.
     */
    SpannableString msgSpan;

    private OnConfirmListener listener;

    public DialogCardBinding(Context context) {
        super(context, R.style.WaitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.binding_dialog);
        ButterKnife.bind(this);
        bindingConfirmTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);
    }

    /**
     * State 1: a non-empty num makes the number view visible, and the title is shown.
     */
    public void showBindSuccess(String num) {
        state = 1;
        iconRes = R.drawable.bindingsuccess;
        stateText = "绑定成功";
        this.num = num;
        this.msg = "";
        confirmText = "确定";
        this.msgSpan = null;
    }

    /**
     * State 2: num is emptied so the number view is hidden, and msg fills the message view.
     */
    public void showBindFailRetry(String msg) {
        state = 2;
        iconRes = R.drawable.bindingfail;
        stateText = "绑定失败";
        this.num = "";
        this.msg = msg;
        confirmText = "我知道了";
        this.msgSpan = null;
    }

    /**
     * State 4 uses the two-button row labelled 取消 and 绑定; the empty stateText hides the title
     * view.
     */
    public void showBindFail(String msg) {
        state = 4;
        iconRes = R.drawable.bindingfail;
        cancelText = "取消";
        bindText = "绑定";
        this.msg = msg;
        this.msgSpan = null;
        this.num = "";
        stateText = "";
    }

    /**
     * State 3 is the only setter that takes styled text; it is stored in msgSpan so its spans
     * reach the view. The second button is labelled 新建.
     */
    public void showFailWithMessage(SpannableString msg) {
        state = 3;
        iconRes = R.drawable.bindingfail;
        cancelText = "取消";
        bindText = "新建";
        this.msg = "";
        this.msgSpan = msg;
        num = "";
        stateText = "";
    }

    public void showNewSuccess(String num) {
        state = 5;
        iconRes = R.drawable.bindingsuccess;
        stateText = "新建成功";
        this.num = num;
        this.msg = "";
        confirmText = "确定";
        this.msgSpan = null;
    }

    public void showNewFail(String msg) {
        state = 6;
        iconRes = R.drawable.bindingfail;
        stateText = "新建失败";
        this.num = "";
        this.msg = msg;
        confirmText = "确定";
        this.msgSpan = null;
    }

    /**
     * This needs the views that ButterKnife binds in onCreate. An iconRes of 0 skips the image so
     * the layout's drawable stays. Example: after showBindSuccess("123"), both stateText and num
     * are non-empty, so the title and number are visible. State 1 then hides the button row and
     * shows the single confirm button labelled 确定.
     */
    private void updateViews() {
        if (iconRes != 0) bindingIv.setImageResource(iconRes);

        int stateVisibility = TextUtils.isEmpty(stateText) ? View.GONE : View.VISIBLE;
        bindingStateTv.setText(stateText);
        bindingStateTv.setVisibility(stateVisibility);
        // msg is applied only when non-empty and msgSpan only when non-null, so when both are
        // empty the message view keeps its previous text.
        if (!TextUtils.isEmpty(msg)) bindingMsgTv.setText(msg);
        if (msgSpan != null) bindingMsgTv.setText(msgSpan);

        bingingNumTv.setText(num);
        int numVisibility = TextUtils.isEmpty(num) ? View.GONE : View.VISIBLE;
        bingingNumTv.setVisibility(numVisibility);
        bindingConfirmTv.setText(confirmText);

        switch (state) {
            case 1:
            case 2:
            case 5:
            case 6:
                bindingBtnsLl.setVisibility(View.GONE);
                bindingConfirmTv.setVisibility(View.VISIBLE);
                break;
            case 3:
            case 4:
                bindingBtnsLl.setVisibility(View.VISIBLE);
                bindingConfirmTv.setVisibility(View.GONE);
                cancelTv.setText(cancelText);
                confirmTv.setText(bindText);
                break;
        }
    }

    @Override
    public void show() {
        // super.show() runs onCreate on the first call, so updateViews has to come after it;
        // before that the view fields are still null.
        super.show();
        updateViews();
    }

    @Override
    public void onClick(View v) {
        // Every click dismisses, including cancel. Only the two confirm-style ids reach the
        // listener, and a null listener ends the click after the dismiss.
        dismiss();
        switch (v.getId()) {
            case R.id.confirm_tv:
            case R.id.binding_confirm_tv:
                if (listener == null) return;
                listener.onConfirm(state);
                break;
        }
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(int state);
    }
}
