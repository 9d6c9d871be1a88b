/*
 * Shows one plus request, identified by plusDetailsId, with its status, remark, description,
 * patient, images and doctor. onCreate reads the extras, creates the manager and passes the
 * starting intent to onNewIntent. onNewIntent settles the id and starts a request. The manager
 * reports back through OnBack: code 300 carries a DocPlusRes that fills every section, and 301
 * shows the failure state. A successful load can post PlusEvent and KnowEvent so other screens
 * refresh. A PlusEvent aimed at this class with the same id triggers a reload.
 */
package com.app.ui.activity.eye.plus;

import com.app.utiles.other.MoneyFormatUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.db.notify.NotifyDBManager;
import com.app.net.manager.doc.DocPlusApplyDetailManager;
import com.app.net.res.doc.DocRes;
import com.app.net.res.eye.doc.DocPlusRes;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.R;
import com.app.ui.activity.base.PhotoMoreActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.event.eye.KnowEvent;
import com.app.ui.event.eye.PlusEvent;
import com.app.ui.pager.main.MainHomePager;
import com.app.ui.view.eye.palus.PlusTopView;
import com.app.ui.view.images.ImagePath;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;
import com.app.utiles.other.IdCardUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlusDetailActivity1 extends PhotoMoreActivity {

    /**
     * ButterKnife assigns these fields directly from PlusDetailActivity1_ViewBinding, so they must
     * stay non-private.
     */
    @BindView(R.id.plus_detail_top_view)
    PlusTopView plusDetailTopView;
    @BindView(R.id.remark_lt)
    LinearLayout plusRemarkLt;
    @BindView(R.id.plus_remark_tv)
    TextView plusRemarkTv;
    @BindView(R.id.pat_ill_et)
    EditText patIllEt;
    private DocPlusApplyDetailManager manager;
    /**
     * 是否是推送跳转
     */
    private String type;
    /**
     * Starts true only when extra arg2 equals "true"; it is cleared after the first successful
     * load, so the notification events in OnBack are posted at most once.
     */
    private boolean isBack;
    /**
     * Survives later intents and is replaced only by a non-empty consultId that differs from it.
     */
    private String plusDetailsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_detail1, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarTvText(1, "我的加号");
        setBarBack();
        // findViewById returns null if the layout has no pat_cut_tv, and this line would then
        // throw.
        findViewById(R.id.pat_cut_tv).setVisibility(View.GONE);
        initPhotoView(true);
        // A value of "1" makes onBackPressed restart MainActivity with a cleared stack.
        type = getStringExtra("arg0");
        isBack = "true".equals(getStringExtra("arg2"));
        manager = new DocPlusApplyDetailManager(this);
        // The first intent goes through the same path as later ones, so the id handling and the
        // request live in one place.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshIntent(intent);
        //刷新数据
        if (TextUtils.isEmpty(plusDetailsId)) {
            plusDetailsId = getStringExtra("arg1");
        }
        String id = getStringExtra("consultId");
        if (!TextUtils.isEmpty(id) && !id.equals(plusDetailsId)) {
            plusDetailsId = id;
            loadingRest();
        }
        // A request is issued on every intent, even when the id did not change.
        manager.setData(plusDetailsId);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.doRequest();
    }

    /**
     * 设置数据
     */
    private void setData(DocPlusRes dataApply) {
        String remark = dataApply.remark;
        // An empty or null remark hides the whole remark row, not just the text.
        int isShow = TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE;
        plusRemarkTv.setText(remark);
        plusRemarkLt.setVisibility(isShow);
        plusDetailTopView.setContent(dataApply.numStatus, dataApply.resultDescription);
        // The description is shown read-only: with focus disabled no keyboard can open, and the
        // unlimited line count shows the full text.
        patIllEt.setFocusable(false);
        patIllEt.setFocusableInTouchMode(false);
        patIllEt.setText(dataApply.description);
        patIllEt.setMaxLines(Integer.MAX_VALUE);
        setPat(dataApply.getPat());
        //图片处理
        ArrayList<ImagePath> imageList = dataApply.urls;
        List<AttaRes> attaList = dataApply.attaList;
        // Attachments take precedence over plain URLs; the image view is hidden only when both
        // lists are null or empty.
        if (attaList != null && attaList.size() > 0) {
            setImageShow(attaList);
        } else if (imageList != null && imageList.size() > 0) {
            imagesView.setImages(imageList);
        } else {
            imagesView.setVisibility(View.GONE);
        }
    }


    @BindView(R.id.doc_iv)
    ImageView docIv;
    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.doc_work_tv)
    TextView docWorkTv;//职称
    @BindView(R.id.doc_hospital_tv)
    TextView docHospitalTv;//医院
    @BindView(R.id.doc_office_tv)
    TextView docOfficeTv;
    private DocRes userDoc;

    private void setDoc(DocPlusRes doc) {
        // Stored for onClick, which opens the doctor card from this object.
        userDoc = doc.userDoc;
        ImageLoader.loadImage(this, doc.docAvatar, R.mipmap.default_doc_circular, docIv);
        docNameTv.setText(doc.docName);
        docHospitalTv.setText(doc.hosName);
        docOfficeTv.setText(doc.deptName);
        docWorkTv.setText(doc.docTitle);
    }

    @OnClick(R.id.doc_info_rl)
    public void onClick() {
        // Relies on setDoc having run; before a successful load userDoc is null and this line
        // throws.
        ActivityNavigator.startActivity(DocCardActivity.class, userDoc.id);
    }

    @BindView(R.id.pat_name_tv)
    TextView patNameTv;
    @BindView(R.id.pat_number_tv)
    TextView patNumberTv;
    @BindView(R.id.pat_phone_tv)
    TextView patPhoneTv;
    @BindView(R.id.pat_age_tv)
    TextView patAgeTv;
    @BindView(R.id.pat_sex_tv)
    TextView patSexTv;

    protected void setPat(IllPatRes pat) {
        if (pat != null) {
            // The colours pair with the strings by index: grey for the label, dark for the value.
            String[] colors = {"#999999", "#333333"};
            Spanned name = MoneyFormatUtil.buildSpanned(colors, new String[]{"姓　　名：", pat.commpatName});
            Spanned number = MoneyFormatUtil.buildSpanned(colors, new String[]{"身份证号：", pat.commpatIdcard});
            Spanned phone = MoneyFormatUtil.buildSpanned(colors, new String[]{"手机号码：", pat.commpatMobile});
            // Age and gender are derived from the ID card number, not read from separate fields.
            int age = IdCardUtils.getAge(pat.commpatIdcard);
            Spanned ageHtml = MoneyFormatUtil.buildSpanned(colors, new String[]{"年　　龄：", String.valueOf(age)});
            String sex = IdCardUtils.getGender(pat.commpatIdcard);
            Spanned sexHtml = MoneyFormatUtil.buildSpanned(colors, new String[]{"性　　别：", sex});
            patNameTv.setText(name);
            patNumberTv.setText(number);
            patPhoneTv.setText(phone);
            patAgeTv.setText(ageHtml);
            patSexTv.setText(sexHtml);
        }
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        Logger.log("加号详情", "==========================");
        // 300 means the detail loaded and 301 means it failed; other codes are only passed on to
        // super.
        switch (what) {
            case 300:
                //删除通知
                NotifyDBManager.deleteNotify(this, plusDetailsId);
                loadingSucceed();
                // The cast assumes code 300 always carries a DocPlusRes.
                DocPlusRes plusDetails = (DocPlusRes) obj;
                setData(plusDetails);//结果
                setDoc(plusDetails);//医生
                //从推送过来
                if (!TextUtils.isEmpty(getStringExtra("push"))) {
                    refreshData();
                    isBack = false;
                }
                if (isBack) {
                    isBack = false;
                    //界面通知
                    PlusEvent eventRegister = new PlusEvent();
                    eventRegister.cls = MinePlusActivity.class;
                    eventRegister.id = plusDetailsId;
                    EventBus.getDefault().post(eventRegister);
                    KnowEvent knowEvent = new KnowEvent();
                    knowEvent.cls = MainHomePager.class;
                    knowEvent.type = 5;
                    EventBus.getDefault().post(knowEvent);
                }
                break;
            case 301:
                loadingFailed();
                break;
            default:
                break;
        }
        // super receives every code after the local handling.
        super.OnBack(what, obj, msg, other);
    }

    private void refreshData() {
        //界面通知
        PlusEvent eventRegister = new PlusEvent();
        eventRegister.cls = MinePlusActivity.class;
        //刷新数据
        eventRegister.type = 1;
        eventRegister.id = plusDetailsId;
        EventBus.getDefault().post(eventRegister);
        KnowEvent knowEvent = new KnowEvent();
        knowEvent.cls = MainHomePager.class;
        knowEvent.type = 4;
        EventBus.getDefault().post(knowEvent);
    }

    @Override
    public void onBackPressed() {
        // From a push, MainActivity is restarted over a cleared stack. As task root, MainActivity
        // is started so that back does not exit the app. Otherwise back behaves normally.
        if ("1".equals(type)) {//推送
            ActivityNavigator.startActivityClearTop(MainActivity.class);
            finish();
        } else if (isTaskRoot()) {
            ActivityNavigator.startActivity(MainActivity.class);
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PlusEvent event) {
        // Reloads only for events addressed to this class with the same id; the equals call
        // assumes plusDetailsId has already been set.
        if (event.toCompareTag(getClass().getName()) && plusDetailsId.equals(event.id)) {
            doRequest();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
