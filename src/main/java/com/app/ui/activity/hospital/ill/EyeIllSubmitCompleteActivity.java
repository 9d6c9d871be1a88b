/*
 * Read-only view of a submitted fundus ("1") or trauma ("2") booking that reuses EyeIllActivity's
 * layout. The type comes from extra arg0 and the details object from extra bean. setData fills the
 * fields from these and locks the form with submitDataComplete. The bar button asks for
 * confirmation and then cancels the booking by its id. After a successful cancel, the matching
 * blank booking form opens and this screen finishes.
 */
package com.app.ui.activity.hospital.ill;

import android.os.Bundle;
import android.view.View;

import com.app.net.appointment.CancelAppointTask;
import com.app.net.res.eye.ill.IllEyeFundusDetailsRes;
import com.app.net.res.eye.ill.IllEyeTraumaDetailsRes;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

import java.util.List;

public class EyeIllSubmitCompleteActivity extends EyeIllActivity {

    private String type;
    private CancelAppointTask illEyeFundusCancelManager;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate, which has already loaded the application's current patient;
        // setData then replaces it with the submitted patient.
        type = getStringExtra("arg0");
        String title = "";
        if ("1".equals(type)) title = "眼底病快速通道";
        if ("2".equals(type)) title = "";
        setBarTvText(1, title);
        setBarTvText(2, "重新申请");
        // Hides the patient switch so the shown patient cannot be changed.
        findViewById(R.id.pat_cut_tv).setVisibility(View.GONE);
        setData();
    }

    @Override
    protected void option() {
        // The confirmation dialog is built on the first tap and reshown on later taps.
        if(dialogFunctionSelect==null){
            dialogFunctionSelect=new DialogFunctionSelect(this);
            dialogFunctionSelect.setListener(new BaseActivity.DialogOptionForwarder());
            dialogFunctionSelect.setTexts(
                    "",
                    "重新申请将放弃当前的预约，且就诊资料不再保存。",
                    "", "");
            dialogFunctionSelect.setButtonColors(
                    0XFF666666,0XFF3FBBEC);
        }
        dialogFunctionSelect.show();
    }

    @Override
    public void onDialogRightOption(String... options) {
        super.onDialogRightOption(options);
        // Cancels by the id saved in setData, using the fundus or trauma cancel call according to
        // type. For any other type, the request is sent with neither call made.
        if(illEyeFundusCancelManager==null){
            illEyeFundusCancelManager=
                    new CancelAppointTask(this);
        }
        if("1".equals(type)){
            illEyeFundusCancelManager.cancelFundus(id);
        }
        if("2".equals(type)){
            illEyeFundusCancelManager.cancelTrauma(id);
        }
        dialog.show();
        illEyeFundusCancelManager.request();
    }

    private void setData() {
        List<AttaRes> list = null;
        IllPatRes ill = null;
        // Locks the form before filling it; the text and patient views still update afterwards.
        // Each details record is copied into an IllPatRes so setPat can show the name, masked ID
        // and mobile. For a type other than 1 or 2, nothing is filled, setPat receives null and
        // returns, and no photos are shown.
        if ("1".equals(type)) {
            fundusViewInit();
            submitDataComplete("1");
            IllEyeFundusDetailsRes res = (IllEyeFundusDetailsRes) getObjectExtra("bean");
            id = res.id;
            list = res.attaList;
            ill = new IllPatRes();
            ill.commpatName = res.compatName;
            ill.commpatMobile = res.compatMobile;
            ill.commpatIdcard = res.compatIdcard;
            illEt.setText(res.description);
            // Display date plus a day-of-week suffix, then three spaces and the record's am/pm
            // value.
            String time = DateUtils.format(res.visitingTime, DateUtils.FORMAT_DISPLAY) + "" + "周" + DateUtils.getDayOfWeek(res.visitingTime);
            String visitingAmpm = time + "   " + res.visitingAmpm;
            contextTvs[0].setText(visitingAmpm);
        }
        if ("2".equals(type)) {
            traumaViewInit();
            submitDataComplete("2");
            IllEyeTraumaDetailsRes res = (IllEyeTraumaDetailsRes) getObjectExtra("bean");
            id = res.id;
            list = res.attaList;
            ill = new IllPatRes();
            ill.commpatName = res.compatName;
            ill.commpatMobile = res.compatMobile;
            ill.commpatIdcard = res.compatIdcard;
            illEt.setText(res.description);
            String time1 = DateUtils.format(res.injuredTime, DateUtils.FORMAT_DATE);
            contextTvs[0].setText(time1);
            String time2 = DateUtils.format(res.visitingTime, DateUtils.FORMAT_DATE) + "" + "周" + DateUtils.getDayOfWeek(res.visitingTime);
            // Trauma visits take the am/pm part from the visiting time itself rather than from a
            // separate field.
            String time = time2 + "   " + DateUtils.getAmPm(res.visitingTime);
            contextTvs[1].setText(time);
            contextTvs[2].setText(res.areaName);
        }
        setPat(ill);
        // Photos are shown only when the record has at least one attachment.
        if (list != null && list.size() != 0) {
            setImageShow(list);
        }
    }

    @Override
    public void onBack(int CODE, Object result, String error, String message) {
        switch (CODE){
            case CancelAppointTask.REQUEST_CODE:
                dialog.dismiss();
                // After a successful cancel, the matching empty booking form opens and this screen
                // finishes, so a new application starts from a blank form.
                if("1".equals(type)){
                    ActivityNavigator.startActivity(EyeIllFundusActivity.class);
                }
                if("2".equals(type)){
                    ActivityNavigator.startActivity(EyeIllTraumaActivity.class);
                }
                finish();
                break;
            case CancelAppointTask.ERROR_CODE:
                dialog.dismiss();
                break;
            default:break;
        }
        super.onBack(CODE, result, error, message);
    }
}
