/*
 * Lets the patient rate a consultation with a star bar and write an optional comment of up to 200
 * characters. The consultation id and type come from the arg0 and arg1 extras, and the bar's
 * submit button calls option, which sends the rating and text through ConsultCommentRequest. When
 * the submit response arrives, a LabelTag with type 6 and the consultation id is posted to the
 * consultation list pager and the details screen, and the activity closes.
 */
package com.app.ui.activity.hospital.consult;

import android.os.Bundle;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.b.k.consult.ConsultCommentRequest;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.pager.hospital.query.QueryConsultMePager;
import com.app.ui.tag.LabelTag;
import com.app.ui.view.MaxEditextLayout;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;

/**
 *  咨询评价页面
 */
public class ConsultEvaluateActivity extends NormalActionBar implements RatingBar.OnRatingBarChangeListener {

    @BindView(R.id.doc_grade_rb)
    RatingBar docGradeRb;
    @BindView(R.id.eva_import_layout)
    MaxEditextLayout evaImportLayout;
    private ConsultCommentRequest manager;
    private String consultId;
    private String consultType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        setBarColor();
        setBarTvText(1, "");
        setBarTvText(2, "提交");
        consultId = getStringExtra("arg0");
        consultType = getStringExtra("arg1");
        manager=new ConsultCommentRequest(this);
        setBarBack();
        initview();
    }

    private void initview() {
        evaImportLayout.setMaxLength(200);
        evaImportLayout.setLines(5, 3);
        evaImportLayout.setHintText("");
        evaImportLayout.setEditTextSize(15);
        evaImportLayout.updateView();
        docGradeRb.setOnRatingBarChangeListener(this);
    }


    @Override
    protected void option() {
        super.option();
        String content=evaImportLayout.getText();
        // The rating is cut to a whole number and doubled, so 3.5 stars is sent as 6 and 4 stars
        // as 8.
        int level= (int) docGradeRb.getRating();
        manager.setConsultInfo(consultType,consultId,level*2,content);
        manager.request();
        dialogShow();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // A user cannot drop the rating below one star, so a user-set rating is always sent as at
        // least 2; ratings set from code are not clamped.
        if(fromUser&&rating<1){
            ratingBar.setRating(1);
        }
    }

    @Override
    public void onBack(int action, Object obj, String message, String formTag) {
        dialogDismiss();
        if (action==ConsultCommentRequest.SUBMIT_CODE){
            // The message is cleared before it is passed to the base class.
            message="";
            LabelTag tag=new LabelTag();
            tag.type=6;
            tag.name=consultId;
            // The tag is addressed only to the list pager and the details screen.
            tag.setClsName(QueryConsultMePager.class,ConsultDetailsActivity2.class);
            EventBus.getDefault().post(tag);
            finish();
        }
        super.onBack(action, obj, message, formTag);
    }
}
