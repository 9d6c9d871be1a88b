/*
 * Second registration step: takes the RegisterReq built on the first screen plus the phone number,
 * asks for a name and an optional ID-card number, and sends the registration through RegisterTask.
 * onTextChanged keeps the submit highlight and a sex/age preview in step with the fields, while
 * onClick validates again before sending. The reply arrives in onBack. For the registration id it
 * publishes the returned patient to the application, caches the phone and a digest of phone plus
 * password, and restarts MainActivity.
 */
package com.app.ui.activity.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.api.account.RegisterTask;
import com.app.net.req.account.RegisterReq;
import com.app.net.res.pat.account.AccountRes;
import com.app.net.res.pat.account.Pat;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.view.AccountEditLayout;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.Md5Utils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;
import com.igexin.sdk.PushManager;

/**
 * 注册完善信息界面
 */
public class RegisterDataActivity extends NormalActionBar {
    @BindView(R.id.user_name_view)
    AccountEditLayout userNameView;
    @BindView(R.id.user_number_view)
    AccountEditLayout userNumberView;
    @BindView(R.id.data_submit_tv)
    TextView dataSubmitTv;
    @BindView(R.id.sex_tv)
    TextView sexTv;
    @BindView(R.id.age_tv)
    TextView ageTv;

    private BaseActivity.TextWatcherForwarder textChangeListener = new BaseActivity.TextWatcherForwarder();
    /**
     * Both are filled from the intent in onCreate and together form the cached login after a
     * successful registration.
     */
    private String phone, password;
    private RegisterReq req;
    private RegisterTask registerManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_data);

        setBarColorLogin();
        setShowBarLine(false);
        setBarBack();
        setBarTvText(1, "注册");

        ButterKnife.bind(this);

        userNameView.setTypeInput(4);
        userNumberView.setTypeInput(5, "输入身份证(可不填)");

        userNameView.setOnTextChangeListener(textChangeListener);
        userNumberView.setOnTextChangeListener(textChangeListener);

        // This extra is required: its password is read on the next lines, and its captcha and cid
        // are sent at submit.
        req = (RegisterReq) getObjectExtra("bean");
        phone = getStringExtra("arg0");
        password = req.patPassword;
    }

    @Override
    protected void option() {
        finish();
    }

    /**
     * 输入框输入状态变化
     */
    @Override
    protected void onTextChanged(CharSequence s, int start, int before,
                                 int count) {
        String name = userNameView.getEditText();
        String idNumber = userNumberView.getEditText();

        // A passing ID number drives a preview of sex and age from IdCardUtils, hidden again as
        // soon as the number stops passing.
        if (IdCardUtils.isIdCard(idNumber)) {
            sexTv.setVisibility(View.VISIBLE);
            ageTv.setVisibility(View.VISIBLE);
            sexTv.setText("性别： " + IdCardUtils.getGender(idNumber));
            ageTv.setText("年龄： " + IdCardUtils.getAge(idNumber));
        } else {
            sexTv.setVisibility(View.GONE);
            ageTv.setVisibility(View.GONE);
        }

        boolean nameValid = !TextUtils.isEmpty(name);
        boolean idNumberValid = true;
        // The ID number is optional: empty passes, and a non-empty value must pass isIdCard, so a
        // half-typed number keeps submit unhighlighted until it is completed or cleared.
        if (TextUtils.isEmpty(idNumber))
            idNumberValid = true;
        else if (IdCardUtils.isIdCard(idNumber))
            idNumberValid = true;
        else
            idNumberValid = false;

        if (nameValid && idNumberValid) {
            dataSubmitTv.setSelected(true);
        } else {
            dataSubmitTv.setSelected(false);
        }
    }

    @OnClick(R.id.data_submit_tv)
    public void onClick() {
        String name = userNameView.getEditText();
        String idNumber = userNumberView.getEditText();

        boolean valid = true;
        if (TextUtils.isEmpty(name)) {
            valid = false;
            userNameView.setErrorMsg(4);
        }
        // Same optional rule as onTextChanged: the field is flagged only when something that fails
        // isIdCard was typed.
        if (!TextUtils.isEmpty(idNumber) && !IdCardUtils.isIdCard(idNumber)) {
            valid = false;
            userNumberView.setErrorMsg(5);
        }

        if (!valid) {
            return;
        }

        // Created once and reused when the user submits again after a failure.
        if (registerManager == null)
            registerManager = new RegisterTask(this);
        String clientId = PushManager.getInstance().getClientid(this);//获取个推Id
        // The password and the captcha/cid pair come from the previous screen's request, not from
        // this form.
        registerManager.setRegistration(name, req.patPassword, idNumber, req.captcha, req.cid, clientId);
        registerManager.request();
        // The progress dialog stays up until onBack dismisses it.
        dialogShow();
    }

    /**
     * 注册接口返回
     */
    @Override
    public void onBack(int id, Object data, String message, String code) {
        if (id == 300) {//注册接口的id是300
            AccountRes accountRes = (AccountRes) data;
            Pat pat = accountRes.pat;
            // Private details and the patient record are attached before pat is published; a
            // missing record is replaced by an empty IllPatRes, so pat always carries one.
            pat.setPatPrivate(accountRes.patPrivate);

            IllPatRes illPatRes = accountRes.userCommonPatVo;
            if (illPatRes == null) {
                illPatRes = new IllPatRes();
            }
            pat.setPatRes(illPatRes);

            baseApplication.setPat(pat);

            CacheKey.put(CacheKey.KEY_ACCOUNT, (Object) phone);
            // The cached value is the MD5 of phone followed directly by the plain password; for
            // example, phone P with password abc123 hashes the string "Pabc123".
            CacheKey.put(CacheKey.KEY_PASSWORD, (Object) Md5Utils.md5(phone + password));

            // The clear-top launch removes this screen's stack; RegisterActivity already finished
            // itself after verification.
            ActivityNavigator.startActivityClearTop(MainActivity.class);
            finish();

            ToastUtils.showToast("注册成功");
        }
        // Dismissal and base handling run for every id, failures included.
        dialogDismiss();
        super.onBack(id, data, message, code);
    }
}
