/*
 * Shows the details of one examination record. onCreate reads a title ("arg0") and a record id
 * ("arg1") from the launching intent, puts the title in the bar, gives the id to a
 * DocExamineDetails object and sends its request. onBack receives the result and passes it to
 * setData, which writes each response field into its bound view and has setExamineProject add one
 * row per item name. ButterKnife binds the views after setContentView, so the views exist before
 * any result is written to them.
 */
package com.app.ui.activity.hospital.doc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.doc.DocExamineDetails;
import com.app.net.res.doc.DocExamineDetailsRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.utiles.date.DateUtils;
import com.gj.eye.patient.R;

public class DocExamineDetailsActivity extends NormalActionBar {
    @BindView(R.id.examine_type_name_tv)
    TextView examineTypeNameTv;
    @BindView(R.id.examine_projects_ll)
    LinearLayout examineProjectsLl;
    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.pat_phone_tv)
    TextView patPhoneTv;
    @BindView(R.id.pat_number_id_tv)
    TextView patNumberIdTv;
    @BindView(R.id.pat_card_id_tv)
    TextView patCardIdTv;
    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.doc_time_tv)
    TextView docTimeTv;
    @BindView(R.id.ill_main_tv)
    TextView illMainTv;
    @BindView(R.id.ill_diagnose_tv)
    TextView illDiagnoseTv;
    @BindView(R.id.ill_remark_tv)
    TextView illRemarkTv;

    @BindView(R.id.ill_type_content_tv)
    TextView illTypeContentTv;

    /**
     * Created in onCreate and given the record id there, before doRequest first calls request on
     * it.
     */
    private DocExamineDetails manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_details, true);
        ButterKnife.bind(this);
        setBarBack();
        setBarColor();
        // The first extra becomes the bar title, and the second is the record id sent with the
        // request.
        String name = getStringExtra("arg0");
        String id = getStringExtra("arg1");
        setBarTvText(1, name);
        manager = new DocExamineDetails(this);
        manager.setId(id);
        doRequest();
    }

    @Override
    protected void doRequest() {
        // Each call sends the request again with the id set in onCreate.
        manager.request();
    }

    private void setData(DocExamineDetailsRes res) {

        // Only records of type "INSPECT" show the sample type. For any other type, the content
        // view and the ill_type_tv and ill_type_view views are all hidden.
        if ("INSPECT".equals(res.type)) {
            illTypeContentTv.setText(res.sampleType);
        } else {
            illTypeContentTv.setVisibility(View.GONE);
            findViewById(R.id.ill_type_tv).setVisibility(View.GONE);
            findViewById(R.id.ill_type_view).setVisibility(View.GONE);
        }

        String symptom = res.symptom;
        // TextUtils.isEmpty treats null and "" alike, so a null symptom is written as "".
        symptom = TextUtils.isEmpty(symptom) ? "" : symptom;
        illMainTv.setText(symptom);
        illDiagnoseTv.setText(res.diagnosis);
        String remark = res.remark;
        remark = TextUtils.isEmpty(remark) ? "" : remark;
        illRemarkTv.setText(remark);
        docNameTv.setText(res.docName);
        // createTime is formatted with DETAIL_PATTERN before it is shown.
        docTimeTv.setText(DateUtils.formatDate(res.createTime, DateUtils.DETAIL_PATTERN));
        patNameTv.setText(res.commpatName);
        patPhoneTv.setText(res.commpatPhone);
        patNumberIdTv.setText(res.commpatIdcard);
        String record = res.compatRecord;
        record = TextUtils.isEmpty(record) ? "" : record;
        patCardIdTv.setText(record);
        examineTypeNameTv.setText(res.inspectionTypeName);
        // Each comma-separated name becomes one row. For example, "A,B" gives two rows, "A,,B"
        // gives three with an empty middle row, and "A,B," gives two because String.split drops
        // trailing empty strings.
        setExamineProject(res.inspectionItemName.split(","));

    }

    /**
     * Rows are appended without clearing the container, so a second call adds to the rows already
     * shown.
     */
    private void setExamineProject(String[] itemProjects) {
        for (int i = 0; i < itemProjects.length; i++) {
            // With a null parent, the row's root layout_ attributes are not used, and addView
            // gives the row the container's default layout params.
            View item = LayoutInflater.from(this).inflate(R.layout.item_examine_project_name, null);
            examineProjectsLl.addView(item);
            TextView textView = (TextView) item.findViewById(R.id.project_name_tv);
            textView.setText(itemProjects[i]);
        }
    }

    @Override
    public void onBack(int backCode, Object obj, String resultNote, String resultSource) {
        // The progress dialog is dismissed for every result before the branch.
        dialogDismiss();
        switch (backCode) {
            // A backCode of 300 casts the object to DocExamineDetailsRes and fills the views. Any
            // other code shows the failed state.
            case 300:
                setData((DocExamineDetailsRes) obj);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        // super.onBack runs last, after the views are updated.
        super.onBack(backCode, obj, resultNote, resultSource);
    }

}
