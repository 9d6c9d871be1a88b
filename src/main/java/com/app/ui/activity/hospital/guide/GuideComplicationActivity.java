/*
 * Loads a symptom's related departments and its detail items in two chained requests. The user can
 * then tick details or jump to a department. onCreate sends DeptsLoader for the SymptomRes extra
 * "bean"; when departments arrive, onBack stores them and only then builds and sends
 * SymptomDetailsLoader, whose result completes loading. Ticked detail ids go to GuideDeptActivity
 * as one comma-joined string. Tapping a department runs HospitalDeptsMinorQuery and opens
 * HospitalDocsActivity for its first sub-department.
 */
package com.app.ui.activity.hospital.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.app.net.hospital.guide.DeptsLoader;
import com.app.net.hospital.guide.SymptomDetailsLoader;
import com.app.net.hospital.registered.HospitalDeptsMinorQuery;
import com.app.net.res.hospital.guide.SymptomRes;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.hospital.registered.HospitalDocsActivity;
import com.app.ui.adapter.hospital.guide.GuideComplicationAdapter;
import com.app.ui.adapter.hospital.guide.ValueCallback2;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能导诊详情页
 * bean : SymptomRes
 */

public class GuideComplicationActivity extends NormalActionBar {

    private ListView listLv;
    private GuideComplicationAdapter adapter;
    private SymptomDetailsLoader manager; // 症状列表查询参数管理
    private DeptsLoader guideDeptDataManager; // 科室查询接口和查询参数管理
    /**
     * Created on the first department tap and reused afterwards; its hospital id is read back when
     * the result arrives.
     */
    private HospitalDeptsMinorQuery daptManager;

    private SymptomRes bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_complication, true);
        setBarColor();
        setBarBack();
        bean = (SymptomRes) getObjectExtra("bean");
        setBarTvText(1, bean.symName);
        findViewById(R.id.next_tv).setOnClickListener(this);
        listLv = (ListView) findViewById(R.id.lv);
        adapter = new GuideComplicationAdapter();
        adapter.setDeptListener(new ComplicationSelectListener());
        listLv.setAdapter(adapter);
        guideDeptDataManager = new DeptsLoader(this);
        guideDeptDataManager.setSymptom(bean.id, null);
        doRequest();
    }

    @Override
    protected void doRequest() {
        // Once the detail loader exists, the departments have already loaded. A retry then repeats
        // only the detail request instead of starting the chain over.
        if (manager != null) {
            manager.request();
            return;
        }
        guideDeptDataManager.request();
    }

    @Override
    protected void onClick(int id) {
        // onClick does not check id; next_tv is the only view given this listener here.
        ArrayList<String> checkedKeys = adapter.checkedKeys;
        // With no ticked item, a toast asks for a symptom and nothing is opened.
        if (checkedKeys.size() == 0) {
            ToastUtils.showToast("请选择您的症状");
            listLv.setSelection(adapter.getDeptCount());
            return;
        }
        String symIds = "";
        for (int i = 0; i < checkedKeys.size(); i++) {
            String check = checkedKeys.get(i);
            // Joins the keys with commas and no trailing comma: ["12","15"] becomes "12,15", which
            // GuideDeptActivity splits back apart.
            symIds = TextUtils.isEmpty(symIds) ? check : (symIds + "," + check);
        }
        ActivityNavigator.startActivity(GuideDeptActivity.class, symIds);
    }

    @Override
    public void onBack(int callbackId, Object object, String error, String hint) {
        // Dismisses the progress dialog shown by a department tap, and runs for every callback.
        dialogDismiss();
        switch (callbackId) {
            case SymptomDetailsLoader.CODE_SYMPTOM_DETAIL:
                List list = (List) object;
                adapter.setDetailsList(list);
                loadingSucceed();
                break;
            // Departments arrive first. Loading is not marked succeeded here because the detail
            // request still follows.
            case DeptsLoader.CODE_DEPTS_BY_DETAIL:
                List deptLs = (List) object;
                adapter.setDeptList(deptLs);
                // 获取症状细节列表
                manager = new SymptomDetailsLoader(this);
                manager.setSymptomParams(bean.id, bean.partId);
                manager.request();
                break;
            // 300 answers a department tap. The loader constants must differ from 300, because
            // duplicate case labels do not compile.
            case 300:
                List<DeptsMinorRes> deptList = (List<DeptsMinorRes>) object;
                if (deptList == null || deptList.size() == 0) {
                    ToastUtils.showToast("科室获取失败");
                    // This early return skips super.onBack for an empty or null result.
                    return;
                }
                DeptsMinorRes deptsMinorRes = deptList.get(0);
                ActivityNavigator.startActivity(HospitalDocsActivity.class, deptsMinorRes.ksid, deptsMinorRes.deptName, daptManager.getHosId());
                break;
            default:
                loadingFailed();
                break;
        }
        super.onBack(callbackId, object, error, hint);
    }

    class ComplicationSelectListener implements ValueCallback2 {
        // 科室点击回调监听
        @Override
        public void onResult(String deptCode, String hosId) {
            if (daptManager == null)
                daptManager = new HospitalDeptsMinorQuery(GuideComplicationActivity.this);
            daptManager.setHosAndDeptcode(hosId, deptCode);
            dialogShow();
            daptManager.request();
        }
    }
}
