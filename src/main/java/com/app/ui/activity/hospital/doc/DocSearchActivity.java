/*
 * Searches doctors by keyword as the user types. Each text change sets the keyword on a
 * SearchDocList request and sends it, and onBack replaces the rows for a first-page response or
 * appends them for a later page. Load-more from the list calls doRequest, which resends the same
 * request object. Tapping a row opens DocCardActivity with that doctor's id, and a Handler message
 * posted 300 ms after creation shows the keyboard for the search field.
 */
package com.app.ui.activity.hospital.doc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.doc.SearchDocList;
import com.app.net.res.doc.DocRes;
import com.app.ui.activity.action.SearchActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.adapter.hospital.query.QueryDocAdapter2;
import com.app.ui.view.refresh.RefreshMoreList;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class DocSearchActivity extends SearchActionBar implements AdapterView.OnItemClickListener {
    @BindView(R.id.doc_search_empty_tv)
    TextView docSearchEmptyTv;
    @BindView(R.id.lv)
    RefreshMoreList lv;

    private QueryDocAdapter2 adapter2;
    private SearchDocList searchDocListManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_search);
        ButterKnife.bind(this);
        adapter2 = new QueryDocAdapter2();
        lv.setAdapter(adapter2);
        lv.setOnLoadingListener(new DocSearchLoadListener());
        lv.setOnItemClickListener(this);
        searchDocListManager = new SearchDocList(this);
        setCompileListener(new BaseActivity.TextWatcherForwarder());
        docSearchEmptyTv.setVisibility(View.GONE);
        // The message's what value is never read; any message delivered to this handler shows the
        // input method.
        new SearchInputHandler().sendEmptyMessageDelayed(1, 300);
    }

    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        String name = s.toString();
        // Clearing the text empties the list and hides the empty view without sending a request.
        if (TextUtils.isEmpty(name)) {
            docSearchEmptyTv.setVisibility(View.GONE);
            adapter2.setData(new ArrayList<DocRes>());
            return;
        }
        searchDocListManager.setKeyWord(name);
        searchDocListManager.request();
    }

    @Override
    protected void doRequest() {
        searchDocListManager.request();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBack(int backCode, Object obj, String resultNote, String resultSource) {
        switch (backCode) {
            case SearchDocList.REQUEST_CODE:
                List<DocRes> data = (List<DocRes>) obj;
                // A null or empty result clears the rows and shows the empty view only on the
                // first page. On later pages the shown rows stay and only load-more is turned off.
                if (data == null || data.size() == 0) {
                    if (searchDocListManager.isFirstPage()) {
                        docSearchEmptyTv.setText("");
                        docSearchEmptyTv.setVisibility(View.VISIBLE);
                        adapter2.allRemove();
                    }
                    lv.setLoadMore(false);
                } else {
                    // A first-page result replaces the rows; later pages are appended to them.
                    if (searchDocListManager.isFirstPage()) {
                        adapter2.setData(data);
                    } else {
                        adapter2.addAll(data);
                    }
                    docSearchEmptyTv.setVisibility(View.GONE);
                    // Load-more stays enabled only while the request reports another page.
                    lv.setLoadMore(searchDocListManager.hasNextPage());
                }
                break;
            default:
                break;
        }
        // Runs for every backCode, so the list's refresh or loading state always ends.
        lv.OnRenovationComplete();
        // super receives empty strings instead of resultNote and resultSource.
        super.onBack(backCode, obj, "", "");
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past the adapter's count are ignored, so getItem is called only for data
        // rows.
        if (position >= adapter2.getCount()) {
            return;
        }
        ActivityNavigator.startActivity(DocCardActivity.class, ((DocRes) adapter2.getItem(position)).id);
    }

    /**
     * Inner Handler whose only job is to show the soft keyboard for the search EditText.
     */
    class SearchInputHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setInputMethod(true, getEditText());
        }
    }

    /**
     * isQue is ignored: both pull-to-refresh and load-more resend the request with its current
     * state.
     */
    class DocSearchLoadListener implements RefreshMoreList.LoadListener {
        @Override
        public void onLoading(boolean isQue) {
            doRequest();
        }
    }
}
