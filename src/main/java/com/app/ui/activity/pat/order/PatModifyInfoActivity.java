/*
 * Edits one field of the logged-in patient, the name when "arg0" is 1 or the ID card number when
 * it is 2, and saves it through PatUpdateRequest. In ID mode a text watcher forwards edits to
 * onTextChanged, which mirrors the text into IDCard and shows age and gender once it is a valid
 * 18-character number. option() validates the input and starts the update. On success, onBack
 * rebuilds the Pat from the response, stores it in baseApplication, posts an IllTag so other
 * screens reload, and finishes.
 */
package com.app.ui.activity.pat.order;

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

import com.app.net.b.k.patient.PatUpdateRequest;
import com.app.net.res.pat.account.AccountRes;
import com.app.net.res.pat.account.Pat;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.account.AccountDetailsActivity;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pat.card.CardsActivity;
import com.app.ui.pager.main.MainMePager;
import com.app.ui.tag.IllTag;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

public class PatModifyInfoActivity extends NormalActionBar {

    private PatUpdateRequest manager;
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
    /**
     * Holds the most recently posted update event.
     */
    private IllTag event;
    /**
     * Mirrors the edit text only while the ID-mode watcher is attached; option() validates this
     * value, not the raw text.
     */
    private String IDCard;
    /**
     * Local copy of the application's patient, replaced by the response after a successful save.
     */
    private Pat user;
    /**
     * 1 selects name editing and 2 selects ID editing; other values show neither input.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_modify);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        user = baseApplication.getPat();
        // Integer.parseInt throws NumberFormatException if the extra is missing or not numeric.
        type = Integer.parseInt(getStringExtra("arg0"));
        setBarTvText(1, getBarName(type));
        setBarTvText(2, "保存");
        manager = new PatUpdateRequest(this);
        showView();
    }

    // type 1 edits the name, type 2 edits the ID card number
    private void showView() {
        if (type == 1) {
            inputTextRl.setVisibility(View.VISIBLE);
            patInfoEt.setText(user.patName);
        }
        if (type == 2) {
            inputTextRl.setVisibility(View.VISIBLE);
            patIDCardInfoLl.setVisibility(View.VISIBLE);
            // The watcher is attached before setText so the stored ID number passes through
            // onTextChanged at once, filling IDCard and the age and gender views.
            patInfoEt.addTextChangedListener(new BaseActivity.TextWatcherForwarder());
            patInfoEt.setText(user.getPatPrivate().patIdcard);
        }
    }

    @Override
    protected void option() {
        // Empty input stops here before any network call is made.
        String t = patInfoEt.getText().toString();
        if (TextUtils.isEmpty(t)) {
            ToastUtils.showToast("");
            return;
        }
        switch (type) {
            case 1:
                // Name mode sends the raw text, while ID mode below sends IDCard as kept up to
                // date by the watcher.
                manager.updateName(t);
                manager.request();
                break;
            case 2:
                if (!IdCardUtils.isIdCard(IDCard)) {
                    ToastUtils.showToast("");
                    return;
                }
                manager.updateIdcard(IDCard);
                manager.request();
                break;
        }

    }

    @OnClick(R.id.cancel_iv)
    public void onViewClicked() {
        patInfoEt.setText("");
    }

    @Override
    public void onBack(int what, Object object, String message, String extras) {
        // Only the success code updates state; every other code goes straight to the base class.
        if (what == PatUpdateRequest.SUCCESS_CODE) {
            AccountRes res = (AccountRes) object;
            user = res.pat;
            user.setPatPrivate(res.patPrivate);
            IllPatRes patRes = res.userCommonPatVo;
            // An empty IllPatRes stands in when the response has no userCommonPatVo, so the stored
            // Pat always holds a non-null one.
            if (patRes == null) patRes = new IllPatRes();
            user.setPatRes(patRes);
            baseApplication.setPat(user);
            // extras must be non-null here, because a switch on a null String throws
            // NullPointerException; "2" marks a name update and "3" an ID update.
            switch (extras) {
                case "2":
                    event = new IllTag();
                    event.type = 7;
                    // Type 7 goes to three screens, and CardsActivity reloads its list when it
                    // receives it.
                    event.setClsName(AccountDetailsActivity.class, CardsActivity.class, MainMePager.class);
                    event.illRecord = new IllPatRes();
                    event.illRecord.commpatName = user.patName;
                    EventBus.getDefault().post(event);
                    // The replaced extras value is what the base class receives below.
                    extras = "修改姓名成功";
                    break;
                case "3":
                    event = new IllTag();
                    event.type = 8;
                    // Type 8 goes to two screens, and CardsActivity reloads on it.
                    event.setClsName(AccountDetailsActivity.class, CardsActivity.class);
                    event.illRecord = new IllPatRes();
                    event.illRecord.commpatIdcard = user.getPatPrivate().patIdcard;
                    EventBus.getDefault().post(event);
                    extras = "修改身份证成功";
                    break;
            }
            // finish() only schedules the close, so the base-class call below still runs.
            finish();
        }
        super.onBack(what, object, message, extras);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        IDCard = s.toString();
        if (TextUtils.isEmpty(IDCard)) cancelIv.setVisibility(View.GONE);
        else cancelIv.setVisibility(View.VISIBLE);
        // The length check runs before isIdCard, so shorter input hides the panel; age and gender
        // are read out of the number itself.
        if (IDCard.length() == 18 && IdCardUtils.isIdCard(IDCard)) {
            patIDCardInfoLl.setVisibility(View.VISIBLE);
            patAgeTv.setText(IdCardUtils.getAge(IDCard) + "");
            patGenterTv.setText(IdCardUtils.getGender(IDCard));
        } else {
            patIDCardInfoLl.setVisibility(View.GONE);
        }
    }

    private String getBarName(int type) {
        String name = "";
        switch (type) {
            case 1:
                name = "";
                break;
            case 2:
                name = "";
                break;
        }
        return name;
    }
}
