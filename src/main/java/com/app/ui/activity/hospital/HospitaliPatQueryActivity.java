/*
 * Lets the user pick a patient card and then opens one of several hospital query screens for that
 * patient: exam items, inpatient details, check or test reports, the queue, or an eye report. The
 * "arg0" type, which onNewIntent may override, decides which buttons show, the bar title, and
 * where the main query button leads. patCard is shared state. It starts as the application's
 * current patient and is replaced by card selection, record binding and EventBus events. Each
 * change is followed by setCard, which refreshes the labels and the isHasIllNumber flag that
 * goCheckBefore checks. Registering with EventBus in onCreate is matched by unregistering in
 * onDestroy.
 */
package com.app.ui.activity.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.db.notify.NotifyDBManager;
import com.app.net.hospital.registered.HospitalQuery;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.check.ChecksActivity;
import com.app.ui.activity.hospital.examine.ExamineProjectActivity;
import com.app.ui.activity.hospital.hospitalized.HospitalizedDetailsActivity;
import com.app.ui.activity.hospital.queue.QueuesActivity;
import com.app.ui.activity.hospital.registered.HospitaOptionlActivity;
import com.app.ui.activity.hospital.report.ReportEyeIllActivity;
import com.app.ui.activity.pat.card.CardBindingActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.tag.AppointmentTag;
import com.app.ui.tag.IllTag;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HospitaliPatQueryActivity extends CardBindingActivity {

    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    private TextView patPhoneTv;
    @BindView(R.id.pat_cart_id_tv)
    TextView patCartIdTv;
    @BindView(R.id.hospital_name_tv)
    TextView hospitalNameTv;
    private TextView findTv;


    private IllPatRes patCard;
    private HospitalQuery hospitalsManager;
    private String type;
    /**
     * True when the current card has a non-empty record number. setCard recomputes it after every
     * change to patCard.
     */
    private boolean isHasIllNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalized_query);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        type = getStringExtra("arg0");
        patPhoneTv = findViewById(R.id.pat_phone_tv);

        findTv = findViewById(R.id.hospital_pat_query_tv);

        // onNewIntent also runs for the launch intent, so the button rules and the title are
        // applied the same way on first start and on reuse. It uses findTv, so it must stay after
        // that lookup.
        onNewIntent(getIntent());
        // patCard must be set before setCard, which reads its fields.
        patCard = baseApplication.getPat().getPatRes();
        setCard();

        hospitalsManager = new HospitalQuery(this);
        EventBus.getDefault().register(this);
        
    }

    @Override
    protected void doRequest() {
        hospitalsManager.request();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshIntent(intent);
        // A "QUEUE_NUM_REMIND" consultId forces the queue type "4" and deletes that stored
        // notification.
        String consultId=getStringExtra("consultId");
        if ("QUEUE_NUM_REMIND".equals(consultId)) {
            type = "4";
            NotifyDBManager.deleteNotify(this,consultId);
        }

        // Types 1, 2 and 4 hide the check layout. Type 3 hides the main query button and keeps the
        // two report buttons. Type 5 changes the button text and hides the check layout.
        if ("1".equals(type) || "2".equals(type) || "4".equals(type)) {
            findViewById(R.id.check_layout).setVisibility(View.GONE);
        }
        if ("3".equals(type)) {
            findTv.setVisibility(View.GONE);
        }
        if ("5".equals(type)) {
            findTv.setText("");
            findViewById(R.id.check_layout).setVisibility(View.GONE);
        }
        setBarTvText(1, getBarName(type));

    }

    /**
     * Maps a type "1" to "5" to its title. Other values fall back to the initial header. A null or
     * empty type finishes the activity and returns null.
     */
    public String getBarName(String s) {
        if (TextUtils.isEmpty(s)) {
            finish();
            return null;
        }
        String header = "";
        switch (s) {
            case "1":
                header = "";
                break;
            case "2":
                header = "";
                break;
            case "3":
                header = "";
                break;
            case "4":
                header = "";
                break;
            case "5":
                header = "";
                break;
        }
        return header;
    }


    private void setCard() {
        patNameTv.setText(patCard.commpatName);
        patPhoneTv.setText(patCard.commpatMobile);
        patCartIdTv.setText(patCard.commpatIdcard);
        // Whether a record number is present decides, in goCheckBefore, if a query goes ahead or
        // the bind dialog appears.
        isHasIllNumber = !TextUtils.isEmpty(patCard.getCompatRecord());
    }

    @Override
    protected IllPatRes getCard() {
        return patCard;
    }

    @Override
    protected void optionCard(IllPatRes res) {
        patCard = res;
        setCard();
    }

    @OnClick({R.id.pat_name_ll, R.id.hospital_name_ll, R.id.hospital_pat_query_tv, R.id.check_examine_query_tv, R.id.check_verify_query_tv})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The two report buttons pass the fixed types "3-1" and "3-2", while the main button
        // passes the screen's own type.
        switch (v.getId()) {
            case R.id.pat_name_ll:
                setInputMethod(false, patNameTv);
                cards();
                break;
            case R.id.hospital_pat_query_tv:
                goCheckBefore(type);
                break;
            case R.id.hospital_name_ll:
                ActivityNavigator.startActivity(HospitaOptionlActivity.class, "1");
                break;
            case R.id.check_examine_query_tv:
                goCheckBefore("3-1");
                break;
            case R.id.check_verify_query_tv:
                goCheckBefore("3-2");
                break;

        }
    }

    @Override
    protected void cardBinding(UserCommonPatRecord record) {
        patCard.setPatRecord(record);
        setCard();
    }

    /**
     * The dialog's right button dismisses the dialog and starts the parent's binding check. The
     * outcome arrives through cardBinding.
     */
    @Override
    public void onDialogRightOption(String... msg) {
        dialogFunctionSelect.dismiss();
        checkBindState();
    }


    public void goCheckBefore(String msg) {
        // The order of checks matters. With no card, only a toast is shown. Type "5" opens the
        // report screen without needing a record number. All other types need one. For example,
        // type "2" with a bound record opens HospitalizedDetailsActivity; without a record, the
        // dialog appears.
        if (patCard == null) {
            ToastUtils.showToast("\u8bf7\u5148\u9009\u62e9\u5c31\u8bca\u4eba");
            return;
        }
        if ("5".equals(msg)) {
            ActivityNavigator.startActivity(ReportEyeIllActivity.class, patCard);
            return;
        }
        if (isHasIllNumber) {
            if ("1".equals(msg)) {
                ActivityNavigator.startActivity(ExamineProjectActivity.class, patCard);
                return;
            }
            if ("2".equals(msg)) {
                ActivityNavigator.startActivity(HospitalizedDetailsActivity.class, patCard);
                return;
            }
            if (msg.equals("3-1")) {// 检查报告单
                ActivityNavigator.startActivity(ChecksActivity.class, "1", patCard);
            }
            if (msg.equals("3-2")) {// 检验报告单
                ActivityNavigator.startActivity(ChecksActivity.class, "2", patCard);
            }
            if (msg.equals("4")) {
                ActivityNavigator.startActivity(QueuesActivity.class, patCard);
            }
        } else {
            // The dialog is built once and reused on later calls.
            if (dialogFunctionSelect == null) {
                dialogFunctionSelect = new DialogFunctionSelect(this);
                dialogFunctionSelect.setListener(new BaseActivity.DialogOptionForwarder());
                dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                dialogFunctionSelect.setTexts("",
                        "\u8be5\u5c31\u8bca\u4eba\u6ca1\u6709\u7ed1\u5b9a\u75c5\u6848\u53f7\uff0c\u65e0\u6cd5\u6267\u884c\u8be5\u64cd\u4f5c\uff1f",
                        "", "");
            }
            dialogFunctionSelect.show();
        }
    }

    /**
     * 添加就诊人成功后刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllTag event) {
        // Events tagged for another class are ignored.
        if (!event.toCompareTag(this.getClass().getName())) return;
        addCard(event.illRecord);
        patCard = event.illRecord;
        setCard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(AppointmentTag event) {
        // Choosing a hospital shows its name, stores its id as the card's hospital id, passes that
        // id to setPatRecord, and then refreshes the labels.
        if (!event.toCompareTag(this.getClass().getName())) return;
        hospitalNameTv.setText(event.appointment.yymc);
        patCard.hosNewId = event.appointment.yyid;
        patCard.setPatRecord(event.appointment.yyid);
        setCard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
