/*
 * Base screen for the eye-illness booking forms. It wires a patient card, three title/value rows,
 * a description box and a banner image, and subclasses pick the fundus or trauma layout. The
 * patient and date pickers are loaded lazily: the first tap sends a request through a manager, and
 * the response arrives in OnBack. OnBack builds the popup and keeps it, so later taps just reopen
 * it. Banners show a cached URL at once and are then refreshed from the server. Subclasses
 * override onPtionTime to receive a chosen date and call submitDataComplete to turn the form
 * read-only.
 */
package com.app.ui.activity.eye.ill;

import com.app.utiles.other.MoneyFormatUtil;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.net.manager.eye.ill.IllAppointDateManager;
import com.app.net.manager.eye.ill.IllEyeAbManager;
import com.app.net.manager.other.loading.UploadingManager;
import com.app.net.manager.pat.cards.IllPatsManager;
import com.app.net.res.eye.ill.IllAppointDateRes;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.R;
import com.app.ui.activity.base.PhotoMoreActivity;
import com.app.ui.activity.pat.card.CardAddActivity;
import com.app.ui.adapter.popup.OptionPatIllAdapter;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.manager.TextViewManager;
import com.app.ui.popupview.PopupOptionIllPat;
import com.app.ui.popupview.eye.PopupOptionTime;
import com.app.ui.view.eye.EditLinearLayout;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.IdCardUtils;

import java.util.List;

public class EyeIllActivity extends PhotoMoreActivity {

    ScrollView scrollView;
    EditLinearLayout editLinearLayout;
    TextView tagTv;
    ImageView brandsIv;
    TextView patNameTv,patNumberTv,patPhoneTv,patAgeTv,patSexTv;

    /**
     * Filled by initTvs in layout order, so index 0 is the first row; the value rows at the same
     * index are in contextTvs.
     */
    protected TextView[] titletTvs=new TextView[3];
    protected TextView contextTvs[]=new TextView[3];
    protected EditText illEt;
    protected DialogCustomWaiting dialog;/**Loading框**/
    protected IllPatRes pat;

    private IllPatsManager illPatsManager;
    private IllEyeAbManager illEyeAbManager;
    private IllAppointDateManager illAppointDateManager;

