/*
 * Shows one examination report, passed in as a TestReportResult through the "bean" extra. bingData
 * copies its fields into the labels. Most labels get a two-part styled text built by
 * MoneyFormatUtil.buildSpanned from a shared before array and a per-label after array. Nothing is
 * loaded from the network.
 */
package com.app.ui.activity.hospital.check;

import android.os.Bundle;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.hospital.check.TestReportResult;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

public class CheckExamineDetailActivity extends NormalActionBar {

    @BindView(R.id.examine_hos_name_tv)
    TextView examineHosNameTv;
    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.check_doc_name_send_tv)
    TextView checkDocNameSendTv;
    @BindView(R.id.pat_sex_tv)
    TextView patSexTv;
    @BindView(R.id.check_doc_name_tv)
    TextView checkDocNameTv;
    @BindView(R.id.pat_age_tv)
    TextView patAgeTv;


    @BindView(R.id.check_confirm_doc_name_tv)
    TextView checkConfirmDocNameTv;
    @BindView(R.id.examine_send_date_tv)
    TextView examineSendDateTv;
    @BindView(R.id.examine_date_tv)
    TextView examineDateTv;
    @BindView(R.id.examine_result_tv)
    TextView examineResultTv;
    @BindView(R.id.examine_result_describe_tv)
    TextView examineResultDescribeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_examine_detail);
        ButterKnife.bind(this);
        setBarTvText(1, "");
        setBarBack();
        setBarColor();

        // bingData reads the report's fields directly, so the extra must be present and hold a
        // TestReportResult.
        TestReportResult bean = (TestReportResult) getObjectExtra("bean");
        bingData(bean);
    }

    private void bingData(TestReportResult result) {

        examineHosNameTv.setText(result.inspectitemname);
        // The before array stays the same for every label. Only the after array is rebuilt, with
        // the report field placed in its second slot.
        String[] before = new String[]{"", ""};
        String[] after = null;

        after = new String[]{"", result.name};
        Spanned reslut = MoneyFormatUtil.buildSpanned(before, after);
        patNameTv.setText(reslut);
        after = new String[]{"", result.getGender()};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        patSexTv.setText(reslut);
        after = new String[]{"", result.age};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        patAgeTv.setText(reslut);

        after = new String[]{"", result.sjdocname};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        checkDocNameSendTv.setText(reslut);

        // This label gets fixed text only, with no report field.
        after = new String[]{"", ""};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        checkDocNameTv.setText(reslut);

        after = new String[]{"", result.checkdocname};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        checkConfirmDocNameTv.setText(reslut);

        after = new String[]{"", result.getSjdate()};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        examineSendDateTv.setText(reslut);

        after = new String[]{"", result.inspectdate};
        reslut = MoneyFormatUtil.buildSpanned(before, after);
        examineDateTv.setText(reslut);

        // The result and its description are set as plain text, without the styled two-part form.
        examineResultTv.setText(result.inspectresult);
        examineResultDescribeTv.setText(result.inspectdes);

    }

}
