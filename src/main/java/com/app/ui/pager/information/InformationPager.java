/*
 * Shows a paged list of news items for one plate id. onViewCreated connects the RefreshMoreList to
 * a HealthInformationAdapter and to an InformationsManager set up with that id, then sends the
 * first request. Each response returns through OnBack, which replaces or appends adapter data
 * depending on the manager's page state. Pull-to-refresh resets that page state before requesting
 * again, while load-more just asks for the next page.
 */
package com.app.ui.pager.information;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.app.net.manager.other.information.InformationsManager;
import com.app.net.res.eye.home.News;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.main.HealthInformationAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class InformationPager extends BaseViewPager {
    private RefreshMoreList lv;
    private InformationsManager informationsManager;
    private HealthInformationAdapter adapter;
    private String plateId;
    TextView emptyTv;

    public InformationPager(BaseActivity baseActivity, String plateId) {
        super(baseActivity,true);
        this.plateId = plateId;
    }

    @Override
    protected View onViewCreated() {
        View view = LayoutInflater.from(baseActivity).inflate(R.layout.view_list, null);
        lv =  (RefreshMoreList) view.findViewById(R.id.lv);
        emptyTv = (TextView) view.findViewById(R.id.empty_tv);
        lv.setOnLoadingListener(new LoadingListener());
        adapter = new HealthInformationAdapter();
        adapter.setSpace(true);
        lv.setAdapter(adapter);

        informationsManager = new InformationsManager(this);
        informationsManager.setData(plateId);
        doRequest();
        return view;
    }

    @Override
    public void doRequest() {
        informationsManager.doRequest();
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            // request succeeded
            case 300:
                List<News>datas= (List<News>) obj;
                // A null list is treated as empty, so the size() check below cannot fail.
                if(datas==null)datas=new ArrayList<News>();
                // A first-page response replaces the list; later pages are appended.
                if(informationsManager.isFirstPage()){
                    adapter.setData(datas);
                }else {
                    adapter.setAddData(datas);
                }
                // Load-more stays enabled only while the manager reports another page.
                lv.setLoadMore(informationsManager.isHavePageNext());
                // The empty text is shown only when the first page itself comes back empty.
                if(informationsManager.isFirstPage() && datas.size()==0){
                    emptyTv.setVisibility(View.VISIBLE);
                }else {
                    emptyTv.setVisibility(View.GONE);
                }
                loadingSucceed();
                break;
            // Any code other than 300 counts as a failure.
            default:
                loadingFailed();
                break;
        }
        // This runs after the switch on both paths, so the list's pending refresh or load-more
        // ends either way.
        lv.OnRenovationComplete();
        super.OnBack(what, obj, msg, other);
    }

    class LoadingListener implements RefreshMoreList.OnLoadingListener{

        @Override
        public void onLoading(boolean isPullRefresh) {
            if(isPullRefresh){
                // Resetting the pager first makes the next response a first page, so it replaces
                // the data instead of being appended.
                informationsManager.setPagerRest();
            }
            doRequest();
        }
    }


}
