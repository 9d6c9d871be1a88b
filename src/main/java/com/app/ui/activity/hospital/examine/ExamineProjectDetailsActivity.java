/*
 * Shows the charge breakdown of one payable project. onCreate takes the ProjectPayInfoRes extra
 * "bean" and the hospital id in "arg0", and uses the project type as both title and hint. It then
 * sends ProjectPayDetailsTask with the hospital id, identification number and prescription. onBack
 * fills the department, doctor and formatted total cost from the returned PayInfo and hands its
 * item list to ProjectChargeAdapter.
 */
package com.app.ui.activity.hospital.examine;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.pay.project.ProjectPayDetailsTask;
import com.app.net.res.hospital.pay.PayInfo;
import com.app.net.res.hospital.pay.ProjectPayInfoRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.examine.ProjectChargeAdapter;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

/**
 * 项目缴费详情
 * bean : ProjectPayInfoRes
 * arg0 : hosId
 */

public class ExamineProjectDetailsActivity extends NormalActionBar {
    @BindView(R.id.dept_name_tv)
    TextView deptNameTv;
    @BindView(R.id.dept_doc_name_tv)
    TextView deptDocNameTv;
    @BindView(R.id.dept_charge_tv)
    TextView deptChargeTv;
    @BindView(R.id.dept_charge_hint_tv)
    TextView deptChargeHintTv;
    @BindView(R.id.lv)
    ListView lv;
    private ProjectChargeAdapter adapter;
    private ProjectPayDetailsTask manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_project_details, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        ProjectPayInfoRes bean = (ProjectPayInfoRes) getObjectExtra("bean");
        String hosId = getStringExtra("arg0");
        setBarTvText(1, bean.projecttype);
        deptChargeHintTv.setText(bean.projecttype);
        adapter = new ProjectChargeAdapter();
        lv.setAdapter(adapter);

        manager = new ProjectPayDetailsTask(this);
        // Parameters are fixed here once, so doRequest on retry repeats exactly this query.
        manager.setParams(hosId, bean.identificationnumber, bean.medicalprescription);

        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int callbackId, Object object, String error, String hint) {
        // Id 300 carries a PayInfo; other ids leave the views empty and switch to the failed
        // state.
        switch (callbackId) {
            case 300:
                PayInfo bean = (PayInfo) object;
                deptNameTv.setText(bean.deptname);
                deptDocNameTv.setText(bean.docname);
                // Casting totalcost to Object makes the call pick the Object overload of
                // MoneyFormatUtil.format rather than one matching the field's own type.
                deptChargeTv.setText(MoneyFormatUtil.format((Object) bean.totalcost));
                adapter.setData(bean.list);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(callbackId, object, error, hint);
    }
}
