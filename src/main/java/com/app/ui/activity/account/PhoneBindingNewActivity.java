/*
 * Second step of rebinding the account phone: it takes a new number and its SMS code, then submits
 * them with the verified captcha and cid that PhoneBindingOldActivity produced for the old number.
 * init fills the inherited fields and reads those two extras. The listener from gerRequestCode
 * sends codes to the new number. onClick validates the fields and starts PhoneBindingTask, and
 * onBack handles the result. When flag is 300, the cached login is replaced with the new account,
 * the session Pat is cleared and MainActivity opens on top of a cleared stack.
 */
package com.app.ui.activity.account;

import android.text.TextUtils;

import com.app.net.api.account.PhoneBindingTask;
import com.app.net.res.account.VerificationCodeRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.MainActivity;
import com.app.ui.view.code.VerificationCodeView;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

/**
 * 换绑手机号码
 */

public class PhoneBindingNewActivity extends PhoneBindingActivity {

    /**
     * Verified code string from the old-phone step, read from extra arg0. It goes to the task
     * unchanged, together with cid from arg1.
     */
    private String captcha;
    private String cid;
    private PhoneBindingTask phoneBindingManager;

    @Override
    protected void init() {
        frogetPhoneView.setTypeAndHint(1, "请输入新手机号码");
        frogetCodeView.setTypeInput(3);
        frogetNextTv.setText("确定");

        captcha = getStringExtra("arg0");
        cid = getStringExtra("arg1");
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

                // Both checks run before this return, so each bad field shows its own error at
                // once. Each flag is true when its check passed.
                if (!errorPhone || !errorCode) {
                    return;
                }

                // The cid of this response ties the typed code to the request made for the new
                // number. If the view holds no response, the submit stops and asks for a code
                // first.
                VerificationCodeRes codeRes = frogetCodeView.getVerificationCodeView().getCod();

                if (codeRes == null) {
                    frogetCodeView.setErrorMsg("请先获取验证码");
                    return;
                }


                // Created on the first valid submit and reused on later clicks.
                if (phoneBindingManager == null) {
                    phoneBindingManager = new PhoneBindingTask(this);
                }

                phoneBindingManager.setPhoneBinding(cid, captcha, codeRes.cid, authCode, phone);
                phoneBindingManager.request(phone);
                dialogShow();
            }
            break;
        }
    }

    @Override
    public void onBack(int flag, Object object, String msg, String type) {
        if (flag == 300) {
            // The type argument becomes the cached account and the cached password is emptied.
            // type is then blanked before it is passed on to super.
            CacheKey.put(CacheKey.KEY_ACCOUNT, type);
            CacheKey.put(CacheKey.KEY_PASSWORD, "");
            baseApplication.setPat((Pat) null);
            ActivityNavigator.startActivityClearTop(MainActivity.class, "3");
            type = "";
            finish();
        }
        dialogDismiss();
        super.onBack(flag, object, msg, type);
    }

    @Override
    protected VerificationCodeView.OnRequestCodeListener gerRequestCode() {
        return new NewPhoneRequestCodeListener();
    }

    /**
     * Sends codes to the number in the phone field, with argument 4. onCodeVerified stays empty
     * because this step submits through PhoneBindingTask rather than through verifyCode.
     */
    class NewPhoneRequestCodeListener implements VerificationCodeView.OnRequestCodeListener {

        @Override
        public void onRequestCode(VerificationCodeView verificationCodeView) {
            String phone = frogetPhoneView.getEditText();

            if (!MoneyFormatUtil.isPhoneNumber(phone)) {
                frogetPhoneView.setErrorMsg(1);
                return;
            }

            frogetCodeView.getVerificationCodeView().requestCode(phone, 4);
        }

        @Override
        public void onCodeVerified(String... strs) {

        }
    }
}
