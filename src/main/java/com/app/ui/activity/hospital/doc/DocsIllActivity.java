/*
 * Lists doctors from a paged DocList request. The second bar item opens MinePlusActivity, and
 * tapping a doctor opens PlusApplyActivity with that DocRes. onBack replaces the rows when the
 * current page number is "1", appends them otherwise, and keeps load-more on only while another
 * page exists. A pull-to-refresh resets paging before resending.
 */
package com.app.ui.activity.hospital.doc;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.doc.DocList;
import com.app.net.res.doc.DocRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.hospital.plus.MinePlusActivity;
import com.app.ui.activity.hospital.plus.PlusApplyActivity;
import com.app.ui.adapter.eye.minedoc.DocsIllAdapter;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.List;

public class DocsIllActivity extends NormalActionBar implements AdapterView.OnItemClickListener {
    @BindView(R.id.lv)
    RefreshMoreList lv;

    private DocsIllAdapter adapter;
    private DocList docListManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_docs_ill, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "");
        // This is the text of the second bar item; option handles taps on it.
        setBarTvText(2, "我的加号");
        ButterKnife.bind(this);
        adapter = new DocsIllAdapter();
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        lv.setOnLoadingListener(new DocsIllLoadListener());
        docListManager = new DocList(this);
        doRequest();
    }


    @Override
    protected void option() {
        ActivityNavigator.startActivity(MinePlusActivity.class);
    }

    @Override
    protected void doRequest() {
        docListManager.request();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBack(int backCode, Object obj, String resultNote, String resultSource) {
        switch (backCode) {
            case 300:
                loadingSucceed();
                List<DocRes> docs = (List<DocRes>) obj;
                // The page number is compared as the string "1": a match replaces the rows, and
                // any other value appends them.
                if ("1".equals(docListManager.getCurrentPageNum())) {
                    adapter.setData(docs);
                } else {
                    adapter.addAll(docs);
                }
                // Load-more stays on only while hasNextPage reports another page.
                lv.setLoadMore(docListManager.hasNextPage());
                break;
            default:
                // Any backCode other than 300 shows the failed state and leaves the rows as they
                // were.
                loadingFailed();
                break;
        }
        // Runs for every backCode, so the list's refresh or loading state always ends.
        lv.OnRenovationComplete();
        // resultSource is passed to super as an empty string.
        super.onBack(backCode, obj, resultNote, "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the AdapterView, which maps the clicked position to the
        // adapter's item.
        DocRes item = (DocRes) parent.getItemAtPosition(position);
        ActivityNavigator.startActivity(PlusApplyActivity.class, "", item);
    }

    class DocsIllLoadListener implements RefreshMoreList.LoadListener {

        @Override
        public void onLoading(boolean isQue) {
            // a pull-to-refresh starts again from the first page
            if (isQue) {
                docListManager.resetPage();
            }
            doRequest();
        }
    }
}
