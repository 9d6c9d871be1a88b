/*
 * Shows a list of hospitals and routes the chosen one according to the mode string in the "arg0"
 * extra. onCreate wires the list adapter and a HospitalQuery, then starts a request; the result
 * comes back through onBack, which fills the adapter and switches the screen to loaded or failed.
 * Tapping a row stores that hospital in a field. In mode "1" it posts an AppointmentTag on the
 * EventBus and closes. In any other mode it shows a type popup, and the popup's selection opens
 * HospitalDeptsActivity with the chosen type and the stored hospital.
 */
package com.app.ui.activity.hospital.registered;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.hospital.registered.HospitalQuery;
import com.app.net.res.hospital.registered.YyghYyxx;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.hospital.HospitaliPatQueryActivity;
import com.app.ui.activity.pat.order.PatOrderActivity1;
import com.app.ui.adapter.hospital.registered.HospitalListAdapter;
import com.app.ui.popupview.TypePopupWindow;
import com.app.ui.tag.AppointmentTag;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 选择医院
 */
public class HospitaOptionlActivity extends NormalActionBar implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    ListView lv;

    private HospitalListAdapter adapter;

    private HospitalQuery hospitalsManager;

    /**
     * Created on the first tap outside mode "1" and reused afterwards, so its listener is attached
     * only once.
     */
    private TypePopupWindow numbersTypePopupView;

    private String type;

    /**
     * Held in a field because PopupSelectListener reads it later, when a type is picked after
     * onItemClick has returned.
     */
    private YyghYyxx hospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_hospital, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        // Mode taken from the launch extra; onItemClick compares it again to choose between the
        // event path and the popup path.
        type = getStringExtra("arg0");
        setBarTvText(1, type.equals("1") ? "" : "");
        setBarTvText(2, type.equals("1") ? "" : "挂号记录");
        adapter = new HospitalListAdapter(this);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        hospitalsManager = new HospitalQuery(this);
        // Initial load: setLoction clears the city on the query before requesting.
        setLoction("");
    }


    @Override
    protected void option() {
        // The action-bar option opens the patient order list.
        ActivityNavigator.startActivity(PatOrderActivity1.class);
    }

    public void setLoction(String cityId) {
        hospitalsManager.setCityId(null);
        doRequest();
    }

    @Override
    protected void doRequest() {
        hospitalsManager.request();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        hospital = (YyghYyxx) adapterView.getItemAtPosition(position);
        // The constant is on the left, so a null type takes the popup branch instead of throwing
        // here.
        if ("1".equals(type)) {
            AppointmentTag tag = new AppointmentTag();
            tag.cls = HospitaliPatQueryActivity.class;
            tag.appointment = hospital;
            // The hospital and the next screen class reach whichever subscriber handles
            // AppointmentTag; the activity finishes right after, so the choice travels by event,
            // not by result intent.
            EventBus.getDefault().post(tag);
            finish();
        } else {
            if (null == numbersTypePopupView) {
                numbersTypePopupView = new TypePopupWindow(this);
                numbersTypePopupView.setListener(new PopupSelectListener());
            }
            numbersTypePopupView.showInContent(Gravity.BOTTOM);
        }
    }

    @Override
    public void onBack(int requestCode, Object data, String paser, String message) {
        switch (requestCode) {
            case HospitalQuery.CODE_HOSPITAL:
                // Unchecked cast: the query is expected to deliver a list of hospitals for
                // CODE_HOSPITAL.
                List<YyghYyxx> list = (List<YyghYyxx>) data;
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                loadingSucceed();
                break;
            // The alternate code puts the base screen into its failed-loading state; any other
            // code only reaches the superclass.
            case HospitalQuery.CODE_HOSPITAL_ALT:
                loadingFailed();
                break;
        }
        // The superclass receives every callback after the local handling, whether or not the code
        // matched.
        super.onBack(requestCode, data, paser, message);
    }

    class PopupSelectListener implements TypePopupWindow.OnTypeSelectedListener {
        @Override
        public void onSelected(int type) {
            // The popup's int type is passed on as the first string argument;
            // HospitalDeptsActivity compares its "arg0" with "1" and "2".
            ActivityNavigator.startActivity(com.app.ui.activity.hospital.registered.HospitalDeptsActivity.class, String.valueOf(type), hospital);
        }
    }
}
