/*
 * Shows a lab test report. The header labels are filled at once from the CheckReportResult in the
 * "bean" extra. The result rows are loaded by CheckDetailLoader and appended to a RecyclerView.
 * The loader is keyed by the report's assayno and the hospital id from "arg0". Labels are built
 * with MoneyFormatUtil.buildSpanned from a shared before array and a per-label after array.
 */
package com.app.ui.activity.hospital.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.hospital.check.CheckDetailLoader;
import com.app.net.res.hospital.check.CheckReportResult;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.check.CheckVerifyDetailsAdapter;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

import java.util.List;

public class CheckVerifyDetailActivity extends NormalActionBar {


    private CheckReportResult bean;
    @BindView(R.id.dept_name_tv)
    TextView deptNameTv;
    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.check_doc_name_send_tv)
    TextView checkDocNameSendTv;
    @BindView(R.id.verify_name_tv)
    TextView verifyNameTv;

    @BindView(R.id.rl)
    RecyclerView rl;


    @BindView(R.id.check_confirm_doc_name_tv)
    TextView checkConfirmDocNameTv;
    @BindView(R.id.check_send_time)
    TextView checkSendTimeTv;
    @BindView(R.id.check_time)
    TextView checktimeTv;
    @BindView(R.id.verify_name_id_tv)
    TextView verifyNameIdTv;
    @BindView(R.id.pat_sex_tv)
    TextView patSexTv;
    @BindView(R.id.dept_area_tv)
    TextView deptAreaTv;
    @BindView(R.id.pat_age_tv)
    TextView patAgeTv;
    @BindView(R.id.bed_number_tv)
    TextView bedNumberTv;
    @BindView(R.id.check_type_tv)
    TextView checkTypeTv;
    @BindView(R.id.check_sample_id_tv)
    TextView checkSampleIdTv;
    @BindView(R.id.check_doc_name_tv)
    TextView checkDocNameTv;
    @BindView(R.id.check_diagnose_tv)
    TextView checkDiagnoseTv;

    private String hosId;
    private CheckDetailLoader manager;
    private CheckVerifyDetailsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_verify_detail, true);
        ButterKnife.bind(this);
        setBarTvText(1, "");
        setBarBack();
        setBarColor();

        // Both extras must be read before setData and doRequest, which depend on them.
        hosId = getStringExtra("arg0");
        bean = (CheckReportResult) getObjectExtra("bean");
        manager = new CheckDetailLoader(this);

        // The layout manager and adapter are set before the request, so rows that arrive in onBack
        // have an adapter to go into.
        rl.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckVerifyDetailsAdapter();
        rl.setAdapter(adapter);
        setData();
        doRequest();
    }

    private void setData() {

        verifyNameTv.setText(bean.assayitemname);
        verifyNameIdTv.setText(bean.assayitemno);
        String[] before = new String[]{"", ""};
        String[] after = null;

        after = new String[]{"", bean.name};
        Spanned reslut = MoneyFormatUtil.buildSpanned(before, after);
        patNameTv.setText(reslut);

        after = new String[]{"", bean.deptname};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        deptNameTv.setText(reslut);

        after = new String[]{"", bean.getGender()};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        patSexTv.setText(reslut);

        // The area label shows the item name, the same field that verifyNameTv shows.
        after = new String[]{"", bean.assayitemname};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        deptAreaTv.setText(reslut);

        after = new String[]{"", bean.age};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        patAgeTv.setText(reslut);

        after = new String[]{"", ""};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        bedNumberTv.setText(reslut);

        after = new String[]{"", bean.sjdocname};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        checkDocNameSendTv.setText(reslut);

        after = new String[]{"", ""};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        checkTypeTv.setText(reslut);

        after = new String[]{"", bean.inspectdocname};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        checkDocNameTv.setText(reslut);

        // The sample label puts fixed text in the first slot of after and no report field.
        after = new String[]{"\u68c0\u9a8c\u6837\u672c\u53f7\uff1a", ""};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        checkSampleIdTv.setText(reslut);

        after = new String[]{"", bean.checkdocname};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        checkConfirmDocNameTv.setText(reslut);

        after = new String[]{"", ""};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        checkSendTimeTv.setText(reslut);

        after = new String[]{"", bean.checkdate};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        checktimeTv.setText(reslut);

        checkDiagnoseTv.setText(bean.assayname);
    }

    @Override
    protected void doRequest() {
        // The parameters are set on every call, so a retry through doRequest sends the same report
        // number and hospital id.
        manager.setParams(bean.assayno, hosId);
        manager.request();
    }


    @Override
    public void onBack(int what, Object obj, String result, String tag) {
        switch (what) {
            // On code 300, addData appends the received rows to the adapter rather than replacing
            // them. Other codes mark loading as failed. The parent handler runs afterwards in both
            // cases.
            case 300:
                loadingSucceed();
                List data = (List) obj;
                adapter.addData(data);

                break;
            default:
                loadingFailed();
                break;

        }
        super.onBack(what, obj, result, tag);
    }
}
