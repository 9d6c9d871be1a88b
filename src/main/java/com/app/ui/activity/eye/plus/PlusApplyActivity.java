/*
 * Builds a follow-up add-on appointment request for one doctor, passed in as the "bean" extra, on
 * behalf of a chosen patient card. The account's own patient is shown by default. The switch
 * button fetches the account's patients once into a popup, with a final "add patient" row that
 * opens CardAddActivity. A new card comes back as a PatCardEvent and is selected and inserted into
 * the popup. option() checks uploads, the patient and the description, then submits through
 * DocPlusApplyManager; success code 900 opens the detail screen and closes this one. While the
 * soft keyboard is open, a listener scrolls the form so the description field stays above it.
 */
package com.app.ui.activity.eye.plus;

import com.app.utiles.other.MoneyFormatUtil;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.doc.DocPlusApplyManager;
import com.app.net.manager.other.loading.UploadingManager;
import com.app.net.manager.pat.cards.IllPatsManager;
import com.app.net.res.doc.DocRes;
import com.app.net.res.eye.doc.DocPlusRes;
import com.app.net.res.pat.account.Pat;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.R;
import com.app.ui.activity.base.PhotoMoreActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.pat.card.CardAddActivity;
import com.app.ui.dialog.DialogCustomWaiting;
import com.app.ui.event.PatCardEvent;
import com.app.ui.manager.KeyboardManager;
import com.app.ui.popupview.PopupOptionIllPat;
import com.app.ui.view.eye.EditLinearLayout;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlusApplyActivity extends PhotoMoreActivity {

    @BindView(R.id.doc_iv)
    ImageView docIv;
    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.doc_hospital_tv)
    TextView docHospitalTv;
    @BindView(R.id.doc_office_tv)
    TextView docOfficeTv;
    @BindView(R.id.doc_work_tv)
    TextView docWorkTv;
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
    @BindView(R.id.pat_ill_et)
    EditText patIllEt;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.edit_ll)
    EditLinearLayout editLinearLayout;

    /**
     * Created on the first 702 response; later switch taps reuse it without refetching the list.
     */
    private PopupOptionIllPat popupOptionIllPat;
    private DocPlusApplyManager docPlusApplyManager;
    private IllPatsManager illPatsManager;
    protected DialogCustomWaiting dialog;
    /**
     * Read from the "bean" extra; when it is absent setDoc leaves the doctor views unfilled.
     */
    private DocRes doc;
    /**
     * The account id sent with the request, separate from pat.id, which is the chosen patient
     * card.
     */
    private String patId;
    protected IllPatRes pat;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_apply);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();
        setBarTvText(1, "复诊加号");
        setBarTvText(2, "申请加号");

        initPhotoView();

        editLinearLayout.setEditeNoTouch();
        editLinearLayout.setParentScrollview(scrollView);

        //打开或关闭软件盘的监听
        KeyboardManager keyboardManager = new KeyboardManager();
        keyboardManager.setEventListener(this);
        keyboardManager.setOnKeyboardStateListener(new KeyboardStateListener());

        // Created before any request because OnBack dismisses it on every response.
        dialog = new DialogCustomWaiting(this);
        setDoc();

        //个人就诊人
        Pat account = baseApplication.getUser_2();
        patId = account.id;
        // The account's default patient; if it is null, setPat ignores it, pat stays null, and
        // option asks the user to choose one.
        IllPatRes pat = account.getPatRes();
        type = getStringExtra("arg0");
        //默认显示账号的就诊人
        setPat(pat);

        // 注册事件分发
        EventBus.getDefault().register(this);
    }

    private void setDoc() {
        doc = (DocRes) getObjectExtra("bean");
        if (doc != null) {
            // 加载医生头像
            ImageLoader.loadImage(this, doc.docAvatar,
                    R.mipmap.default_doc_circular, docIv);
            docNameTv.setText(doc.docName);
            docHospitalTv.setText(doc.hosName);
            docOfficeTv.setText(doc.deptName);
            docWorkTv.setText(doc.docTitle);
        }
    }

    protected void setPat(IllPatRes pat) {
        // A null patient leaves the previous selection and labels unchanged.
        if (pat != null) {
            this.pat = pat;
            // In each line the label uses the first colour and the value the second.
            final String[] colors = {"#999999", "#333333"};
            Spanned name = MoneyFormatUtil.buildSpanned(colors,
                    new String[]{"姓　　名：", pat.commpatName});
            Spanned number = MoneyFormatUtil.buildSpanned(colors,
                    new String[]{"身份证号：", pat.commpatIdcard});
            Spanned phone = MoneyFormatUtil.buildSpanned(colors,
                    new String[]{"手机号码：", pat.commpatMobile});
            // Age and gender are derived from the ID card number rather than read from separate
            // fields.
            int a = IdCardUtils.getAge(pat.commpatIdcard);
            Spanned age = MoneyFormatUtil.buildSpanned(colors,
                    new String[]{"年　　龄：", String.valueOf(a)});
            String sex = IdCardUtils.getGender(pat.commpatIdcard);
            Spanned s = MoneyFormatUtil.buildSpanned(colors,
                    new String[]{"性　　别：", sex});

            patNameTv.setText(name);
            patNumberTv.setText(number);
            patPhoneTv.setText(phone);
            patAgeTv.setText(age);
            patSexTv.setText(s);
        }
    }

    @Override
    protected void uploadingRestRes(UploadingManager uploadingManager) {
        uploadingManager.setDataIll();
    }

    @Override
    protected void option() {
        if (docPlusApplyManager == null) {
            docPlusApplyManager = new DocPlusApplyManager(this);
        }
        // Any upload still in progress blocks submission, so getIds is read only after uploads
        // finish.
        if (getLoadingCount() > 0) {
            ToastUtils.showToast("请稍等,图片正在上传...");
        } else {
            String description = patIllEt.getText().toString();
            if (pat == null) {
                ToastUtils.showToast("请选择就诊人");
            } else if (TextUtils.isEmpty(description) || description.length() < 10) {
                ToastUtils.showToast("请输入10字以上的病情描述");
            } else {
                // Attachment ids and fields are set before doRequest so the request carries them.
                docPlusApplyManager.setDataIds(getIds());
                docPlusApplyManager.setData(doc.id, patId, pat.id, description);
                dialog.show();
                docPlusApplyManager.doRequest();
            }
        }
    }

    @Override
    @OnClick({R.id.pat_cut_tv, R.id.view_doc_rl})
    public void onClick(View v) {
        // The base click handling runs first for every click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.view_doc_rl:
                ActivityNavigator.startActivity(DocCardActivity.class, doc.id);
                break;
            case R.id.pat_cut_tv:
                setInputMethod(false, patIllEt);
                optionPatRequest();
                break;
        }
    }

    protected void optionPatRequest() {
        // Once the popup exists it is simply reshown; new patients reach it through the
        // PatCardEvent handler instead of a refetch.
        if (popupOptionIllPat != null) {
            popupOptionIllPat.showLocation(Gravity.BOTTOM);
        } else {
            if (illPatsManager == null) {
                illPatsManager = new IllPatsManager(this);
            }
            illPatsManager = new IllPatsManager(this);
            dialog.show();
            illPatsManager.doRequest();
        }
    }

    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        // The waiting dialog is closed for every response before the code is examined.
        dialog.dismiss();
        switch (what) {
            case 702: // 就诊人列表
                List<IllPatRes> pats = (List<IllPatRes>) obj;
                if (popupOptionIllPat == null) {
                    popupOptionIllPat = new PopupOptionIllPat(this);
                    popupOptionIllPat.setOnOptionPat(new OptionPat());
                }
                // The appended row carries only a name and comes last; choosing the add case in
                // OptionPat opens CardAddActivity instead of selecting a patient.
                IllPatRes patRes = new IllPatRes();
                patRes.commpatName = "添加就诊人";
                pats.add(patRes);
                popupOptionIllPat.getAdapter().setData(pats);
                popupOptionIllPat.showLocation(Gravity.BOTTOM);
                break;
            case 900: // 申请加号成功
                DocPlusRes plusDetails = (DocPlusRes) obj;
                plusDetails.setDoc(doc);
                plusDetails.urls = getImageList();
                // The detail screen receives "1" and the new application id, and finish() keeps
                // back navigation from returning to the form.
                ActivityNavigator.startActivity(PlusDetailActivity1.class, "1", plusDetails.id);
                finish();
                break;
        }
        super.OnBack(what, obj, msg, other);
    }

    class OptionPat implements PopupOptionIllPat.OnOptionPat {

        @Override
        public void onPtionPat(boolean isAddPat, IllPatRes pat, int index) {
            if (isAddPat) {
                ActivityNavigator.startActivity(CardAddActivity.class, "1");
            } else {
                setPat(pat);
            }
        }
    }

    // 接收处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent event) {
        // Only events tagged with this class name are applied.
        if (event.toCompareTag(getClass().getName())) {
            setPat(event.pat);
            // The new patient goes to index 0 of the popup list, ahead of the add row and the
            // existing patients.
            popupOptionIllPat.getAdapter().setAddData(0, event.pat);
        }
    }

    @Override
    protected void onDestroy() {
        // 注销
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    class KeyboardStateListener implements KeyboardManager.OnKeyboardStateListener {

        @Override
        public void onVisibilityChanged(boolean isOpen, int keyboardHeight) {
            if (isOpen) {// 打开Keyboard
                int[] location = new int[2]; // 更新location
                patIllEt.getLocationInWindow(location);
                // ey is the bottom edge of the description field in window coordinates;
                // screenHeight minus ey is the free space below it, clamped at 0.
                int ey = location[1] + patIllEt.getHeight();
                DisplayMetrics dm1 = getResources().getDisplayMetrics();
                int screenHeight = dm1.heightPixels;
                int levelKeyboardHeight = screenHeight - ey;
                if (levelKeyboardHeight < 0)
                    levelKeyboardHeight = 0;
                // Scroll only by the part of the keyboard that exceeds that free space, e.g.
                // screen 1920 and field bottom 1500 leave 420 free, so an 800 keyboard scrolls 380
                // and a 300 keyboard clamps to 0, with no scroll.
                int onKeyboardHeight = keyboardHeight - levelKeyboardHeight;
                if (onKeyboardHeight < 0)
                    onKeyboardHeight = 0;
                scrollView.smoothScrollBy(0, onKeyboardHeight);
            }
        }
    }

}
