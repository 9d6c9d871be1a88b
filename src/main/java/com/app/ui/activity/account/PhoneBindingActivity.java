package com.app.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.view.AccountEditLayout;
import com.app.ui.view.code.VerificationCodeView;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

/**
 * 换绑手机号码的两步（旧手机、新手机）共用的界面：手机号、验证码和下一步按钮。
 * Subclasses fill the fields in init, answer the code button through gerRequestCode and the next
 * button in onClick(int).
 */
public abstract class PhoneBindingActivity extends NormalActionBar {

    protected AccountEditLayout frogetPhoneView;
    protected AccountEditLayout frogetCodeView;
    protected TextView frogetNextTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The register layout without its password and protocol views.
        setContentView(R.layout.activity_register);
        setBarColorLogin();
        setBarBack();
        setBarTvText(1, "换绑手机号码");
        frogetPhoneView = (AccountEditLayout) findViewById(R.id.register_phone_view);
        frogetCodeView = (AccountEditLayout) findViewById(R.id.register_code_view);
        frogetNextTv = (TextView) findViewById(R.id.register_next_tv);
        findViewById(R.id.register_pwd_view).setVisibility(View.GONE);
        findViewById(R.id.protocol_option_cb).setVisibility(View.GONE);
        findViewById(R.id.protocol_option_tv).setVisibility(View.GONE);
        findViewById(R.id.protocol_name_tv).setVisibility(View.GONE);
        frogetNextTv.setOnClickListener(this);

        BaseActivity.TextWatcherForwarder textChangeListener = new BaseActivity.TextWatcherForwarder();
        frogetPhoneView.setOnTextChangeListener(textChangeListener);
        frogetCodeView.setOnTextChangeListener(textChangeListener);
        frogetCodeView.getVerificationCodeView().setOnRequestCode(gerRequestCode());
        init();
    }

    /** 设置输入框 */
    protected abstract void init();

    /** 获取验证码按钮的监听 */
    protected abstract VerificationCodeView.OnRequestCodeListener gerRequestCode();

    /**
     * The code button works while the phone is valid and no countdown runs; the next button is
     * highlighted once a code is typed too.
     */
    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean phoneState = MoneyFormatUtil.isPhoneNumber(frogetPhoneView.getEditText());
        VerificationCodeView codeView = frogetCodeView.getVerificationCodeView();
        if (phoneState && !codeView.isCountingDown()) {
            codeView.enableRequest();
        } else {
            codeView.disableRequest();
        }
        frogetNextTv.setSelected(phoneState && !TextUtils.isEmpty(frogetCodeView.getEditText()));
    }
}
