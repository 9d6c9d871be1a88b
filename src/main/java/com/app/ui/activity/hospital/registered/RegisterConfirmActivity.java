/*
 * Confirmation screen for a registration. It shows the booked hospital, department, doctor, times
 * and fee from the RegisteredOrderData "bean" extra, together with the patient card scoped to that
 * hospital, and then submits the order. The card starts as the application's current patient and
 * can be replaced through the optionCard and cardBinding hooks or through an IllTag event. Each
 * path ends in setCard, which refreshes the fields and the ids sent with the order. A successful
 * submit opens payment for type 1 or the success screen for type 2, and the EventBus registration
 * made in onCreate is undone in onDestroy.
 */
package com.app.ui.activity.hospital.registered;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.hospital.registered.OrderQuery;
import com.app.net.res.hospital.registered.BookOrderVo;
import com.app.net.res.hospital.registered.WsResNum;
import com.app.net.res.hospital.registered.WsScheme;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.pat.card.CardBindingActivity;
import com.app.ui.activity.pay.PayRegistrationActivity;
import com.app.ui.bean.RegisteredOrderData;
import com.app.ui.bean.PayRegistrationData;
import com.app.ui.bean.PayRegistrationSucceedData;
import com.app.ui.tag.IllTag;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 就诊信息确认
 */
public class RegisterConfirmActivity extends CardBindingActivity {

    @BindView(R.id.registration_hospital_name_tv)
    TextView registrationHospitalNameTv;
    @BindView(R.id.registration_dapt_name_tv)
    TextView registrationDaptNameTv;
    @BindView(R.id.registration_doc_name_tv)
    TextView registrationDocNameTv;
    @BindView(R.id.registration_time_tv)
    TextView registrationTimeTv;
    @BindView(R.id.registration_plan_time_tv)
    TextView registrationPlanTimeTv;
    @BindView(R.id.registration_pay_tv)
    TextView registrationPayTv;
    @BindView(R.id.registration_money_tv)
    TextView registrationMoneyTv;
    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.pat_identity_id_tv)
    TextView patIdentityIdTv;
    @BindView(R.id.pat_phone_tv)
    TextView patPhoneTv;
    @BindView(R.id.pat_card_id_tv)
    TextView patCardIdTv;
    @BindView(R.id.pat_replace_tv)
    TextView patReplaceTv;

    /**
     * Booking from the previous screen; its hosId scopes every card record lookup on this screen.
     */
    private RegisteredOrderData orderData;
    private IllPatRes patCard;
    /**
     * These three ids are copied from the current card in setCard and sent with the order, so they
     * reflect the card only as of the last setCard call.
     */
    private String compatId;
    private String compatCardNumber;
    private String patId;


    private OrderQuery orderManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_register);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        setBarTvText(1, "就诊信息确认");
        orderData = (RegisteredOrderData) getObjectExtra("bean");
        setRegistrationData();
        // The default card is the current patient; setCard must follow so the order ids are
        // filled.
        patCard = baseApplication.getPat().getPatRes();
        setCard();
        orderManager = new OrderQuery(this);
        EventBus.getDefault().register(this);
    }


    private void setRegistrationData() {
        WsScheme wsScheme = orderData.bookScheme;
        WsResNum wsResNum = orderData.bookNum;
        registrationHospitalNameTv.setText(orderData.hosName);
        registrationDaptNameTv.setText(orderData.deptName);
        registrationDocNameTv.setText(orderData.getDocName());
        registrationTimeTv.setText(wsScheme.getTime());
        registrationPlanTimeTv.setText(wsResNum.getTime());
        // The label is chosen by order type, the same value onBack branches on.
        String type = orderData.type == 1 ? "" : "";
        registrationPayTv.setText(type);
        // Casting to Object makes the call use the Object-parameter format method.
        registrationMoneyTv.setText(MoneyFormatUtil.format((Object) wsScheme.getBookFee()));
    }


    private void setCard() {
        // Called with the order's hospital id before the record getters below are read.
        patCard.setPatRecord(orderData.hosId);
        patNameTv.setText(patCard.commpatName);
        patIdentityIdTv.setText(patCard.commpatIdcard);
        patPhoneTv.setText(patCard.commpatMobile);
        patCardIdTv.setText(patCard.getCompatRecordShow());
        compatId = patCard.id;
        compatCardNumber = patCard.getCompatRecord();
        patId = patCard.patId;
    }

    @Override
    @OnClick({R.id.pat_replace_tv, R.id.registration_confirm_tv})
    public void onClick(View view) {
        super.onClick(view);
        click(view.getId());
    }

    private void click(int id) {
        switch (id) {
            case R.id.pat_replace_tv:
                cards();
                break;
            case R.id.registration_confirm_tv:
                registerAction();
                break;
        }
    }


    @Override
    protected void optionCard(IllPatRes illPatRes) {
        // A card picked from the list becomes current and is scoped to this hospital before
        // display.
        patCard = illPatRes;
        patCard.setPatRecord(orderData.hosId);
        setCard();

    }

    @Override
    protected void cardBinding(UserCommonPatRecord illPatRes) {
        // A newly bound record is attached to the current card, and the fields are refreshed.
        patCard.setPatRecord(illPatRes);
        setCard();
    }


    @Override
    protected IllPatRes getCard() {
        // Tags the card with the order's hospital before handing it to the base class.
        patCard.hosNewId = orderData.hosId;
        return patCard;
    }

    public void registerAction() {
        // An empty or null card number sends the user to checkBindState instead of submitting.
        if (!TextUtils.isEmpty(compatCardNumber)) {
            // Sends order type, the number slot's numid, the hospital and the three card ids taken
            // in setCard.
            orderManager.setOrderParams(orderData.type, orderData.bookNum.numid, orderData.hosId, patId, compatId, compatCardNumber);
            orderManager.request();
        } else {
            checkBindState();
        }
    }

    @Override
    public void onBack(int requestCode, Object data, String parser, String message) {
        switch (requestCode) {
            case 300:
                dialogDismiss();
                BookOrderVo bookOrderVo = (BookOrderVo) data;
                // Type 1 goes to payment with the order's ddid and treatfee; type 2 goes directly
                // to RegisterSuccessActivity with orderid and getQhmm.
                if (orderData.type == 1) {
                    PayRegistrationData bean = new PayRegistrationData();
                    bean.hosId = orderData.hosId;
                    bean.orderId = bookOrderVo.ddid;
                    bean.price = bookOrderVo.treatfee;
                    bean.time = 300L;
                    ActivityNavigator.startActivity(PayRegistrationActivity.class, bean);
                }
                if (orderData.type == 2) {
                    PayRegistrationSucceedData register = new PayRegistrationSucceedData();
                    register.hosId = orderData.hosId;
                    register.orderId = bookOrderVo.orderid;
                    register.pwd = bookOrderVo.getQhmm();
                    ActivityNavigator.startActivity(RegisterSuccessActivity.class, register);
                }
                // Code 300 always finishes this screen, and message is replaced so the superclass
                // receives the success text.
                finish();
                message = "挂号提交成功";
                break;
        }
        // Codes other than 300 go straight to the superclass unchanged.
        super.onBack(requestCode, data, parser, message);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllTag tag) {
        // Only a tag addressed to this class name is handled; events meant for other screens are
        // ignored.
        if (!tag.toCompareTag(getClass().getName())) return;
        // The new record goes to the base class's addCard before it becomes the current card.
        addCard(tag.illRecord);
        patCard = tag.illRecord;
        patCard.setPatRecord(orderData.hosId);
        setCard();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to this activity
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
