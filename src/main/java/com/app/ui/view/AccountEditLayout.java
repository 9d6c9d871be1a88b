/*
 * Builds an account field from view_account_edit. setTypeInput picks the hint, keyboard type,
 * maximum length and whether the code view shows, all from one type number. setErrorMsg shows a
 * message below, and the watcher added in init hides it on any edit. The three static arrays are
 * indexed by that type, so only 1 to 5 are meaningful.
 */
package com.app.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ui.view.code.VerificationCodeView;
import com.gj.eye.patient.R;

/**
 * 账号输入框：1 手机号，2 密码，3 验证码（带获取验证码按钮），4 姓名，5 身份证。
 * An error shows under the field until the text changes.
 */
public class AccountEditLayout extends LinearLayout {
    /**
     * HINTS, ERRORS and MAX_LENGTHS share the type as index, so a new type needs an entry in each.
     * A type outside 0 to 5 throws ArrayIndexOutOfBoundsException. Type 0 gives a length of 0, and
     * with that the filter accepts no text.
     */
    private static final String[] HINTS = {"", "请输入手机号码", "请输入6-20位密码", "请输入验证码", "请输入姓名", "请输入身份证号"};
    private static final String[] ERRORS = {"", "请输入正确的手机号码", "请输入6-20位密码", "请输入验证码", "请输入姓名", "请输入正确的身份证号"};
    private static final int[] MAX_LENGTHS = {0, 11, 20, 6, 20, 18};
    private EditText editText;
    private VerificationCodeView codeView;
    private TextView errorTv;
    private int type;

    public AccountEditLayout(Context context) {
        super(context);
        init(context);
    }

    public AccountEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_account_edit, this, true);
        editText = (EditText) findViewById(R.id.account_et);
        codeView = (VerificationCodeView) findViewById(R.id.account_code_view);
        errorTv = (TextView) findViewById(R.id.account_error_tv);
        // This watcher runs alongside any added through setOnTextChangeListener. setText in
        // setEditTextFixation also fires it, so that call hides a shown error too.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                errorTv.setVisibility(GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setTypeInput(int type) {
        setTypeInput(type, HINTS[type]);
    }

    /**
     * For example, type 2 gives a masked text field limited to 20 characters with the code view
     * hidden, and type 3 gives a number keyboard, a limit of 6 and the code view shown.
     */
    public void setTypeInput(int type, String hint) {
        this.type = type;
        editText.setHint(hint);
        switch (type) {
            case 1:
            case 3:
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 2:
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            default:
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
        }
        // setFilters replaces the whole filter array, so a later call with another type swaps the
        // limit instead of adding a second one.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTHS[type])});
        codeView.setVisibility(type == 3 ? VISIBLE : GONE);
    }

    public void setTypeAndHint(int type, String hint) {
        setTypeInput(type, hint);
    }

    /** 不可修改的内容，如已绑定的手机号 */
    public void setEditTextFixation(String text) {
        editText.setText(text);
        editText.setEnabled(false);
    }

    public String getEditText() {
        // Trimmed, so " 138 " comes back as "138", and an entry of only spaces comes back empty.
        return editText.getText().toString().trim();
    }

    public void setOnTextChangeListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /** 该类型输入框的默认错误提示 */
    public void setErrorMsg(int type) {
        setErrorMsg(ERRORS[type]);
    }

    public void setErrorMsg(String msg) {
        errorTv.setText(msg);
        errorTv.setVisibility(VISIBLE);
    }

    public VerificationCodeView getVerificationCodeView() {
        return codeView;
    }
}
