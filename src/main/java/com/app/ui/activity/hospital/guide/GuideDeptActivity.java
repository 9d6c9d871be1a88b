/*
 * Shows departments recommended for a set of symptom details and opens the doctor list for a
 * tapped one. The ids arrive in extra "arg0" as one comma-joined string and are split into a list
 * for DeptsLoader. The resulting departments fill GuideDeptAdapter. A tap goes through
 * DeptSelectListener, which sends HospitalDeptsMinorQuery with a progress dialog, and its id 300
 * result opens HospitalDocsActivity for the first sub-department.
 */
package com.app.ui.activity.hospital.guide;

import android.os.Bundle;

import com.app.net.hospital.guide.DeptsLoader;
import com.app.net.hospital.registered.HospitalDeptsMinorQuery;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.hospital.registered.HospitalDocsActivity;
import com.app.ui.adapter.hospital.guide.GuideDeptAdapter;
import com.app.ui.adapter.hospital.guide.ValueCallback2;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.Arrays;
import java.util.List;

/**
 * 智能导诊结果页
 * arg0 : symIds
 */

public class GuideDeptActivity extends NormalActionBar {

    private GuideDeptAdapter adapter;
    private DeptsLoader manager;

    private HospitalDeptsMinorQuery daptManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "推荐科室");
        RefreshMoreList lv = (RefreshMoreList) findViewById(R.id.lv);
        lv.setOnLoadingListener(null);
        adapter = new GuideDeptAdapter();
        adapter.setDeptListener(new DeptSelectListener());
        lv.setAdapter(adapter);
        manager = new DeptsLoader(this);
        String sysIdStr = getStringExtra("arg0");
        // Splits "12,15" into ["12","15"]; a string without a comma gives a one-element list.
        // Arrays.asList returns a fixed-size list backed by the array.
        List<String> ids = Arrays.asList(sysIdStr.split(","));
        manager.setDetailIds(ids, null);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }

    @Override
    public void onBack(int callbackId, Object object, String error, String hint) {
        // Runs on every callback, matching the dialogShow in DeptSelectListener.
        dialogDismiss();
        switch (callbackId) {
            case DeptsLoader.CODE_DEPTS_BY_DETAIL:
                adapter.setData((List) object);
                loadingSucceed();
                break;
            case 300:
                List<DeptsMinorRes> list = (List<DeptsMinorRes>) object;
                if (list == null || list.size() == 0) {
                    ToastUtils.showToast("科室获取失败");
                    // An empty or null list stops here with a toast and skips super.onBack.
                    return;
                }
                DeptsMinorRes deptsMinorRes = list.get(0);
                // The hospital id comes from the query that produced this result, so it belongs to
                // the tapped department.
                ActivityNavigator.startActivity(HospitalDocsActivity.class, deptsMinorRes.ksid, deptsMinorRes.deptName, daptManager.getHosId());
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(callbackId, object, error, hint);
    }

    class DeptSelectListener implements ValueCallback2 {
        // 科室点击回调监听
        @Override
        public void onResult(String deptCode, String hosId) {
            // The query is created on the first tap and reused, and each tap overwrites its
            // hospital and department code.
            if (daptManager == null)
                daptManager = new HospitalDeptsMinorQuery(GuideDeptActivity.this);
            daptManager.setHosAndDeptcode(hosId, deptCode);
            dialogShow();
            daptManager.request();
        }
    }
}
