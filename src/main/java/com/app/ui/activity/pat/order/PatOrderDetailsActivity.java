/*
 * Shows one registration order: state, department, doctor, fee, patient details, and a barcode of
 * the case number. The order arrives either as an intent extra or from a NumberOrderRequest whose
 * result comes back through onBack. Every change to the order goes through setOrder, which
 * re-renders the screen and chooses which single action button is visible: cancel, pay or rebook.
 * For an order awaiting payment, RefreshTimeHandler counts down the remaining seconds and
 * re-renders when they run out. EventBus tags update the state after payment or cancellation
 * elsewhere; registration in onCreate is matched by unregistering in onDestroy.
 */
package com.app.ui.activity.pat.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.b.k.order.CancelOrderRequest;
import com.app.net.b.k.order.NumberOrderRequest;
import com.app.net.res.hospital.registered.GhBespeakList;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.hospital.examine.ExaminePayCodeActivity;
import com.app.ui.activity.hospital.registered.RegisterDeptActivity;
import com.app.ui.activity.hospital.registered.RegisterDocActivity;
import com.app.ui.activity.pay.PayRegistrationActivity;
import com.app.ui.bean.PayRegistrationData;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.tag.TitledTag;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.MoneyFormatUtil;
import com.qrcode.lib.encode.bar.BarcodeCreator;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 挂号详情
 *
 */
public class PatOrderDetailsActivity extends NormalActionBar {


