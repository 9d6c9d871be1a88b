/*
 * Shared base screen for the eye-illness booking forms and for the view of a submitted booking. It
 * binds the patient details, three option rows, a description box and a photo picker, and every
 * network reply passes through one onBack switch keyed by request code. Subclasses pick a layout
 * with traumaViewInit or fundusViewInit, request a header image with setEyeIllFundusAb or
 * setEyeIllTraumaAb, and receive the chosen appointment date through the onPtionTime hook. The
 * date and patient popups are built on their first server reply and are simply reshown after that.
 * submitDataComplete makes the form read-only, and a phone number fetched at start-up is added to
 * its banner whenever it arrives.
 */
package com.app.ui.activity.hospital.ill;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.net.appointment.AppointDateTask;
import com.app.net.appointment.FundusImageTask;
import com.app.net.config.TelNumParamTask;
import com.app.net.loading.UploadTask;
import com.app.net.pat.cards.IllPatRequest;
import com.app.net.res.eye.ill.IllAppointDateRes;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.base.PhotoMoreActivity;
import com.app.ui.activity.pat.card.CardAddActivity;
import com.app.ui.adapter.popup.OptionPatIllAdapter;
import com.app.ui.dialog.LoadingDialog;
import com.app.ui.popupview.DoctorPopup;
import com.app.ui.popupview.eye.PopupOptionTime;
import com.app.ui.view.eye.EditLinearLayout;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.CacheKey;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;
import com.core.net.client.ClientContext;

import java.util.List;

public class EyeIllActivity extends PhotoMoreActivity {
    EditLinearLayout editLinearLayout;
    ScrollView scrollView;
    TextView tagTv,patNameTv,patNumberTv,patPhoneTv,patAgeTv,patSexTv;
    ImageView brandsIv;

    /**
     * Shown before each request; onBack dismisses it for every reply code.
     */
    protected LoadingDialog dialog;
    private FundusImageTask illEyeAbManager;
    /**
     * Cache key for the header image. It is read before the request so a cached copy shows at
     * once, and written when the image URL comes back.
     */
    private String abTag;

    private TelNumParamTask systemManager;
    /**
     * Starts empty so the fundus banner can be built before the phone reply arrives. It is set
     * only by a reply with code 300.
     */
    private String currPhone = "";

    private AppointDateTask illAppointDateManager;
    private PopupOptionTime popupOptionTime;

    private IllPatRequest illPatsManager;
    private DoctorPopup popupOptionIllPat;

    /**
     * Three option rows. The layout includes the same row layout three times, and initTvs gives
     * each copy its own id, so indexes 0 to 2 follow the order in which findViewById finds them.
     */
    protected TextView[] titletTvs=new TextView[3];
    protected TextView[] contextTvs=new TextView[3];

    protected EditText illEt;
    /**
     * Currently selected patient. It stays null until setPat receives a non-null record, and
     * subclasses check it before submitting.
     */
    protected IllPatRes pat;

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

        // The patient-switch button; its click reaches onClick(View), which calls
        // optionPatRequest.
        findViewById(R.id.pat_cut_tv).setOnClickListener(this);


        // initTvs must run before any subclass calls traumaViewInit or fundusViewInit, because
        // those index the arrays it fills.
        initPhotoView();
        initTvs();
        dialog = new LoadingDialog(this);

        // Preloads the application's current patient. setPat ignores a null record, which leaves
        // pat null.
        setPat(baseApplication.getPat().getPatRes());

