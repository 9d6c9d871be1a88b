/*
 * Collects a doctor from the "bean" extra, the current patient, photos handled by
 * PhotoMoreActivity and a free-text description, then submits them through DocPlusApply. The
 * patient starts as the account's own record and can be switched through a DoctorPopup filled by
 * IllPatRequest, or replaced by IllTag and CountTag events from other screens. Network replies
 * arrive in onBack, which dismisses the shared LoadingDialog; a successful submission opens
 * PlusDetailActivity1 and closes this screen. KeyboardScrollListener scrolls the form so the
 * description field stays above the soft keyboard.
 */
package com.app.ui.activity.hospital.plus;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.doc.DocPlusApply;
import com.app.net.pat.cards.IllPatRequest;
import com.app.net.loading.UploadTask;
import com.app.net.res.doc.DocRes;
import com.app.net.res.eye.doc.DocPlusRes;
import com.app.net.res.pat.account.Pat;
import com.app.net.res.pat.cards.IllPatRes;
import com.app.ui.activity.base.PhotoMoreActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.pat.card.CardAddActivity;
import com.app.ui.dialog.LoadingDialog;
import com.app.ui.empty.SoftKeyboardHelper;
import com.app.ui.popupview.DoctorPopup;
import com.app.ui.tag.CountTag;
import com.app.ui.tag.IllTag;
import com.app.ui.view.eye.EditLinearLayout;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.IdCardUtils;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @des 申请加号时, 患者选择选择 --> (无信息需要申请身份信息) --> 拍照上传 --> 申请
 * 病人信息
 */
public class PlusApplyActivity extends PhotoMoreActivity {
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.edit_ll)
    EditLinearLayout editLinearLayout;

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
    @BindView(R.id.pat_ill_et)
    EditText patIllEt;

    /**
     * One dialog is shared by the patient list request and the submission; onBack dismisses it for
     * every reply.
     */
    protected LoadingDialog dialog;

    private IllPatRequest illPatsManager;
    private DocPlusApply docPlusApplyManager;

    private DocRes doc;
    /**
     * Stays null until setPat receives a non-null record, and option refuses to submit while it is
     * null.
     */
    protected IllPatRes pat;
    /**
     * Account id from the application's logged-in Pat, sent alongside the selected patient's own
     * id.
     */
    private String patId;

    private DoctorPopup popupOptionIllPat;
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_apply);
        ButterKnife.bind(this);
        setBarColor();
        setBarBack();


        setBarTvText(1, "");
        setBarTvText(2, "申请加号");

        initPhotoView();
        editLinearLayout.lockScroll();
        editLinearLayout.setParentScrollview(scrollView);
        // The helper reports soft keyboard visibility changes to KeyboardScrollListener.
        SoftKeyboardHelper helper = new SoftKeyboardHelper();
        helper.attach(this);
        helper.setVisibilityListener(new KeyboardScrollListener());

        dialog = new LoadingDialog(this);

        setDoc();
        Pat pats = baseApplication.getPat();
        patId = pats.id;//患者id
        // The account's own record becomes the first patient; setPat ignores null, so pat stays
        // null until one is picked.
        IllPatRes comPat = pats.getPatRes();
        type = getStringExtra("arg0");
        setPat(comPat);

        EventBus.getDefault().register(this);
    }

    private void setDoc() {
        // When the extra is missing, doc stays null and the doctor header keeps its layout
        // defaults.
        doc = (DocRes) getObjectExtra("bean");
        if (doc == null) {

            return;
        }
        ImageLoader.loadImage(this, doc.docAvatar, R.mipmap.default_doc_circular, docIv);
        docNameTv.setText(doc.docName);
        docHospitalTv.setText(doc.hosName);
        docOfficeTv.setText(doc.deptName);
        docWorkTv.setText(doc.docTitle);
    }

    protected void setPat(IllPatRes pat) {
        if (pat == null) {
            return;
        }
        this.pat = pat;
        Spanned patName = MoneyFormatUtil.buildSpanned(new String[]{"", ""}, new String[]{"", pat.commpatName});
        // The ID card and mobile number are shown through maskMiddle with arguments 3 and 4 rather
        // than in full.
        Spanned patCard = MoneyFormatUtil.buildSpanned(new String[]{"", ""}, new String[]{"", MoneyFormatUtil.maskMiddle(pat.commpatIdcard, 3, 4)});
        Spanned patPhone = MoneyFormatUtil.buildSpanned(new String[]{"", ""}, new String[]{"", MoneyFormatUtil.maskMiddle(pat.commpatMobile, 3, 4)});

        // Age and sex stay 0 and empty unless an ID card number exists; the same empty check below
        // then calls showNoIdCardDialog.
        int yourAge = 0;
        String sex = "";
        if (!TextUtils.isEmpty(pat.commpatIdcard)) {
           yourAge = IdCardUtils.getAge(pat.commpatIdcard);
           sex = IdCardUtils.getGender(pat.commpatIdcard);
        }
        Spanned patAge = MoneyFormatUtil.buildSpanned(new String[]{"", ""}, new String[]{"", String.valueOf(yourAge)});
        Spanned patSex = MoneyFormatUtil.buildSpanned(new String[]{"", ""}, new String[]{"", sex});
        patNameTv.setText(patName);
        patNumberTv.setText(patCard);
        patPhoneTv.setText(patPhone);
        patAgeTv.setText(patAge);
        patSexTv.setText(patSex);

        if (TextUtils.isEmpty(pat.commpatIdcard)) {
            showNoIdCardDialog();
        }
    }


    @Override
    protected void uploadingRestRes(UploadTask task) {
        task.setAppointmentImageModule();
    }

    @Override
    protected void option() {
        if (docPlusApplyManager == null) {
            docPlusApplyManager = new DocPlusApply(this);
        }
        // Submission waits until getLoadingCount reports no uploads in progress, so the attachment
        // ids from getIds are not read while photos are still uploading.
        if (getLoadingCount() > 0) {
            ToastUtils.showToast("请稍等,图片正在上传...");
            return;
        }
        String ill = patIllEt.getText().toString();
        if (pat == null) {
            ToastUtils.showToast("请选择就诊人");
            return;
        }

        // The description must be non-empty and at least 10 characters: 9 characters falls through
        // to the toast, 10 submits. Every failing case ends at the same toast.
        if (!TextUtils.isEmpty(ill)) {
            if (ill.length() >= 10) {
                // Attachments and apply info are set before request, and the dialog is shown so
                // the dismiss in onBack closes it.
                docPlusApplyManager.setAttaList(getIds());
                docPlusApplyManager.setApplyInfo(doc.id, patId, pat.id, ill);
                dialog.show();
                docPlusApplyManager.request();
                return;
            }
        }
        ToastUtils.showToast("请输入10字以上的病情描述");
    }

    @Override
    @OnClick({R.id.view_doc_rl, R.id.pat_cut_tv})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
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
        // Once the patient list has loaded, the popup is reused and shown again without a new
        // request.
        if (popupOptionIllPat != null) {
            popupOptionIllPat.showInContent(Gravity.BOTTOM);
            return;
        }

        //再次刷新所有，
        if (illPatsManager == null) {
            illPatsManager = new IllPatRequest(this);
        }
        illPatsManager = new IllPatRequest(this);
        dialog.show();
        illPatsManager.request();
    }


    @Override
    public void onBack(int Tag, Object object, String msg, String extra) {
        dialog.dismiss();
        switch (Tag) {
            //所有就诊人
            case IllPatRequest.illSuccessCode:
                // The popup is created once with PatPopupListener, an extra IllPatRes with an
                // empty name is appended to the end of the returned list, and the whole list is
                // shown.
                List<IllPatRes> pats = (List<IllPatRes>) object;
                if (popupOptionIllPat == null) {
                    popupOptionIllPat = new DoctorPopup(this);
                    popupOptionIllPat.setListener(new PatPopupListener());
                }
                IllPatRes com = new IllPatRes();
                com.commpatName = "";
                pats.add(com);
                popupOptionIllPat.getAdapter().setData(pats);
                popupOptionIllPat.showInContent(Gravity.BOTTOM);
                break;
            case DocPlusApply.REQUEST_CODE:
                // The local doc shadows the field, hence this.doc; the reply gets the doctor and
                // the local image list attached before the detail screen opens with its id and
                // this screen finishes.
                DocPlusRes doc = (DocPlusRes) object;
                doc.setDoc(this.doc);
                doc.urls = getImageList();
                ActivityNavigator.startActivity(PlusDetailActivity1.class, "", doc.id);
                finish();
                break;
        }
        super.onBack(Tag, object, msg, extra);
    }
