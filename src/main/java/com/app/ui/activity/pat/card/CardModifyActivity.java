/*
 * Edits one field of a patient passed as the "bean" extra, with the arg0 text choosing the mode: 1
 * for name, 2 for ID card, 3 for phone. onCreate parses the mode, and initsView shows the matching
 * inputs. The save action in option checks the input, and request sends the change through
 * CardModifyRequest. In phone mode, doCodeRequest remembers the number and asks for a code, and
 * onBack caches the returned cid. option then requires that cid, the typed code and the same
 * number. On success, onBack posts an IllTag with the new value to CardDetailsActivity and
 * CardsActivity and closes.
 */
package com.app.ui.activity.pat.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.code.CodeModifyCardPhoneTask;
import com.app.net.pat.cards.CardModifyRequest;
import com.app.net.res.other.code.CodeRegisterResult;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.tag.IllTag;
import com.app.ui.view.TimeButton;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改就诊人身份信息(姓名、身份证号、手机号)
 */
public class CardModifyActivity extends NormalActionBar implements
        TimeButton.CodeRequestListener {
    @BindView(R.id.input_text_rl)
    RelativeLayout inputTextRl;
    @BindView(R.id.pat_info_et)
    EditText patInfoEt;
    @BindView(R.id.cancel_iv)
    ImageView cancelIv;

    @BindView(R.id.pat_IDCard_info_ll)
    LinearLayout patIDCardInfoLl;
    @BindView(R.id.pat_age_tv)
    TextView patAgeTv;
    @BindView(R.id.pat_genter_tv)
    TextView patGenterTv;

    @BindView(R.id.modify_phone_ll)
    LinearLayout modifyPhoneLl;
    @BindView(R.id.phone_text_tv)
    TextView phoneTextTv;
    @BindView(R.id.pat_phone_et)
    EditText patPhoneEt;
    @BindView(R.id.pat_code_et)
    EditText patCodeEt;
    @BindView(R.id.register_code_btn)
    TimeButton registerCodeBtn;

    /**
     * Mode from arg0: 1 name, 2 ID card, 3 phone; any other value shows no input.
     */
    private int type;
    private IllPatRes patRes;
    private CardModifyRequest manager;
    private CodeModifyCardPhoneTask getCodeManager;

    private IllTag event;

    /**
     * Text submitted in name or ID mode, reused when building the success event.
     */
    private String inputTxt;
    /**
     * Number the code was requested for; option refuses to save a different number.
     */
    private String inputPhone;
    /**
     * Latest text of the ID field, updated in onTextChanged.
     */
    private String IDCard;
    private String cid = "";
    private String captcha = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_modify);
        ButterKnife.bind(this);

        setBarColor();
        setBarBack();

        patRes = (IllPatRes) getObjectExtra("bean");
        // parseInt throws if arg0 is missing or not a number.
        type = Integer.parseInt(getStringExtra("arg0"));

        setBarTvText(1, getBarName(type));
        setBarTvText(2, "保存");

        manager = new CardModifyRequest(this);
        getCodeManager = new CodeModifyCardPhoneTask(this);

        initsView();
    }

    public void initsView() {
        switch (type) {
            case 1:
                inputTextRl.setVisibility(View.VISIBLE);
                patInfoEt.setText(patRes.commpatName);
                break;
            case 2:
                // Only ID mode attaches the watcher. It is attached before setText, so the
                // prefilled number also shows age and gender.
                patInfoEt.addTextChangedListener(new BaseActivity.TextWatcherForwarder());
                inputTextRl.setVisibility(View.VISIBLE);
                patInfoEt.setText(patRes.commpatIdcard);
                break;
            case 3:
                // Phone mode connects the code button to doCodeRequest through this listener.
                registerCodeBtn.setStyle("", 0xFF999999, R.drawable.code_btn_bg);
                registerCodeBtn.setListener(this);
                modifyPhoneLl.setVisibility(View.VISIBLE);
                break;
        }
    }

    //提交确认
    private void request(String content, String cid, String captcha) {
        switch (type) {
            case 1:
                manager.modifyName(patRes.id, content);
                break;
            case 2:
                // ID numbers are checked with IdCardUtils; a failure shows a toast and sends
                // nothing.
                if (!IdCardUtils.isIdCard(content)) {
                    ToastUtils.showToast("");
                    return;
                }
                manager.modifyIdcard(patRes.id, content);
                break;
            case 3:
                if (!MoneyFormatUtil.isPhoneNumber(content)) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                manager.modifyMobile(patRes.id, content, cid, captcha);
                break;
        }
        // Shared by all modes; onBack closes the progress dialog first when the result arrives.
        manager.request();
        dialogShow();
    }

    @Override
    protected void option() {
        // Name and ID modes only need non-empty text here; the ID format check happens in request.
        if (type == 1 || type == 2) {
            inputTxt = patInfoEt.getText().toString();
            if (TextUtils.isEmpty(inputTxt)) {
                ToastUtils.showToast("");
                return;
            }
            request(inputTxt, "", "");
            return;
        }

        //修改手机号 电话  验证码  验证
        String modifyPhone = patPhoneEt.getText().toString().trim();
        if (TextUtils.isEmpty(modifyPhone)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }

        // onBack caches the cid when the code request succeeds, so a missing one means no code has
        // been obtained yet.
        cid = CacheKey.get(CacheKey.CID);
        if (TextUtils.isEmpty(cid)) {
            ToastUtils.showToast("");
            return;
        }

        captcha = patCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showToast("");
            return;
        }

        // The number must be the one the code was sent to. For example, a code requested for X is
        // refused if the field is later changed to Y.
        if (!modifyPhone.equals(inputPhone)) {
            ToastUtils.showToast("");
            return;
        }
        request(modifyPhone, cid, captcha);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        IDCard = s.toString();

        if (TextUtils.isEmpty(IDCard)) {
            cancelIv.setVisibility(View.GONE);
        } else {
            cancelIv.setVisibility(View.VISIBLE);
        }

        // Hidden first, so any length other than 18, or an invalid 18-character value, leaves the
        // age and gender panel hidden.
        patIDCardInfoLl.setVisibility(View.GONE);
        if (IDCard.length() == 18) {
            if (IdCardUtils.isIdCard(IDCard)) {
                patIDCardInfoLl.setVisibility(View.VISIBLE);
                patAgeTv.setText(IdCardUtils.getAge(IDCard) + "");
                patGenterTv.setText(IdCardUtils.getGender(IDCard));
            }
        }
    }

    @OnClick(R.id.cancel_iv)
    public void onViewClicked() {
        // In ID mode, clearing the text runs the watcher, which hides this icon again.
        patInfoEt.setText("");
    }

    /**
     * 根据类型得到标题
     */
    private String getBarName(int type) {
        String name = "";
        switch (type) {
            case 1:
                name = "";
                break;
            case 2:
                name = "";
                break;
            case 3:
                name = "";
                break;
        }
        return name;
    }

    @Override
    public void onBack(int requestCode, Object result, String msg, String netTag) {
        dialogDismiss();
        switch (requestCode) {
            // Code result: its cid is cached under CacheKey.CID for option to send with the
            // captcha.
            case 1082: //获取手机验证码
                CodeRegisterResult registerResult = (CodeRegisterResult) result;
                CacheKey.put(CacheKey.CID, (Object) registerResult.cid);
                ToastUtils.showToast("");
                break;
            case CardModifyRequest.modifySuccessCode:
                // The net tag matches the mode: 1, 2 and 3 post tag types 4, 5 and 6, which
                // CardDetailsActivity copies into its patient.
                switch (Integer.parseInt(netTag)) {
                    case 1:
                        event = new IllTag();
                        event.type = 4;
                        event.setClsName(CardDetailsActivity.class, CardsActivity.class);
                        event.illRecord = new IllPatRes();
                        event.illRecord.commpatName = inputTxt;
                        EventBus.getDefault().post(event);
                        break;
                    case 2:
                        event = new IllTag();
                        event.type = 5;
                        event.setClsName(CardDetailsActivity.class, CardsActivity.class);
                        event.illRecord = new IllPatRes();
                        event.illRecord.commpatIdcard = inputTxt;
                        EventBus.getDefault().post(event);
                        break;
                    case 3:
                        event = new IllTag();
                        event.type = 6;
                        event.setClsName(CardDetailsActivity.class, CardsActivity.class);
                        event.illRecord = new IllPatRes();
                        // inputPhone equals the saved number, since option refuses any other.
                        event.illRecord.commpatMobile = inputPhone;
                        EventBus.getDefault().post(event);
                        break;
                }
                ToastUtils.showToast("");
                finish();
                break;
        }
        super.onBack(requestCode, result, msg, "");
    }

    ///////////////////////////获取验证码/////////////////////////////
    @Override
    public boolean doCodeRequest() {

        inputPhone = patPhoneEt.getText().toString().trim();

        // Returns false without sending anything when the number fails the format check, and true
        // once the request is sent.
        if (!MoneyFormatUtil.isPhoneNumber(inputPhone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }

        getCodeManager.setModifyCardPhoneInfo(patRes.id, inputPhone);
        getCodeManager.request();
        dialogShow();
        return true;
    }
}