    private PopupOptionIllPat popupOptionIllPat;
    private PopupOptionTime popupOptionTime;
    /**
     * Cache key of the banner requested last. Case 906 stores its response under this key, so it
     * must be set before doRequest.
     */
    private String abTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eye_ll);
        setBarBack();
        setBarColor();
        scrollView=(ScrollView)findViewById(R.id.scroll_view);
        editLinearLayout=(EditLinearLayout)findViewById(R.id.edit_ll);
        tagTv=(TextView)findViewById(R.id.eye_tag_tv);
        tagTv.setVisibility(View.GONE);
        brandsIv=(ImageView)findViewById(R.id.eye_brands_iv);
        patNameTv=(TextView)findViewById(R.id.pat_name_tv);
        patNumberTv=(TextView)findViewById(R.id.pat_number_tv);
        patPhoneTv=(TextView)findViewById(R.id.pat_phone_tv);
        patAgeTv=(TextView)findViewById(R.id.pat_age_tv);
        patSexTv=(TextView)findViewById(R.id.pat_sex_tv);

        findViewById(R.id.pat_cut_tv).setOnClickListener(this);

        initPhotoView();
        initTvs();
        dialog=new DialogCustomWaiting(this);
        // Starts with the patient stored on the current user. setPat ignores null, so pat stays
        // null until one is chosen.
        IllPatRes pat=baseApplication.getUser_2().getPatRes();
        setPat(pat);
    }

    /**
     * The same layout id is looked up three times. findViewById returns the first match, so each
     * view found is given a new id at once, and the next lookup then reaches the next row. Without
     * the setId calls, all three slots would hold one view. The new ids are what subclass
     * onClick(int) handlers switch on.
     */
    private void initTvs(){
        titletTvs[0]=(TextView)findViewById(R.id.pat_option_titl_tv);
        titletTvs[0].setId(R.id.pat_option_title_0_tv);
        titletTvs[1]=(TextView)findViewById(R.id.pat_option_titl_tv);
        titletTvs[1].setId(R.id.pat_option_title_1_tv);
        titletTvs[2]=(TextView)findViewById(R.id.pat_option_titl_tv);
        titletTvs[2].setId(R.id.pat_option_title_2_tv);

        contextTvs[0]=(TextView)findViewById(R.id.pat_option_data_tv);
        contextTvs[0].setId(R.id.pat_option_context_0_tv);
        contextTvs[1]=(TextView)findViewById(R.id.pat_option_data_tv);
        contextTvs[1].setId(R.id.pat_option_context_1_tv);
        contextTvs[2]=(TextView)findViewById(R.id.pat_option_data_tv);
        contextTvs[2].setId(R.id.pat_option_context_2_tv);
    }

    /***受伤**/
    protected void traumaViewInit(){
        titletTvs[0].setText("受伤时间");
        contextTvs[0].setHint("选择受伤的时间");
        contextTvs[0].setOnClickListener(this);
        titletTvs[1].setText("预期就诊时间");
        contextTvs[1].setHint("选择预期就诊时间");
        contextTvs[1].setOnClickListener(this);
        titletTvs[2].setText("患者所在地");
        contextTvs[2].setHint("选择患者所在地点");
        // Preset location text that stays shown unless it is replaced, as the submit screen does
        // with areaName.
        contextTvs[2].setText("浙江-杭州-上城区");
        contextTvs[2].setOnClickListener(this);

        ((TextView)findViewById(R.id.pat_ill_tv)).setText("病情描述");
        illEt=(EditText)findViewById(R.id.pat_ill_et);
        editLinearLayout.setEditeNoTouch();
        editLinearLayout.setParentScrollview(scrollView);
    }

    /***眼底**/
    protected void fundusViewInit(){

        titletTvs[0].setText("预期就诊时间");
        contextTvs[0].setHint("选择预期就诊时间");
        contextTvs[0].setOnClickListener(this);
        // Fundus uses only row 0. Rows 1 and 2 are hidden rather than removed, so index 0 stays
        // the time row.
        titletTvs[1].setVisibility(View.GONE);
        contextTvs[1].setVisibility(View.GONE);
        titletTvs[2].setVisibility(View.GONE);
        contextTvs[2].setVisibility(View.GONE);

        ((TextView)findViewById(R.id.pat_ill_tv)).setText("病情描述");
        illEt=(EditText)findViewById(R.id.pat_ill_et);
        editLinearLayout.setEditeNoTouch();
        editLinearLayout.setParentScrollview(scrollView);
    }

    /***选择就诊人**/
    protected void setPat(IllPatRes pat){
        // A null argument leaves the earlier patient and labels unchanged.
        if(pat!=null){
            this.pat=pat;
            String color[]={"#999999","#333333"};
            Spanned nameSpanned=MoneyFormatUtil.buildSpanned(color, new String[]{"姓　　名：",pat.commpatName});
            Spanned numberSpanned=MoneyFormatUtil.buildSpanned(color, new String[]{"身份证号：",pat.commpatIdcard});
            Spanned phoneSpanned=MoneyFormatUtil.buildSpanned(color, new String[]{"手机号码：",pat.commpatMobile});

            // Age and gender are derived from the id card number, not read from fields of pat.
            int age= IdCardUtils.getAge(pat.commpatIdcard);
            Spanned ageSpanned=MoneyFormatUtil.buildSpanned(color, new String[]{"年　　龄：",String.valueOf(age)});
            String sex=IdCardUtils.getGender(pat.commpatIdcard);
            Spanned sexSpanned=MoneyFormatUtil.buildSpanned(color, new String[]{"性　　别：",sex});

            patNameTv.setText(nameSpanned);
            patNumberTv.setText(numberSpanned);
            patPhoneTv.setText(phoneSpanned);
            patAgeTv.setText(ageSpanned);
            patSexTv.setText(sexSpanned);
        }
    }


    /***提交数据成功 显示**/
    protected void submitDataComplete(String type){
        // illEt is assigned only in traumaViewInit or fundusViewInit, so one of them must run
        // before this method.
        illEt.setFocusable(false);
        illEt.setFocusableInTouchMode(false);
        for (int i=0;i<contextTvs.length;i++){
            TextViewManager.setCompoundNull(contextTvs[i]);
        }
        brandsIv.setVisibility(View.GONE);
        tagTv.setVisibility(View.VISIBLE);
        // type must not be null. "1" picks the fundus text and any other value picks the trauma
        // text.
        if(type.equals("1")){
            tagTv.setText(getResources().getText(R.string.eye_fundus_complete));
        }else{
            tagTv.setText(getResources().getText(R.string.eye_trauma_complete));
        }
        imagesView.setIsOnlyShow();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.pat_cut_tv:
                // Hides the keyboard before the picker popup opens over the form.
                setInputMethod(false,illEt);
                optionPatRequest();
                break;
        }
    }

    /**
     * Shows the new patient and puts it at the top of the picker list. popupOptionIllPat is
     * created only by a 702 response, so this relies on the picker having been opened before.
     */
    public void onBackPat(IllPatRes pat) {
        setPat(pat);
        OptionPatIllAdapter adapert=popupOptionIllPat.getAdapter();
        List<IllPatRes> list=adapert.getList();
        list.add(0, pat);
        adapert.setData(list);
    }
    /**
     * When isAddPat is true, opens the card-add screen with argument "1" and leaves the current
     * patient as it is; otherwise the picked patient fills the card.
     */
    class OptionPat implements PopupOptionIllPat.OnOptionPat{
        @Override
        public void onPtionPat(boolean isAddPat,IllPatRes pat,int index) {
            if(isAddPat){
                ActivityNavigator.startActivity(CardAddActivity.class,"1");
            }else{
                setPat(pat);
            }
        }
    }

    /**预约 可选时间**/
    class OptionTime implements PopupOptionTime.OnOptionTime{
        @Override
        public void onPtionTime(IllAppointDateRes date) {
            EyeIllActivity.this.onPtionTime(date);
        }
    }

    /**
     * type 1 requests fundus dates and type 2 trauma dates; any other value sets neither. Once a
     * date list has arrived, the cached popup is reopened and type is ignored, so the list is
     * never fetched again.
     */
    protected void optionTimeRequest(int type){
        setInputMethod(false,illEt);
        if(popupOptionTime!=null){
            popupOptionTime.showLocation(Gravity.BOTTOM);
        }else{
            if(illAppointDateManager==null){
                illAppointDateManager=new IllAppointDateManager(this);
            }
            if(type==1){
                illAppointDateManager.setEyeIllFundusDate();
            }
            if(type==2){
                illAppointDateManager.setEyeIllTraumaDate();
            }
            dialog.show();
            illAppointDateManager.doRequest();
        }
    }

    protected void optionPatRequest(){
        // The patient list is fetched only once. Patients added later reach the cached popup
        // through onBackPat instead of a new request.
        if(popupOptionIllPat!=null){
            popupOptionIllPat.showLocation(Gravity.BOTTOM);
        }else{
            if(illPatsManager==null){
                illPatsManager=new IllPatsManager(this);
            }
            dialog.show();
            illPatsManager.doRequest();
        }
    }

    /**获取 轮播图**/
    protected void setEyeIllFundusAb(){
        if(illEyeAbManager==null){
            illEyeAbManager=new IllEyeAbManager(this);
        }
        abTag="eyeIllFundusAb";
        // Shows the cached URL at once, with the default image as a placeholder, then asks the
        // server for a fresh one.
        String urlAb= CacheKey.get(abTag);
        ImageLoader.loadImage(this,urlAb, R.mipmap.default_image,brandsIv);
        illEyeAbManager.setEyeIllFundusAb();
        illEyeAbManager.doRequest();
    }

    @Override
    protected void uploadingRestRes(UploadingManager uploadingManager) {
        uploadingManager.setDataIll();
    }

    /**获取 轮播图**/
    protected void setEyeIllTraumaAb(){
        if(illEyeAbManager==null){
            illEyeAbManager=new IllEyeAbManager(this);
        }
        abTag="eyeIllTraumaAb";
        String urlAb= CacheKey.get(abTag);
        ImageLoader.loadImage(this,urlAb, R.mipmap.default_image,brandsIv);
        illEyeAbManager.setEyeIllTraumaAb();
        illEyeAbManager.doRequest();
    }

    /**
     * Empty hook; subclasses override it to store and display the chosen date.
     */
    protected void onPtionTime(IllAppointDateRes date){

    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        // Dismissed for every response code, including those only the superclass handles.
        dialog.dismiss();
        switch (what){
            case 700:
                //就诊时间 先显示选择
                List<IllAppointDateRes> list=(List<IllAppointDateRes>)obj;
                if(popupOptionTime==null){
                    popupOptionTime=new PopupOptionTime(this);
                    popupOptionTime.setOnOptionTime(new OptionTime());
                }
                popupOptionTime.getAdapter().setData(list);
                popupOptionTime.showLocation(Gravity.BOTTOM);
                break;
            case 702:
                //就诊人
                List<IllPatRes>pats=(List<IllPatRes>)obj;
                if(popupOptionIllPat==null){
                    popupOptionIllPat=new PopupOptionIllPat(this);
                    popupOptionIllPat.setOnOptionPat(new OptionPat());
                }
                // Extra last entry carrying only the add-patient label, so the picker always
                // offers an add option after the real patients.
                IllPatRes pat=new IllPatRes();
                pat.commpatName="添加就诊人";
                pats.add(pat);
                popupOptionIllPat.getAdapter().setData(pats);
                popupOptionIllPat.showLocation(Gravity.BOTTOM);
                break;
            case 906:
                // Stored under the key of the last banner request so the next screen shows it at
                // once.
                CacheKey.put(abTag, obj);
                ImageLoader.loadImage(this,(String)obj, R.mipmap.default_image,brandsIv);
                break;
        }
        super.OnBack(what, obj, msg, other);
    }
}
