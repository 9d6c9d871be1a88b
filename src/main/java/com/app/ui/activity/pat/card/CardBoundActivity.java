/*
 * Lists every hospital, marks the ones where one patient already has a card, and lets the user
 * bind a card at a tapped hospital. type "1" takes the patient from the application's account and
 * "2" from the bean extra; the patient's records are indexed by hospital id in hosIds. When
 * HospitalQuery replies, each hospital gets its card record from hosIds before the adapter is
 * filled. Tapping a row stores the hospital and runs the inherited checkBindState, with getCard
 * supplying the patient and hospital id. A successful bind reaches the cardBinding(record)
 * override, which refreshes the row and posts a PatRecordTag.
 */
package com.app.ui.activity.pat.card;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.hospital.registered.HospitalQuery;
import com.app.net.res.hospital.registered.YyghYyxx;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.account.AccountDetailsActivity;
import com.app.ui.adapter.pat.card.CardBoundAdapter;
import com.app.ui.tag.PatRecordTag;
import com.app.ui.view.refresh.RefreshMoreList;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 绑定就诊卡（所有医院）
 */
public class CardBoundActivity extends CardBindingActivity implements
        AdapterView.OnItemClickListener {

    private HospitalQuery hospitalsManager;// 查询全部医院

    private IllPatRes patRes;

    private HashMap<String, String> hosIds = new HashMap<String, String>();

    @BindView(R.id.lv)
    RefreshMoreList lv;
    private CardBoundAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_list, true);

        setBarColor();
        setBarBack();
        setBarTvText(1, "");
        ButterKnife.bind(this);
        type = getStringExtra("arg0");

        // For any type other than "1" or "2", records and patRes stay null.
        List<UserCommonPatRecord> records = null;
        if ("1".equals(type)) {
            patRes = baseApplication.getPat().getPatRes();
            // 有哪些就诊卡信息
            records = patRes.userCommonPatRecords;
        }
        if ("2".equals(type)) {
            patRes = (IllPatRes) getObjectExtra("bean");
            // 有哪些就诊卡信息
            records = patRes.userCommonPatRecords;
        }
        setHosIds(records);
        adapter = new CardBoundAdapter();
        // With a null loading listener the list has no load-more.
        lv.setOnLoadingListener(null);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        hospitalsManager = new HospitalQuery(this);
        doRequest();
    }

    /**
     * Maps bookHosId to the card record and skips empty records; a later record for the same
     * hospital overwrites an earlier one.
     */
    private void setHosIds(List<UserCommonPatRecord> records) {
        if (records == null || records.size() == 0) {
            return;
        }
        for (int i = 0; i < records.size(); i++) {
            UserCommonPatRecord record = records.get(i);
            String ill = record.compatRecord;
            if (!TextUtils.isEmpty(ill)) {
                hosIds.put(record.bookHosId, ill);
            }
        }
    }

    @Override
    protected void doRequest() {
        hospitalsManager.request();
    }

    @Override
    public void onBack(int what, Object obj, String arg1, String arg2) {
        switch (what) {
            case HospitalQuery.CODE_HOSPITAL:// 查询全部医院
                loadingSucceed();

                List<YyghYyxx> yyxxs = (List<YyghYyxx>) obj;
                if (yyxxs == null) {
                    yyxxs = new ArrayList<YyghYyxx>();
                }
                for (int i = 0; i < yyxxs.size(); i++) {
                    YyghYyxx hospital = yyxxs.get(i);
                    // Hospitals with no entry in hosIds get null, which clears any earlier value.
                    String compatRecord = hosIds.get(hospital.yyid);
                    hospital.compatRecord = compatRecord;
                }
                adapter.setData(yyxxs);

                loadingSucceed();
                break;
            case HospitalQuery.CODE_HOSPITAL_ALT:
                loadingFailed();
                break;
        }
        // super.onBack is CardBindingActivity's handler, which closes the progress dialog and
        // handles the check, create and bind replies.
        super.onBack(what, obj, arg1, arg2);
    }

    private String type;

    private YyghYyxx hospital;

    /**
     * Writes the tapped hospital's id into the patient's hosNewId and returns the same patient
     * object. It needs a prior onItemClick, since hospital is null before one.
     */
    @Override
    protected IllPatRes getCard() {
        patRes.hosNewId = hospital.yyid;
        return patRes;
    }

    @Override
    protected void cardBinding(UserCommonPatRecord record) {
        patRes.setPatRecord(record);
        // 更新界面就诊卡信息
        adapter.updateCompatRecord(record.compatRecord, record.bookHosId);
        PatRecordTag tag = new PatRecordTag();
        // For types other than "1" or "2", no target classes are set on the tag.
        if ("1".equals(type)) {
            tag.setClsName(AccountDetailsActivity.class, CardsActivity.class);
        }
        if ("2".equals(type)) {
            tag.setClsName(CardDetailsActivity.class, CardsActivity.class);
        }
        tag.type = 1;
        tag.patRecord = record;
        // The hospital name is looked up in the adapter by bookHosId and written into the record
        // that is posted.
        tag.patRecord.bookHosName = adapter.getHosNameById(record.bookHosId);
        EventBus.getDefault().post(tag);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        hospital = (YyghYyxx) adapter.getItem(position);
        checkBindState();
    }

}
