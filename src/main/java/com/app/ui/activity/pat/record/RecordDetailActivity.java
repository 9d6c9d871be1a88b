/*
 * Shows one medical record for adding, editing or read-only viewing, chosen by the mode string in
 * extra "arg0" ("add", "modify" or "check"). onCreate reads the mode and builds the date dialog
 * and the RecordDetailsRequest, then setView sets up the widgets for that mode and fills them from
 * the record passed as "bean". Saving through option() or confirming delete sends a request tagged
 * "add", "change" or "delete". onBack turns a successful result into a RecordTag event for
 * RecordsActivity and closes the screen. Image picking and upload come from PhotoMoreActivity, and
 * saving waits until no upload is still loading.
 */
package com.app.ui.activity.pat.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.loading.UploadTask;
import com.app.net.manager.pat.record.RecordDetailsRequest;
import com.app.net.res.pat.record.RecordVoRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.base.PhotoMoreActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.tag.RecordTag;
import com.app.utiles.date.DateTimeDialog;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class RecordDetailActivity extends PhotoMoreActivity {

    /**
     * Mode from extra "arg0". The switch statements in setView and option compare it with string
     * literals, so it must be non-null; a switch on a null String throws NullPointerException.
     */
    private String type;

    @BindView(R.id.record_data_tv)
    TextView recordDataTv;
    @BindView(R.id.data_doc_info_tv)
    TextView dataDocInfoTv;
    @BindView(R.id.del_record_btn)
    Button delRecordBtn;
    @BindView(R.id.record_del_ll)
    LinearLayout recordDelLl;
    @BindView(R.id.record_context_et)
    EditText recordContextEt;
    private DateTimeDialog dateTimeDialog;
    private RecordDetailsRequest recordsAddManager;
    /**
     * The record passed as extra "bean" in modify and check modes. It stays null in add mode, so
     * code that reads its id runs only from the modify screen.
     */
    private RecordVoRes bean;
    /**
     * Epoch milliseconds of the date last picked; the time of day is the current one, because the
     * Calendar starts from now.
     */
    long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_detail);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        ButterKnife.bind(this);
        type = getStringExtra("arg0");
        dateTimeDialog = new DateTimeDialog(this);
        dateTimeDialog.setActivity(this);
        // Each pick rewrites recordDataTv, and option() submits that text as the record date.
        dateTimeDialog.setOnDateSetListener(new DateSelectListener());
        recordsAddManager = new RecordDetailsRequest(this);
        setView();
    }

    /**
     * Hook from PhotoMoreActivity; it calls setMedicalImageModule on each upload task handed in.
     */
    @Override
    protected void uploadingRestRes(UploadTask uploadTask) {
        uploadTask.setMedicalImageModule();
    }

    /**
     * In add mode the delete row is hidden and today's date is shown. In check mode editing and
     * the date picker are disabled, and initPhotoView gets true. Modify mode stays editable. After
     * the switch, a passed record overwrites the date, content, creator line and images; in add
     * mode bean is null, so that step is skipped.
     */
    private void setView() {
        switch (type) {
            case "modify":
                recordContextEt.addTextChangedListener(new BaseActivity.TextWatcherForwarder());
                // The picker opens at the current time, not at the record's medicalTime, which is
                // shown only in the text view.
                dateTimeDialog.setTime(new Date(System.currentTimeMillis()).getTime());
                bean = (RecordVoRes) getObjectExtra("bean");
                setBarTvText(2, "保存");
                setBarTvText(1,"病历详情");
                initPhotoView();
                break;
            case "check":
                bean = (RecordVoRes) getObjectExtra("bean");
                setBarTvText(1,"病历详情");
                delRecordBtn.setVisibility(View.GONE);
                recordContextEt.setFocusable(false);
                recordDataTv.setEnabled(false);
                initPhotoView(true);
                break;
            case "add":
                recordDelLl.setVisibility(View.GONE);
                recordContextEt.addTextChangedListener(new BaseActivity.TextWatcherForwarder());
                delRecordBtn.setVisibility(View.INVISIBLE);
                setBarTvText(2, "保存");
                setBarTvText(1,"添加病历");
                recordDataTv.setText(DateUtils.format(new Date(System.currentTimeMillis()), DateUtils.DATE_FORMAT));
                dateTimeDialog.setTime(new Date(System.currentTimeMillis()).getTime());
                initPhotoView();
                break;
        }
        if (bean == null) return;
        recordDataTv.setText(DateUtils.format(bean.medicalHistory.medicalTime, DateUtils.DATE_FORMAT));
        recordContextEt.setText(bean.medicalHistory.medContent);
        // The creator line is the creation date in DATE_FORMAT, then "由", the creator name and
        // "添加".
        dataDocInfoTv.setText(DateUtils.format(bean.medicalHistory.createTime, DateUtils.DATE_FORMAT) + "  由  " + bean.creatorName + "添加");
        setImageShow(bean.attaList);
    }

    /**
     * Save action from the bar's right text. Check mode sets no such text and matches no case
     * here, so nothing is sent there. At least one of text or image ids is required; for example,
     * empty content with two uploaded image ids still submits.
     */
    @Override
    protected void option() {
        if(getLoadingCount() > 0){
            ToastUtils.showToast("请稍等,图片正在上传...");
            return;
        }

        String date = recordDataTv.getText().toString();
        String content = recordContextEt.getText().toString();
        ArrayList<String> ids;
        switch (type) {
            case "add":
                // Holds the id returned by baseApplication.getPat(), the application's current
                // Pat.
                String doctorId = baseApplication.getPat().id;
                ids = getIds();
                if(TextUtils.isEmpty(content) && ids.size() == 0){
                    ToastUtils.showToast("请输入病历详情");
                    break;
                }
                dialogShow();
                recordsAddManager.setAddRecord(doctorId, date, content,ids);
                recordsAddManager.request("add");
                break;
            case "modify":
                ids = getIds();
                if(TextUtils.isEmpty(content) && ids.size() == 0){
                    ToastUtils.showToast("请输入病历详情");
                    break;
                }
                dialogShow();
                recordsAddManager.setModifyRecord(bean.getId(), date, content,ids);
                // The "change" string comes back as the method argument of onBack, which is how
                // the result is told apart from an add or delete.
                recordsAddManager.request("change");
                break;
        }
    }

    /**
     * In check mode the date view is disabled and the delete button is gone, so neither click
     * arrives there. The confirm dialog is built on first use and reused after that; its right
     * button leads to onDialogRightOption.
     */
    @OnClick({R.id.record_data_tv, R.id.del_record_btn})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.record_data_tv:
                dateTimeDialog.showDialog();
                break;
            case R.id.del_record_btn:
                if (dialogFunctionSelect == null) {
                    dialogFunctionSelect = new DialogFunctionSelect(this);
                    dialogFunctionSelect.setCountGravity(Gravity.CENTER);
                    dialogFunctionSelect.setListener(new BaseActivity.DialogOptionForwarder());
                    dialogFunctionSelect.setTexts("提示", "确认要删除诊疗档案？", "取消", "确认");
                }
                dialogFunctionSelect.show();
                break;
        }
    }

    /**
     * The echoed method picks the RecordTag type that RecordsActivity handles: delete 2, add 1,
     * change 3. Add and change also carry the record returned in event. Every other result code
     * only closes the progress dialog before the superclass sees it.
     */
    @Override
    public void onBack(int what, Object event, String url, String method) {
        // 700: the add / change / delete request succeeded; tell the record list and close
        if (what == RecordDetailsRequest.SUBMIT_CODE) {
            RecordTag recordTag = new RecordTag();
            recordTag.cls = RecordsActivity.class;
            if ("delete".equals(method)) {
                recordTag.type = 2;
                ToastUtils.showToast("删除成功");
            }
            if ("add".equals(method)) {
                recordTag.record = (RecordVoRes) event;
                recordTag.type = 1;
                ToastUtils.showToast("添加成功");
            }
            if ("change".equals(method)) {
                recordTag.record = (RecordVoRes) event;
                recordTag.type = 3;
                ToastUtils.showToast("修改成功");
            }
            // Posted before finish so the list screen is updated even though this one closes.
            EventBus.getDefault().post(recordTag);
            finish();
        }
        dialogDismiss();
        super.onBack(what, event, url, method);
    }

    @Override
    public void onDialogRightOption(String... values) {
        dialogFunctionSelect.dismiss();
        // Reads bean's id. The delete button is reachable only in modify mode, where bean has been
        // set.
        recordsAddManager.setDeleteRecord(bean.getId());
        dialogShow();
        recordsAddManager.request("delete");
    }
    @Override
    protected void onInputHide() {
        setInputMethod(false,recordContextEt);
    }
    class DateSelectListener implements DateTimeDialog.DateSetListener {

        @Override
        public void onDateSet(int year, int month, int day) {
            // Month and day below 10 get a leading 0, so month 3 and day 12 give "03" and "12"
            // after the year and a dash. Month arrives 1-based, which is why Calendar.MONTH is
            // given month - 1.
            recordDataTv.setText(year + "-" + (month < 10 ? 0 : "") + month + "-" + (day < 10 ? 0 : "") + day);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            time = calendar.getTime().getTime();
        }

        /**
         * Only the date is used; picked hours and minutes are ignored.
         */
        @Override
        public void onTimeSet(int hour, int minute) {
        }
    }
}
