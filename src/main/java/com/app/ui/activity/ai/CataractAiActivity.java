/*
 * Shows fifteen input rows and a single-choice selector, and lets the action bar's submit item
 * work only when an option is selected and the first row holds text. On submit, the row values are
 * copied by position into the request object of the CataractAppointmentTask, the request is sent
 * and a dialog is shown. The task reports back through onBack. There the returned AiResultBean is
 * marked with whether option 0 was chosen and handed to CataractResultActivity, and this screen
 * closes.
 */
package com.app.ui.activity.ai;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.net.ai.CataractAppointmentTask;
import com.app.net.req.eye.ai.CataractReq;
import com.app.net.res.eye.ai.AiResultBean;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.view.InputItemView;
import com.app.ui.view.SingleSelectView;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class CataractAiActivity extends NormalActionBar {


    @BindView(R.id.cataract_sv)
    SingleSelectView cataractSv;
    @BindView(R.id.cataract_ll)
    LinearLayout cataractLl;
    /**
     * Rows in the same order as tabs. submitData and checkAbleSubmit read them by index, so
     * reordering tabs changes which request field each row fills.
     */
    private List<InputItemView> inputs = new ArrayList<>();

    /**
     * One entry per input row. submitData reads indices 0 to 14, so this list needs at least
     * fifteen entries or submitting throws IndexOutOfBoundsException.
     */
    private List<InputItemView.InputItemData> tabs = new ArrayList<InputItemView.InputItemData>() {{
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
        add(new InputItemView.InputItemData("", ""));
    }};
    /**
     * Created after initCurrView. Its request object is filled field by field in submitData before
     * request() is called.
     */
    private CataractAppointmentTask mCataractManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_cataract);
        setBarTvText(1, "");
        setBarColor();
        setBarBack();
        // isAbleSubmit is still false here, so the submit item starts in the disabled colour until
        // checkAbleSubmit runs.
        setBarColor(isAbleSubmit);
        initCurrView();
        mCataractManager = new CataractAppointmentTask(this);
    }


    private void initCurrView() {
        inputs.clear();
        for (int i = 0; i < tabs.size(); i++) {
            InputItemView inputItemView = new InputItemView(this);
            inputItemView.setData(tabs.get(i));
            // the last item hides its separator line
            inputItemView.setLineShow(i != tabs.size() - 1);
            inputItemView.addTextWatcher(new BaseActivity.TextWatcherForwarder());
            cataractLl.addView(inputItemView);
            inputs.add(inputItemView);
        }

        // A change of selection re-evaluates the submit state, just as text edits do through
        // afterTextChanged.
        cataractSv.setSingleSelectViewListener(new SingleSelectView.OnSelectListener() {
            @Override
            public void onSelect(View view, int select) {
                checkAbleSubmit();
            }
        });
    }



    @OnClick({})
    public void onViewClick(View view) {
    }


    @Override
    public void onBack(int tag, Object backInfo, String e, String msg) {
        super.onBack(tag, backInfo, e, msg);
        switch (tag) {
            case CataractAppointmentTask.CODE_CATARACT:
                AiResultBean bean = (AiResultBean) backInfo;
                // hasSelect is true only when the option at index 0 is selected; any other index
                // gives false.
                bean.hasSelect = cataractSv.getSelect() == 0;
                ActivityNavigator.startActivity(CataractResultActivity.class, bean);
                // The form is closed, so going back from the result screen skips it.
                finish();
                break;
        }
        // Runs for every callback tag, closing the dialog that submitData opened.
        dialogDismiss();
    }


    @Override
    protected void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        checkAbleSubmit();
    }

    /**
     * Written only by checkAbleSubmit. option() reads it to ignore taps while the inputs are
     * incomplete.
     */
    boolean isAbleSubmit = false;

    @Override
    protected void option() {
        super.option();
        if (isAbleSubmit) submitData();
    }

    /**
     * Maps row i to a fixed request field, for example row 0 to age and row 14 to
     * percentageOfLymphocyte, then sends the request and shows the dialog.
     */
    private void submitData() {

        CataractReq cataractReq = mCataractManager.getRequest();
        cataractReq.age = inputs.get(0).getValue();
        cataractReq.glucose = inputs.get(1).getValue();
        cataractReq.thrombocytosis = inputs.get(2).getValue();
        cataractReq.hematocrit = inputs.get(3).getValue();
        cataractReq.meanPlateletVolume = inputs.get(4).getValue();
        cataractReq.totalCholesterol = inputs.get(5).getValue();
        cataractReq.uricAcid = inputs.get(6).getValue();
        cataractReq.ureaNitrogen = inputs.get(7).getValue();
        cataractReq.triglyceride = inputs.get(8).getValue();
        cataractReq.highDensityLipoprotein = inputs.get(9).getValue();
        cataractReq.albumin = inputs.get(10).getValue();
        cataractReq.creatinine = inputs.get(11).getValue();
        cataractReq.averageVolumeOfErythrocyte = inputs.get(12).getValue();
        cataractReq.totalBilirubin = inputs.get(13).getValue();
        cataractReq.percentageOfLymphocyte = inputs.get(14).getValue();

        mCataractManager.request();
        dialogShow();
    }

    private void checkAbleSubmit() {
        // Only the selection and the first row are checked; rows 1 to 14 may be blank. For
        // example, selection 1 with row 0 holding "60" enables submit, while selection -1 (nothing
        // chosen) disables it whatever the text.
        if (cataractSv.getSelect() != -1 && !TextUtils.isEmpty(inputs.get(0).getStrValue())) {
            isAbleSubmit = true;
            setBarColor(isAbleSubmit);
        } else {
            isAbleSubmit = false;
            setBarColor(isAbleSubmit);
        }
    }

    /**
     * Draws bar slot 2 in the first colour when submitting is allowed and in the second colour
     * otherwise.
     */
    public void setBarColor(boolean ableSubmit) {
        setBarTvText(2, "提交", ableSubmit
                ? -12870145
                : -6710887);
    }
}
