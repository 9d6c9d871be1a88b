/*
 * Base pager for hospital query screens, offering a department picker and a consult-type picker.
 * The department list is fetched the first time optionDept runs. Its result arrives in OnBack with
 * code 300, which marks the list as loaded, puts "全部科室" at the front and opens the popup. Picking
 * a department calls the OnOptionDept hook and requests that department's illnesses. Those come
 * back as code 1300 and fill illnessList, which optionType needs for type 3.
 */
package com.app.ui.pager.hospital.query;

import android.view.View;

import com.app.net.manager.consult.GetIllnessManager;
import com.app.net.manager.hospital.registered.HospitalDeptsManager;
import com.app.net.res.consult.IllnessName;
import com.app.net.res.hospital.registered.DeptRes;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.popupview.OptionDeptPopupView;
import com.app.ui.popupview.OptioncConsultTypePopupView;
import com.app.utiles.other.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：用于医院查询使用
 */
public class QueryBasePager extends BaseViewPager {
    private HospitalDeptsManager getDeptsManager;
    private GetIllnessManager getIllnessManager;
    /**
     * Read only when the department manager is first created, so a subclass must set it before the
     * first optionDept call.
     */
    protected boolean isDeptChoiceness;

    private OptioncConsultTypePopupView optioncConsultTypePopupView;
    private OptionDeptPopupView optionDeptPopupView;
    private boolean isDeptGet;  // 科室信息是否已获取
    /**
     * Anchor saved by optionDept so the popup can open later, when the asynchronous department
     * response arrives.
     */
    private View mView;
    /**
     * Stays null until a code-1300 response brings a non-null list.
     */
    private ArrayList<String> illnessList;

    public QueryBasePager(BaseActivity baseActivity) {
        super(baseActivity, true);
    }

    @Override
    protected View onViewCreated() {
        return null;
    }


    protected void optionType(int type, View view) {
        if (optioncConsultTypePopupView == null) {
            optioncConsultTypePopupView = new OptioncConsultTypePopupView(baseActivity);
            optioncConsultTypePopupView.setOptionConsultListener(new OptionConsult());
        }

        // Type 3 lists illnesses. A null list means no department has been picked yet, so the user
        // is asked to choose one.
        if (type == 3) {
            if (illnessList == null) {
                ToastUtils.showToast("请选择科室");
                return;
            }
            if (illnessList.size() == 0) {
                ToastUtils.showToast("该科室暂无病种咨询");
                return;
            }
            optioncConsultTypePopupView.setIllnessList(illnessList);
        }
        optioncConsultTypePopupView.setTypes(type);
        optioncConsultTypePopupView.showDown(view);
    }

    protected void optionDept(View view) {
        optionDept(view, null);
    }

    /**
     * 选择科室按钮
     */
    private void optionDept(View view, List<DeptRes> depts) {
        mView = view;
        // The first call only starts the request. OnBack then calls this method again with the
        // fetched list, and that call opens the popup.
        if (!isDeptGet) {
            doRequestDept();
        } else {
            if (optionDeptPopupView == null) {
                optionDeptPopupView = new OptionDeptPopupView(baseActivity);
                optionDeptPopupView.setOnDeptClickListener(new DeptClickListener());
            }
            // Only the OnBack call passes a list. Later taps reuse the popup's existing
            // departments without fetching again.
            if (depts != null)
                optionDeptPopupView.setDept(depts);
            optionDeptPopupView.showDown(mView);
        }

    }

    /*从网络获取部门数据*/
    private void doRequestDept() {
        // The manager is created once, but a request is sent on every call made before the first
        // response arrives.
        if (getDeptsManager == null) {
            getDeptsManager = new HospitalDeptsManager(this);
            getDeptsManager.setDpetChoiceness(isDeptChoiceness);
            getDeptsManager.setData(2, true, true);
        }
        getDeptsManager.doRequest();
        dialogShow();
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        // The dialog opened in doRequestDept is closed for every callback code.
        dialogDismiss();
        switch (what) {
            case 300: // 科室获得成功
                isDeptGet = true;
                List<DeptRes> depts = (List<DeptRes>) obj;
                // A null result becomes an empty list, so the "全部科室" entry can still be inserted
                // at index 0. That entry only has deptName set.
                if (depts == null) depts = new ArrayList<>();
                DeptRes bean = new DeptRes();
                bean.deptName = "全部科室";
                depts.add(0, bean);
                optionDept(mView, depts);

                // A manager is created here after each department response, with this pager as its
                // callback. Its illness results therefore reach this OnBack.
                getIllnessManager = new GetIllnessManager(this);
                break;
            case 1300:  // 获得病种
                List<IllnessName> illnesses = (List<IllnessName>) obj;
                if (illnesses != null) {
                    // A fresh list replaces the previous department's illnesses, and "全部疾病" goes
                    // first. A null result leaves the old list in place.
                    illnessList = new ArrayList<>();
                    for (int i = 0; i < illnesses.size(); i++) {
                        illnessList.add(illnesses.get(i).illnessName);
                    }
                    String illnessName = "全部疾病";
                    illnessList.add(0, illnessName);
                }
                break;
        }
        super.OnBack(what, obj, msg, other);
    }


    /**
     * 选中科室
     */
    protected void OnOptionDept(DeptsMinorRes dep, boolean isRest) {
    }

    /**
     * 选中咨询类型
     */
    protected void OnOptionConsult(int type, String name, int index) {
    }

    class OptionConsult implements OptioncConsultTypePopupView.OptionConsultListener {
        @Override
        public void OnOptionConsult(int type, String name, int index) {
            // Forwards the popup's choice to the hook that subclasses override.
            QueryBasePager.this.OnOptionConsult(type, name, index);
        }
    }


     /*
    科室选中监听
     */

    class DeptClickListener implements OptionDeptPopupView.OnDeptClickListener {
        @Override
        public void selectDept(DeptsMinorRes dep, boolean isRest) {
            QueryBasePager.this.OnOptionDept(dep, isRest);
            // 获得科室id  - 疾病列表
            if (getIllnessManager == null)
                getIllnessManager = new GetIllnessManager(baseActivity);
            // The chosen department's id selects which illnesses to fetch. The reply is handled as
            // code 1300.
            getIllnessManager.setData(dep.id);
            getIllnessManager.doRequest();
        }
    }
}
