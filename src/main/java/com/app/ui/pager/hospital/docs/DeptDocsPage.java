/*
 * Shows the doctors of one hospital department in a pull-to-refresh list and opens a registration
 * screen when a row is tapped. createContentView builds the list and adapter, creates the
 * DeptDocQuery with hosId and deptId, and sends the first request. onRetry and the list's loading
 * listener repeat that request. Replies arrive in onBack: code 300 passes the list through
 * getDocList before it reaches the adapter, and any other code stops loading. adapter1 and
 * docManager exist only after createContentView, so doRequest must not run before it.
 */
package com.app.ui.pager.hospital.docs;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.app.net.hospital.registered.DeptDocQuery;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.registered.RegisterDeptActivity;
import com.app.ui.activity.hospital.registered.RegisterDocActivity;
import com.app.ui.adapter.hospital.registered.DeptDocsExpertAdapter1;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：挂号预约
 */
public class DeptDocsPage extends BasePager2 implements AdapterView.OnItemClickListener {
    /**
     * Created in createContentView. Every request goes through it, and its replies come back to
     * this pager's onBack.
     */
    private DeptDocQuery docManager;
    private RefreshMoreList lv;
    private DeptDocsExpertAdapter1 adapter1;

    private String hosId, deptId, deptName;

    /**
     * The ids are only stored here. Nothing is requested until createContentView runs.
     */
    public DeptDocsPage(BaseActivity baseActivity, String hosId, String deptId, String deptName) {
        super(baseActivity, true);
        this.hosId = hosId;
        this.deptId = deptId;
        this.deptName = deptName;
    }

    @Override
    protected View createContentView() {
        // The hospital and department ids are fixed at construction; every refresh repeats the
        // same request.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_list_refresh_no_divider, null);
        lv = (RefreshMoreList) view.findViewById(R.id.lv);
        lv.setBackgroundColor(0xFFf1f1f1);

        adapter1 = new DeptDocsExpertAdapter1(activity);
        lv.setAdapter(adapter1);
        lv.setOnItemClickListener(this);
        lv.setOnLoadingListener(new LoadingListener());

        docManager = new DeptDocQuery(this);
        // The ids are set before the first request so that it targets this department.
        docManager.setHosAndDept(hosId, deptId);

        doRequest();
        return view;
    }

    @Override
    public void onRetry() {
        doRequest();
    }

    public void doRequest() {
        docManager.request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Non-doctor rows open department registration by yyid and ksid; doctor rows open the
        // doctor page using this pager's hosId.
        YyghYyysVo doc = (YyghYyysVo) parent.getItemAtPosition(position);
        boolean isDoc = doc.isDoc();
        if (!isDoc) {
            ActivityNavigator.startActivity(RegisterDeptActivity.class, doc.yyid, doc.ksid);
        } else {
            ActivityNavigator.startActivity(RegisterDocActivity.class, hosId, doc.ysid);
        }
    }


    @Override
    public void onBack(int what, Object obj, String msg, String other) {
        switch (what) {
            case 300: // 请求成功
                List<YyghYyysVo> docs = (List<YyghYyysVo>) obj;
                // A null result is treated as empty, so the "no schedule" hint shows instead of a
                // failure.
                if (docs == null) docs = new ArrayList<>();
                // getDocList reorders the rows and also sets the adapter's selected position, so
                // it runs before the count is checked.
                adapter1.setData(getDocList(docs));
                // The count is read after setData, so it reflects the reordered list. An empty or
                // null reply leads to the empty message.
                if (adapter1.getCount() == 0) {
                    showEmptyMessage(true, "当前没有医生排班");
                } else {
                    hideLoadingLayout();
                }

                break;
            default:
                // Any code other than 300 counts as a load failure.
                stopLoading();
                break;
        }

        // Ends the refresh state after both success and failure.
        lv.OnRenovationComplete();

        // The base handler runs last, after the list and loading state are updated.
        super.onBack(what, obj, msg, other);
    }

    /*获取数据，判断是否只存在科室数据，将科室数据添加最前*/
    private List<YyghYyysVo> getDocList(List<YyghYyysVo> docs) {
        List<YyghYyysVo> data = new ArrayList<>();
        List<YyghYyysVo> deptList = new ArrayList<>();

        // Rows with a doctor name keep their reply order. Rows with an empty ysxm are relabeled
        // and inserted at the front of deptList, which reverses their order. Example: reply [D1,
        // A, D2, B], where A and B have empty names, gives deptList [B, A] and result [B, A, D1,
        // D2].
        for (int i = 0; i < docs.size(); i++) {
            YyghYyysVo dept = docs.get(i);
            if (!TextUtils.isEmpty(dept.ysxm)) {
                data.add(dept);
            } else {
                // This writes into the reply's own objects, so they keep the new label.
                dept.ysxm = "普通号";
                deptList.add(0, dept);
            }
        }
        // The selected position equals the number of department rows, which is the index of the
        // first doctor row once they are placed in front. With no department rows it is 0.
        adapter1.setSelectedPosition(deptList.size());
        if (deptList.size() > 0)
            data.addAll(0, deptList);
        return data;
    }


    class LoadingListener implements RefreshMoreList.OnLoadingListener {
        @Override
        public void onLoading(boolean isRefresh) {
            // isRefresh is ignored, so both pull-to-refresh and load-more fetch the whole list
            // again.
            doRequest();
        }
    }
}
