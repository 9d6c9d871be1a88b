/*
 * Lists a patient's unpaid project charges, lets the user pick some of them and opens the payment
 * screen with the chosen bills. The unpaid request is built from the IllPatRes and fired while the
 * content view is created, and its list result goes to the adapter as grouped data. The running
 * total and the select-all icon come in through setPayPrice, which stores a truncated amount in
 * payPrice. Tapping pay asks the adapter for the selected bill codes. The stored payPrice then
 * becomes the amount in the PayBillBean sent to PayExamineActivity.
 */
package com.app.ui.pager.hospital.examine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.pay.project.ProjectPayUnpaidTask;
import com.app.net.res.hospital.pay.ProjectPayInfoRes;
import com.app.net.res.hospital.pay.ProjectPayRes;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.pay.PayExamineActivity;
import com.app.ui.adapter.hospital.examine.ProjectPayAdapter;
import com.app.ui.bean.PayBillBean;
import com.app.ui.empty.TextViewUtils;
import com.app.ui.pager.BasePager2;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.ToastUtils;
import com.common.json.JsonUtils;
import com.gj.eye.patient.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 缴费封装
 */
public class ExamineProjectPayPager extends BasePager2 {
    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.pay_price_all_tv)
    TextView payPriceAllTv;
    @BindView(R.id.pay_price_tv)
    TextView payPriceTv;

    private ProjectPayUnpaidTask payRequest;

    private IllPatRes patRes;

    private ProjectPayAdapter payAdapter;

    /**
     * Holds the last total passed to setPayPrice, truncated to three decimals. It stays 0.0 until
     * setPayPrice runs and is sent unchanged as the bill amount.
     */
    private double payPrice;

    public ExamineProjectPayPager(BaseActivity context, IllPatRes patRes) {
        super(context, true);
        this.patRes = patRes;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pager_examine_project_pay, null);
        ButterKnife.bind(this, view);

        // The adapter receives this pager and the hospital id. The pager itself keeps no per-item
        // selection state.
        payAdapter = new ProjectPayAdapter(this, patRes.hosId);
        lv.setAdapter(payAdapter);

        // Shows a zero total before any item has been selected.
        payPriceTv.setText(MoneyFormatUtil.format(Double.valueOf(0.0)));

        payRequest = new ProjectPayUnpaidTask(this);
        payRequest.setParams(patRes.hosId, patRes.patId, patRes.id, patRes.getCompatRecord());
        onRetry();
        return view;
    }

    @Override
    public void onRetry() {
        payRequest.request();
    }

    public void setPayPrice(double payPrice, boolean isAllSelect, boolean isFix) {
        // truncate to three decimals
        this.payPrice = BigDecimal.valueOf(payPrice).setScale(3, RoundingMode.DOWN).doubleValue();
        payPriceTv.setText(MoneyFormatUtil.format(Double.valueOf(this.payPrice)));

        // isFix decides first in effect: any call with isFix true gets the fixed icon, (true,
        // false) gets the selected icon, and (false, false) gets the unselected icon.
        int res;
        if (isAllSelect && !isFix){ //全选，非固定
            res = R.mipmap.pay_option_true;

        }else if (isFix){   //固定，勾上的会自动选中
            res = R.mipmap.pay_option_fixation;

        }else{      //非选中状态
            res = R.mipmap.pay_option_false;
        }
        // Only the icon changes here; the view's text is set to an empty string.
        TextViewUtils.setTextWithDrawable(payPriceAllTv, res, "", 0);
    }

    @OnClick({R.id.pay_price_all_tv, R.id.pay_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_price_all_tv:
                // With no rows there is nothing to toggle, so the tap is ignored.
                if(payAdapter.getCount()==0)
                    return;
                payAdapter.toggleSelectAll();
                break;

            case R.id.pay_tv:
                String payCodes = payAdapter.buildPayCodes();
                // Null or empty codes mean nothing is selected, so a toast is shown and no payment
                // screen opens.
                if (TextUtils.isEmpty(payCodes)) {
                    ToastUtils.showToast("请选择要支付的费用");
                    return;
                }

                PayBillBean bean = new PayBillBean();
                bean.hosId = patRes.hosId;
                bean.billNos = payCodes;
                bean.payType = "1";
                bean.patName = patRes.commpatName;
                bean.patId = patRes.patId;
                bean.illPatId = patRes.id;
                // Uses the stored, truncated total from the last setPayPrice call, not a sum
                // recomputed from the selected rows.
                bean.amount = payPrice;
                // Logs the bean as JSON with an empty tag before navigating.
                Logger.log("", JsonUtils.toJson(bean));

                ActivityNavigator.startActivity(PayExamineActivity.class, bean);
                break;
        }
    }

    @Override
    public void onBack(int action, Object obj, String msg, String server) {
        switch (action) {
            case 300:
                List<ProjectPayRes> list = (List<ProjectPayRes>) obj;
                // Only a null list shows the no-data state. An empty list still goes to the
                // adapter and hides the loading layout.
                if (list == null) {
                    showNoData(true);
                } else {
                    payAdapter.setGroupedData(list);
                    hideLoadingLayout();
                }
                // Clears msg so that the base pager receives an empty message for this action.
                msg = "";
                break;

            default:
                stopLoading();
                break;
        }
        super.onBack(action, obj, msg, server);
    }

    /**
     * Builds sample data: 10 groups named "0" to "9", each with 5 items costing "1" and labelled
     * "i - j". coststate is "1" for every item in group 1 and for items 1 and 2 of group 2, and is
     * left unset everywhere else.
     */
    private List<ProjectPayRes> createRootView() {
        List<ProjectPayRes> listRoot = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            ProjectPayRes root = new ProjectPayRes();
            root.costdate = "";
            root.deptname = "" + i;

            List<ProjectPayInfoRes> listChild = new ArrayList<>();
            for (int j = 0; j < 5; j++) {
                ProjectPayInfoRes child = new ProjectPayInfoRes();
                child.projecttype = "" + i + " - " + j;
                child.docname = "";
                child.deptname = "";
                child.totalcost = "1";
                child.identificationnumber = "" + i + " - " + j;
                child.medicalprescription = "" + i + " - " + j;
                child.patientcode = "" + "";
                if (i == 1) {
                    child.coststate = "1";
                }
                if (i == 2 && (j == 1 || j == 2)) {
                    child.coststate = "1";
                }
                listChild.add(child);
            }
            root.list = listChild;
            listRoot.add(root);
        }
        return listRoot;
    }
}
