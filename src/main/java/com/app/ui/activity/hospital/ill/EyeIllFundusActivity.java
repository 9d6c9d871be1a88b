/*
 * Fundus fast-track booking form built on EyeIllActivity. onCreate sets the bar texts, picks the
 * fundus layout, loads the fundus header image and registers with EventBus, and onDestroy
 * unregisters. Tapping row 0 loads the appointment dates, and the chosen date arrives in
 * onPtionTime. option validates and submits. On success it opens EyeIllSubmitCompleteActivity with
 * type "1" and the returned details, then closes itself.
 */
package com.app.ui.activity.hospital.ill;

import android.os.Bundle;
import android.text.TextUtils;

import com.app.net.appointment.FundusSubmitTask;
import com.app.net.res.eye.ill.IllAppointDateRes;
import com.app.net.res.eye.ill.IllEyeFundusDetailsRes;
import com.app.ui.tag.CountTag;
import com.app.ui.tag.IllTag;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EyeIllFundusActivity extends EyeIllActivity{
	private FundusSubmitTask illEyeFundusManager;
    private IllAppointDateRes date;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBarTvText(1,"眼底病快速通道");
        setBarTvText(2,"立即预约");
        fundusViewInit();

        setEyeIllFundusAb();

        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: photo uploads still
     * running, no patient, a description under 10 characters (9 is rejected, 10 passes), no date.
     * The request then sends the patient id, the description, the date formatted with FORMAT_DATE,
     * the date's ampm value and the attachment ids from getIds.
     */
    @Override
    protected void option() {
        if(illEyeFundusManager==null){
            illEyeFundusManager=new FundusSubmitTask(this);
        }
        if(getLoadingCount()!=0){
            ToastUtils.showToast("请稍等,图片正在上传...");return;
        }

        // 就诊人
        String pix="";
        String illText=illEt.getText().toString();
        if(pat==null){
            ToastUtils.showToast("请选择就诊人");return;
        }else{
            pix=pat.id;
        }
        // 描述
        if(TextUtils.isEmpty(illText)||illText.length()<10){
            ToastUtils.showToast("请输入10字以上的病情描述");return;
        }
        //就诊时间
        if(date==null){
            ToastUtils.showToast("请选择预约时间");return;
        }

        String time=DateUtils.format(date.date,DateUtils.FORMAT_DATE);
        String type=date.ampm;

        ArrayList<String> idx=getIds();

        illEyeFundusManager.setAttachmentIds(idx);
        illEyeFundusManager.setFundusInfo(pix,illText,time,type);

        dialog.show();
        illEyeFundusManager.request();
    }

    /**
     * Only row 0 reacts here; it asks for the scheme date list (type 1).
     */
    @Override
    protected void onClick(int id) {
        if(id==R.id.pat_option_context_0_tv){
            optionTimeRequest(1);return;
        }
    }

    @Override
    public void onBack(int CODE, Object result, String error, String message) {
        switch(CODE){
            // On success the details go to the completion screen as type "1" and this form
            // finishes, so going back does not return to it.
            case FundusSubmitTask.REQUEST_CODE:
                dialog.dismiss();
                IllEyeFundusDetailsRes ires=(IllEyeFundusDetailsRes) result;
                ActivityNavigator.startActivity(EyeIllSubmitCompleteActivity.class,
                        "1", ires);
                finish();
                break;
            case FundusSubmitTask.ERROR_CODE:
                dialog.dismiss();
                break;
            default:break;
        }
        super.onBack(CODE, result, error, message);
    }

    @Override
    protected void onPtionTime(IllAppointDateRes res) {
        // Keeps the chosen date for option and shows its time in row 0.
        this.date=res;
        contextTvs[0].setText(res.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllTag tag){
        // Events whose tag does not match this class's name are ignored. An IllTag carries a newly
        // added patient, which is passed to onBackPat.
        String tagName=getClass().getName();
        if (!tag.toCompareTag(tagName))return;
        onBackPat(tag.illRecord);
    }


    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventOnBack(CountTag tag){
        // Same tag filter as above. CountTag type 1 reloads the application's current patient,
        // type 2 closes the screen, and other types do nothing.
        String tagName=getClass().getName();
        if(!tag.toCompareTag(tagName))return;
        if(tag.type==1){
            setPat(baseApplication.getPat().getPatRes());
        }
        if(tag.type==2){
            finish();
        }

    }

}
