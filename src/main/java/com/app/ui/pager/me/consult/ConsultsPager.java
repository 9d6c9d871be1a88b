/*
 * Shows one filtered list of the user's consultations in a pager, pages through results from a
 * MyConsultList presenter, and patches rows when consultation events arrive. createContentView
 * builds the list and adapter, creates the presenter with the consultType filter and issues the
 * first request. Pull-to-refresh and load-more both go through onRetry, and the presenter's
 * replies come back to onBack, which replaces or appends rows. onSelectDialogOpen receives event
 * codes and, depending on the filter, updates a row in place, drops it, or reloads from the first
 * page. The adapter and presenter exist only after createContentView has run.
 */
package com.app.ui.pager.me.consult;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.consult.MyConsultList;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.hospital.consult.ConsultDetailsActivity2;
import com.app.ui.adapter.hospital.query.QueryMeAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;
import com.app.utiles.other.NumberUtils;
import com.gj.eye.patient.R;

import java.util.List;

public class ConsultsPager extends BasePager2 implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    RefreshMoreList lv;

    /**
     * Holds the paging position. Calling resetPage before a request makes the next result count as
     * the first page, and onBack uses that to choose between replacing and appending rows.
     */
    private MyConsultList presenter;

    /**
     * Filter code passed to both the adapter and the presenter. onSelectDialogOpen branches on its
     * values 0, 1, 2 and 3 to decide how each event changes the visible list.
     */
    private int consultType;

    private QueryMeAdapter adapter;

    public ConsultsPager(BaseActivity activity, int ct) {
        super(activity, true);
        consultType = ct;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_list, null);
        ButterKnife.bind(this, view);
        adapter = new QueryMeAdapter(activity, consultType);
        lv.setAdapter(adapter);
        lv.setOnLoadingListener(new LoadingListener());
        lv.setOnItemClickListener(this);
        // The presenter is given this pager as its callback target, so its results arrive in
        // onBack.
        presenter = new MyConsultList(this);
        // The filter must be set before the first request below so that the initial page is
        // already filtered.
        presenter.setStatusFilter(consultType);
        onRetry();
        return view;
    }

    @Override
    public void onRetry() {
        // Asks the presenter for its current page; the answer comes back through onBack.
        presenter.request();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked position is read straight from the adapter, and the detail screen is opened
        // with the nested consultInfo id of that row.
        ConsultInfoDTO dto = (ConsultInfoDTO) adapter.getItem(position);
        ActivityNavigator.startActivity(ConsultDetailsActivity2.class, dto.consultInfo.id);
    }

    class LoadingListener implements RefreshMoreList.LoadListener {

        @Override
        public void onLoading(boolean isTopLoad) {
            // A top (pull-down) load restarts from the first page, so onBack replaces the rows. A
            // bottom load keeps the page position and requests the next page, which onBack
            // appends.
            if (isTopLoad) {
                presenter.resetPage();
            }
            onRetry();
        }
    }

    @Override
    public void onBack(int what, Object obj, String msg, String param) {
        // page list result
        if (what != MyConsultList.MY_LIST_CODE) {
            // Any other result code only stops the loading indicator and leaves the rows
            // unchanged.
            stopLoading();
        } else {
            List<ConsultInfoDTO> data = (List<ConsultInfoDTO>) obj;
            // The first page replaces the whole list, so a refresh drops rows that no longer
            // match; later pages are appended.
            if (presenter.isFirstPage()) {
                adapter.setData(data);
            } else {
                adapter.addAll(data);
            }
            lv.setLoadMore(presenter.hasNextPage());
            // The empty view shows only when the first page comes back with zero rows. An empty
            // later page keeps the rows already shown.
            showNoData((presenter.isFirstPage()) && (data.size() == 0));
        }
        // Runs in both branches so the refresh or load-more indicator always finishes, and
        // super.onBack then applies the base pager's handling of the same result.
        lv.OnRenovationComplete();
        super.onBack(what, obj, msg, param);
    }

    @Override
    public void onSelectDialogOpen(String... args) {
        // Events that arrive before createContentView has built the adapter are dropped. args[0]
        // is the event code and args[1] identifies the row for the adapter; codes 1 and 8 also
        // read args[2], so those need three entries.
        if (adapter == null) return;
        int eventType = NumberUtils.toInt(args[0]);
        Logger.log("我的咨询", eventType + "");
        switch (eventType) {
            case 1:
                adapter.markRead(args[1], args[2]);
                break;
            case 2:
                // Under filter 0 the row is updated in place. When markEnded returns false, the
                // list is reloaded from page one instead.
                if (consultType == 0) {
                    if (!adapter.markEnded(args[1])) {
                        presenter.resetPage();
                        onRetry();
                    }
                }
                // For this code, filter 2 drops the row and filter 3 reloads. The other filters
                // leave the list as it is, apart from the filter 0 handling above.
                if (consultType == 2) {
                    adapter.removeConsult(args[1]);
                } else if (consultType == 3) {
                    presenter.resetPage();
                    onRetry();
                }
                break;
            case 3:
                // Code 3 removes the row only under filter 1. Every other filter, including 0,
                // reloads the whole list.
                if (consultType == 1) {
                    adapter.removeConsult(args[1]);
                } else {
                    presenter.resetPage();
                    onRetry();
                }
                break;
            case 4:
                // Code 4 under filter 0 follows the same update-or-reload pattern with markClosed,
                // and filter 3 removes the row.
                if (consultType == 0) {
                    if (!adapter.markClosed(args[1])) {
                        presenter.resetPage();
                        onRetry();
                    }
                }
                if (consultType == 3) {
                    adapter.removeConsult(args[1]);
                }
                break;
            case 5:
                if (consultType == 0) {
                    if (!adapter.markCancelled(args[1])) {
                        presenter.resetPage();
                        onRetry();
                    }
                }
                if (consultType == 1) {
                    adapter.removeConsult(args[1]);
                }
                break;
            // Code 8 passes args[2] along with the row to addReply. Filters 0 and 2 both try the
            // in-place update and fall back to a reload.
            case 8:
                if (consultType == 0) {
                    if (!adapter.addReply(args[1], args[2])) {
                        presenter.resetPage();
                        onRetry();
                    }
                }
                if (consultType == 2) {
                    if (!adapter.addReply(args[1], args[2])) {
                        presenter.resetPage();
                        onRetry();
                    }
                }
                break;
            case 10:
                if (consultType == 0) {
                    if (!adapter.markPending(args[1])) {
                        presenter.resetPage();
                        onRetry();
                    }
                }
                if (consultType == 1) {
                    adapter.removeConsult(args[1]);
                }
                break;
            // Code 11 always reloads, whatever the filter.
            case 11:
                presenter.resetPage();
                onRetry();
                break;
            case 12:
                if (consultType == 0) {
                    if (!adapter.markCancelled(args[1])) {
                        presenter.resetPage();
                        onRetry();
                    }
                }
                if (consultType == 2) {
                    adapter.removeConsult(args[1]);
                }
                break;
            case 13:
                if (consultType == 0) {
                    if (!adapter.markCancelled(args[1])) {
                        presenter.resetPage();
                        onRetry();
                    }
                }
                if (consultType == 1) {
                    adapter.removeConsult(args[1]);
                }
                break;
        }
    }
}
