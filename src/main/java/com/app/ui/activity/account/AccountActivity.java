/*
 * Shows the logged-in patient's phone number and opens the password-change and phone-rebinding
 * screens.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.widget.TextView;

import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

/**
 * 账户信息：绑定的手机号，修改密码，换绑手机号码
 */
public class AccountActivity extends NormalActionBar {

    private TextView accountPhoneTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        setBarColor();
        setBarBack();
        setBarTvText(1, "账户信息");
        accountPhoneTv = (TextView) findViewById(R.id.account_phone_tv);
        findViewById(R.id.account_pwd_tv).setOnClickListener(this);
        findViewById(R.id.account_phone_binding_tv).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume, so a number changed on the rebinding screens shows on return; with
        // no patient the field is blanked.
        Pat pat = baseApplication.getPat();
        accountPhoneTv.setText(pat == null ? "" : pat.getPhone());
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.account_pwd_tv:
                // Opens the same reset screen as login's forgot-password link, but with the
                // argument "2" instead of "1".
                ActivityNavigator.startActivity(PwdForgetActivity.class, "2");
                break;
            case R.id.account_phone_binding_tv:
                ActivityNavigator.startActivity(PhoneBindingOldActivity.class);
                break;
        }
    }
}
