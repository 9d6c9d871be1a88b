/*
 * Shows a doctor's business card built from a DocRes and offers three actions: share to a chat
 * friend, share to the friend circle, or save the card as an image. setDoc stores the record.
 * onCreate, which runs on the first show, binds the views and fills them once from that record.
 * Both share actions build a page link from the doctor id and pass it to ShareHelper with the
 * name, skill and avatar. Saving renders the card layout to a file and reports the result in a
 * toast.
 */
package com.app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.callback.ApiConfig;
import com.app.net.res.doc.DocRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.utiles.image.BitmapUtils;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.share.ShareHelper;
import com.app.utiles.other.FileNameUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

/**
 * 医生名片分享
 */
public class DialogDocShare extends Dialog {

    @BindView(R.id.doc_card_ll)
    LinearLayout docCardLl;
    @BindView(R.id.doc_iv)
    ImageView docIv;
    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.doc_hos_tv)
    TextView docHosTv;
    @BindView(R.id.doc_dept_tv)
    TextView docDeptTv;
    @BindView(R.id.doc_qrcode_iv)
    ImageView docQrcodeIv;

    /**
     * The activity is handed to ShareHelper on each share.
     */
    private BaseActivity activity;
    private DocRes doc;

    public DialogDocShare(BaseActivity activity) {
        super(activity, R.style.CommonDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doc_share);
        ButterKnife.bind(this);
        updateViews();
    }

    /**
     * Call this before the first show. The views are filled only in onCreate, so a later call
     * changes what the share and save actions use but not the card on screen.
     */
    public void setDoc(DocRes doc) {
        this.doc = doc;
    }

    private void updateViews() {
        // With no doctor set, the views keep their layout defaults.
        if (doc == null) return;
        ImageLoader.loadImage(getContext(), doc.docAvatar, R.mipmap.default_head_doc, docIv);
        docNameTv.setText(doc.docName);
        // Title and department are joined with four spaces; for example, docTitle "A" and deptName
        // "B" give "A    B".
        docDeptTv.setText(doc.docTitle + "    " + doc.deptName);
        docHosTv.setText(doc.hosName);
        ImageLoader.loadImage(getContext(), doc.docQrcode, R.mipmap.default_image, docQrcodeIv);
    }

    @OnClick({R.id.share_wx_friend_tv, R.id.share_wx_friend_circle_tv, R.id.share_save_iv_tv})
    public void onViewClicked(View view) {
        // Without a doctor no action runs and the dialog stays open.
        if (doc == null) return;
        switch (view.getId()) {
            case R.id.share_wx_friend_tv:
                dismiss();
                // The link is ApiConfig.docUrl with the doctor id appended directly; no separator
                // is added here.
                String url = ApiConfig.docUrl + doc.id;
                ShareHelper.getInstance().shareToFriend(activity, doc.docName, doc.docSkill, url, doc.docAvatar,
                        doc.getShareDocIcon());
                break;
            case R.id.share_wx_friend_circle_tv:
                dismiss();
                url = ApiConfig.docUrl + doc.id;
                ShareHelper.getInstance().shareToCircle(activity, doc.docName, doc.docSkill, url, doc.docAvatar,
                        doc.getShareDocIcon());
                break;
            case R.id.share_save_iv_tv:
                // saveViewBitmap draws docCardLl while the dialog is still showing, so dismiss
                // comes only after it. An empty or null path is treated as a failure.
                String path = FileNameUtils.saveViewBitmap(docCardLl, doc.docName);
                String msg = "名片保存失败";
                if (!TextUtils.isEmpty(path)) {
                    msg = "名片保存在：" + path;
                    // The new file is passed to scanFiles only when a path came back.
                    BitmapUtils.scanFiles(getContext(), new String[]{path});
                }
                ToastUtils.showToast(msg);
                dismiss();
                break;
        }
    }
}
