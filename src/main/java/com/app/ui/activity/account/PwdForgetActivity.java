/*
 * Verifies a phone number by SMS code before a password reset, reusing the registration layout
 * with its password and protocol views hidden. Extra arg0 picks the mode. "1" titles the screen
 * for a forgotten password with a login bar action, and "2" titles it for a password change and
 * fixes the phone to the session Pat's number. Both fields report edits through
 * textChangeListener, and the end of each countdown also calls onTextChanged, which switches the
 * code button and highlights the next button. A click checks the fields and asks the code view to
 * verify, and onCodeVerified then opens PwdForgetRestActivity.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.res.account.VerificationCodeRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.view.AccountEditLayout;
import com.app.ui.view.code.VerificationCodeView;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

public class PwdForgetActivity extends NormalActionBar {

    @BindView(R.id.register_phone_view)
    AccountEditLayout frogetPhoneView;
    @BindView(R.id.register_code_view)
    AccountEditLayout frogetCodeView;
    @BindView(R.id.register_next_tv)
    TextView frogetNextTv;

    /**
     * Mode from extra arg0, forwarded as arg0 of PwdForgetRestActivity so both screens show the
     * same titles.
     */
    private String type;

    private BaseActivity.TextWatcherForwarder textChangeListener = new BaseActivity.TextWatcherForwarder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setBarColorLogin();
        setBarBack();
        ButterKnife.bind(this);

        type = getStringExtra("arg0");

        // The layout is shared with registration, and these views take no part in this step.
        findViewById(R.id.register_pwd_view).setVisibility(View.GONE);
        findViewById(R.id.protocol_option_cb).setVisibility(View.GONE);
        findViewById(R.id.protocol_option_tv).setVisibility(View.GONE);
        findViewById(R.id.protocol_name_tv).setVisibility(View.GONE);
        frogetPhoneView.setTypeInput(1);
        frogetCodeView.setTypeInput(3);

        frogetPhoneView.setOnTextChangeListener(textChangeListener);
        frogetCodeView.setOnTextChangeListener(textChangeListener);
        frogetCodeView.getVerificationCodeView().setOnRequestCode(new PwdRequestCodeListener());
        frogetCodeView.getVerificationCodeView().setOnCountDownListener(new PwdCountDownListener());

        // Any other value leaves the bar text as it is and the phone field editable.
        if ("1".equals(type)) {
            setBarTvText(1, "忘记密码");
            setBarTvText(2, "登录");
            setShowBarLine(false);
        }

        if ("2".equals(type)) {
            setBarTvText(1, "修改密码");
            // Mode 2 needs a Pat on the application; a null one throws here.
            Pat pat = baseApplication.getPat();
            frogetPhoneView.setEditTextFixation(pat.getPhone());
        }
    }

    @Override
    protected void option() {
        finish();
    }

    @Override
    @OnClick({R.id.register_next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.register_next_tv: {
                String phone = frogetPhoneView.getEditText();
                String authCode = frogetCodeView.getEditText();

                boolean errorPhone = true;
                boolean errorCode = true;

                if (!MoneyFormatUtil.isPhoneNumber(phone)) {
                    frogetPhoneView.setErrorMsg(1);
                    errorPhone = false;
                }

                if (TextUtils.isEmpty(authCode)) {
                    frogetCodeView.setErrorMsg(3);
                    errorCode = false;
                }

                // Both checks run first, so both errors can show together.
                if (!errorPhone || !errorCode) {
                    return;
                }

                frogetCodeView.getVerificationCodeView().verifyCode(authCode);
            }
            break;
            default:
                super.onClick(view);
                break;
        }
    }


    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = frogetPhoneView.getEditText();
        String code = frogetCodeView.getEditText();

        boolean phoneState = MoneyFormatUtil.isPhoneNumber(phone);
        // A running countdown keeps the request button off even with a valid phone. For example, a
        // valid phone while counting down leads to disableRequest.
        boolean timeState = frogetCodeView.getVerificationCodeView().isCountingDown();

        if (phoneState && !timeState) {
            frogetCodeView.getVerificationCodeView().enableRequest();
        } else {
            frogetCodeView.getVerificationCodeView().disableRequest();
        }

        // The next button is only highlighted, not disabled, and onClick repeats the checks
        // itself.
        if (phoneState && !TextUtils.isEmpty(code)) {
            frogetNextTv.setSelected(true);
        } else {
            frogetNextTv.setSelected(false);
        }

    }

    class PwdRequestCodeListener implements VerificationCodeView.OnRequestCodeListener {
        @Override
        public void onRequestCode(VerificationCodeView verificationCodeView) {
            String phone = frogetPhoneView.getEditText();

            if (!MoneyFormatUtil.isPhoneNumber(phone)) {
                frogetPhoneView.setErrorMsg(1);
                return;
            }
            // This screen passes 2, where the phone-binding screens pass 3 and 4.
            frogetCodeView.getVerificationCodeView().requestCode(phone, 2);

        }

        @Override
        public void onCodeVerified(String... strs) {
            // Passes type, the verified string and the code response's cid. PwdForgetRestActivity
            // reads them as arg0, arg1 and arg2 and sends the last two with the new password.
            Class<PwdForgetRestActivity> activity = PwdForgetRestActivity.class;
            VerificationCodeRes res = frogetCodeView.getVerificationCodeView().getCod();
            ActivityNavigator.startActivity(activity, type, strs[0], res.cid);
            finish();
        }
    }

    class PwdCountDownListener implements VerificationCodeView.OnCountDownListener {

        @Override
        public void onFinish() {
            // The arguments are unused by onTextChanged. The call re-runs the checks, so the
            // request button comes back when the countdown ends if the phone is still valid.
            onTextChanged(null, 0, 0, 0);
        }

        @Override
        public void onTick(String time) {
            // Each tick's text replaces what the code view shows.
            frogetCodeView.getVerificationCodeView().setText(time);
        }

        @Override
        public void onStart() {

        }
    }
}
