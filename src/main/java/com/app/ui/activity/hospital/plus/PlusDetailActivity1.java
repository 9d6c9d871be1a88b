/*
 * Shows one record fetched by id, with its remark, status, history, patient, photos and doctor.
 * onCreate reads the extras, creates the DocPlusApplyDetail request and then calls onNewIntent,
 * which picks the id and calls doRequest. Replies come back through onBack(int, ...): code 300
 * fills the screen and, while isNoRead is set, lowers the unread count once and posts a
 * DocNameTag, while 301 shows the failure state. A DocNameTag of type 2 for the same class and id
 * sets isNoRead again and reloads. Back navigation goes to MainActivity when type is "1" or this
 * is the task root.
 */
package com.app.ui.activity.hospital.plus;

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

import com.app.db.DbHelper;
import com.app.db.notify.NotifyDBManager;
import com.app.net.doc.DocPlusApplyDetail;
import com.app.net.res.doc.DocRes;
import com.app.net.res.eye.doc.DocPlusRes;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.MainActivity;
import com.app.ui.activity.base.PhotoMoreActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.tag.doc.DocNameTag;
import com.app.ui.view.eye.palus.PlusTopView;
import com.app.ui.view.images.ImageUrl;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.MoneyFormatUtil;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlusDetailActivity1 extends PhotoMoreActivity {

    @BindView(R.id.plus_detail_top_view)
    PlusTopView plusDetailTopView;
    @BindView(R.id.remark_lt)
    LinearLayout plusRemarkLt;
    @BindView(R.id.plus_remark_tv)
    TextView plusRemarkTv;
    @BindView(R.id.pat_ill_et)
    EditText patIllEt;
    @BindView(R.id.doc_iv)
    ImageView docIv;
    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.doc_work_tv)
    TextView docWorkTv;
    @BindView(R.id.doc_hospital_tv)
    TextView docHospitalTv;
    @BindView(R.id.doc_office_tv)
    TextView docOfficeTv;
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
    private DocPlusApplyDetail manager;
    /**
     * True while the shown record still counts as unread; a code 300 reply lowers the unread count
     * only while this is set, then clears it so later reloads don't lower it again.
     */
    private boolean isNoRead = true;
    /**
     * plusDetailsId is the record id sent with each request and matched against incoming tags;
     * type comes from "arg0" and only its value "1" is checked, in onBackPressed.
     */
    private String plusDetailsId, type;
    /**
     * Set only by setDoc after a successful load, and read by onClick to open the doctor card.
     */
    private DocRes userDoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_detail1, true);
        ButterKnife.bind(this);
        setBarColor();
        setBarTvText(1, "我的加号");
        setBarBack();
        findViewById(R.id.pat_cut_tv).setVisibility(View.GONE);
        initPhotoView(true);
        type = this.getStringExtra("arg0");
        // Only the exact string "true" marks the record unread; a missing or other value gives
        // false.
        isNoRead = "true".equals(this.getStringExtra("arg2"));// 是否未读
        // Must be created before the onNewIntent call below, which sets its id and starts the
        // request.
        manager = new DocPlusApplyDetail(this);
        // Routes the first launch through the same path as a later intent, so the id choice and
        // the request live in one place.
        onNewIntent(this.getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        refreshIntent(intent);
        // A push launch reads the id from "consultId" and forces unread, whatever "arg2" held;
        // otherwise the id comes from "arg1".
        if (!TextUtils.isEmpty(this.getStringExtra("push"))) {// 推送过来
            isNoRead = true;
            plusDetailsId = this.getStringExtra("consultId");
        } else {// 平常访问
            plusDetailsId = this.getStringExtra("arg1");
        }
        loadingRest();
        // The id must be set before request() so the query targets this record.
        manager.setId(plusDetailsId);
        doRequest();
    }

    @Override
    protected void doRequest() {
        manager.request();
    }


    private void setData(DocPlusRes data) {
        String remark = data.remark;
        // A null or empty remark hides the whole remark row instead of showing a blank label.
        int reMarkVis = TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE;
        plusRemarkTv.setText(remark);
        plusRemarkLt.setVisibility(reMarkVis);

        //-- 加号状态
        plusDetailTopView.setStatus(data.numStatus, data.resultDescription);
        //-- 患者病史
        patIllEt.setFocusable(false);
        // Together with setFocusable(false) this keeps the history field display only, and
        // setMaxLines below lets it grow to show the full text.
        patIllEt.setFocusableInTouchMode(false);
        patIllEt.setText(data.description);
        patIllEt.setMaxLines(Integer.MAX_VALUE);
        //-- 患者信息
        setPat(data.getPat());
        //-- 照片设置
        ArrayList<ImageUrl> imgsList = data.urls;
        List<AttaRes> attaList = data.attaList;
        // Attachments take precedence over plain image URLs; when both are null or empty the image
        // area is hidden.
        if (attaList != null && attaList.size() > 0) {
            setImageShow(attaList);
        } else if (imgsList != null && imgsList.size() > 0) {
            imagesView.setImages(imgsList);
        } else {
            imagesView.setVisibility(View.GONE);
        }
    }

    private void setDoc(DocPlusRes doc) {
        this.userDoc = doc.userDoc;
        ImageLoader.loadImage(this, doc.docAvatar, R.mipmap.default_doc_circular, docIv);
        docNameTv.setText(doc.docName);
        docHospitalTv.setText(doc.hosName);
        docOfficeTv.setText(doc.deptName);
        docWorkTv.setText(doc.docTitle);
    }


    /**
     * Returns early on a null patient, leaving the five patient rows as they were.
     */
    protected void setPat(IllPatRes pat) {
        if (pat == null) {
            return;
        }
        // Colors and texts go to buildSpanned as parallel two-element arrays, one entry for the
        // label and one for the value.
        String[] colors = new String[]{"#999999", "#333333"};
        Spanned name = MoneyFormatUtil.buildSpanned(colors, new String[]{"姓　　名：", pat.commpatName});
        Spanned number = MoneyFormatUtil.buildSpanned(colors, new String[]{"身份证号：", pat.commpatIdcard});
        Spanned phone = MoneyFormatUtil.buildSpanned(colors, new String[]{"手机号码：", pat.commpatMobile});
        // Age and gender are both derived from the ID number, so a bad commpatIdcard affects three
        // rows, not one.
        Spanned age = MoneyFormatUtil.buildSpanned(colors, new String[]{"年　　龄：", String.valueOf(IdCardUtils.getAge(pat.commpatIdcard))});
        Spanned sex = MoneyFormatUtil.buildSpanned(colors, new String[]{"性　　别：", IdCardUtils.getGender(pat.commpatIdcard)});

        patNameTv.setText(name);
        patNumberTv.setText(number);
        patPhoneTv.setText(phone);
        patAgeTv.setText(age);
        patSexTv.setText(sex);
    }

    @OnClick(R.id.doc_info_rl)
    public void onClick() {
        // 医生卡片
        ActivityNavigator.startActivity(DocCardActivity.class, userDoc.id);
    }

    @Override
    public void onBack(int action, Object data, String errorCode, String errorInfo) {
        switch (action) {
            case 300:
                // The stored notification for this id is deleted on every successful load, before
                // the screen is filled.
                NotifyDBManager.deleteNotify(this, plusDetailsId);// 标记已读
                loadingSucceed();
                DocPlusRes doc = (DocPlusRes) data;
                setData(doc);
                setDoc(doc);
                // Example: opened unread, the first 300 reply lowers the count by 1 and posts a
                // type 1 tag naming this id for MinePlusActivity; a later reload finds isNoRead
                // false and changes nothing.
                if (isNoRead) {
                    DbHelper.addPlusMsgCount(-1); // 修改未读消息数
                    // 通知其他界面数据变更
                    DocNameTag tag = new DocNameTag();
                    tag.cls = MinePlusActivity.class;
                    tag.type = 1;
                    tag.name = plusDetailsId;
                    EventBus.getDefault().post(tag);
                }
                isNoRead = false;
                break;
            case 301:
                loadingFailed();
                break;
        }
        // The base class receives every action code after the local handling.
        super.onBack(action, data, errorCode, errorInfo);
    }

    @Override
    public void onBackPressed() {
        if ("1".equals(type)) {
            ActivityNavigator.startActivityClearTop(MainActivity.class);
            finish();
            return;
        }
        // When nothing sits below this activity, MainActivity is started so that back does not
        // leave the app.
        if (isTaskRoot()) {
            ActivityNavigator.startActivity(MainActivity.class);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reacts on the main thread only to tags that match this class and the current id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocNameTag doc) {
        if (!doc.toCompareTag(getClass().getName())) {
            return; // 不相等退出
        }
        if (!plusDetailsId.equals(doc.name)) {
            return; // ID不相等退出
        }
        // Type 2 marks the record unread again and reloads, so the next 300 reply lowers the count
        // and posts a type 1 tag again.
        if (doc.type == 2) {
            isNoRead = true;
            doRequest();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so tags posted after destruction no longer reach
        // this activity.
        EventBus.getDefault().unregister(this);
    }
}
