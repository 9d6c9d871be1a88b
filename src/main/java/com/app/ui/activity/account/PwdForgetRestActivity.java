/*
 * Sets the new password after PwdForgetActivity has verified the phone, reusing the registration
 * layout. The phone field becomes the password, the password field becomes the confirmation, and
 * the code and protocol views are hidden. Extras arg1 and arg2 from the earlier step go to
 * PasswordForgetTask with the password. onTextChanged highlights the confirm button as the fields
 * change, while onClick runs the full checks, including a comparison against the cached password
 * digest. On flag 300, onBack closes this screen, clears the cached password and opens
 * RegisterSuccessActivity.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.api.account.PasswordForgetTask;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.view.AccountEditLayout;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.Md5Utils;
import com.gj.eye.patient.R;

/**
 * 重置密码
 */

public class PwdForgetRestActivity extends NormalActionBar {

    @BindView(R.id.register_phone_view)
    AccountEditLayout pwdView;
    @BindView(R.id.register_pwd_view)
    AccountEditLayout pwdConfirmView;
    @BindView(R.id.register_next_tv)
    TextView completeTv;

    /**
     * Mode from arg0: "1" for a forgotten password and "2" for a change. Only the bar titles
     * differ.
     */
    private String type;

    private BaseActivity.TextWatcherForwarder textChangeListener = new BaseActivity.TextWatcherForwarder();
    private PasswordForgetTask manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setBarColorLogin();
        setBarBack();
        ButterKnife.bind(this);

        type = getStringExtra("arg0");

        findViewById(R.id.register_code_view).setVisibility(View.GONE);
        findViewById(R.id.protocol_option_cb).setVisibility(View.GONE);
        findViewById(R.id.protocol_option_tv).setVisibility(View.GONE);
        findViewById(R.id.protocol_name_tv).setVisibility(View.GONE);

        pwdView.setTypeAndHint(2, "请设置6-20位密码");
        pwdView.setOnTextChangeListener(textChangeListener);

        pwdConfirmView.setTypeAndHint(2, "输入确认密码");
        pwdConfirmView.setOnTextChangeListener(textChangeListener);

        completeTv.setText("确定");

        if ("1".equals(type)) {
            setBarTvText(1, "忘记密码");
            setBarTvText(2, "登录");
            setShowBarLine(false);
        }

        if ("2".equals(type)) {
            setBarTvText(1, "修改密码");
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
                String pwd = pwdView.getEditText();
                String pwdConfirm = pwdConfirmView.getEditText();


                boolean errorPwd1 = true;
                boolean errorPwd2 = true;
                boolean errorPwdConfirm = true;

                // An empty value fails before its length is read. Five characters fail and six
                // pass.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    pwdView.setErrorMsg("请输入6-20位密码");
                    errorPwd1 = false;
                }

                if (TextUtils.isEmpty(pwdConfirm)) {
                    pwdConfirmView.setErrorMsg("请输入确认密码");
                    errorPwd2 = false;
                }

                // Compared only when both fields passed, so an empty or short field never also
                // gets the mismatch message.
                if (errorPwd1 && errorPwd2 && !pwd.equals(pwdConfirm)) {
                    pwdConfirmView.setErrorMsg("2次密码输入不一致");
                    errorPwdConfirm = false;
                }

                // Checked even when earlier checks failed. The confirm field may end with this
                // message instead of an earlier one. No password is cached before a first login here;
                // login and registration cache the md5 of the account and the password.
                String pwdOld = CacheKey.get(CacheKey.KEY_PASSWORD);

                // The hashed text is the cached account followed by the confirmation. For example,
                // account acc and confirmation abc123 hash "accabc123".
                if (Md5Utils.md5(CacheKey.get(CacheKey.KEY_ACCOUNT) + pwdConfirm).equals(pwdOld)) {
                    pwdConfirmView.setErrorMsg("和原密码相同");
                    errorPwdConfirm = false;
                }

                if (!errorPwd1 || !errorPwd2 || !errorPwdConfirm) {
                    return;
                }

                // Created on the first valid submit and reused on later clicks.
                if (manager == null) {
                    manager = new PasswordForgetTask(this);
                }

                // arg1 and arg2 are the verified code string and the code cid passed on by
                // PwdForgetActivity.
                manager.setResetPassword(pwd, getStringExtra("arg1"), getStringExtra("arg2"));
                manager.request();
                dialogShow();

            }
            break;
            default:
                super.onClick(view);
                break;
        }
    }


    @Override
    public void onBack(int flag, Object object, String msg, String type) {
        if (flag == 300) {
            // option() calls finish(), which only schedules closing, so the lines below still run.
            option();
            // On this path super.onBack receives this message instead of the one passed in.
            msg = "密码修改成功";
            // With the cached password emptied, the same-password check on a later visit compares
            // against an empty value.
            CacheKey.put(CacheKey.KEY_PASSWORD, "");
            ActivityNavigator.startActivity(RegisterSuccessActivity.class, "modify");
        }
        dialogDismiss();
        super.onBack(flag, object, msg, type);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        String pwd = pwdView.getEditText();
        String pwdConfirm = pwdConfirmView.getEditText();

        boolean errorPwd1 = false;

        if (!TextUtils.isEmpty(pwd) && pwd.length() >= 6) {
            errorPwd1 = true;
        }

        // pwd is known to be non-empty here, so equals is never called on null, and an empty
        // confirmation never matches.
        if (errorPwd1 && pwd.equals(pwdConfirm)) {
            errorPwd1 = true;
        } else {
            errorPwd1 = false;
        }

        // The cached-password check is not repeated here, so the button can be highlighted while a
        // click is still rejected.
        if (errorPwd1) {
            completeTv.setSelected(true);
        } else {
            completeTv.setSelected(false);
        }
    }
}
