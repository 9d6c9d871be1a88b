/*
 * Lists one department's schedule as separate morning and afternoon rows and lets the user pick a
 * slot and then a numbered appointment. createContentView sets up the list and two queries:
 * DeptDocQuery loads the schedule, and NumberQuery loads the numbers of a tapped slot. onBack
 * rebuilds the rows through getDocList on code 300, opens NumbersPopupView on CODE_NUMBER, and
 * only hides progress on CODE_NUMBER_ALT. A row click fills the shared orderData, and the popup
 * click adds the type and chosen number before opening RegisterConfirmActivity.
 */
package com.app.ui.pager.hospital.docs;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.app.net.hospital.registered.DeptDocQuery;
import com.app.net.hospital.registered.NumberQuery;
import com.app.net.res.hospital.registered.WsResNum;
import com.app.net.res.hospital.registered.WsScheme;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.registered.RegisterConfirmActivity;
import com.app.ui.adapter.hospital.registered.DeptDocsTimeItemAdapter1;
import com.app.ui.bean.RegisteredOrderData;
import com.app.ui.pager.BasePager2;
import com.app.ui.popupview.NumbersPopupView;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists morning and afternoon schedule rows for one department; type 2 queries a single date, type
 * 1 queries without a date.
 */
public class DayDocsPage extends BasePager2 implements AdapterView.OnItemClickListener {
    private DeptDocQuery docManager;
    private NumberQuery numbrsManager;
    /**
     * Created on the first number result and reused for every later one.
     */
    private NumbersPopupView numbersPopupView;

    private RefreshMoreList lv;
    /**
     * Its selected position is set to the count of department-only rows placed at the head of the
     * list.
     */
    private DeptDocsTimeItemAdapter1 adapter1;

    private int type;
    private String hosId, deptId, date;
    /**
     * Reused across clicks: each row click overwrites its hospital, department, doctor and scheme
     * fields.
     */
    private RegisteredOrderData orderData; // 传入下单页面数据

    /**
     * Only stores the query inputs; the list, adapter and queries are built later in
     * createContentView.
     */
    public DayDocsPage(BaseActivity baseActivity, String hosId, String deptId, String deptName, String date, int type) {
        super(baseActivity, true);
        this.hosId = hosId;
        this.deptId = deptId;
        this.date = date;
        this.type = type;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_list_refresh_no_divider, null);
        lv = (RefreshMoreList) view.findViewById(R.id.lv);
        // An opaque light grey background behind the rows.
        lv.setBackgroundColor(0xFFf1f1f1);

        adapter1 = new DeptDocsTimeItemAdapter1(activity);
        lv.setAdapter(adapter1);
        lv.setOnItemClickListener(this);
        lv.setOnLoadingListener(new LoadingListener());

        docManager = new DeptDocQuery(this);
        // Only types 1 and 2 set request parameters.
        if (type == 2)
            docManager.setHosDeptDate(hosId, deptId, date);
        if (type == 1)
            docManager.setHosDeptSspb(hosId, deptId);
        numbrsManager = new NumberQuery(this);
        // The number request mode follows the same type: date-based only for type 2.
        numbrsManager.setSfSsPb(type == 2);

