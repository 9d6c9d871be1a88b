/*
 * First registration step: collects a phone number, a password and a verification code, and gates
 * the Next button on all of them plus the agreement checkbox. Text edits, checkbox toggles and the
 * end of the countdown all lead into onTextChanged, which re-reads the three fields and decides
 * whether a code may be requested and whether Next is highlighted. Pressing Next validates every
 * input, stores the password in a lazily created RegisterReq and hands the code to the code view
 * for verification. onCodeVerified then adds captcha and cid to that request, opens
 * RegisterDataActivity with it and closes this screen.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.req.account.RegisterReq;
import com.app.net.res.account.VerificationCodeRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.bean.WebParams;
import com.app.ui.view.AccountEditLayout;
import com.app.ui.view.code.VerificationCodeView;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

/**
 * 注册界面
 */
public class RegisterActivity extends NormalActionBar {
    @BindView(R.id.register_phone_view)
    AccountEditLayout registerPhoneView;
    @BindView(R.id.register_pwd_view)
    AccountEditLayout registerPwdView;
    @BindView(R.id.register_code_view)
    AccountEditLayout registerCodeView;
    @BindView(R.id.protocol_option_cb)
    CheckBox protocolOptionCb;
    @BindView(R.id.register_next_tv)
    TextView registerNextTv;
    private BaseActivity.TextWatcherForwarder textChangeListener = new BaseActivity.TextWatcherForwarder();
    /**
     * Null until the first Next press that passes validation; later presses reuse the same
     * instance, and onCodeVerified reads it.
     */
    private RegisterReq req;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setBarColorLogin();
        setShowBarLine(false);
        setBarBack();
        setBarTvText(1, "注册");
        ButterKnife.bind(this);

        registerPhoneView.setTypeInput(1);
        registerPwdView.setTypeInput(2);
        registerCodeView.setTypeInput(3);

        registerPhoneView.setOnTextChangeListener(textChangeListener);
        registerPwdView.setOnTextChangeListener(textChangeListener);
        registerCodeView.setOnTextChangeListener(textChangeListener);
        protocolOptionCb.setOnCheckedChangeListener(new ProtocolCheckListener());
        // The code view reports request clicks and verification results to RequestCodeListener,
        // and countdown events to CountDownListener.
        registerCodeView.getVerificationCodeView().setOnRequestCode(new RequestCodeListener());
        registerCodeView.getVerificationCodeView().setOnCountDownListener(new CountDownListener());
    }

    /**
     * Toggling the agreement box re-runs onTextChanged with dummy arguments, which it ignores, so
     * Next's highlight follows the checkbox.
     */
    class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onTextChanged(null, 0, 0, 0);
        }
    }

    class CountDownListener implements VerificationCodeView.OnCountDownListener {

        @Override
        public void onStart() {

        }

        @Override
        public void onTick(String code) {
            // Each tick string replaces the code view's label, so the countdown shows on the
            // request control itself.
            registerCodeView.getVerificationCodeView().setText(code);
        }

        @Override
        public void onFinish() {
            // Once the countdown ends, re-running the check lets the request control re-enable if
            // the phone still passes.
            onTextChanged(null, 0, 0, 0);
        }
    }

    class RequestCodeListener implements VerificationCodeView.OnRequestCodeListener {

        @Override
        public void onRequestCode(VerificationCodeView codeView) {
            String phone = registerPhoneView.getEditText();
            boolean phoneValid = MoneyFormatUtil.isPhoneNumber(phone);
            if (!phoneValid) {
                registerPhoneView.setErrorMsg(1);
                return;
            }
            registerCodeView.getVerificationCodeView().requestCode(phone, 1);
        }


        @Override
        public void onCodeVerified(String... params) {
            VerificationCodeRes cod = registerCodeView.getVerificationCodeView().getCod();
            req.captcha = params[0];
            req.cid = cod.cid;
            ActivityNavigator.startActivity(RegisterDataActivity.class, params[1], req);
            finish();
        }
    }

    @Override
    protected void option() {
        finish();
    }

    @Override
    @OnClick({R.id.protocol_name_tv, R.id.protocol_option_tv, R.id.register_next_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.protocol_option_tv:
                // The label beside the checkbox flips it too; setChecked fires
                // ProtocolCheckListener, which refreshes Next.
                boolean checked = !protocolOptionCb.isChecked();
                protocolOptionCb.setChecked(checked);
                break;
            case R.id.protocol_name_tv:

                WebParams mWebParams = new WebParams();
                mWebParams.type = 3;
                ActivityNavigator.startActivity(WebViewActivity.class, mWebParams);//跳转至WebView

                break;
            case R.id.register_next_tv:
                String phone = registerPhoneView.getEditText();
                String pwd = registerPwdView.getEditText();
                String code = registerCodeView.getEditText();

                // Every check runs even after one fails, so all bad fields show their errors at
                // once. Next is validated here whether or not it is highlighted.
                boolean valid = true;
                boolean phoneValid = MoneyFormatUtil.isPhoneNumber(phone);
                if (!phoneValid) {
                    registerPhoneView.setErrorMsg(1);
                    valid = false;
                }
                // Minimum length 6: "12345" is rejected, "123456" passes; onTextChanged uses the
                // same threshold.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    registerPwdView.setErrorMsg(2);
                    valid = false;
                }
                if (TextUtils.isEmpty(code)) {
                    registerCodeView.setErrorMsg(3);
                    valid = false;
                }
                if (!protocolOptionCb.isChecked()) {
                    ToastUtils.showToast("注册需要同意协议");
                    valid = false;
                }
                if (!valid) {
                    return;
                }
                if (req == null) {
                    req = new RegisterReq();
                }
                // 每次提交都使用当前输入的密码
                req.patPassword = pwd;
                // Verification is delegated; moving on to the next screen happens only in
                // onCodeVerified.
                registerCodeView.getVerificationCodeView().verifyCode(code);
                break;

            default:
                super.onClick(v);
                break;
        }

    }

    /**
     * 输入框输入状态变化
     */
    @Override
    protected void onTextChanged(CharSequence s, int start, int before,
                                 int count) {
        // The arguments are ignored and state comes only from the current field contents, which is
        // why other callers pass null and zeros.
        String phone = registerPhoneView.getEditText();

        String pwd = registerPwdView.getEditText();
        String code = registerCodeView.getEditText();

        boolean pwdValid = !TextUtils.isEmpty(pwd) && pwd.length() >= 6;
        boolean phoneValid = MoneyFormatUtil.isPhoneNumber(phone);

        // Requests are allowed only while no countdown runs and the phone passes; for example, a
        // valid number mid-countdown keeps the request control disabled.
        if (!registerCodeView.getVerificationCodeView().isCountingDown() && phoneValid)
            registerCodeView.getVerificationCodeView().enableRequest();
        else {
            registerCodeView.getVerificationCodeView().disableRequest();
        }
        // 输入框状态改变
        if (pwdValid && phoneValid && protocolOptionCb.isChecked() && !TextUtils.isEmpty(code)) {
            registerNextTv.setSelected(true);
        } else {
            registerNextTv.setSelected(false);
        }
    }
}
