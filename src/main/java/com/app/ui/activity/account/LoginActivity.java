/*
 * Logs the patient in with phone and password. Input is checked locally (a valid phone format and
 * at least six password characters), both for the login button's selected look and again on click.
 * A passing click sends the phone, the MD5 of the password and the push client id through
 * LoginTask. Reply id 300 stores the assembled Pat, caches the phone and an MD5 of phone plus
 * password, and closes the screen.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.app.net.api.account.LoginTask;
import com.app.net.res.pat.account.AccountRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.view.AccountEditLayout;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.Md5Utils;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;
import com.igexin.sdk.PushManager;

/**
 * 登录界面：手机号和密码登录，右上角去注册，忘记密码去重置
 */
public class LoginActivity extends NormalActionBar {

    private AccountEditLayout loginPhoneView;
    private AccountEditLayout loginPwdView;
    private TextView loginTv;
    private LoginTask loginTask;
    /**
     * Kept from the last click so onBack can cache them once the login succeeds.
     */
    private String phone, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setBarColorLogin();
        setShowBarLine(false);
        setBarBack();
        setBarTvText(1, "登录");
        setBarTvText(2, "注册");

        loginPhoneView = (AccountEditLayout) findViewById(R.id.login_phone_view);
        loginPwdView = (AccountEditLayout) findViewById(R.id.login_pwd_view);
        loginTv = (TextView) findViewById(R.id.login_tv);
        loginTv.setOnClickListener(this);
        findViewById(R.id.login_forget_tv).setOnClickListener(this);

        loginPhoneView.setTypeInput(1);
        loginPwdView.setTypeInput(2);
        BaseActivity.TextWatcherForwarder textChangeListener = new BaseActivity.TextWatcherForwarder();
        loginPhoneView.setOnTextChangeListener(textChangeListener);
        loginPwdView.setOnTextChangeListener(textChangeListener);
        // 上次登录、注册或换绑的手机号
        String account = CacheKey.get(CacheKey.KEY_ACCOUNT);
        // Prefills the phone field only when a number is cached; the password must always be typed
        // again.
        if (!TextUtils.isEmpty(account)) {
            ((EditText) loginPhoneView.findViewById(R.id.account_et)).setText(account);
        }
    }

    @Override
    protected void option() {
        ActivityNavigator.startActivity(RegisterActivity.class);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.login_forget_tv:
                ActivityNavigator.startActivity(PwdForgetActivity.class, "1");
                break;
            case R.id.login_tv:
                phone = loginPhoneView.getEditText();
                password = loginPwdView.getEditText();
                // Both fields are checked before returning so that both errors can show at once,
                // e.g. an invalid phone together with the five-character password abc12.
                boolean valid = true;
                if (!MoneyFormatUtil.isPhoneNumber(phone)) {
                    loginPhoneView.setErrorMsg(1);
                    valid = false;
                }
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    loginPwdView.setErrorMsg(2);
                    valid = false;
                }
                if (!valid) {
                    return;
                }
                if (loginTask == null) {
                    loginTask = new LoginTask(this);
                }
                // The plain password is not sent; the server receives its MD5 digest.
                loginTask.setCredentials(phone, Md5Utils.md5(password), PushManager.getInstance().getClientid(this));
                loginTask.request();
                dialogShow();
                break;
        }
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        String pwd = loginPwdView.getEditText();
        // Mirrors the click checks: e.g. a valid phone with a six-character password selects the
        // button, while five characters unselect it; onClick still validates regardless.
        loginTv.setSelected(MoneyFormatUtil.isPhoneNumber(loginPhoneView.getEditText())
                && !TextUtils.isEmpty(pwd) && pwd.length() >= 6);
    }

    /**
     * 登录接口返回
     */
    @Override
    public void onBack(int id, Object data, String message, String code) {
        // 300 is the success reply; any other id skips the caching and only closes the dialog
        // before the base handling.
        if (id == 300) {
            AccountRes accountRes = (AccountRes) data;
            Pat pat = accountRes.pat;
            pat.setPatPrivate(accountRes.patPrivate);
            pat.setPatRes(accountRes.userCommonPatVo);
            baseApplication.setPat(pat);
            CacheKey.put(CacheKey.KEY_ACCOUNT, (Object) phone);
            // The stored value hashes phone and password together, unlike the digest sent to the
            // server.
            CacheKey.put(CacheKey.KEY_PASSWORD, (Object) Md5Utils.md5(phone + password));
            finish();
        }
        dialogDismiss();
        super.onBack(id, data, message, code);
    }
}