        // Sends the phone request without waiting for it, so the reply may come before or after
        // submitDataComplete.
        initPhone();
    }

    private void initPhone(){
        systemManager=new TelNumParamTask(new ClientContext() {
            @Override
            public void onBack(int CODE, Object result, String error, String message) {
                // Only code 300 counts as success. If submitDataComplete has already run (currType
                // is set), it runs again so the banner picks up the phone number.
                if (CODE == 300){
                    currPhone = (String) result;
                    if(!TextUtils.isEmpty(currType)){
                        submitDataComplete(currType);
                    }
                }
            }

            @Override
            public void onBackProgress(int CODE, String error, String message, long current, long total) {

            }
        });
        systemManager.request();
    }

    // The same included layout ids are looked up repeatedly and renamed so each view gets its own id
    private void initTvs(){
        // Each setId must come before the next lookup. findViewById returns the first view that
        // still carries the shared id, so skipping a rename would return the same view twice.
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

    /**
     * Trauma layout: all three rows are clickable (injury time, expected visit time, and location,
     * which is pre-filled). The description box is bound to editLinearLayout with its max line
     * count and the enclosing scroll view. What a row click does is decided by the subclass's
     * onClick(int).
     */
    protected void traumaViewInit(){
        titletTvs[0].setText("");
        contextTvs[0].setHint("选择受伤的时间");
        contextTvs[0].setOnClickListener(this);

        titletTvs[1].setText("预期就诊时间");
        contextTvs[1].setHint("选择预期就诊时间");
        contextTvs[1].setOnClickListener(this);

        titletTvs[2].setText("");
        contextTvs[2].setHint("选择患者所在地点");
        contextTvs[2].setText("浙江-杭州-上城区");
        contextTvs[2].setOnClickListener(this);

        ((TextView)findViewById(R.id.pat_ill_tv)).setText("");
        illEt=(EditText)findViewById(R.id.pat_ill_et);

        editLinearLayout.bindEditText(illEt, illEt.getMaxLines());
        editLinearLayout.setParentScrollview(scrollView);
    }

    /**
     * Fundus layout: only row 0 (expected visit time) stays visible and clickable. Rows 1 and 2
     * are hidden and get no click listener.
     */
    protected void fundusViewInit(){
        titletTvs[0].setText("预期就诊时间");
        contextTvs[0].setHint("选择预期就诊时间");
        contextTvs[0].setOnClickListener(this);

        titletTvs[1].setVisibility(View.GONE);
        contextTvs[1].setVisibility(View.GONE);

        titletTvs[2].setVisibility(View.GONE);
        contextTvs[2].setVisibility(View.GONE);

        ((TextView)findViewById(R.id.pat_ill_tv)).setText("");
        illEt=(EditText)findViewById(R.id.pat_ill_et);

        editLinearLayout.bindEditText(illEt, illEt.getMaxLines());
        editLinearLayout.setParentScrollview(scrollView);
    }

    /**
     * A null record leaves the current patient and views unchanged. Age and sex are derived from
     * the ID-card number. With no card number, age shows 0, no sex is derived, and the no-ID-card
     * dialog opens. ID and mobile are shown through MoneyFormatUtil.maskMiddle with 3 and 4.
     */
    protected void setPat(IllPatRes res){
        if(res==null)return;
        this.pat=res;

        String age="0";
        String sex="";

        Spanned iname=MoneyFormatUtil.buildSpanned(new String[]{"",""},
                new String[]{"",res.commpatName});
        Spanned inum=MoneyFormatUtil.buildSpanned(new String[]{"",""},
                new String[]{"",MoneyFormatUtil.maskMiddle(res.commpatIdcard, 3, 4)});
        Spanned iphone=MoneyFormatUtil.buildSpanned(new String[]{"",""},
                new String[]{"",MoneyFormatUtil.maskMiddle(res.commpatMobile, 3, 4)});

        if(!TextUtils.isEmpty(res.commpatIdcard)){
            age=IdCardUtils.getAge(res.commpatIdcard)+"";
            sex=IdCardUtils.getGender(res.commpatIdcard);
        }

        Spanned iage=MoneyFormatUtil.buildSpanned(new String[]{"",""},
                new String[]{"",age});

        Spanned isex=MoneyFormatUtil.buildSpanned(new String[]{"",""},
                new String[]{"",sex});

        patNameTv.setText(iname);
        patNumberTv.setText(inum);
        patPhoneTv.setText(iphone);
        patAgeTv.setText(iage);
        patSexTv.setText(isex);

        if(TextUtils.isEmpty(res.commpatIdcard)){
            showNoIdCardDialog();
        }
    }

    private String currType;
    /**
     * Makes the screen read-only: the description can no longer take focus, the row drawables are
     * cleared, the header image gives way to the banner, and the photo grid is set read-only. Type
     * "1" appends currPhone to the banner; any other value uses the second banner text. type must
     * be non-null because equals is called on it. Storing currType lets the phone reply re-run
     * this method later.
     */
    protected void submitDataComplete(String type){
        currType=type;
        illEt.setFocusable(false);
        illEt.setFocusableInTouchMode(false);
        for(int i=0;i<contextTvs.length;i++){
            contextTvs[i].setCompoundDrawables(null, null, null, null); // only the arrows: the phone's late reply runs this again
        }
        brandsIv.setVisibility(View.GONE);
        tagTv.setVisibility(View.VISIBLE);
        if(type.equals("1")){
            tagTv.setText(getResources().getText(R.string.eye_fundus_complete)+currPhone);
        }else{
            tagTv.setText(getResources().getText(R.string.eye_trauma_complete));
        }
        imagesView.setReadOnly();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Hides the keyboard before showing or loading the patient list.
        if(v.getId()==R.id.pat_cut_tv){
            setInputMethod(false,illEt);
            optionPatRequest();
        }
    }

    /**
     * Takes a newly added patient, selects it and puts it first in the patient popup's list. It
     * relies on popupOptionIllPat having been created by an earlier patient-list reply.
     */
    public void onBackPat(IllPatRes res){
        setPat(res);
        OptionPatIllAdapter oadapter=popupOptionIllPat.getAdapter();
        List<IllPatRes> list=oadapter.getData();
        list.add(0,res);
        oadapter.setData(list);
    }

    /**
     * Once the date popup exists, it is reshown with the data it already holds, whatever type is
     * passed. Otherwise type 1 selects the scheme list and type 2 the visiting time on the shared
     * AppointDateTask. The reply is handled in onBack under AppointDateTask.REQUEST_CODE.
     */
    protected void optionTimeRequest(int type){
        setInputMethod(false,illEt);
        if(popupOptionTime!=null){
            popupOptionTime.showInContent(Gravity.BOTTOM);return;
        }

        if(illAppointDateManager==null){
            illAppointDateManager=new AppointDateTask(this);
        }
        if(type==1){
            illAppointDateManager.selectSchemeList();
        }
        if(type==2){
            illAppointDateManager.selectVisitingTime();
        }
        dialog.show();
        illAppointDateManager.request();
    }

    /**
     * Same pattern as optionTimeRequest: reuse the popup if it is already built, otherwise load
     * the list and build the popup in onBack.
     */
    protected void optionPatRequest(){
        if(popupOptionIllPat!=null){
            popupOptionIllPat.showInContent(Gravity.BOTTOM);return;
        }

        if(illPatsManager==null){
            illPatsManager=new IllPatRequest(this);
        }
        dialog.show();
        illPatsManager.request();
    }

    /**
     * Shows the image cached under abTag (or the default placeholder) straight away, then requests
     * a fresh fundus image. onBack stores the returned URL under the same key and loads it.
     */
    protected void setEyeIllFundusAb(){
        if(illEyeAbManager==null){
            illEyeAbManager=new FundusImageTask(this);
        }
        abTag="";
        ImageLoader.loadImage(this,CacheKey.get(abTag),
                R.mipmap.default_image, brandsIv);
        illEyeAbManager.selectFundusImage();
        illEyeAbManager.request();
    }

    /**
     * Same as setEyeIllFundusAb, but selects the trauma image on the shared FundusImageTask.
     */
    protected void setEyeIllTraumaAb(){
        if(illEyeAbManager==null){
            illEyeAbManager=new FundusImageTask(this);
        }
        abTag="";
        ImageLoader.loadImage(this,CacheKey.get(abTag),
                R.mipmap.default_image, brandsIv);
        illEyeAbManager.selectTraumaImage();
        illEyeAbManager.request();
    }

    @Override
    protected void uploadingRestRes(UploadTask upManager) {
        // Marks uploads from the photo picker for the appointment image module.
        upManager.setAppointmentImageModule();
    }

    @Override
    public void onBack(int CODE, Object result, String error, String message) {
        // Dismissed for every reply code before the switch; super.onBack still runs for all codes
        // afterwards.
        dialog.dismiss();
        switch (CODE){
            case AppointDateTask.REQUEST_CODE:
                List<IllAppointDateRes> appdates1=(List<IllAppointDateRes>)result;
                if(popupOptionTime==null){
                    popupOptionTime=new PopupOptionTime(this);
                    popupOptionTime.setOnOptionTime(new AppointDateSelectListener());
                }
                popupOptionTime.getAdapter().setData(appdates1);
                popupOptionTime.showInContent(Gravity.BOTTOM);
                break;
            case IllPatRequest.illSuccessCode:
                // 就诊人列表
                List<IllPatRes> patlist=(List<IllPatRes>)result;
                if(popupOptionIllPat==null){
                    popupOptionIllPat=new DoctorPopup(this);
                    popupOptionIllPat.setListener(new PatOptionSelectListener());
                }
                // A placeholder record is appended after the real patients each time the list
                // loads.
                IllPatRes res_add=new IllPatRes();
                res_add.commpatName="";
                patlist.add(res_add);
                OptionPatIllAdapter padapter=popupOptionIllPat.getAdapter();
                padapter.setData(patlist);
                popupOptionIllPat.showInContent(Gravity.BOTTOM);
                break;
            case FundusImageTask.REQUEST_CODE:
                String imgeurl1=(String)result;

                // Stores the raw result under abTag so the next image call can show it before its
                // own request returns.
                CacheKey.put(abTag,result);
                ImageLoader.loadImage(this,imgeurl1,
                        R.mipmap.default_image, brandsIv);
                break;
            default:
                break;
        }
        super.onBack(CODE, result, error, message);
    }


    /**
     * Choosing the add entry opens CardAddActivity with "1" and leaves the current patient
     * unchanged. Any other choice becomes the current patient.
     */
    class PatOptionSelectListener implements DoctorPopup.OnDoctorSelectListener{
        @Override
        public void onDoctorSelected(boolean selectAdd, IllPatRes option, int position) {
            if(selectAdd){
                ActivityNavigator.startActivity(CardAddActivity.class,"1");return;
            }
            setPat(option);
        }
    }

    class AppointDateSelectListener implements PopupOptionTime.OnOptionTime{
        @Override
        public void onPtionTime(IllAppointDateRes option) {
            EyeIllActivity.this.onPtionTime(option);
        }
    }

    /**
     * Hook for a chosen appointment date. It is empty here and overridden by screens that keep the
     * date.
     */
    protected void onPtionTime(IllAppointDateRes res){

    }

}
