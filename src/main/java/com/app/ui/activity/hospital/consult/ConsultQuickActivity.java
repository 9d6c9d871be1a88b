/*
 * Screen where a patient writes and submits a picture-and-text consultation, either to one doctor
 * (type "1") or to a department (type "2"). The type comes from arg0; for departments arg1 carries
 * the price type and fee, and for doctors arg1 is the doctor id. The patient comes from the
 * logged-in account or is picked from a popup list loaded on demand, and option checks the input
 * and sends the request. The response leads to the details screen when the fee is zero and to the
 * payment screen otherwise. EventBus is registered in onCreate and unregistered in onDestroy, and
 * delivers new patient cards and login or close events.
 */
package com.app.ui.activity.hospital.consult;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.consult.ConsultIssue;
import com.app.net.loading.UploadTask;
import com.app.net.pat.cards.IllPatRequest;
import com.app.net.req.consult.ConsultIssueReq;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.DeptsConsultRes;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.net.res.pat.account.Pat;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.activity.base.PhotoMoreActivity;
import com.app.ui.activity.pat.card.CardAddActivity;
import com.app.ui.activity.pay.PayConsultActivity;
import com.app.ui.pager.hospital.query.QueryConsultMePager;
import com.app.ui.popupview.DoctorPopup;
import com.app.ui.popupview.PricePopup;
import com.app.ui.tag.CountTag;
import com.app.ui.tag.IllTag;
import com.app.ui.tag.LabelTag;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultQuickActivity extends PhotoMoreActivity {
    @BindView(R.id.consult_title_tv)
    TextView consultTitleTv;
    @BindView(R.id.consult_tag_tv)
    TextView consultTagTv;
    @BindView(R.id.consult_pat_tv)
    TextView consultPatTv;
    @BindView(R.id.consult_msg_et)
    EditText consultMsgEt;
    @BindView(R.id.consult_ill_tv)
    EditText consultIllEt;
    @BindView(R.id.consult_price_tv)
    TextView consultPriceTv;
    private IllPatRes pat;
    private IllPatRequest illPatsManager;
    private DoctorPopup popupOptionIllPat;
    private ConsultIssue addDeptsConsultManager;
    private String docId;
    private String type;
    private DeptsMinorRes deptInfo;
    private String priceType;
    private String price;
    private PricePopup popupDeptPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_quick);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        setBarTvText(2,"提交");
        initPhotoView();
        type = getStringExtra("arg0");
        String feeStr=getStringExtra("arg1");
        // arg1 has the form "priceType&fee" with the fee divided by 100; for example "2&1500"
        // gives priceType "2" and price "15.0". Without an "&" both fields stay null.
        if(!TextUtils.isEmpty(feeStr)&&feeStr.contains("&")){
            String [] feeArr=feeStr.split("&");
            priceType=feeArr[0];
            price=String.valueOf(NumberUtils.toDouble(feeArr[1])/100);
        }
        initShowView();
        // Routes edits of the message box to the onTextChanged override below.
        consultMsgEt.addTextChangedListener(new BaseActivity.TextWatcherForwarder());
        addDeptsConsultManager=new ConsultIssue(this);
        // Fills in the patient from the logged-in account; if there is none, the patient must be
        // picked by hand.
        newLogin();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void newLogin() {
        Pat pat=baseApplication.getPat();
        if(pat!=null){
            setPat(pat.getPatRes());
        }

    }

    private void initShowView() {
        // A type that cannot be parsed becomes 0 and matches no case, so the header and tag are
        // left as they are.
        switch (NumberUtils.toInt(type, 0)) {
            case 1:
                setBarTvText(1, "");
                consultTitleTv.setText("\u8bf7\u52a1\u5fc5" +
                        "\u4fdd\u8bc1\u586b\u5199\u8d44\u6599\u7684\u771f\u5b9e\u3001\u8be6\u7ec6.\n" +
                        "\u533b\u751f\u4f1a\u572848\u5c0f\u65f6\u5185\u56de\u590d\u60a8\uff0c\u5426\u5219\u5c06\u4e3a\u60a8\u9000\u6b3e\u3002");
                // For doctor consultations the same arg1 that held the fee string is read as the
                // doctor id.
                docId = getStringExtra("arg1");
                String deptName = getStringExtra("arg2");
                consultTagTv.setText(deptName);
                // Doctor consultations hide the price row and send no fee.
                findViewById(R.id.consult_price_rl).setVisibility(View.GONE);
                break;
            case 2:
                setBarTvText(1, "");
                consultTitleTv.setText("\u8bf7\u52a1\u5fc5" +
                        "\u4fdd\u8bc1\u586b\u5199\u8d44\u6599\u7684\u771f\u5b9e\u3001\u8be6\u7ec6," +
                        "\u8be5\u79d1\u5ba4\u7684\u533b\u751f\u4f1a\u6839\u636e\u60a8\u7684\u60c5" +
                        "\u51b5\u5b89\u6392\u9002\u5408\u7684\u533b\u751f\u56de\u7b54.");
                deptInfo = (DeptsMinorRes) getObjectExtra("bean");
                consultTagTv.setText(deptInfo.deptName);
                // Price type 1 hides the row and sends no fee; type 2 hides it but still fills in
                // the fixed price, which is later sent; type 3 makes the row clickable so the
                // patient can choose a price.
                if("1".equals(priceType)){
                    findViewById(R.id.consult_price_rl).setVisibility(View.GONE);
                }
                if("2".equals(priceType)){
                    findViewById(R.id.consult_price_rl).setVisibility(View.GONE);
                    consultPriceTv.setText(price+"");
                }
                if("3".equals(priceType)){
                    findViewById(R.id.consult_price_rl).setOnClickListener(this);
                }
                break;
        }
    }

    @Override
    protected void option() {
        ConsultIssueReq issueData=getIssueData();
        // null means a check failed and its toast has already been shown.
        if(issueData==null)return;
        switch (NumberUtils.toInt(type, 0)) {
            case 1:
                issueData.docId=docId;
                addDeptsConsultManager.sendOne2OnePicIssue(issueData);
                break;
            case 2:
                issueData.deptId=deptInfo.id;
                addDeptsConsultManager.sendPlatformPicIssue(issueData);
                double feePrice=NumberUtils.toDouble(price);
                // For price type 3 a negative price ends the submit before request() is called.
                if("3".equals(priceType)&&feePrice<0){
                    ToastUtils.showToast("");
                    return;
                }
                // Only price types 2 and 3 send a fee.
                if("2".equals(priceType)||"3".equals(priceType)){
                    addDeptsConsultManager.setPayFee(price);
                }
                break;
        }
        addDeptsConsultManager.request();
        dialogShow();

    }

    private ConsultIssueReq getIssueData() {
        ConsultIssueReq mReq=new ConsultIssueReq();
        // The patient and message text are required; the illness name and attached picture ids are
        // optional.
        if(pat==null){
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u5c31\u8bca\u4eba");
            return null;
        }
        mReq.consulterName=pat.commpatName;
        mReq.consulterMobile=pat.commpatMobile;
        mReq.consulterIdcard=pat.commpatIdcard;
        String illName=consultIllEt.getText().toString();
        if(!TextUtils.isEmpty(illName)){
            mReq.illnessName=illName;
        }
        String msg=consultMsgEt.getText().toString();
        if(TextUtils.isEmpty(msg)){
            ToastUtils.showToast("");
            return null;
        }
        mReq.consultContent=msg;
        // These are the ids of pictures already uploaded through the photo support of
        // PhotoMoreActivity.
        ArrayList<String>piclist=getIds();
        if(piclist!=null){
            mReq.attaIdList=piclist;
        }
        return mReq;
    }

    @Override
    protected void uploadingRestRes(UploadTask uploadingManager2) {
        // Uploads from this screen use the default consultation image module.
        uploadingManager2.setConsultImageModuleDefault();
    }

    @OnClick({R.id.consult_pat_ll,R.id.consult_ill_ll})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.consult_pat_ll:
                setInputMethod(false,consultMsgEt);
                // Once built, the popup is shown again without reloading; the first time, the
                // patients are fetched and onBack builds the popup.
                if(popupOptionIllPat!=null){
                    popupOptionIllPat.showInContent(Gravity.BOTTOM);
                    return;
                }
                if(illPatsManager ==null){
                    illPatsManager =new IllPatRequest(this);
                }
                dialogShow();
                illPatsManager.request();
                break;
            case R.id.consult_ill_ll:
                break;
            // Not in the @OnClick list; this case is reached only through the listener set for
            // price type 3 in initShowView.
            case R.id.consult_price_rl:
                if(popupDeptPrice==null){
                    popupDeptPrice=new PricePopup(this);
                    popupDeptPrice.setListener(new PriceSelectListener());
                }
                popupDeptPrice.showInContent(Gravity.BOTTOM);
                break;
            default:
                super.onClick(v);
        }
    }
    class PriceSelectListener implements PricePopup.OnPriceConfirmListener{

        @Override
        public void onConfirm(String priceText) {
            // Removes the currency character, so "30元" becomes "30".
            priceText=priceText.replace("元","");
            price=priceText;
            consultPriceTv.setText(price+"");
        }
    }

    @Override
    public void onBack(int action, Object obj, String message, String formTag) {
        dialogDismiss();
        switch (action){
            case ConsultIssue.ISSUE_CODE:
                DeptsConsultRes dc=(DeptsConsultRes)obj;
                ConsultInfo cons=dc.consultInfo;
                // A payFee that cannot be parsed counts as 0 and leads to the details screen.
                int payfee= NumberUtils.toInt(cons.payFee,0);
                int waitTime=dc.payWaitSeconds;
                LabelTag tag=new LabelTag();
                tag.setClsName(QueryConsultMePager.class);
                // Posts a type 8 LabelTag to the consultation list pager whatever the fee.
                tag.type=8;
                EventBus.getDefault().post(tag);
                if(payfee==0){//跳转到详情
                    String consultType="";
                    // The details screen gets consultation type "3" for a doctor consultation and
                    // "5" for a department one.
                    if(type.equals("1")){
                        consultType="3";
                    }
                    if(type.equals("2")){
                        consultType="5";
                    }
                    ActivityNavigator.startActivityClearTop(ConsultDetailsActivity2.class, cons.id,consultType);
                    finish();
                }else {//跳转到支付
                    // The payment screen gets the screen type, consultation id, fee string and
                    // payment wait time in seconds as a string.
                    ActivityNavigator.startActivity(PayConsultActivity.class,type,cons.id,cons.payFee,waitTime+"");
                    finish();
                }
                break;
            case IllPatRequest.illSuccessCode:
                List<IllPatRes>illPats=(List<IllPatRes>) obj;
                if(popupOptionIllPat==null) {
                    popupOptionIllPat = new DoctorPopup(this);
                    popupOptionIllPat.setListener(new IllPatSelectListener());
                }
                // Each loaded list gets one extra entry with an empty name appended at the end
                // before it is shown.
                IllPatRes pat=new IllPatRes();
                pat.commpatName="";
                illPats.add(pat);
                popupOptionIllPat.getAdapter().setData(illPats);
                popupOptionIllPat.showInContent(Gravity.BOTTOM);
            break;
        }
        super.onBack(action, obj, message, formTag);
    }
    class IllPatSelectListener implements DoctorPopup.OnDoctorSelectListener{

        @Override
        public void onDoctorSelected(boolean isNei,IllPatRes patInfo,int index) {
            // When isNei is true, a new card is added instead; the card comes back through the
            // IllTag event.
            if(isNei){
                ActivityNavigator.startActivity(CardAddActivity.class,"2");
            }else {
                setPat(patInfo);
            }
        }
    }
    private void setPat(IllPatRes paties){
        // A patient without an ID card number is rejected with a dialog, and the earlier choice is
        // kept.
        if(TextUtils.isEmpty(paties.commpatIdcard)){
            showNoIdCardDialog();
            return;
        }
        pat=paties;
        // The label is the name, two spaces, the age and then the gender.
        consultPatTv.setText(pat.commpatName+"  "+pat.getPatAge()+""+
                pat.getPatGender());
    }
    @Override
    protected void onTextChanged(CharSequence s, int start, int before, int count) {
        // count is the number of characters inserted by this one change, so the toast shows only
        // when a single edit inserts exactly 500 characters.
        if(count==500){
            ToastUtils.showToast("\u8f93\u5165\u5185\u5bb9500\u4ee5\u5185");
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllTag tag) {
        // Events for other classes are ignored; the new card becomes the patient and goes to the
        // top of the popup list.
        if (!tag.toCompareTag(getClass().getName()))return;
        setPat(tag.illRecord);
        popupOptionIllPat.getAdapter().add(0,tag.illRecord);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventOnBack(CountTag tag){
        if(!tag.toCompareTag(getClass().getName()))return;
        // Type 1 reloads the patient from the account, and type 2 closes the screen.
        if(tag.type==1){
            newLogin();
        }
        if(tag.type==2){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
