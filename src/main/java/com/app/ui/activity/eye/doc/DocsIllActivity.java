/*
 * Lists doctors for "复诊加号" in a list that supports pull-to-refresh and load-more, with pages
 * fetched by DocListManager. Its OnBack replaces the list for page "1" and appends for later
 * pages. Tapping a doctor opens PlusApplyActivity with that doctor, and the action-bar option
 * opens MinePlusActivity. A refresh resets the manager's paging before requesting again.
 */
package com.app.ui.activity.eye.doc;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.doc.DocListManager;
import com.app.net.res.doc.DocRes;
import com.app.ui.activity.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.eye.plus.MinePlusActivity;
import com.app.ui.activity.eye.plus.PlusApplyActivity;
import com.app.ui.adapter.eye.minedoc.DocsIllAdapter;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;

import java.util.List;

public class DocsIllActivity extends NormalActionBar implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    RefreshMoreList lv;

    private DocsIllAdapter adapter;

    private DocListManager docListManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docs_ill,true);
        setBarColor();
        setBarBack();
        setBarTvText(1,"复诊加号");
        setBarTvText(2,"我的加号");
        ButterKnife.bind(this);

        adapter = new DocsIllAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        // A single listener handles both pull-to-refresh and load-more and tells them apart with
        // its isRefresh flag.
        lv.setOnLoadingListener(new LoadingListener());

        docListManager = new DocListManager(this);

        doRequest();
    }

    @Override
    protected void option() {
        ActivityNavigator.startActivity(MinePlusActivity.class);
    }

    @Override
    protected void doRequest() {
        docListManager.doRequest();
    }


    @Override
    public void OnBack(int reqCode, Object resObj, String error, String other) {
        switch (reqCode) {
            // Code 300 carries a page of doctors; for example, after a refresh the page is "1" and
            // the data replaces the list, and the next load-more brings page "2", which is
            // appended.
            case 300:
                loadingSucceed();
                List<DocRes> datas = (List<DocRes>) resObj;

                if ("1".equals(docListManager.getPageNumber()))
                    adapter.setData(datas);
                else
                    adapter.setAddData(datas);

                // Load-more stays enabled only while the manager reports a further page.
                lv.setLoadMore(docListManager.isHavePageNext());
                break;
            default:
                loadingFailed();
                break;
        }
        // Called after both success and failure, so the list's refresh state ends either way.
        lv.OnRenovationComplete();
        // Passes an empty string instead of the received other value.
        super.OnBack(reqCode, resObj, error, "");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The item comes from the list view by position and is cast to DocRes, the type the
        // adapter was filled with.
        DocRes docRes = (DocRes) adapterView.getItemAtPosition(position);
        ActivityNavigator.startActivity(PlusApplyActivity.class,"1",docRes);
    }

    class LoadingListener implements RefreshMoreList.OnLoadingListener{

        @Override
        public void onLoading(boolean isRefresh) {
            // Resetting the pager makes the following request fetch the first page, whose result
            // then replaces the list in OnBack.
            if (isRefresh)
                docListManager.setPagerRest();
            doRequest();
        }
    }

}
