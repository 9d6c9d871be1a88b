/*
 * Shows up to two notices for a doctor in two fixed slots, loaded by DocNoticeTask for the doctor
 * id given to the constructor. onBack task 300 passes the DocNoticeRes to showNotices, whose
 * result decides the no-data state.
 */
package com.app.ui.pager.hospital.doc;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.app.net.doc.notice.DocNoticeTask;
import com.app.net.res.doc.notice.DocNoticeDetails;
import com.app.net.res.doc.notice.DocNoticeRes;
import com.app.ui.activity.base.BaseActivity;
import com.app.ui.pager.BasePager2;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class DocNoticePager extends BasePager2 {
    @BindViews({R.id.notice_type_1_tv, R.id.notice_type_2_tv})
    TextView[] noticeTypeTv = new TextView[2];
    @BindViews({R.id.notice_time_1_tv, R.id.notice_time_2_tv})
    TextView[] noticeTimeTv = new TextView[2];
    @BindViews({R.id.notice_contxt_1_tv, R.id.notice_contxt_2_tv})
    TextView[] noticeContxtTv = new TextView[2];
    @BindViews({R.id.notice_1_ll, R.id.notice_2_ll})
    RelativeLayout[] noticeLl = new RelativeLayout[2];


    private String docId;
    private DocNoticeTask noticeRequest;

    public DocNoticePager(BaseActivity activity, String docId) {
        super(activity, true);
        this.docId = docId;
    }

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pager_doc_notice, null);
        ButterKnife.bind(this, contentView);
        noticeRequest = new DocNoticeTask(this);
        noticeRequest.setDocId(docId);
        onRetry();
        return contentView;
    }

    @Override
    public void onRetry() {
        noticeRequest.request();
    }

    /**
     * Collects the rest notice, then the ordinary notice, skipping any that is null or lacks
     * createTime, and fills the slots in that order while hiding unused ones. For example, with no
     * rest notice and an ordinary one present, size is 1: slot 0 shows the ordinary notice, slot 1
     * is hidden, and the method returns false. It returns true only when neither notice is shown.
     */
    private boolean showNotices(DocNoticeRes s) {
        // A null response is treated as one with no notices, so both slots are hidden and true is
        // returned.
        if (s == null) s = new DocNoticeRes();

        List<DocNoticeDetails> notices = new ArrayList<>();
        DocNoticeDetails docRestNotice = s.docRestNotice;
        if (docRestNotice != null && docRestNotice.createTime != null) {
            notices.add(docRestNotice);
            // A present rest notice always lands in slot 0, so its time is drawn in red there.
            noticeTimeTv[0].setTextColor(0xffff3333);
        }

        DocNoticeDetails docOrdinaryNotice = s.docOrdinaryNotice;
        if (docOrdinaryNotice != null && docOrdinaryNotice.createTime != null) {
            notices.add(docOrdinaryNotice);
        }
        int size = notices.size();
        // The loop bound 2 matches the two bound slots in each array.
        for (int i = 0; i < 2; i++) {
            if (i >= size) {
                noticeLl[i].setVisibility(View.GONE);
                continue;
            }
            DocNoticeDetails n = notices.get(i);
            noticeTypeTv[i].setText(n.getNoticeType());
            noticeContxtTv[i].setText(n.content);
            noticeTimeTv[i].setText(n.getTimeValid());
        }
        return size == 0;
    }

    @Override
    public void onBack(int taskid, Object data, String msg, String actionId) {
        switch (taskid) {
            case 300:
                DocNoticeRes res = (DocNoticeRes) data;
                boolean empty = showNotices(res);
                showNoData(empty);
                break;
            default:
                stopLoading();
                break;
        }
        super.onBack(taskid, data, msg, actionId);
    }


}
