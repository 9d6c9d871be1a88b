/*
 * Edits one of four health-history texts, chosen by the integer in extra "arg0": 0 disease, 1
 * past, 2 family, 3 allergy. The editor starts from the RecordHistoryRes passed as "bean".
 * initview sets the title, prompt and starting text, and option sends the edited text with the
 * type through RecordHistoryUpdateRequest. On result 300 onBack posts a type 4 RecordTag with the
 * text and closes, and RecordsActivity stores it in the field it last opened.
 */
package com.app.ui.activity.pat.record;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.manager.pat.record.RecordHistoryUpdateRequest;
import com.app.net.res.pat.record.RecordHistoryRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.tag.RecordTag;
import com.app.ui.view.MaxEditextLayout;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

public class RecordHistoryActivity extends NormalActionBar {


    int type;
    @BindView(R.id.type_name_tv)
    TextView typeNameTv;
    @BindView(R.id.max_editext_layout)
    MaxEditextLayout etLayout;

    private RecordHistoryRes recordResult;
    private RecordHistoryUpdateRequest manager;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_history);
        ButterKnife.bind(this);
        setBarBack();
        // Integer.valueOf throws NumberFormatException if the extra is null or not a whole number.
        type = Integer.valueOf(getStringExtra("arg0"));
        recordResult = (RecordHistoryRes) getObjectExtra("bean");
        setBarColor();
        // The 200-character limit matches the hint text set below.
        etLayout.setMaxLength(200);
        etLayout.setHintText("请输入病历详情（200字内）");
        initview();
        setBarTvText(2, "保存");
    }

    @Override
    protected void option() {
        // Created on the first save and reused for any later save on this screen.
        if (manager == null) {
            manager = new RecordHistoryUpdateRequest(this);
        }
        // Kept in a field because onBack forwards this exact text rather than anything from the
        // reply.
        content = etLayout.getText().toString();
        manager.setHistoryField(type, content);
        dialogShow();
        manager.request();
    }

    private void initview() {
        // A type outside 0 to 3 leaves the title, prompt and text unset.
        switch (type) {
            case 0:
                setBarTvText(1, "所患疾病");
                typeNameTv.setText("请输入所患疾病");
                etLayout.setText(recordResult.getPresentingComplaint());
                break;
            case 1:

                setBarTvText(1, "既往史");
                typeNameTv.setText("请输入既往史");
                etLayout.setText(recordResult.getPastHistory());
                break;
            case 2:

                setBarTvText(1, "家族史");
                typeNameTv.setText("请输入家族史");
                etLayout.setText(recordResult.getFamilyHistory());
                break;
            case 3:

                setBarTvText(1, "过敏史");
                typeNameTv.setText("请输入过敏史");
                etLayout.setText(recordResult.getAllergyHistory());
                break;
        }
    }

    @Override
    public void onBack(int what, Object event, String url, String method) {
        dialogDismiss();
        // 300: the history field was saved; pass the new text to the record list
        if (what == 300) {
            RecordTag recordTag = new RecordTag();
            recordTag.cls = RecordsActivity.class;
            recordTag.type = 4;
            // The date field carries the edited history text.
            recordTag.date = content;
            EventBus.getDefault().post(recordTag);
            finish();
        }
        super.onBack(what, event, url, method);
    }
}
