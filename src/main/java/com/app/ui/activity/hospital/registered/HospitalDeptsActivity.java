/*
 * Two-pane department picker for one hospital: the left list holds department groups and the right
 * list holds the sub-departments of the selected group. onCreate reads the hospital from the
 * "bean" extra and the mode from "arg0", scopes the departments query to that hospital and
 * requests it. onBack fills the left list and preloads the right list with the first group's
 * items. Clicks are told apart by list id: a left tap swaps the right list's data, and a right tap
 * opens the doctor screen in mode "1" or the same-day clinic screen in mode "2".
 */
package com.app.ui.activity.hospital.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.hospital.registered.HospitalOrderDeptsQuery;
import com.app.net.res.hospital.registered.DeptRes;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.net.res.hospital.registered.YyghYyxx;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.hospital.registered.DeptLeftAdapter;
import com.app.ui.adapter.hospital.registered.DeptRightAdapter;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.List;

/**
 * 选择科室
 */
public class HospitalDeptsActivity extends NormalActionBar implements AdapterView.OnItemClickListener {

    @BindView(R.id.group_lv)
    ListView groupLv;
    @BindView(R.id.items_lv)
    ListView itemsLv;

    private DeptRightAdapter adapterRight;

    private DeptLeftAdapter adapterLeft;

    private HospitalOrderDeptsQuery orderDeptsManager;

    /**
     * Hospital passed in by the caller; its name titles the bar and its id scopes both the query
     * and the next screen.
     */
    private YyghYyxx orderHos;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_depts, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        orderHos = (YyghYyxx) getObjectExtra("bean");
        type = getStringExtra("arg0");
        setBarTvText(1, orderHos.yymc);
        adapterRight = new DeptRightAdapter(this);
        adapterLeft = new DeptLeftAdapter(this);
        groupLv.setAdapter(adapterLeft);
        itemsLv.setAdapter(adapterRight);
        groupLv.setOnItemClickListener(this);
        itemsLv.setOnItemClickListener(this);
        orderDeptsManager = new HospitalOrderDeptsQuery(this);
        // Must be set before doRequest so the request is limited to this hospital.
        orderDeptsManager.setHosId(orderHos.yyid);
        doRequest();
    }

    @Override
    protected void doRequest() {
        orderDeptsManager.request();
    }

    @Override
    public void onBack(int requestCode, Object data, String parser, String message) {
        switch (requestCode) {
            case HospitalOrderDeptsQuery.CODE_ORDER:
                List<DeptRes> deptRes = (List<DeptRes>) data;
                adapterLeft.setData(deptRes);
                // Guards against null and empty results; with no groups the right list keeps its
                // current data, and loadingSucceed still runs.
                if (null != deptRes && deptRes.size() > 0) {
                    adapterRight.setData(deptRes.get(0).getItem());
                }
                loadingSucceed();
                break;
            // Every code other than CODE_ORDER is treated as a load failure.
            default:
                loadingFailed();
                break;
        }
        super.onBack(requestCode, data, parser, message);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Both lists share this listener, so the view id decides which pane was tapped.
        switch (adapterView.getId()) {
            case R.id.items_lv:
                adapterRight.setSelectedPosition(position);
                DeptsMinorRes deptsRes = (DeptsMinorRes) adapterRight.getItem(position);
                // The two checks are independent; a type other than "1" or "2" highlights the row
                // but navigates nowhere.
                if ("1".equals(type)) {//预约挂号
                    ActivityNavigator.startActivity(HospitalDocsActivity.class, deptsRes.ksid, deptsRes.deptName, orderHos.yyid);
                }
                if ("2".equals(type)) {//当日门诊
                    ActivityNavigator.startActivity(HospitalDocsDayActivity.class, deptsRes.ksid, deptsRes.deptName, orderHos.yyid);
                }
                break;
            case R.id.group_lv:
                // Left tap: the group is marked and its items replace the right list, e.g. tapping
                // position 2 shows group 2's sub-departments.
                DeptRes res = (DeptRes) adapterLeft.getItem(position);
                adapterLeft.setSelectedPosition(position);
                adapterRight.setData(res.getItem());
                break;
        }
    }
}