        // The first schedule load starts here, during view creation.
        doRequest();
        return view;
    }

    /**
     * Retrying redoes only the schedule query, never the number query.
     */
    @Override
    public void onRetry() {
        doRequest();
    }

    public void doRequest() {
        docManager.request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each item is one half-day entry produced by getDocList, not the original doctor object.
        YyghYyysVo doc = (YyghYyysVo) parent.getItemAtPosition(position);
        WsScheme bookScheme = doc.getScheme();
        // States 1, 2 and 3 block booking with a message; any other value, including null, goes on
        // to fetch numbers.
        String state = bookScheme.getSchstate();
        // 停诊状态： 1-停诊
        if ("1".equals(state)) {
            ToastUtils.showToast("该时段的号源已停诊");
        } else if ("2".equals(state)) {
            ToastUtils.showToast("该时段的号源已结束");
        } else if ("3".equals(state)) {
            ToastUtils.showToast("该时段的号源已满");
        } else {
            // 正常预约
            if (orderData == null)
                orderData = new RegisteredOrderData();
            // Hospital, department and doctor come from the slot's scheme, while the hospital name
            // comes from the row's yymc.
            orderData.hosId = bookScheme.orgid;
            orderData.deptId = bookScheme.deptid;
            orderData.deptName = bookScheme.deptname;
            orderData.docId = bookScheme.getDocid();
            orderData.docName = bookScheme.docname;
            orderData.bookScheme = doc.getScheme();
            orderData.hosName = doc.yymc;

            // Captured now so it can travel through the number request and come back as the popup
            // label.
            String time = bookScheme.getTime();

            // Limits the number query to this slot's hospital, schedule id and half-day.
            numbrsManager.setHosSchAmpm(bookScheme.orgid, bookScheme.schid, bookScheme.ampm);
            // Dismissed when the number request answers with 900 or 901.
            showProgress();
            // The popup's time label is taken from the other argument of the 900 callback.
            numbrsManager.request(time);
        }
    }

    /**
     * Shows the numbers under the list with the slot's time label. The popup and its click handler
     * are made once and refilled on each call.
     */
    private void optionTime(List<WsResNum> data, String time) {
        if (numbersPopupView == null) {
            numbersPopupView = new NumbersPopupView(activity);
            numbersPopupView.setOnPopupItemClick(new popupItemClick());
        }
        numbersPopupView.setTime(time);
        numbersPopupView.setList(data);
        numbersPopupView.showLocation(lv, Gravity.BOTTOM);
    }

    @Override
    public void onBack(int what, Object obj, String msg, String other) {
        switch (what) {
            // 300 is the schedule result. A null list becomes empty, so the adapter update and the
            // empty check still run.
            case 300:
                List<YyghYyysVo> docs = (List<YyghYyysVo>) obj;
                if (docs == null) docs = new ArrayList<>();
                adapter1.setData(getDocList(docs));
                // On success no message text is passed on to the base class.
                msg = "";
                // The check uses the split rows, so doctors with neither a morning nor an
                // afternoon entry still lead to the no-schedule message.
                if (adapter1.getCount() == 0) {
                    showEmptyMessage(true, "当前没有医生排班");
                } else {
                    hideLoadingLayout();
                }
                break;

            case NumberQuery.CODE_NUMBER: // 获取到号信息
                hideProgress();
                List<WsResNum> num = (List<WsResNum>) obj;
                // Each new number result replaces the list and time label of the same popup.
                optionTime(num, other);
                break;
            case NumberQuery.CODE_NUMBER_ALT:
                hideProgress();
                break;

            // Codes other than the three above only call stopLoading.
            default:
                stopLoading();
                break;
        }

        // Runs for number responses too, not only list loads.
        lv.OnRenovationComplete();
        // The other argument is always blanked for the base class.
        super.onBack(what, obj, msg, "");
    }

    /*获取数据，判断是否只存在科室数据，将科室数据添加最前*/
    private List<YyghYyysVo> getDocList(List<YyghYyysVo> docs) {
        // Doctor entries keep their input order, while department-only entries are gathered
        // separately and put in front. For example, [deptA(am,pm), docB(am)] gives [deptA.am,
        // deptA.pm, docB.am], and the selected position is 2.
        List<YyghYyysVo> data = new ArrayList<>();
        List<YyghYyysVo> deptList = new ArrayList<>();

        for (int i = 0; i < docs.size(); i++) {

            YyghYyysVo doc = docs.get(i);
            YyghYyysVo am = doc.getAM();
            YyghYyysVo pm = doc.getPM();
            boolean isDoc = doc.isDoc();
            // A half that is null is skipped, so a doctor with only a morning slot adds one row.
            if (isDoc && am != null) data.add(am);
            if (isDoc && pm != null) data.add(pm);

            if (!isDoc && am != null) {
                // 普通号 is written on the parent entry, not on the am or pm entry that is added to
                // the list.
                doc.ysxm = "普通号";
                deptList.add(am);
            }
            if (!isDoc && pm != null) {
                doc.ysxm = "普通号";
                deptList.add(pm);
            }
        }
        // Called even when there are no department rows, in which case the position passed is 0.
        adapter1.setSelectedPosition(deptList.size());
        if (deptList.size() > 0)
            data.addAll(0, deptList);

        return data;
    }

    /*选中号源后进入确认页面*/
    class popupItemClick implements NumbersPopupView.OnPopupItemClick {
        @Override
        public void onPopupItemClick(WsResNum num) {
            // orderData is set here because the popup only opens after a row click has filled it.
            orderData.type = type;
            // bookNum is the chosen number; the rest of orderData comes from the last row click.
            orderData.bookNum = num;
            ActivityNavigator.startActivity(RegisterConfirmActivity.class, orderData);
        }
    }


    /**
     * Any load gesture reruns the full schedule request, whatever the value of isRefresh.
     */
    class LoadingListener implements RefreshMoreList.OnLoadingListener {
        @Override
        public void onLoading(boolean isRefresh) {
            doRequest();
        }
    }
}
