/*
 * Pays for clinic bills described by the PayBillBean passed as the extra "bean". onCreate runs a
 * pre-settlement request that returns the amount to show and the ddid order id. The pay button
 * then asks ProjectPayTask for a payment id, caches it and presses pay again to hand the id to
 * payAlipay. On success it posts a SimpleTag for ExamineProjectActivity and closes.
 */
package com.app.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.net.pay.project.ClinicPreSettlementTask;
import com.app.net.pay.project.ProjectPayTask;
import com.app.net.res.hospital.pay.ClinicPayPreSettlement;
import com.app.net.res.pay.PayEaxmineRes;
import com.app.ui.activity.hospital.examine.ExamineProjectActivity;
import com.app.ui.bean.PayBillBean;
import com.app.ui.tag.SimpleTag;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 门诊支付
 */
public class PayExamineActivity extends PayBaseActivity {
    private ProjectPayTask projectPayManager;
    private String ddid;
    private ClinicPreSettlementTask projectPayAccountManager;
    private PayBillBean payExamineData;
    private String zfid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be set before super.onCreate, which passes it to setContentView.
        this.isLoading = true;
        super.onCreate(savedInstanceState);
        setBarTvText(1, "付款");
        payExamineData = (PayBillBean) getObjectExtra("bean");
        projectPayAccountManager = new ClinicPreSettlementTask(this);
        projectPayAccountManager.setParams(payExamineData.hosId, payExamineData.billNos);
        doRequest();
    }

    /**
     * Sends the pre-settlement request; onCreate calls it once the task has its parameters.
     */
    @Override
    protected void doRequest() {
        projectPayAccountManager.request();
    }

    @Override
    protected void optionPay(boolean alipay) {
        // The pay task is created once, with the ddid known at the first press, and later presses
        // reuse it.
        if (projectPayManager == null) {
            projectPayManager = new ProjectPayTask(this);
            projectPayManager.setParams(ddid, "1", payExamineData.patName, payExamineData.patId, payExamineData.illPatId);
        }
        // The alipay flag is not checked here: a fetched id always goes to payAlipay.
        if (TextUtils.isEmpty(zfid)) {
            dialogShow();
            projectPayManager.request();
        } else
            payAlipay(zfid);
    }


    @Override
    public void onBack(int what, Object object, String url, String error) {
        switch (what) {
            case ClinicPreSettlementTask.TYPE_PRIMARY:
                ClinicPayPreSettlement data = (ClinicPayPreSettlement) object;
                // The pre-settlement amount replaces the one in the bean and is shown directly.
                payExamineData.amount = NumberUtils.toDouble(data.amount, 0);
                patNumTv.setText(MoneyFormatUtil.format(payExamineData.amount));
                ddid = data.ddid;
                loadingSucceed();
                break;
            case ClinicPreSettlementTask.TYPE_SECONDARY:
                loadingFailed();
                break;
            case ProjectPayTask.TYPE_PRIMARY:
                dialogDismiss();
                PayEaxmineRes data1 = (PayEaxmineRes) object;
                // A null response is replaced by an empty one, so it falls into the error branch.
                if (data1 == null)
                    data1 = new PayEaxmineRes();
                String zfid = data1.keyword;
                if (TextUtils.isEmpty(zfid)) {
                    error = "获取支付信息失败";
                } else {
                    this.zfid = zfid;
                    // Triggers optionPay again, which now finds zfid and starts Alipay.
                    onClick(R.id.pay_tv);
                }
                break;
            case ProjectPayTask.TYPE_SECONDARY:
                dialogDismiss();
                break;

        }
        super.onBack(what, object, url, error);
    }

    @Override
    protected void paySucceed() {
        SimpleTag tag = new SimpleTag();
        tag.cls = ExamineProjectActivity.class;
        tag.type = 1;
        EventBus.getDefault().post(tag);
        finish();
    }
}
