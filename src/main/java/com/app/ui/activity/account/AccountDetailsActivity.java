/*
 * Shows the patient's profile and changes the avatar in two network steps. A picked photo is
 * uploaded through UploadTask; its returned file url is then sent by PatUpdateRequest, and the
 * updated account reply replaces the app's Pat. Name and id card edits happen in another screen,
 * and onResume redraws everything from the stored Pat when this screen comes back.
 */
package com.app.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.bean.photo.PhotoItem;
import com.app.net.b.k.patient.PatUpdateRequest;
import com.app.net.loading.UploadTask;
import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.account.AccountRes;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.pat.order.PatModifyInfoActivity;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.photo.PhotoManager;
import com.gj.eye.patient.R;

import java.io.File;
import java.util.List;

/**
 * 个人信息：头像、姓名、性别、年龄、身份证号、手机号；姓名和身份证号在 PatModifyInfoActivity 修改
 */
public class AccountDetailsActivity extends NormalActionBar {

    private ImageView headIv;
    private TextView nameTv, sexTv, ageTv, idCardTv, phoneTv;
    private PhotoManager photoManager;
    private UploadTask uploadTask;
    /**
     * Created lazily on the first upload reply and reused for later avatar changes.
     */
    private PatUpdateRequest updateRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        setBarColor();
        setBarBack();
        setBarTvText(1, "个人信息");
        headIv = (ImageView) findViewById(R.id.details_head_iv);
        nameTv = (TextView) findViewById(R.id.details_name_tv);
        sexTv = (TextView) findViewById(R.id.details_sex_tv);
        ageTv = (TextView) findViewById(R.id.details_age_tv);
        idCardTv = (TextView) findViewById(R.id.details_idcard_tv);
        phoneTv = (TextView) findViewById(R.id.details_phone_tv);
        findViewById(R.id.details_head_rl).setOnClickListener(this);
        nameTv.setOnClickListener(this);
        idCardTv.setOnClickListener(this);
        photoManager = new PhotoManager(this);
    }

    /**
     * PatModifyInfoActivity 保存修改后的 Pat，回到这里时重新显示
     */
    @Override
    protected void onResume() {
        super.onResume();
        Pat pat = baseApplication.getPat();
        // Without a logged-in patient, the views keep their previous contents.
        if (pat == null) {
            return;
        }
        // Index 0 holds the sex text and index 1 the age text.
        String[] data = pat.getData();
        ImageLoader.loadImage(this, pat.patAvatar, pat.getDefaultIcon(), headIv);
        nameTv.setText(pat.getPatName());
        sexTv.setText(data[0]);
        ageTv.setText(data[1]);
        idCardTv.setText(MoneyFormatUtil.maskMiddle(pat.getPatIdcard(), 3, 4));
        phoneTv.setText(pat.getPhone());
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.details_head_rl:
                photoManager.openGallery(1, null);
                break;
            case R.id.details_name_tv:
                // The same edit screen handles the name with "1" and the id card with "2".
                ActivityNavigator.startActivity(PatModifyInfoActivity.class, "1");
                break;
            case R.id.details_idcard_tv:
                ActivityNavigator.startActivity(PatModifyInfoActivity.class, "2");
                break;
        }
    }

    /**
     * 选好的头像先上传，再以返回的地址修改资料
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<PhotoItem> photos = photoManager.onActivityResult(requestCode, resultCode, data);
        // A null or empty result leaves the avatar unchanged and shows no dialog.
        if (photos == null || photos.size() == 0) {
            return;
        }
        if (uploadTask == null) {
            uploadTask = new UploadTask(this);
        }
        uploadTask.setPatImageModule();
        // Only the first picked photo is uploaded.
        uploadTask.setUploadFile(new File(photos.get(0).path));
        uploadTask.request();
        // The dialog stays up across both the upload and the update request and is dismissed in
        // onBack.
        dialogShow();
    }

    @Override
    public void onBack(int id, Object data, String message, String code) {
        switch (id) {
            case UploadTask.UPLOAD_TASK_ID:
                if (updateRequest == null) {
                    updateRequest = new PatUpdateRequest(this);
                }
                updateRequest.updateAvatar(((AttaRes) data).attaFileUrl);
                updateRequest.request();
                // Returns before dialogDismiss and super.onBack, so the dialog stays open while
                // the update request runs.
                return;
            case PatUpdateRequest.SUCCESS_CODE:
                AccountRes res = (AccountRes) data;
                Pat pat = res.pat;
                // The Pat is rebuilt from the reply the same way as at login, merging its private
                // and common-patient parts before it is stored.
                pat.setPatPrivate(res.patPrivate);
                pat.setPatRes(res.userCommonPatVo);
                baseApplication.setPat(pat);
                ImageLoader.loadImage(this, pat.patAvatar, pat.getDefaultIcon(), headIv);
                break;
        }
        // Reached for the update reply and for any other id, so the dialog closes either way.
        dialogDismiss();
        super.onBack(id, data, message, code);
    }
}
