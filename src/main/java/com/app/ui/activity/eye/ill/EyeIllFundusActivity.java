/*
 * Fundus fast-track booking form. On creation it picks the single-row fundus layout, loads its
 * banner and registers for patient-card events. Tapping the time row fetches type 1 dates through
 * the base class, and the chosen date comes back in onPtionTime. The bar's right action runs
 * option(), which checks the input and submits. A 704 response opens the completion screen with
 * the returned details and closes this form.
 */
package com.app.ui.activity.eye.ill;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.net.manager.eye.ill.IllEyeFundusManager;
import com.app.net.res.eye.ill.IllAppointDateRes;
import com.app.net.res.eye.ill.IllEyeFundusDetailsRes;
import com.app.ui.activity.R;
import com.app.ui.event.PatCardEvent;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.date.DateUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 眼底病快速通道界面
 */
public class EyeIllFundusActivity extends EyeIllActivity{

    private IllEyeFundusManager illEyeFundusManager;
    /**
     * Null until a date is picked; option() refuses to submit while it is null.
     */
    private IllAppointDateRes date;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBarTvText(1, "眼底病快速通道");
        setBarTvText(2, "立即预约");
        fundusViewInit();
        setEyeIllFundusAb();
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void option() {
        if (illEyeFundusManager==null){
            illEyeFundusManager=new IllEyeFundusManager(this);
        }
        // The checks run in this order: uploads, patient, description, date. The first one that
        // fails shows its toast and nothing is sent.
        if(getLoadingCount()!=0){
            ToastUtils.showToast("请稍等,图片正在上传...");
        }else{
            String description=illEt.getText().toString();
            if(pat==null){
                ToastUtils.showToast("请选择就诊人");
            }
            else {
                String compatId=pat.id;
                // For example, a 9-character description is rejected and a 10-character one
                // passes.
                if(TextUtils.isEmpty(description)||description.length()<10){
                    ToastUtils.showToast("请输入10字以上的病情描述");
                }else {
                    if(date==null){
                        ToastUtils.showToast("请选择预约时间");
                    }else{
                        // The day is sent in DATE_FORMAT and the half-day comes separately from
                        // date.ampm.
                        String dateT=DateUtils.format(date.date,DateUtils.DATE_FORMAT);
                        String amORpm=date.ampm;
                        ArrayList<String> attaIdsList=getIds();
                        illEyeFundusManager.setAttaIdsList(attaIdsList);
                        illEyeFundusManager.setDate(compatId,description,dateT,amORpm);
                        dialog.show();
                        illEyeFundusManager.doRequest();
                    }
                }
            }
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.pat_option_context_0_tv:
                optionTimeRequest(1);
                break;
        }
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            //成功
            case 704:
                dialog.dismiss();
                // "1" tells the completion screen to show the fundus layout and read obj as fundus
                // details.
                ActivityNavigator.startActivity(EyeIllSubmitCompleteActivity.class, "1",(IllEyeFundusDetailsRes)obj);
                finish();
                break;
            //失败
            case 705:
                dialog.dismiss();
                break;
        }
        super.OnBack(what, obj, msg, other);
    }

    @Override
    protected void onPtionTime(IllAppointDateRes date) {
        this.date=date;
        contextTvs[0].setText(date.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent event) {
        // Events tagged for another screen's class name are ignored.
        if(event.toCompareTag(getClass().getName())){
            onBackPat(event.pat);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
