/*
 * Collects an eye-trauma appointment request (patient, injury date, appointment slot, area and a
 * description with attachments), checks it and sends it through TraumaSubmitTask. The fields are
 * filled in from several places: the date popup's listener sets traumaTime, onPtionTime sets the
 * slot, and the EventBus handler getPlace sets the area. option() reads all of them at submit
 * time. On success it opens the completion screen and finishes. The EventBus registration in
 * onCreate is paired with unregister in onDestroy.
 */
package com.app.ui.activity.hospital.ill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.app.net.appointment.TraumaSubmitTask;
import com.app.net.res.eye.ill.IllAppointDateRes;
import com.app.net.res.eye.ill.IllEyeTraumaDetailsRes;
import com.app.ui.event.AreaEvent;
import com.app.ui.popupview.eye.PopupDateTime;
import com.app.ui.tag.IllTag;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EyeIllTraumaActivity extends EyeIllActivity {

    /**
     * Created lazily on the first submit and reused for every later attempt.
     */
    private TraumaSubmitTask illEyeTraumaManager;
    private PopupDateTime popupDateTime;
    private IllAppointDateRes date;
    /**
     * Starts non-empty, so the area check in option() passes even if no AreaEvent ever arrives;
     * getPlace overwrites it.
     */
    protected String areaCode = "330102";
    /**
     * Stays null until the user picks a date in the popup, so the injury-date check blocks
     * submission until then.
     */
    private String traumaTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBarTvText(1, "");
        setBarTvText(2, "立即预约");

        traumaViewInit();
        setEyeIllTraumaAb();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void option() {
        if (illEyeTraumaManager == null)
            illEyeTraumaManager = new TraumaSubmitTask(this);
        // A nonzero loading count means attachments are still uploading, and submitting now would
        // leave them out of getIds().
        if (0 != getLoadingCount()) {
            ToastUtils.showToast("请稍等,图片正在上传...");
            return;
        }
        String des = illEt.getText().toString();
        if (null == pat) {
            ToastUtils.showToast("请选择就诊人");
            return;
        }
        if (TextUtils.isEmpty(traumaTime)) {
            ToastUtils.showToast("请选择受伤时间");
            return;
        }
        if (null == date) {
            ToastUtils.showToast("请选择预约时间");
            return;
        }
        if (TextUtils.isEmpty(areaCode)) {
            ToastUtils.showToast("请选所在地点");
            return;
        }
        // The count is in characters, so a 9-character description is rejected and a 10-character
        // one passes.
        if (TextUtils.isEmpty(des) || des.length() < 10) {
            ToastUtils.showToast("请输入10字以上的病情描述");
            return;
        }
        String patId = pat.id;
        String appointTime = DateUtils.formatDate(date.date, DateUtils.DATE_PATTERN);

        ArrayList<String> ids = getIds();
        // Attachments and form data must be set on the task before request(), because request()
        // sends what is stored on the task.
        illEyeTraumaManager.setAttachmentIds(ids);
        illEyeTraumaManager.setTraumaInfo(patId, des, traumaTime, appointTime, areaCode);
        // The dialog is dismissed in onBack on both success and error.
        dialog.show();
        illEyeTraumaManager.request();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.pat_option_context_0_tv:
                setInputMethod(false, illEt);
                // The popup and its listener are built once and reused, so the last chosen date
                // remains visible in it.
                if (null == popupDateTime) {
                    popupDateTime = new PopupDateTime(this);
                    popupDateTime.setOnOptionDate(new DateChangeListener());
                }
                popupDateTime.showLocation(Gravity.BOTTOM);
                break;
            case R.id.pat_option_context_1_tv:
                optionTimeRequest(2);
                break;
        }
    }

    @Override
    public void onBack(int what, Object result, String status, String string) {
        switch (what) {
            case TraumaSubmitTask.REQUEST_CODE:
                dialog.dismiss();
                // The result is cast to IllEyeTraumaDetailsRes and handed on together with the
                // marker "2"; the activity then finishes so Back does not return to the submitted
                // form.
                ActivityNavigator.startActivity(EyeIllSubmitCompleteActivity.class, "2", (IllEyeTraumaDetailsRes) result);
                finish();
                break;
            case TraumaSubmitTask.ERROR_CODE:
                dialog.dismiss();
                break;
        }
        // The base class also sees every callback, after the local handling.
        super.onBack(what, result, status, string);
    }

    @Override
    protected void onPtionTime(IllAppointDateRes date) {
        this.date = date;
        contextTvs[1].setText(date.getTime());
    }

    /**
     * Receives the chosen area on the main thread: the name goes to the third text view and the
     * code replaces the default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlace(AreaEvent event) {
        String title = event.getName();
        contextTvs[2].setText(title);
        areaCode = event.code;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllTag tag) {
        // Tags meant for other screens carry a different class name and are ignored.
        if (!tag.toCompareTag(getClass().getName()))
            return;
        onBackPat(tag.illRecord);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class DateChangeListener implements PopupDateTime.OnOptionDate {

        @Override
        public void optionDate(int year, int month, int day) {
            // Zero-pads month and day to two digits, so month 5 becomes "-05" and day 12 stays
            // "-12".
            String text = String.valueOf(year);
            if (10 > month)
                text += "-0" + month;
            else
                text += "-" + month;
            if (10 > day)
                text += "-0" + day;
            else
                text += "-" + day;
            contextTvs[0].setText(text);
            traumaTime = text;
        }
    }

}
