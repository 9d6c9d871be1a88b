/*
 * Collects an eye-trauma appointment (patient, injury date, appointment slot, district and a
 * written description plus uploaded images) and submits it. Selections arrive through separate
 * callbacks that fill one field each: the date popup sets traumaTime, onPtionTime sets the slot,
 * an EventBus Place sets areaCode, and a PatCardEvent sets the patient. option() checks them in a
 * fixed order and hands everything to IllEyeTraumaManager. On success code 708 it opens the
 * completion screen and closes. EventBus registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.app.ui.activity.eye.ill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.app.net.manager.eye.ill.IllEyeTraumaManager;
import com.app.net.res.eye.ill.IllAppointDateRes;
import com.app.net.res.eye.ill.IllEyeTraumaDetailsRes;
import com.app.ui.activity.R;
import com.app.ui.bean.Place;
import com.app.ui.event.PatCardEvent;
import com.app.ui.popupview.eye.PopupDateTime;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.date.DateUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EyeIllTraumaActivity extends EyeIllActivity {
    /**
     * Starts non-empty, so the location check in option passes even if no Place event ever
     * arrives; getPlace overwrites it with the chosen district code.
     */
    protected String areaCode = "330102";
    /**
     * Null until a date is picked in the popup; then a zero-padded string built by OptionDate.
     */
    private String traumaTime;
    private IllEyeTraumaManager illEyeTraumaManager;
    /**
     * Null until onPtionTime delivers a chosen slot; option refuses to submit while it is null.
     */
    private IllAppointDateRes date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBarTvText(1, "眼外伤快速预约");
        setBarTvText(2, "立即预约");

        traumaViewInit();

        setEyeIllTraumaAb();

        // 注册事件分发
        EventBus.getDefault().register(this);
    }

    @Override
    protected void option() {
        // Created lazily on the first submit attempt and reused for later attempts.
        if (illEyeTraumaManager == null) illEyeTraumaManager = new IllEyeTraumaManager(this);

        // A non-zero count means images are still uploading, so submission waits and getIds below
        // only runs once uploads have settled.
        if (getLoadingCount() != 0) {
            ToastUtils.showToast("请稍等,图片正在上传...");
        } else {
            String description = illEt.getText().toString();

            // Checks run in order and only the first missing field is reported, e.g. with no
            // patient and no date only the patient toast shows.
            if (pat == null) {
                ToastUtils.showToast("请选择就诊人");
            } else if (TextUtils.isEmpty(traumaTime)) {
                ToastUtils.showToast("请选择受伤时间");
            } else if (date == null) {
                ToastUtils.showToast("请选择预约时间");
            } else if (TextUtils.isEmpty(areaCode)) {
                ToastUtils.showToast("请选所在地点");
            } else if (TextUtils.isEmpty(description) || description.length() < 10) {
                ToastUtils.showToast("请输入10字以上的病情描述");
            } else {
                String compatId = pat.id;
                String reserveTime = DateUtils.format(date.date, DateUtils.DATE_FORMAT);
                ArrayList<String> attaIdsList = getIds();
                // Attachment ids and fields are set before doRequest so the request carries them.
                illEyeTraumaManager.setAttaIdsList(attaIdsList);
                illEyeTraumaManager.setDate(compatId, description, traumaTime, reserveTime, areaCode);
                // The dialog is dismissed in OnBack on 708 or 709.
                dialog.show();
                illEyeTraumaManager.doRequest();
            }
        }
    }

    private PopupDateTime popupDateTime;

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.pat_option_context_0_tv: // 受伤时间
                setInputMethod(false, illEt);
                // The popup and its listener are built once; later taps reopen the same instance.
                if (popupDateTime == null) {
                    popupDateTime = new PopupDateTime(this);
                    popupDateTime.setOnOptionDate(new OptionDate());
                }
                popupDateTime.showLocation(Gravity.BOTTOM);
                break;
            case R.id.pat_option_context_1_tv: // 预约时间
                optionTimeRequest(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            // The result is passed with "2" to the completion screen, and finish() keeps back
            // navigation from returning to the filled form.
            case 708: // 提交成功
                dialog.dismiss();
                Class<EyeIllSubmitCompleteActivity> c = EyeIllSubmitCompleteActivity.class;
                IllEyeTraumaDetailsRes res = (IllEyeTraumaDetailsRes) obj;
                ActivityNavigator.startActivity(c, "2", res);
                finish();
                break;
            // 709 only dismisses the dialog; falling into default adds nothing.
            case 709:
                dialog.dismiss();
            default:
                break;
        }
        // The base handler runs for every code after the local handling.
        super.OnBack(what, obj, msg, other);
    }

    @Override
    protected void onPtionTime(IllAppointDateRes date) {
        this.date = date;
        // contextTvs index 1 shows the slot; index 0 shows the injury date and index 2 the
        // location.
        contextTvs[1].setText(date.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPlace(Place place) {
        String address = place.getPlaceName();
        contextTvs[2].setText(address);
        // The location text and the code sent with the request both come from the same Place.
        areaCode = place.districtCode;
    }

    class OptionDate implements PopupDateTime.OnOptionDate {

        @Override
        public void optionDate(int year, int month, int day) {
            // Builds year-month-day with two-digit month and day: month 3, day 12 appends
            // "-03-12"; month 11, day 25 appends "-11-25".
            String time = String.valueOf(year);
            if (month < 10) {
                time += ("-0" + month);
            } else {
                time += ("-" + month);
            }
            if (day < 10) {
                time += ("-0" + day);
            } else {
                time += ("-" + day);
            }
            contextTvs[0].setText(time);
            traumaTime = time;
        }
    }

    // 接收处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent event) {
        // Only events tagged with this class name are handled; events for other screens are
        // ignored.
        if (event.toCompareTag(getClass().getName())) {
            onBackPat(event.pat);
        }
    }

    /**
     * Unregistering before super.onDestroy stops EventBus from delivering Place or PatCardEvent to
     * a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        // 注销
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
