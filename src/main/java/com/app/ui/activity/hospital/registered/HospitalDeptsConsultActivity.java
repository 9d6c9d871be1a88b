/*
 * Uses the same two-pane department layout to pick a department for a consultation. onCreate sets
 * HospitalDeptQuery to its default level and requests. When onBack gets code 300, it fills the
 * groups, highlights the first one and shows that group's sub-departments; any other code marks
 * loading as failed. Tapping a sub-department opens ConsultQuickActivity with "2", this screen's
 * own "arg0" extra and the tapped item.
 */
package com.app.ui.activity.hospital.registered;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.hospital.registered.HospitalDeptQuery;
import com.app.net.res.hospital.registered.DeptRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.hospital.consult.ConsultQuickActivity;
import com.app.ui.adapter.hospital.registered.DeptLeftAdapter;
import com.app.ui.adapter.hospital.registered.DeptRightAdapter;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.io.Serializable;
import java.util.List;

/**
 * 选择科室
 */
public class HospitalDeptsConsultActivity extends NormalActionBar implements AdapterView.OnItemClickListener {


    @BindView(R.id.group_lv)
    ListView groupLv;
    @BindView(R.id.items_lv)
    ListView itemsLv;

    private DeptRightAdapter adapterRight;

    private DeptLeftAdapter adapterLeft;

    private HospitalDeptQuery officessManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_depts, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        setBarTvText(1, "");
        adapterRight = new DeptRightAdapter(this);
        adapterLeft = new DeptLeftAdapter(this);
        groupLv.setAdapter(adapterLeft);
        itemsLv.setAdapter(adapterRight);
        groupLv.setOnItemClickListener(this);
        itemsLv.setOnItemClickListener(this);
        officessManager = new HospitalDeptQuery(this);
        // The level is set once before the first request; doRequest reuses the configured query on
        // each call.
        officessManager.setDefaultLevel();
        doRequest();
    }

    @Override
    protected void doRequest() {
        officessManager.request();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (adapterView.getId()) {
            case R.id.group_lv:
                DeptRes res = (DeptRes) adapterLeft.getItem(position);
                adapterLeft.setSelectedPosition(position);
                adapterRight.setData(res.getItem());
                break;
            case R.id.items_lv:
                // The tapped entry is read by position from the right adapter's list and cast to
                // Serializable, which throws if that element type cannot be cast.
                ActivityNavigator.startActivity(ConsultQuickActivity.class, "2", getStringExtra("arg0"),
                        (Serializable) adapterRight.getData().get(position));
                break;
        }
    }


    @Override
    public void onBack(int requestCode, Object data, String parser, String message) {
        switch (requestCode) {
            case 300:
                List<DeptRes> ksDeptList = (List<DeptRes>) data;
                adapterLeft.setData(ksDeptList);
                if (null != ksDeptList && ksDeptList.size() > 0) {
                    // The first group is highlighted as well, so the left selection matches what
                    // the right list shows.
                    adapterLeft.setSelectedPosition(0);
                    adapterRight.setData(ksDeptList.get(0).getItem());
                }
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        // The superclass gets every code after local handling.
        super.onBack(requestCode, data, parser, message);
    }
}
