/*
 * Read-only view of a submitted fundus or trauma request, reusing the base form. The "arg0" extra
 * picks the kind ("1" fundus, "2" trauma). The "bean" extra carries the matching details object,
 * whose fields fill the patient card, rows, description and images. The bar action asks for
 * confirmation, and confirming sends a cancel request with the saved id. A 706 response reopens
 * the matching empty form and closes this screen.
 */
package com.app.ui.activity.eye.ill;

import android.os.Bundle;
import android.view.View;

import com.app.net.manager.eye.ill.IllEyeFundusCancelManager;
import com.app.net.res.eye.ill.IllEyeFundusDetailsRes;
import com.app.net.res.eye.ill.IllEyeTraumaDetailsRes;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.R;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.date.DateUtils;

import java.util.List;

/***
 * 提交成功界面
 */
public class EyeIllSubmitCompleteActivity extends EyeIllActivity{

    private String type;

    /**
     * Set from the details object in setData and sent with the cancel request.
     */
    private String id;//取消需要

    private IllEyeFundusCancelManager illEyeFundusCancelManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type=getStringExtra("arg0");

        // Any other type leaves the title empty, and setData then fills nothing.
        String title="";
        if("1".equals(type)){
            title="眼底病快速通道";
        }
        if("2".equals(type)){
            title="眼外伤快速预约";
        }
        setBarTvText(1, title);
        setBarTvText(2, "重新申请");


        // The patient of a submitted request is fixed, so the switch control is hidden.
        findViewById(R.id.pat_cut_tv).setVisibility(View.GONE);
        // Runs after super.onCreate has shown the user's stored patient, so the setPat calls here
        // replace that card.
        setData();
    }

    @Override
    protected void option() {
        // Built once and reused on later taps.
        if(dialogFunctionSelect==null){
            dialogFunctionSelect=new DialogFunctionSelect(this);
            dialogFunctionSelect.setOnDialogOptionListener(new BaseActivity.OnDialogOption());
            dialogFunctionSelect.setData("重新申请", "重新申请将放弃当前的预约，且就诊资料不再保存。", "取消", "重新申请");
            dialogFunctionSelect.setBtnColour(0xff666666, 0xff3fbbec);
        }
        dialogFunctionSelect.show();
    }

    @Override
    public void onDialogRightOption(String... arg) {
        super.onDialogRightOption(arg);
        if(illEyeFundusCancelManager==null){
            illEyeFundusCancelManager=new IllEyeFundusCancelManager(this);
        }
        // Both kinds go through the same manager; only the endpoint setter differs.
        if("1".equals(type)){
            illEyeFundusCancelManager.setEyeIllFundusCancel(id);
        }
        if("2".equals(type)){
            illEyeFundusCancelManager.setEyeIllTraumaCancel(id);
        }
        dialog.show();
        illEyeFundusCancelManager.doRequest();
    }

    /***设置数据**/
    private void setData(){
        if("1".equals(type)){

            // The view init must come before submitDataComplete, because illEt is assigned there.
            fundusViewInit();
            submitDataComplete("1");

            // For type "1" the "bean" extra must be an IllEyeFundusDetailsRes, or this cast fails.
            IllEyeFundusDetailsRes res=(IllEyeFundusDetailsRes) getObjectExtra("bean");
            id=res.id;
            List<AttaRes>attaList=res.attaList;
            // Only name, mobile and id card are set; setPat derives age and gender from the id
            // card.
            IllPatRes p=new IllPatRes();
            p.commpatName=res.compatName;
            p.commpatMobile=res.compatMobile;
            p.commpatIdcard=res.compatIdcard;
            illEt.setText(res.description);

            String md = DateUtils.format(res.visitingTime, DateUtils.FORMAT_DISPLAY);
            // The row reads as the display date, then three spaces, 周 and the weekday, then three
            // spaces and the visitingAmpm text.
            md=md+"   周" + DateUtils.getDayOfWeek(res.visitingTime);
            md=md+"   "+res.visitingAmpm;
            contextTvs[0].setText(md);

            setPat(p);
            // Images are shown only when the list is non-null and non-empty.
            if(attaList!=null && attaList.size()!=0)setImageShow(attaList);
        }
        if("2".equals(type)){

            traumaViewInit();
            submitDataComplete("2");

            IllEyeTraumaDetailsRes res=(IllEyeTraumaDetailsRes) getObjectExtra("bean");
            id=res.id;

            List<AttaRes>attaList=res.attaList;
            IllPatRes p=new IllPatRes();
            p.commpatName=res.compatName;
            p.commpatMobile=res.compatMobile;
            p.commpatIdcard=res.compatIdcard;
            illEt.setText(res.description);

            String tra= DateUtils.format(res.injuredTime, DateUtils.DATE_FORMAT);
            contextTvs[0].setText(tra);

            String yu=DateUtils.format(res.visitingTime, DateUtils.DATE_FORMAT);
            yu=yu+"   周" + DateUtils.getDayOfWeek(res.visitingTime);
            // The trauma row ends with the get2DayHint text instead of a half-day.
            yu=yu+"   "+DateUtils.get2DayHint(res.visitingTime);
            contextTvs[1].setText(yu);

            // Replaces the preset location that traumaViewInit put in this row.
            contextTvs[2].setText(res.areaName);

            setPat(p);
            if(attaList!=null && attaList.size()!=0)setImageShow(attaList);
        }
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            //成功
            case 706:
                dialog.dismiss();

                // Opens a blank form of the same kind for a new application, then closes this
                // screen.
                if("1".equals(type)){
                    ActivityNavigator.startActivity(EyeIllFundusActivity.class);
                }
                if("2".equals(type)){
                    ActivityNavigator.startActivity(EyeIllTraumaActivity.class);
                }
                finish();

                break;
            //失败
            case 707:
                dialog.dismiss();
                break;
        }
        super.OnBack(what, obj, msg, other);
    }
}
