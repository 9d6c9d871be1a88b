/*
 * Base pager that loads a department list on demand before showing a department picker, and also
 * shows a list popup for other filter options. showDeptPopup sends the department request if no
 * list has arrived yet. The code-300 response in onBack sets hasDeptList, adds an extra entry at
 * the front and opens the picker below the remembered anchor view. Choosing a department first
 * calls the onDeptSelected hook and then requests illness names for that department; their
 * response fills illnessNames, which option type 3 needs. Subclasses react to choices by
 * overriding onDeptSelected and onOptionSelected.
 */
package com.app.ui.pager.hospital.query;

import android.view.View;

import com.app.net.consult.IllnessNameList;
import com.app.net.hospital.registered.HospitalDeptQuery;
import com.app.net.res.consult.IllnessName;
import com.app.net.res.hospital.registered.DeptRes;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BasePager2;
import com.app.ui.popupview.ListPopup;
import com.app.ui.popupview.OptionDeptPopupView;
import com.app.utiles.other.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryDeptPager extends BasePager2{

    private OptionDeptPopupView deptPopup;
    private ListPopup optionPopup;

    private HospitalDeptQuery deptRequest;
    private IllnessNameList deptDocRequest;

    /**
     * The picker opens only after the asynchronous department response arrives, so the anchor
     * passed to showDeptPopup is kept here until then.
     */
    private View anchorView;

    private ArrayList<String> illnessNames;
    /**
     * Stays false until a code-300 response arrives. Until then, asking for the picker sends a
     * request instead of showing it.
     */
    private boolean hasDeptList;
    /**
     * Read only when the department request is first built in createRootView. A subclass must set
     * it before the first showDeptPopup call.
     */
    protected boolean multiSelect;

    public QueryDeptPager(BaseActivity activity) {
        super(activity, true);
    }

    @Override
    protected View createContentView() {
        return null;
    }

    protected void showOptionPopup(int type, View v){
        if (optionPopup == null){
            optionPopup = new ListPopup(activity);
            optionPopup.setListener(new PopupOptionListener());
        }

        // Type 3 lists illness names, which load only after a department is chosen. A null or
        // empty list shows a toast and no popup opens.
        if (type == 3){
            if (illnessNames == null) {
                ToastUtils.showToast("");
                return;
            }
            if (illnessNames.size() == 0) {
                ToastUtils.showToast("");
                return;
            }
            optionPopup.setItems(illnessNames);
        }

        optionPopup.loadOptions(type);
        optionPopup.showBelow(v);
    }

    protected void showDeptPopup(View v){
        showPopup(v, null);
    }

    private void showPopup(View v, List<DeptRes> depts){
        anchorView = v;
        if (!hasDeptList){
            createRootView();
            return;
        }

        if (deptPopup == null){
            deptPopup = new OptionDeptPopupView(activity);
            deptPopup.setListener(new DeptSelectListener());
        }
        // depts is null when this is reached from showDeptPopup, so the popup keeps the list it
        // was given on the earlier response.
        if (depts != null) deptPopup.setDepts(depts);
        deptPopup.showBelow(anchorView);
    }

    private void createRootView() {
        // The request is built once and then reused. Because of this, multiSelect and the level
        // flags take effect only on the first call.
        if (deptRequest == null){
            deptRequest = new HospitalDeptQuery(this);
            deptRequest.setServiceChoice(multiSelect);
            deptRequest.setDeptLevelFlags(2, true, true);
        }
        deptRequest.request();
        showProgress();
    }

    @Override
    public void onBack(int what, Object result, String result1, String result2) {
        // Runs for every callback code, so progress shown by createRootView is also cleared by
        // responses that are not handled here.
        hideProgress();
        switch (what){
            case IllnessNameList.ILLNESS_CODE:
                List<IllnessName> illnesses = (List)result;
                if (illnesses !=  null){
                    illnessNames = new ArrayList<>();
                    for (int i=0;i<illnesses.size();i++){
                        illnessNames.add(illnesses.get(i).illnessName);
                    }
                    // An extra entry goes in at index 0, ahead of the fetched names. For example,
                    // 3 illness names give 4 popup items.
                    illnessNames.add(0, "");
                }
                break;
            case 300:
                hasDeptList = true;
                List<DeptRes> depts = (List)result;
                // A null result still gives a list that holds only the prepended entry, so the
                // picker opens even when no departments came back.
                if (depts == null) depts = new ArrayList<>();
                DeptRes allDeptRes = new DeptRes();
                allDeptRes.deptName = "";
                depts.add(0, allDeptRes);
                showPopup(anchorView, depts);
                // Created with this pager as its callback. The select listener builds one with the
                // activity only if this field is still null.
                deptDocRequest = new IllnessNameList(this);
                break;
        }
        super.onBack(what, result, result1, result2);
    }

    class PopupOptionListener implements ListPopup.OnItemSelectListener{
        @Override
        public void onItemSelected(int hashCode, String result, int id) {
            QueryDeptPager.this.onOptionSelected(hashCode, result, id);
        }
    }

    class DeptSelectListener implements OptionDeptPopupView.OnDeptSelectedListener{
        @Override
        public void onSelected(DeptsMinorRes dept, boolean selectAll) {
            QueryDeptPager.this.onDeptSelected(dept, selectAll);
            // Every selection asks again for illness names, filtered by the chosen department's
            // id, after the subclass hook has run.
            if (deptDocRequest == null) deptDocRequest = new IllnessNameList(activity);
            deptDocRequest.setStdDeptId(dept.id);
            deptDocRequest.request();
        }
    }

    protected void onDeptSelected(DeptsMinorRes dept, boolean selectAll){}

    protected void onOptionSelected(int hashCode, String result, int id){}
}
