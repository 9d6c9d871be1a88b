/*
 * Shows the fundus photo screening reports of the patient passed in as the "bean" extra, and opens
 * a tapped report in WebViewActivity. onCreate wires the list and its loading listener and gives
 * ReportTask the patient's hospital id, mobile and name, then makes the first request. Every later
 * request, started by the list, goes through doRequest to the same task. onBack fills the adapter
 * for the primary task id and reports failure for any other id.
 */
package com.app.ui.activity.hospital.report;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.app.net.report.ReportTask;
import com.app.net.res.hospital.report.ReportRes;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.web.WebViewActivity;
import com.app.ui.adapter.report.ReportAdapter;
import com.app.ui.bean.WebParams;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.List;

/**
 * 眼底照片报告：就诊人（bean）在其医院的筛查报告，点开看报告
 */
public class ReportEyeIllActivity extends NormalActionBar implements AdapterView.OnItemClickListener {

    private RefreshMoreList lv;
    private ReportAdapter adapter;
    private ReportTask reportManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_eye_ill, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "眼底照片报告");
        lv = (RefreshMoreList) findViewById(R.id.lv);
        adapter = new ReportAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        lv.setOnLoadingListener(new RefreshMoreList.LoadListener() {
            @Override
            public void onLoading(boolean isQue) {
                doRequest();
            }
        });
        IllPatRes pat = (IllPatRes) getObjectExtra("bean");
        reportManager = new ReportTask(this);
        // The task is configured once here, and every later doRequest reuses these values.
        reportManager.setReportInfo(pat.hosId, pat.commpatMobile, pat.commpatName);
        doRequest();
    }

    @Override
    protected void doRequest() {
        reportManager.request();
    }

    @Override
    public void onBack(int what, Object obj, String msg, String other) {
        switch (what) {
            case ReportTask.TASK_ID_PRIMARY:
                List<ReportRes> list = (List<ReportRes>) obj;
                adapter.setData(list);
                // A null or empty result still counts as a successful load: it passes true, and a
                // list with reports passes false.
                loadingSucceed(list == null || list.size() == 0);
                break;
            default:
                loadingFailed();
                break;
        }
        // Called after both branches, so the list's loading state ends on success and on failure
        // alike.
        lv.OnRenovationComplete();
        super.onBack(what, obj, msg, other);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ReportRes report = (ReportRes) adapter.getItem(position);
        WebParams params = new WebParams();
        // Type 1 tells the web screen to open url. Here that is the report's own address, with its
        // name as the title.
        params.type = 1;
        params.title = report.reportName;
        params.url = report.reportUrl;
        ActivityNavigator.startActivity(WebViewActivity.class, params);
    }
}
