/*
 * First step of rebinding the account phone: the current number from the session Pat is shown
 * fixed, a code is sent to it, and the typed code is checked through the verification view. Once
 * the view reports the code verified, onCodeVerified opens PhoneBindingNewActivity with the
 * verified string and the code response's cid, then closes this screen.
 */
package com.app.ui.activity.account;

import android.text.TextUtils;

import com.app.net.res.account.VerificationCodeRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.view.code.VerificationCodeView;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

/**
 * 获取旧手机的验证码
 */

public class PhoneBindingOldActivity extends PhoneBindingActivity {


    @Override
    protected void init() {
        frogetPhoneView.setTypeInput(1);
        frogetCodeView.setTypeInput(3);

        // Needs a Pat already set on the application; a null one throws here.
        Pat pat = baseApplication.getPat();
        frogetPhoneView.setEditTextFixation(pat.getPhone());
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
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

                // Both fields are checked before returning, so every error shows at once.
                if (!errorPhone || !errorCode) {
                    return;
                }


                // Navigation happens only from onCodeVerified, not here.
                frogetCodeView.getVerificationCodeView().verifyCode(authCode);
            }
            break;
        }
    }


    @Override
    protected VerificationCodeView.OnRequestCodeListener gerRequestCode() {
        return new OldPhoneRequestCodeListener();
    }

    class OldPhoneRequestCodeListener implements VerificationCodeView.OnRequestCodeListener {
        @Override
        public void onRequestCode(VerificationCodeView verificationCodeView) {
            String phone = frogetPhoneView.getEditText();

            if (!MoneyFormatUtil.isPhoneNumber(phone)) {
                frogetPhoneView.setErrorMsg(1);
                return;
            }
            frogetCodeView.getVerificationCodeView().requestCode(phone, 3);
        }

        @Override
        public void onCodeVerified(String... strs) {
            // strs[0] and res.cid are passed in that order, and PhoneBindingNewActivity reads arg0
            // and arg1 as captcha and cid. At least one string and a non-null response are
            // required.
            Class<PhoneBindingNewActivity> activity = PhoneBindingNewActivity.class;
            VerificationCodeRes res = frogetCodeView.getVerificationCodeView().getCod();
            ActivityNavigator.startActivity(activity, strs[0], res.cid);
            finish();
        }
    }
}
