/*
 * Doctor search pager that shows doctors in a paged RecyclerView, filtered by three tab
 * conditions: a department and two option lists. createContentView binds the views, creates the
 * doctor and price requests and loads the first page. Each filter change updates docRequest and
 * reloads through onRetry. After each doctor page, the consultation price query is sent again
 * until its first response sets deptSelected. The price ids then decide the text of consultDeptTv
 * and the argument used to open the department consult screen. Tapping a doctor opens its card
 * screen by id.
 */
package com.app.ui.pager.hospital.query;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.doc.SearchDocList;
import com.app.net.hospital.registered.ConsultPriceQuery;
import com.app.net.res.doc.DocRes;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.hospital.doc.DocSearchActivity;
import com.app.ui.activity.hospital.registered.HospitalDeptsConsultActivity;
import com.app.ui.adapter.hospital.query.QueryDocAdapter;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.NumberUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.util.List;

public class QueryDocPager extends QueryDeptPager implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener{

    private SearchDocList docRequest;
    /**
     * Hides the parent's private field of the same name. In this class it refers to the
     * consultation price query, not the department list request.
     */
    private ConsultPriceQuery deptRequest;

    private QueryDocAdapter adapter;

    @BindView(R.id.tab_condition_ll)
    LinearLayout tabConditionLl;
    @BindViews({R.id.tab_condition_1_tv, R.id.tab_condition_2_tv, R.id.tab_condition_3_tv})
    TextView[] tabConditionsTv = new TextView[3];

    @BindView(R.id.doc_list_rv) RecyclerView rv;
    @BindView(R.id.consult_dept_tv) TextView consultDeptTv;

    private boolean deptSelected;//科室是否已经被请求数据
    /**
     * Argument for HospitalDeptsConsultActivity: a case number and a value joined by '&', built
     * from the price response.
     */
    private String deptId;

    public QueryDocPager(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected View createContentView() {
        View v = LayoutInflater.from(activity).inflate(R.layout.pager_query_doc, null);
        ButterKnife.bind(this, v);
        // The first tab starts highlighted. After that, selectTab keeps exactly one of the three
        // tabs highlighted.
        tabConditionsTv[0].setSelected(true);

        adapter = new QueryDocAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        adapter.setEnableLoadMore(true);
        adapter.setOnItemClickListener(this);

        docRequest = new SearchDocList(this);
        // Both requests must exist before onRetry runs, because the doctor response goes on to
        // send the price request.
        deptRequest = new ConsultPriceQuery(this);
        onRetry();

        return v;
    }

    @Override
    public void onRetry() {
        // Used both for filter changes and for load-more. Which page is fetched is decided inside
        // SearchDocList, and onBack checks isFirstPage to either replace or append.
        docRequest.request();
    }

    @OnClick({R.id.tab_condition_1_ll, R.id.tab_condition_2_ll, R.id.tab_condition_3_ll, R.id.search_tv, R.id.consult_dept_tv})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.search_tv:
                ActivityNavigator.startActivity(DocSearchActivity.class);
                break;
            case R.id.tab_condition_1_ll:
                selectTab(0);
                // Every popup opens below the whole tab row, not below the tab cell that was
                // tapped.
                showDeptPopup(tabConditionLl);
                break;
            case R.id.tab_condition_2_ll:
                selectTab(1);
                showOptionPopup(1, tabConditionLl);
                break;
            case R.id.tab_condition_3_ll:
                selectTab(2);
                showOptionPopup(2, tabConditionLl);
                break;
            case R.id.consult_dept_tv:
                // Before the price response, a tap sends the price query and shows progress. After
                // it, the tap opens the consult screen with deptId.
                if (!deptSelected){
                    showProgress();
                    deptRequest.request();
                }
                else {
                    ActivityNavigator.startActivity(HospitalDeptsConsultActivity.class, deptId);
                }
                break;
        }
    }

    private void selectTab(int selectedPosition){
        for (int i=0;i<tabConditionsTv.length;i++){
            tabConditionsTv[i].setSelected(i == selectedPosition);
        }
    }

    @Override
    protected void onDeptSelected(DeptsMinorRes dept, boolean selectAll) {
        tabConditionsTv[0].setText(dept.deptName);
        // The doctor filter takes the department's getBzksid value, while the parent uses the
        // department's id for illness names.
        docRequest.setDeptId(dept.getBzksid());
        onRetry();
    }

    @Override
    protected void onOptionSelected(int hashCode, String result, int id) {
        // hashCode is the option type passed to showOptionPopup: 1 sets the consult type and 2
        // sets the sort order. Any other value only reloads.
        switch (hashCode){
            case 1:
                tabConditionsTv[1].setText(result);
                docRequest.setConsultType(id);
                break;
            case 2:
                tabConditionsTv[2].setText(result);
                docRequest.setOrderBy(id);
                break;
            default:
                break;
        }
        onRetry();
    }

    @Override
    public void onBack(int what, Object result, String result1, String result2) {
        switch (what){
            case SearchDocList.REQUEST_CODE:
                List<DocRes> docs = (List)result;
                // A first page replaces the adapter's data, and later pages are added after it.
                if (docRequest.isFirstPage()){
                    adapter.setNewData(docs);
                }
                else {
                    adapter.addData(docs);
                }

                if (!deptSelected){
                    deptRequest.request();
                }

                // Load-more stays enabled only while the request reports a next page.
                adapter.setEnableLoadMore(docRequest.hasNextPage());
                hideLoadingLayout();
                break;
            case ConsultPriceQuery.CODE_PRICE:
                this.deptSelected = true;
                String[] ids = (String[])result;
                // A null or empty result is treated as a single empty id, so exactly one of the
                // three branches below matches.
                if (ids == null || ids.length == 0) ids = new String[]{""};
                String id = ids[0];
                // One empty id gives "1&0". One id such as "1500" gives "2&1500" and shows
                // 1500/100 = 15.0. Several ids give "3&-1" and are cached under CONSULT_PRICES.
                if (ids.length == 1 && "".equals(id)){
                    this.deptId = "1&0";
                    consultDeptTv.setText("");
                }

                if (ids.length == 1 && !"".equals(id)){
                    this.deptId = "2&"+id;
                    consultDeptTv.setText(NumberUtils.toDouble(id, 0.0)/100.0+"");
                }

                if (ids.length > 1){
                    this.deptId = "3&-1";
                    consultDeptTv.setText("");
                    CacheKey.put(CacheKey.CONSULT_PRICES, ids);
                }
                break;
            default:
                // Any other code stops the loading layout.
                stopLoading();
        }

        // Runs for every code, including unhandled ones, so a pending load-more indicator is
        // always ended.
        adapter.loadMoreComplete();

        super.onBack(what, result, result1, "");
    }

    @Override
    public void onLoadMoreRequested() {
        onRetry();
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View v, int p) {
        // Positions at or past the adapter's item count are ignored, so getItem is only called for
        // a valid index.
        if (p >= adapter.getItemCount()) return;
        DocRes docRes = adapter.getItem(p);
        ActivityNavigator.startActivity(DocCardActivity.class, docRes.id);
    }
}