    /**
     * Barcode image of the case number; tapping it opens ExaminePayCodeActivity with the same
     * code.
     */
    @BindView(R.id.order_vode_iv)
    ImageView orderVodeIv;
    @BindView(R.id.order_vode_tv)
    TextView orderVodeTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.order_dept_tv)
    TextView orderDeptTv;
    @BindView(R.id.order_doc_tv)
    TextView orderDocTv;
    @BindView(R.id.order_price_tv)
    TextView orderPriceTv;
    @BindView(R.id.order_hos_tv)
    TextView orderHosTv;
    @BindView(R.id.order_pay_tv)
    TextView orderPayTv;
    @BindView(R.id.order_password_tv)
    TextView orderPasswordTv;

    @BindView(R.id.order_pat_tv)
    TextView orderPatTv;
    @BindView(R.id.order_pat_number_tv)
    TextView orderPatNumberTv;
    @BindView(R.id.order_pat_phone_tv)
    TextView orderPatPhoneTv;
    @BindView(R.id.order_see_time_tv)
    TextView orderSeeTimeTv;
    @BindView(R.id.order_pay_time_tv)
    TextView orderPayTimeTv;
    @BindView(R.id.order_type_cancel_tv)
    TextView orderTypeCancelTv;
    @BindView(R.id.order_type_pay_tv)
    TextView orderTypePayTv;
    @BindView(R.id.order_type_again_tv)
    TextView orderTypeAgainTv;
    @BindView(R.id.order_hint_tv)
    TextView orderHintTv;
    @BindView(R.id.order_type_rl)
    RelativeLayout orderTypeRl;


    /**
     * Fetch request, created only in onCreate when no order object was passed in the intent.
     */
    private NumberOrderRequest manager;

    /**
     * The order being shown; it is replaced wholesale when the fetch returns and mutated in place
     * by cancellation and payment events.
     */
    private GhBespeakList order;
    //病案号
    private String code;
    /**
     * Created lazily on the first confirmed cancellation, then reused; its parameters are reset on
     * each use.
     */
    private CancelOrderRequest cancelManager;
    /**
     * 倒计时handler
     */
    private RefreshTimeHandler refreshTimeHandler = new RefreshTimeHandler();

    /**
     * 剩余时间，单位秒
     */
    private int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind so that the bound views exist.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pat_order_details, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        setBarTvText(1, "挂号详情");
        order = (GhBespeakList) getObjectExtra("bean");
        // With a full order in the extras, the screen renders at once and no network call is made.
        if (order != null) {
            setOrder();
            loadingSucceed();
        } else {
            // Otherwise the order is looked up by hospital, current patient id, order id and date
            // string; the result arrives in onBack with SUCCESS_CODE.
            String hos = getStringExtra("arg0");
            String orderId = getStringExtra("arg1");
            String numDate = getStringExtra("arg2");
            Pat patient = baseApplication.getPat();
            manager = new NumberOrderRequest(this);
            manager.setNumberOrder(hos, patient.id, orderId, numDate);
            doRequest();
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    private void setOrder() {
        code = order.patid;
        // The barcode is drawn at 600 by 210 from the case number (patid).
        Bitmap bitmap = BarcodeCreator.createBarcode(PatOrderDetailsActivity.this, code, 600, 210, false);
        orderVodeIv.setImageBitmap(bitmap);
        orderVodeTv.setText("病案号：" + code);
        orderTimeTv.setText(order.getAMPM());
        String state = "";
        // 0：隐藏操作栏，1：取消挂号，2：支付，3：再次预约
        int type = 3;
        // Hidden by default; only the unpaid branch below, via setTime, makes it visible again.
        orderPayTimeTv.setVisibility(View.GONE);
        order.initState();
        switch (order.getState()) {
            case 1:
                state = "预约成功";
                type = 1;
                break;
            case 2:
                state = "已退号";
                break;
            case 3:
                state = "已就诊";
                break;
            case 4:
                state = "未就诊";
                break;
            // Awaiting payment: with no seconds left the order is treated as withdrawn and state
            // 15 is stored; otherwise the countdown text is drawn and ticking starts.
            case 11:
                time = order.getTime();
                if (time == 0) {
                    state = "已退号";
                    order.setState(15);
                    type = 0;
                } else {
                    setTime();
                    // Safe to call on every re-render, because startCountdown clears any pending
                    // tick before scheduling a new one.
                    refreshTimeHandler.startCountdown();
                    orderPayTimeTv.setVisibility(View.VISIBLE);
                    state = "待支付";
                    type = 2;
                }
                break;
            case 12:
                state = "挂号成功";
                type = 0;
                break;
            case 13:
                state = "已就诊";
                type = 0;
                break;
            case 14:
                state = "未就诊";
                type = 0;
                break;
            case 15:
                state = "已退号";
                type = 0;
                break;
            case 16:
                state = "挂号失败";
                type = 0;
                break;
            default:
                type = 0;
                break;
        }
        switch (type) {
            case 0:
                orderTypeRl.setVisibility(View.GONE);
                break;
            case 1:
                orderTypeCancelTv.setVisibility(View.VISIBLE);
                orderTypePayTv.setVisibility(View.GONE);
                orderTypeAgainTv.setVisibility(View.GONE);
                orderTypeRl.setVisibility(View.VISIBLE);
                break;
            case 2:
                orderTypeCancelTv.setVisibility(View.GONE);
                orderTypePayTv.setVisibility(View.VISIBLE);
                orderTypeAgainTv.setVisibility(View.GONE);
                orderTypeRl.setVisibility(View.VISIBLE);
                break;
            case 3:
                orderTypeCancelTv.setVisibility(View.GONE);
                orderTypePayTv.setVisibility(View.GONE);
                orderTypeAgainTv.setVisibility(View.VISIBLE);
                orderTypeRl.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        orderStateTv.setText(state);
        orderDeptTv.setText(order.deptname);
        orderDocTv.setText(order.getDocname());
        orderSeeTimeTv.setText(order.numtime);
        orderPriceTv.setText(MoneyFormatUtil.format((Object) order.treatfee));
        orderHosTv.setText(order.getHospitalname());
        orderPasswordTv.setText(order.qhmm);
        // Age and gender are derived from the ID card number rather than stored fields.
        orderPatTv.setText(order.patname + "    " +
                IdCardUtils.getAge(order.idcard) + "岁    " +
                IdCardUtils.getGender(order.idcard));
        orderPatNumberTv.setText(order.idcard);
        orderPatPhoneTv.setText(order.mobileno);
        String payType = "现场支付";
        int hintRes = R.string.order_details_common;
        // A non-empty online order id means online payment and selects the same-day hint text;
        // otherwise payment is on site.
        if (!TextUtils.isEmpty(order.id)) {
            hintRes = R.string.order_details_day;
            payType = "在线支付";
        }
        orderHintTv.setText(hintRes);
        orderPayTv.setText(payType);

    }

    @Override
    public void onBack(int requestCode, Object data, String params, String
            message) {
        switch (requestCode) {
            case NumberOrderRequest.SUCCESS_CODE:
                // Only the first order in the list is shown; a null or empty result shows the
                // empty-content hint instead.
                List<GhBespeakList> orders = (List<GhBespeakList>) data;
                if (orders == null) {
                    orders = new ArrayList<>();
                }
                if (orders.size() == 0) {
                    loadingSucceedHint(true);
                } else {
                    order = orders.get(0);
                    setOrder();
                    loadingSucceed();
                }
                break;
            case CancelOrderRequest.SUBMIT_CODE:
                // After a successful cancellation the local copy is set to the withdrawn state and
                // re-rendered. A tag of type 2 carrying the order id is then posted for
                // PatOrderActivity1, so that list can update too.
                order.orderState = "-1";
                order.setState(2);
                setOrder();
                TitledTag titledTag = new TitledTag();
                titledTag.cls = PatOrderActivity1.class;
                titledTag.text = order.orderid;
                titledTag.type = 2;
                EventBus.getDefault().post(titledTag);
                break;
            default:
                loadingFailed();
                break;
        }
        // Runs for every result, including failures, so a progress dialog opened by
        // onDialogRightOption is always closed.
        dialogDismiss();
        // The message is passed on as an empty string.
        super.onBack(requestCode, data, params, "");
    }

    @Override
    public void onDialogRightOption(String... args) {
        super.onDialogRightOption(args);
        if (cancelManager == null) {
            cancelManager = new CancelOrderRequest(this);
        }
        cancelManager.setCancelParams(order.orgid, order.patid, order.orderid, order
                .qhmm, order.numdate);
        cancelManager.request(order.orderid);
        dialogShow();
    }

    @OnClick({R.id.order_vode_iv, R.id.order_type_cancel_tv, R.id
            .order_type_pay_tv, R.id.order_type_again_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_vode_iv:
                ActivityNavigator.startActivity(ExaminePayCodeActivity.class, code);
                break;
            case R.id.order_type_cancel_tv://取消挂号
                // The dialog is built once and reused on later taps.
                if (dialogFunctionSelect == null) {
                    dialogFunctionSelect = new DialogFunctionSelect(this);
                    dialogFunctionSelect.setListener(new DialogOptionForwarder());
                    dialogFunctionSelect.setTexts("提示", "是否取消挂号？", "取消", "确认");
                    dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                    dialogFunctionSelect.setCountColor(-10066330);
                    dialogFunctionSelect.setButtonColors(-6710887, -47015);
                }
                dialogFunctionSelect.show();
                break;
            case R.id.order_type_pay_tv://在线支付
                // The remaining seconds are passed on so the payment screen can continue the same
                // deadline.
                PayRegistrationData comfirm = new PayRegistrationData();
                comfirm.hosId = order.orgid;
                comfirm.orderId = order.id;
                comfirm.price = order.treatfee;
                comfirm.time = order.getTime();
                ActivityNavigator.startActivity(PayRegistrationActivity.class, comfirm);
                break;
            case R.id.order_type_again_tv://再次预约
                String orgid = order.orgid;
                String docid = order.docid;
                // Without a doctor id the rebooking starts from the department list; otherwise it
                // opens that doctor's schedule.
                if (TextUtils.isEmpty(docid)) {
                    ActivityNavigator.startActivity(RegisterDeptActivity.class, orgid, order.deptid);
                } else {
                    ActivityNavigator.startActivity(RegisterDocActivity.class, orgid, docid);
                }
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    /**
     * Ticks once per second on the thread whose looper was current when the activity was
     * constructed. Each tick decrements the shared time field and redraws it. What = 1 is the only
     * message used, which lets removeMessages(1) cancel the countdown.
     */
    class RefreshTimeHandler extends Handler {

        public void startCountdown() {
            removeMessages(1);// 清除消息列表，重新发送延时消息
            sendEmptyMessageDelayed(1, 1000);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Stops rescheduling once time reaches 0; the final setTime call has already switched
            // the order to state 15.
            time--;
            setTime();
            if (time <= 0) {
                return;
            }
            sendEmptyMessageDelayed(1, 1000);
        }
    }

    private void setTime() {
        orderPayTimeTv.setVisibility(View.VISIBLE);
        // Example: time = 125 gives m = 2 and s = 5, rendered as "2:05".
        int m = time / 60;
        int s = time % 60;
        if (m < 0) {
            m = 0;
        }
        if (s < 0) {
            s = 0;
        }
        // When the countdown runs out, the order is moved to state 15 and redrawn, which hides the
        // action bar, instead of showing "0:00".
        if (s == 0 && m == 0) {
            order.setState(15);
            setOrder();
            return;
        }
        String str = m + ":" + s;
        if (s < 10) {
            str = m + ":0" + s;
        }
        // The countdown string is the middle of three pieces and gets its own color string; the
        // surrounding text shares one.
        String[] texts = new String[]{"#333333", "#FCCC35", "#333333"};
        String[] contents = new String[]{"请在", str, "内完成支付"};
        Spanned spanned = MoneyFormatUtil.buildSpanned(texts, contents);
        orderPayTimeTv.setText(spanned);
    }

    //---------------------------------------eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(TitledTag titledTag) {
        // Tags aimed at other screens are ignored. Type 1 marks a completed payment: the countdown
        // is stopped first, so a late tick cannot redraw the unpaid state, then the order is shown
        // as registered.
        if (!titledTag.toCompareTag(getClass())) {
            return;
        }
        if (titledTag.type == 1) {
            order.orderState = "1";
            order.setState(12);
            refreshTimeHandler.removeMessages(1);
            setOrder();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending ticks are cleared so that handleMessage never touches the views of a destroyed
        // activity.
        refreshTimeHandler.removeMessages(1);
    }
}
