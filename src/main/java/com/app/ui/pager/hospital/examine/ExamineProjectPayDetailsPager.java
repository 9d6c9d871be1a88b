/*
 * Shows a read-only list of completed project payments for one patient record, loaded once when
 * the content view is built. The IllPatRes given to the constructor feeds both the adapter and the
 * request parameters (hospital id, ID card and record). Results arrive in onBack, which fills the
 * adapter or shows the no-data state, and then always passes the callback on to the base pager.
 */
package com.app.ui.pager.hospital.examine;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.pay.project.ProjectPayCompleteTask;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.hospital.examine.ProjectPayDetailsAdapter;
import com.app.ui.pager.BasePager2;
import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

import java.util.List;

/**
 * Desc: 执行详情list
 */
public class ExamineProjectPayDetailsPager extends BasePager2 {
    @BindView(R.id.lv)
    RefreshMoreList lv;

    private ProjectPayDetailsAdapter detailsAdapter;

    private ProjectPayCompleteTask detailsRequest;
    private IllPatRes patRes;

    public ExamineProjectPayDetailsPager(BaseActivity context, IllPatRes patRes) {
        super(context, true);
        this.patRes = patRes;
    }

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_list_refresh_no_divider, null);
        ButterKnife.bind(this, view);

        lv.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Passing null leaves the list without a load handler, so it never asks for more pages.
        // The single request started below is all the data this pager loads.
        lv.setOnLoadingListener(null);

        detailsAdapter = new ProjectPayDetailsAdapter(patRes);
        lv.setAdapter(detailsAdapter);

        detailsRequest = new ProjectPayCompleteTask(this);
        // The request must be built and given its parameters before onRetry runs, because onRetry
        // dereferences detailsRequest.
        detailsRequest.setParams(patRes.hosId, patRes.commpatIdcard, patRes.getCompatRecord());
        onRetry();
        return view;
    }

    @Override
    public void onRetry() {
        detailsRequest.request();
    }

    @Override
    public void onBack(int action, Object obj, String msg, String server) {
        switch (action) {
            case 300:
                List list = (List) obj;
                // A null or empty result shows the no-data state and leaves the adapter untouched,
                // so any rows it already held stay in it.
                if(list==null || list.size()==0){
                    showNoData(true);
                } else {
                    detailsAdapter.setData(list);
                    hideLoadingLayout();
                }
                break;

            // Any other action only ends the loading indicator, and the adapter keeps what it had.
            default:
                stopLoading();
                break;
        }
        super.onBack(action, obj, msg, server);
    }
}
