/*
 * Dialog that asks for an age and a sex, checks the age, and passes both to an
 * OnDialogOptionListener as strings. The sex field holds "1" or "2". The radio group listener
 * keeps it in step with the checked button, and show(String) seeds it before checking the matching
 * button. Confirm checks that the age is between 18 and 120, dismisses the dialog, then calls
 * onDialogRightClick(age, sex). Dismiss and cancel both hide the soft keyboard through a lazily
 * fetched input method manager that showInput also uses.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

/**
 * 选择年龄<br/>
 */
public class DialogGuideAge extends Dialog implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    private OnDialogOptionListener onDialogClick;
    private InputMethodManager imm;

    private EditText patAgEt;
    private RadioGroup patSexRg;
    private RadioButton patSexManRb;
    private RadioButton patSexWomanRb;

    private TextView confirmTv;
    private TextView cancelTv;

    /**
     * Defaults to "1", so the man button is checked when the dialog is shown without a sex.
     */
    private String sex = "1";

    public DialogGuideAge(Context context) {
        super(context, R.style.WaitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide_age);
        patAgEt = (EditText) this.findViewById(R.id.pat_age_et);
        patSexRg = (RadioGroup) this.findViewById(R.id.pat_sex_rg);
        patSexManRb = (RadioButton) this.findViewById(R.id.pat_sex_man_rb);
        patSexWomanRb = (RadioButton) this.findViewById(R.id.pat_sex_woman_rb);

        confirmTv = (TextView) this.findViewById(R.id.confirm_tv);
        cancelTv = (TextView) this.findViewById(R.id.cancel_tv);

        confirmTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        patSexRg.setOnCheckedChangeListener(this);

        // Checking a button that changes the group's selection fires onCheckedChanged, which
        // writes "1" or "2" back into sex.
        if ("1".equals(sex)) {
            patSexManRb.setChecked(true);
        } else {
            patSexWomanRb.setChecked(true);
        }
        patAgEt.setFocusable(true);
        patAgEt.setFocusableInTouchMode(true);
        patAgEt.requestFocus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_tv:
                String msg = patAgEt.getText().toString();

                // The age checks apply only while the field is visible; when it is hidden, confirm
                // passes whatever toInt returned.
                if (patAgEt.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast("请输入年龄");
                    return;
                }
                int number = NumberUtils.toInt(msg, -1);
                // For example, "17" gets the under-18 message, "121" the wrong-age message, and
                // "30" passes. A -1 result also gets the under-18 message.
                if (patAgEt.getVisibility() == View.VISIBLE
                        && (number < 18 || number > 120)) {
                    if (number < 18) {
                        ToastUtils.showToast("18岁以下不能测试");
                    } else {
                        ToastUtils.showToast("年龄输入错误");
                    }
                    return;
                }
                // Dismissing first hides the keyboard; the listener then gets the age as the first
                // value and sex as the second.
                dismiss();
                if (onDialogClick != null) {
                    onDialogClick.onDialogRightClick(String.valueOf(number),
                            String.valueOf(sex));
                }

                break;
            case R.id.cancel_tv:
                this.dismiss();
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.pat_sex_man_rb:
                sex = "1";
                break;
            case R.id.pat_sex_woman_rb:
                sex = "2";

                break;
        }
    }

    /**
     * show() comes first because the first show runs onCreate, which finds the radio buttons and
     * age field used below.
     */
    public void show(String sex) {
        this.sex = sex;
        this.show();
        if ("1".equals(sex)) {
            patSexManRb.setChecked(true);
        } else {
            patSexWomanRb.setChecked(true);
        }
        showInput(patAgEt);
    }

    @Override
    public void dismiss() {
        hideInput(patAgEt);
        super.dismiss();
    }

    @Override
    public void cancel() {
        hideInput(patAgEt);
        super.cancel();
    }

    public void hideInput(View v) {
        if (v != null) {
            // The manager is fetched on first need and kept for later hide and show calls.
            if (imm == null) {
                imm = (InputMethodManager) v.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
            }
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    protected void showInput(EditText v) {
        if (v != null) {
            if (imm == null) {
                imm = (InputMethodManager) v.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
            }
            imm.showSoftInput(v, 0);
        }
    }

    public void setOnDialogOptionListener(OnDialogOptionListener onDialogClick) {
        this.onDialogClick = onDialogClick;
    }
}
