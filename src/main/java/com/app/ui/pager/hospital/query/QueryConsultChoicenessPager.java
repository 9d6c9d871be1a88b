/*
 * Lists consultations under three filter tabs (department, illness and sort order), with paging
 * and a like action. A doctor id given to the second constructor hides the tabs and restricts
 * ConsultList to that doctor. The first load starts in onLayoutReady, and every reload goes
 * through onRetry, which sends nothing when the user is not logged in. ConsultList keeps the
 * filters and the page state, and onBack uses it to decide whether to replace or append rows.
 * Likes go through ConsultBusiness, and EventBus TextTag events addressed to this class update
 * counts in the adapter.
 */
package com.app.ui.pager.hospital.query;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.consult.ConsultBusiness;
import com.app.net.consult.ConsultList;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.ui.activity.account.LoginActivity;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.consult.ConsultDetailsActivity2;
import com.app.ui.adapter.hospital.query.QueryChoicenessAdapter1;
import com.app.ui.tag.TextTag;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryConsultChoicenessPager extends QueryDeptPager implements AdapterView.OnItemClickListener, QueryChoicenessAdapter1.OnPraiseListener {
    @BindView(R.id.lv)
    RefreshMoreList lv;
    @BindView(R.id.tab_condition_ll)
    LinearLayout tabConditionLl;

    /**
     * Index 0 is the department tab, 1 the illness tab and 2 the sort tab. onDeptSelected and
     * onOptionSelected write the chosen name back into them.
     */
    @BindViews({R.id.tab_condition_1_tv, R.id.tab_condition_2_tv, R.id.tab_condition_3_tv})
    TextView[] tabConditionsTv = new TextView[3];

    private QueryChoicenessAdapter1 consultAdapter;
    private ConsultList consultListRequest;
    private ConsultBusiness consultActionRequest;
    /**
     * Holds the doctor id from the second constructor. It is null with the one-argument
     * constructor, which keeps the tab bar visible.
     */
    private String filterValue;

    public QueryConsultChoicenessPager(BaseActivity context) {
        super(context);
    }

    public QueryConsultChoicenessPager(BaseActivity context, String docId) {
        super(context);
        this.filterValue = docId;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pager_query_choiceness, null);
        ButterKnife.bind(this, view);

        // The first tab starts highlighted, matching what selectTab(0) would set.
        tabConditionsTv[0].setSelected(true);

        consultAdapter = new QueryChoicenessAdapter1(activity);
        lv.setAdapter(consultAdapter);
        consultAdapter.setPraiseListener(this);
        lv.setOnLoadingListener(new LoadMoreListener());
        lv.setOnItemClickListener(this);

        multiSelect = true;
        consultListRequest = new ConsultList(this);

        if (!TextUtils.isEmpty(filterValue)) {
            tabConditionLl.setVisibility(View.GONE);
            consultListRequest.setDocId(filterValue);
        }

        // Stays registered from view creation until onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return view;
    }



    @Override
    protected void onLayoutReady() {
        onRetry();
    }

    @Override
    public void onRetry() {
        // Without a login no request is sent, and the empty state with type 2 is shown instead.
        if (!isLoggedIn()) {
            showEmptyState(true, "", 2);
            return;
        }
        consultListRequest.request();
    }

    @Override
    protected void onLoadingAction(int what) {
        // Opens the login screen whatever value of what arrives.
        ActivityNavigator.startActivity(LoginActivity.class);
    }

    @Override
    public void refresh() {
        // When logged in, a refresh only ends the loading indicator and sends no new request.
        if (isLoggedIn()) {
            stopLoading();
        }
    }

    @Override
    public void onRefreshData() {
        if (isLoggedIn()) {
            stopLoading();
        }
    }

    @OnClick({R.id.tab_condition_1_ll, R.id.tab_condition_2_ll, R.id.tab_condition_3_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_condition_1_ll:
                selectTab(0);
                // The department picked in the popup arrives in onDeptSelected, which applies the
                // filter and reloads.
                showDeptPopup(tabConditionLl);
                break;
            case R.id.tab_condition_2_ll:
                selectTab(1);
                // Action 3 comes back to onOptionSelected as the illness filter, and action 4
                // comes back as the sort order.
                showOptionPopup(3, tabConditionLl);
                break;
            case R.id.tab_condition_3_ll:
                selectTab(2);
                showOptionPopup(4, tabConditionLl);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are ConsultInfoDTO. The detail screen gets the consult id from dto.consultInfo and
        // an empty second argument.
        ConsultInfoDTO dto = (ConsultInfoDTO) consultAdapter.getItem(position);
        ActivityNavigator.startActivity(ConsultDetailsActivity2.class, dto.consultInfo.id, "");
    }

    private void selectTab(int idx) {
        for (int i = 0; i < tabConditionsTv.length; i++) {
            tabConditionsTv[i].setSelected(i==idx);
        }
    }

    @Override
    protected void onDeptSelected(DeptsMinorRes item, boolean fromAll) {
        // fromAll is not read here: any department choice filters by item.id and reloads.
        tabConditionsTv[0].setText(item.deptName);
        consultListRequest.filterByDept(item.id);
        this.onRetry();
    }

    @Override
    public void onOptionSelected(int action, String name, int id) {
        switch (action) {
            case 3:
                tabConditionsTv[1].setText(name);
                // The illness filter uses the option's display name, while the sort order below
                // uses its numeric id.
                consultListRequest.filterByIllness(name);
                this.onRetry();
                break;
            case 4:
                tabConditionsTv[2].setText(name);
                consultListRequest.setSortOrder(id);
                this.onRetry();
                break;
        }
    }

    /**
     * Both refresh and load-more call onRetry with no page argument. Page state lives in
     * consultListRequest, which onBack queries.
     */
    class LoadMoreListener implements RefreshMoreList.LoadListener{
        @Override
        public void onLoading(boolean isLoadMore) {
            onRetry();
        }
    }

    @Override
    public void onBack(int action, Object obj, String msg, String server) {
        switch (action) {
            case ConsultList.LIST_CODE:
                List<ConsultInfoDTO> list = (List<ConsultInfoDTO>) obj;
                // The first page replaces the adapter's rows and later pages are appended.
                // Load-more stays enabled only while hasNextPage reports more.
                if (consultListRequest.isFirstPage()) {
                    consultAdapter.setData(list);
                } else {
                    consultAdapter.addAll(list);
                }
                lv.setLoadMore(consultListRequest.hasNextPage());
                hideLoadingLayout();
                break;

            case ConsultBusiness.BUSINESS_CODE:
                // When server equals "4", an empty toast is shown and the list reloads. Any other
                // value changes nothing.
                if (server.equals("4")) {
                    ToastUtils.showToast("");
                    this.onRetry();
                }
                break;

            case ConsultBusiness.BUSINESS_CODE_WITH_ARG:
                break;

            default:
                stopLoading();
                break;
        }
        // Runs for every action, so the list's refresh state also ends after failures.
        lv.OnRenovationComplete();
        // The server value is replaced by an empty string before the base pager sees it.
        super.onBack(action, obj, msg, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(TextTag tag) {
        // Events tagged for another class are ignored.
        if (!tag.toCompareTag(getClass())) {
            return;
        }
        switch (tag.type) {
            case 8:
                // Type 8 passes title, value and content to the adapter. Other types are ignored.
                consultAdapter.updateCounts(tag.title, tag.value, tag.content);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 点赞
     */
    @Override
    public void onPraise(ConsultInfoDTO item) {
        if (consultActionRequest == null) {
            // Created on the first like and reused for later ones.
            consultActionRequest = new ConsultBusiness(this);
        }
        // Sends business action 3 with the item's consult id.
        consultActionRequest.setBusinessAction(3, item.getConsultId());
        consultActionRequest.request(String.valueOf(4));
    }
}
