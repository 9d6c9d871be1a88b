/*
 * Shows the paged list of consumption records. PayRecordRequest keeps the page state: a pull to
 * refresh resets it before requesting, and loading more requests the next page. onBack replaces
 * the adapter's data for the first page and appends otherwise.
 */
package com.app.ui.activity.pay;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.pay.PayRecordRequest;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.pay.PayRecordAdater;
import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

import java.util.List;

/**
 * 消费记录
 */
public class PayRecordActivity extends NormalActionBar {
    @BindView(R.id.lv)
    RefreshMoreList lv;
    private PayRecordAdater adapter;
    private PayRecordRequest payManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list, true);
        setBarBack();
        setBarColor();
        setBarTvText(1, "消费记录");
        ButterKnife.bind(this);
        lv.setOnLoadingListener(new RefreshListener());
        adapter = new PayRecordAdater();
        lv.setAdapter(adapter);
        payManager = new PayRecordRequest(this);
        doRequest();
    }


    @Override
    protected void doRequest() {
        payManager.request();
    }

    @Override
    public void onBack(int what, Object object, String url, String error) {
        switch (what) {
            case 300:
                List list = (List) object;
                // The first page replaces the data, so a refresh drops the old rows.
                if (payManager.isFirstPage()) {
                    adapter.setData(list);
                } else {
                    adapter.addAll(list);
                }
                // Load-more stays enabled only while the request reports another page.
                lv.setLoadMore(payManager.hasNextPage());
                // Passes true when the first page came back empty.
                loadingSucceed(payManager.isFirstPage() && list.size() == 0);
                break;
            default:
                loadingFailed();
                break;

        }
        // Called after both outcomes, so the list's refresh state ends either way.
        lv.OnRenovationComplete();
        super.onBack(what, object, url, error);
    }

    class RefreshListener implements RefreshMoreList.LoadListener {
        @Override
        public void onLoading(boolean isRefresh) {
            if (isRefresh) {
                payManager.resetPage();
            }
            doRequest();
        }
    }
}
