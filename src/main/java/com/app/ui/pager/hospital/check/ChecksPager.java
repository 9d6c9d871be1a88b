/*
 * Shows one list of a patient's hospital reports, for the report kind picked by assayCode: "1"
 * pairs a CheckExamineAdapter with TestReportLoader, and "2" pairs a CheckVerifyAdapter with
 * CheckReportLoader. createContentView builds the list and starts the first load through onRetry,
 * which sends the patient's id card, hospital id and page to the loader. Results come back in
 * onBack, which fills the matching adapter and turns the empty-report message on or off. A tapped
 * row opens the detail screen for that kind. Only the adapter and loader of the chosen kind are
 * created, so every later step checks assayCode the same way.
 */
package com.app.ui.pager.hospital.check;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.app.net.hospital.check.CheckReportLoader;
import com.app.net.hospital.check.TestReportLoader;
import com.app.net.res.hospital.check.CheckReportResult;
import com.app.net.res.hospital.check.TestReportResult;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.check.CheckExamineDetailActivity;
import com.app.ui.activity.hospital.check.CheckVerifyDetailActivity;
import com.app.ui.adapter.hospital.check.CheckExamineAdapter;
import com.app.ui.adapter.hospital.check.CheckVerifyAdapter;
import com.app.ui.pager.BasePager2;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.List;

public class ChecksPager extends BasePager2 {




    private CheckReportLoader verifyRequest;


    private CheckVerifyAdapter verifyAdapter;

    private TestReportLoader examineRequest;

    private CheckExamineAdapter examineAdapter;
    /**
     * Selects the report kind; any value other than "1" or "2" leaves the list without an adapter
     * and sends no request.
     */
    String assayCode;
    private IllPatRes patient;
    /**
     * Page number passed unchanged to the loader on every request.
     */
    int page;
    @BindView(R.id.lv)
    ListView lv;
    /**
     * Set in onBack to true when the last result list was null or had no items; it drives the
     * error message.
     */
    boolean empty;
    public ChecksPager(BaseActivity activity, String assayCode,int page, IllPatRes r) {
        super(activity, true);
        this.assayCode = assayCode;
        this.patient = r;
        this.page =page;
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.view_list, null);
        ButterKnife.bind(this, contentView);
        // At most one adapter and one loader are built here, so later code must touch only the
        // pair that matches assayCode.
        if("1".equals(assayCode)) {
            examineAdapter = new CheckExamineAdapter();
            lv.setAdapter(examineAdapter);
            examineRequest = new TestReportLoader(this);
        }
        if("2".equals(assayCode)) {
            verifyAdapter = new CheckVerifyAdapter();
            lv.setAdapter(verifyAdapter);
            verifyRequest = new CheckReportLoader(this);
        }
        // Starts the first load as soon as the views exist; createRootView needs the loader
        // created just above.
        onRetry();
        return contentView;
    }


    @OnItemClick(R.id.lv)
    void onItemClick(int p) {
        if("1".equals(assayCode)) {//检查
            ActivityNavigator.startActivity(CheckExamineDetailActivity.class, (TestReportResult) examineAdapter.getItem(p));
        }
        if("2".equals(assayCode)) {//化验
            ActivityNavigator.startActivity(CheckVerifyDetailActivity.class, patient.hosId, (CheckReportResult) verifyAdapter.getItem(p));
        }
    }

    @Override
    public void onRetry() {
        createRootView();
    }

    /**
     * Re-sends the same id card, hospital id and page each time, so a retry reloads the same page
     * rather than moving to the next one.
     */
    public void createRootView() {
        if("1".equals(assayCode)) {
            examineRequest.setQueryParams(patient.commpatIdcard, patient.hosId , page);
            examineRequest.request();
        }
        if("2".equals(assayCode)) {
            verifyRequest.setQueryParams(patient.commpatIdcard, patient.hosId , page);
            verifyRequest.request();
        }

    }

    @Override
    public void onBack(int taskid, Object data, String msg, String actionId) {
        switch (taskid) {
            case TestReportLoader.CODE_TEST_REPORT:
                List<TestReportResult> results = (List<TestReportResult>) data;
                examineAdapter.setData(results, patient.hosName);
                // A null list counts as empty, so a missing response shows the no-report message
                // instead of an empty list.
                empty = results == null || results.size() == 0;
                showErrorMessage(empty, "没有查询到您的报告单");
                break;
            case TestReportLoader.CODE_TEST_REPORT_DETAIL:
                // The detail task only needs its loading indicator cleared here.
                stopLoading();
                break;
            // Task 300 carries the CheckReportResult list for kind "2" and is handled the same way
            // as the test-report list.
            case 300:
                List<CheckReportResult> result = (List<CheckReportResult>) data;
                verifyAdapter.setData(result, patient.hosName);
                empty = result == null || result.size() == 0;
                showErrorMessage(empty, "没有查询到您的报告单");
                break;
            case 301:
                stopLoading();
                break;
            default:
                stopLoading();
                break;
        }
        // The base class sees every task after this pager's own handling above.
        super.onBack(taskid, data, msg, actionId);
    }



}
