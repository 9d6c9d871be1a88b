/*
 * Shows the patient's health file: a header with profile data and four history texts, above a
 * paged list of records. Loading runs in two steps. The first doRequest sends RecordInfoRequest;
 * its result fills the header and creates RecordListRequest, and later doRequest calls page
 * through the list. Header rows open RecordHistoryActivity, and list items or the add button open
 * RecordDetailActivity. Those screens report back through RecordTag events, received while
 * registered between onCreate and onDestroy. index and updateHistoryType remember what was opened,
 * so the event is applied to it.
 */
package com.app.ui.activity.pat.record;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.pat.record.RecordInfoRequest;
import com.app.net.manager.pat.record.RecordListRequest;
import com.app.net.res.pat.account.Pat;
import com.app.net.res.pat.record.RecordHistoryRes;
import com.app.net.res.pat.record.RecordVoRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.adapter.pat.record.HealthRecordAdapter;
import com.app.ui.tag.RecordTag;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gj.eye.patient.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordsActivity extends NormalActionBar implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Stays null until the info result arrives; doRequest uses that null to choose which request
     * to send.
     */
    private RecordListRequest manager;
    private RecordInfoRequest recordsHistoryManager;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    private HealthRecordAdapter adapter;
    View headView;
    private Pat pat;
    private RecordHistoryRes recordHistoryRes;

    TextView patNameTv;
    ImageView patPicIv;
    TextView patSexOldAddressTv;
    TextView patNicknameTv;
    TextView historyIllTv;
    TextView historyPastTv;
    TextView historyFamilyTv;
    TextView historyAllergicTv;

    /**
     * Adapter position of the last opened record; type 2 and 3 events delete or replace the item
     * at this position.
     */
    private int index;
    /**
     * Last clicked history row, numbered 0 to 3 as in RecordHistoryActivity; a type 4 event writes
     * into this field.
     */
    private int updateHistoryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_records, true);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without it the RecordTag subscriber below never
        // runs.
        EventBus.getDefault().register(this);
        setBarBack();
        setBarTvText(1, "健康档案");
        setBarColor();
        pat = baseApplication.getPat();
        // Empty placeholder so header clicks before the info result still pass a non-null object.
        recordHistoryRes = new RecordHistoryRes();

        addHeandView();
        adapter = new HealthRecordAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        setPatData();
        recordsHistoryManager = new RecordInfoRequest(this);
        doRequest();
    }

    // Loads the history first; the record list manager exists only after that
    @Override
    protected void doRequest() {
        if (manager != null) {
            manager.request();
        } else {
            recordsHistoryManager.request();
        }
    }

    /**
     * Header rows use this activity as click listener, so their ids share the onClick switch with
     * the add button.
     */
    private void addHeandView() {
        headView = View.inflate(this, R.layout.item_record_head, null);
        patNicknameTv = (TextView) headView.findViewById(R.id.pat_nickname_tv);
        patPicIv = (ImageView) headView.findViewById(R.id.pat_pic_iv);
        patNameTv = (TextView) headView.findViewById(R.id.pat_name_tv);
        patSexOldAddressTv = (TextView) headView.findViewById(R.id.pat_sex_old_address_tv);
        headView.findViewById(R.id.history_ill_ll).setOnClickListener(this);
        historyIllTv= (TextView) headView.findViewById(R.id.history_ill_tv);
        headView.findViewById(R.id.history_past_ll).setOnClickListener(this);
        historyPastTv= (TextView) headView.findViewById(R.id.history_past_tv);
        headView.findViewById(R.id.history_family_ll).setOnClickListener(this);
        historyFamilyTv= (TextView) headView.findViewById(R.id.history_family_tv);
        headView.findViewById(R.id.history_allergic_ll).setOnClickListener(this);
        historyAllergicTv= (TextView) headView.findViewById(R.id.history_allergic_tv);
    }

    /**
     * Joins the entries of pat.getData() with three spaces. Empty entries before the first
     * non-empty one vanish because text stays empty; for example, ["", "a", "b"] gives "a   b".
     */
    private void setPatData() {
        ImageLoader.loadImage(this, pat.patAvatar, pat.getDefaultIcon(), patPicIv);
        patNameTv.setText("姓名：" + pat.patName);
        patNicknameTv.setText(pat.patNickname);
        patNicknameTv.setVisibility(TextUtils.isEmpty(pat.patNickname) ? View.GONE : View.VISIBLE);
        String[] data = pat.getData();
        String text = "";
        for (int i = 0; i < data.length; i++) {
            text = TextUtils.isEmpty(text) ? data[i] : text + "   " + data[i];
        }
        patSexOldAddressTv.setText(text);
    }

    /**
     * Records with canOper open in modify mode, all others in read-only check mode, each with the
     * record as extra.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecordVoRes item = this.adapter.getItem(position);
        index = position;
        if (item.canOper) {
            ActivityNavigator.startActivity(RecordDetailActivity.class, "modify", this.adapter.getItem(position));
        } else {
            ActivityNavigator.startActivity(RecordDetailActivity.class, "check", this.adapter.getItem(position));
        }
    }

    @OnClick({R.id.record_add_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.record_add_btn:
                ActivityNavigator.startActivity(RecordDetailActivity.class, "add");
                break;
            case R.id.history_ill_ll:
                updateHistoryType = 0;
                ActivityNavigator.startActivity(RecordHistoryActivity.class,String.valueOf(updateHistoryType),recordHistoryRes);
                break;
            case R.id.history_past_ll:
                updateHistoryType = 1;
                ActivityNavigator.startActivity(RecordHistoryActivity.class,String.valueOf(updateHistoryType),recordHistoryRes);
                break;
            case R.id.history_family_ll:
                updateHistoryType = 2;
                ActivityNavigator.startActivity(RecordHistoryActivity.class,String.valueOf(updateHistoryType),recordHistoryRes);
                break;
            case R.id.history_allergic_ll:
                updateHistoryType = 3;
                ActivityNavigator.startActivity(RecordHistoryActivity.class,String.valueOf(updateHistoryType),recordHistoryRes);
                break;
        }
    }

    /**
     * Header data comes from the info result. A null reply becomes an empty RecordHistoryRes, and
     * null fields show as empty text. The result then creates the list manager and calls
     * doRequest, which now requests the first page. Result 300 is a page: the first page replaces
     * the data, later pages append, and load more stays on only while hasNextPage is true. Any
     * other code marks loading as failed. loadMoreComplete runs in every case.
     */
    @Override
    public void onBack(int what, Object event, String url, String method) {
        switch (what){
            case RecordInfoRequest.SUBMIT_CODE:
                recordHistoryRes = (RecordHistoryRes) event;
                if( recordHistoryRes == null){
                    recordHistoryRes = new RecordHistoryRes();
                }
                historyIllTv.setText(recordHistoryRes.presentingComplaint == null ? "" : recordHistoryRes.presentingComplaint);
                historyPastTv.setText(recordHistoryRes.pastHistory == null ? "" : recordHistoryRes.pastHistory );
                historyFamilyTv.setText(recordHistoryRes.familyHistory == null ? "" : recordHistoryRes.familyHistory);
                historyAllergicTv.setText(recordHistoryRes.allergyHistory == null ? "" : recordHistoryRes.allergyHistory);
                String userid= baseApplication.getPat().id;
                manager = new RecordListRequest(this);
                manager.setPatId(userid);
                doRequest();
                break;
            case 300:
                List<RecordVoRes> items = (List<RecordVoRes>) event;
                if (manager.isFirstPage()) {
                    adapter.setNewData(items);
                } else {
                    adapter.addData(items);
                }
                adapter.setEnableLoadMore(manager.hasNextPage());
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        adapter.loadMoreComplete();
        super.onBack(what, event, url, method);
    }

    /**
     * Ignores tags that toCompareTag rejects for this class name. Type 1 adds the new record, 2
     * deletes the item at index, 3 replaces it, and 4 updates a history text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(RecordTag recordTag) {
        if (!recordTag.toCompareTag(this.getClass().getName())) {
            return;
        }
        switch (recordTag.type) {
            case 1:
                adapter.addRecord(recordTag.record);
                break;
            case 2:
                adapter.delete(index);
                // Refills the list from the first page when more pages exist and fewer than 20
                // items are counted; for example, deleting one of 20 leaves 19 and triggers a
                // reload.
                if (manager.hasNextPage() && adapter.getItemCount() < 20) {
                    manager.resetPage();
                    doRequest();
                }
                break;
            case 3:
                adapter.update(index, recordTag.record);
                break;
            case 4:
                setRecordUptate(recordTag.date);
                break;
        }
    }

    /**
     * Writes the text both to the header view and to recordHistoryRes, so the next
     * RecordHistoryActivity opens with the new value.
     */
    public void setRecordUptate(String date){
        switch (updateHistoryType) {
            case 0:
               historyIllTv.setText(date);
                recordHistoryRes.presentingComplaint = date;
                break;
            case 1:
                historyPastTv.setText(date);
                recordHistoryRes.pastHistory = date;
                break;
            case 2:
                historyFamilyTv.setText(date);
                recordHistoryRes.familyHistory = date;
                break;
            case 3:
                historyAllergicTv.setText(date);
                recordHistoryRes.allergyHistory = date;
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Before the info result arrives, manager is null, so this resends the info request instead of
     * fetching a page.
     */
    @Override
    public void onLoadMoreRequested() {
        doRequest();
    }
}