//======EVENT BUS ===========================================================

    class PatPopupListener implements DoctorPopup.OnDoctorSelectListener {

        @Override
        public void onDoctorSelected(boolean isCard, IllPatRes res, int position) {
            // isCard opens CardAddActivity with "1"; otherwise the chosen record replaces the
            // current patient through setPat.
            if (isCard) {
                ActivityNavigator.startActivity(CardAddActivity.class, "1");
            } else {
                setPat(res);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllTag illTag) {
        // Tags addressed to another class are ignored.
        if (!illTag.toCompareTag(getClass().getName())) {
            return;
        }
        // The patient from the event becomes current and is inserted at the top of the popup list.
        setPat(illTag.illRecord);
        popupOptionIllPat.getAdapter().add(0, illTag.illRecord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventOnBack(CountTag countTag) {
        if (!countTag.toCompareTag(getClass().getName())) {
            return;
        }
        // Type 1 reloads the account's own patient record; type 2 closes the screen.
        if (countTag.type == 1) {
            Pat pat = baseApplication.getPat();
            setPat(pat.getPatRes());
        }
        if (countTag.type == 2) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering happens before super.onDestroy, so no event is delivered while the
        // activity is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class KeyboardScrollListener implements SoftKeyboardHelper.VisibilityListener {

        @Override
        public void onVisibilityChanged2(boolean visible, int height) {
            if (visible) {
                // Example: with a screen 1920 pixels tall and the field's bottom at 1500,
                // remaining is 420, so an 800-pixel keyboard scrolls by 380. If remaining is 900
                // the result is -100 and is clamped to 0, so there is no scroll; a negative
                // remaining counts as 0, so the scroll is the full keyboard height.
                int[] location = new int[2];
                patIllEt.getLocationInWindow(location);
                int bottom = location[1] + patIllEt.getHeight();
                int remaining = getResources().getDisplayMetrics().heightPixels - bottom;
                height = height - (remaining < 0 ? 0 : remaining);

                // keep the input above the soft keyboard
                scrollView.smoothScrollBy(0, height < 0 ? 0 : height);
            }
        }
    }
}
