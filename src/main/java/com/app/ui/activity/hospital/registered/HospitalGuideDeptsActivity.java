/*
 * Lists sub-departments for one hospital and department code, both read from the extras, with the
 * hospital name used as the title. onCreate configures HospitalDeptsMinorQuery and requests it.
 * onBack fills the adapter on code 300 and marks loading as failed on any other code. Tapping a
 * row opens HospitalDocsActivity with that row's department id and name plus the stored hospital
 * id.
 */
package com.app.ui.activity.hospital.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.hospital.registered.HospitalDeptsMinorQuery;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.registered.DeptGuideAdapter;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.List;

/**
 * 分诊导诊科室
 */
public class HospitalGuideDeptsActivity extends NormalActionBar implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    RefreshMoreList lv;

    private DeptGuideAdapter adapter;

    private HospitalDeptsMinorQuery manager;

    /**
     * Kept in a field because onItemClick needs it after onCreate has returned.
     */
    private String hosId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        // No loading listener is registered; the list is filled only by the request below.
        lv.setOnLoadingListener(null);
        lv.setOnItemClickListener(this);
        adapter = new DeptGuideAdapter(this);
        lv.setAdapter(adapter);
        manager = new HospitalDeptsMinorQuery(this);
        hosId = getStringExtra("arg0");
        String deptcode = getStringExtra("arg1");
        String hosname = getStringExtra("arg2");
        setBarTvText(1, hosname);
        // The query is given hospital and department code before doRequest sends it.
        manager.setHosAndDeptcode(hosId, deptcode);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }


    @Override
    public void onBack(int requestCode, Object data, String parser, String message) {
        switch (requestCode) {
            case 300:
                List<DeptsMinorRes> deptRes = (List<DeptsMinorRes>) data;
                adapter.setData(deptRes);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(requestCode, data, parser, message);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row is read from the adapter by position.
        DeptsMinorRes deptsRes = (DeptsMinorRes) adapter.getItem(position);
        ActivityNavigator.startActivity(HospitalDocsActivity.class, deptsRes.ksid, deptsRes.deptName, hosId);
    }
}
