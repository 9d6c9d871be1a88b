/*
 * Lists the payment details of one examination bill. onCreate reads the IllPatRes extra "bean" and
 * passes its hospital id, bill number, patient id card and the value of getCompatRecord() to
 * ProjectPayCompleteDetailsTask, then starts the request. The task answers through onBack, which
 * fills ProjectPayCompleteDetailsAdapter and ends the loading state. doRequest re-sends the same
 * prepared task, so a retry reuses the parameters set in onCreate.
 */
package com.app.ui.activity.hospital.examine;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.pay.project.ProjectPayCompleteDetailsTask;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.examine.ProjectPayCompleteDetailsAdapter;
import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

import java.util.List;

/**
 * 检查缴费详情
 * bean IllPatRes
 *  hosId   billNumber   commpatIdcard
 */

public class ExaminePayDetailsActivity extends NormalActionBar {
    @BindView(R.id.lv)
    RefreshMoreList lv;
    
    private ProjectPayCompleteDetailsAdapter adapter;
    private ProjectPayCompleteDetailsTask manager;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        lv.setOnLoadingListener(null);
        setBarTvText(1, "支付详情");
        
        adapter = new ProjectPayCompleteDetailsAdapter();
        lv.setAdapter(adapter);
        IllPatRes bean = (IllPatRes) getObjectExtra("bean");
        manager = new ProjectPayCompleteDetailsTask(this);
        manager.setParams(bean.hosId, bean.billNumber, bean.commpatIdcard, bean.getCompatRecord());
        
        doRequest();
    }
    
    @Override
    protected void doRequest() {
        manager.request();
    }
    
    @Override
    public void onBack(int callbackId, Object object, String error, String hint) {
        // Callback id 300 is treated as success and carries a List of results; any other id marks
        // the page as failed. super.onBack runs afterwards in both cases.
        switch (callbackId) {
            case 300:
                List list = (List) object;
                adapter.setPayResults(list);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(callbackId, object, error, hint);
    }
}
