/*
 * Renders each medical record as a row with its formatted date, its text content and a nested
 * four-column grid of attachment images. Tapping an image opens a preview of all of that record's
 * attachment URLs, starting at the tapped image. addRecord, update and delete change the backing
 * list mData directly, keeping it ordered newest first by medical time, and then redraw the whole
 * list.
 */
package com.app.ui.adapter.pat.record;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.net.res.other.loading.AttaRes;
import com.app.net.res.pat.record.RecordDetailsRes;
import com.app.net.res.pat.record.RecordVoRes;
import com.app.ui.activity.pat.record.RecordsActivity;
import com.app.utiles.photo.PhotoManager;
import com.app.utiles.date.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class HealthRecordAdapter extends BaseQuickAdapter<RecordVoRes, BaseViewHolder> {
    /**
     * Created once per adapter from the owning activity and shared by every row's image click
     * handler.
     */
    PhotoManager imageSelectManager;

    public HealthRecordAdapter(RecordsActivity activity) {
        super(R.layout.item_health_record, null);
        imageSelectManager = new PhotoManager(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordVoRes item) {
        // The date and content come from the nested medicalHistory, and the images come from
        // attaList on the outer record.
        RecordDetailsRes res = item.medicalHistory;
        helper.setText(R.id.date_tv, DateUtils.formatDate(res.getMedicalTime(), DateUtils.RECORD_DATE_FORMAT));
        helper.setText(R.id.record_context_tv, res.medContent);
        final List<AttaRes> attaList = item.attaList;

        RecyclerView recyclerView = helper.getView(R.id.rv);
        // A new image adapter is built on every bind, so a recycled row always shows the current
        // record's attachments.
        RecordImageApater imageApater = new RecordImageApater(R.layout.item_health_item, attaList);
        // Vertical scrolling is disabled so the nested grid does not scroll by itself inside the
        // outer list.
        recyclerView.setLayoutManager(new GridLayoutManager(this.mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setAdapter(imageApater);
        imageApater.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                attaList.get(position);
                // URLs are collected in attaList order, so position still points at the tapped
                // image within the preview list.
                ArrayList<String> attaFileUrl = new ArrayList<>();
                for (AttaRes r : attaList) {
                    attaFileUrl.add(r.attaFileUrl);
                }
                imageSelectManager.previewImages(attaFileUrl, position);
            }
        });
    }

    // Inserts the record so that the list stays ordered by medical time, newest first
    public void addRecord(RecordVoRes recordRes) {
        long newTime = recordRes.medicalHistory.getMedicalTime().getTime();
        boolean isNotExist = true;
        // The new record goes before the first record that is strictly older. For example, with
        // times [50, 30, 10] a new time of 40 is inserted at index 1. A record with an equal time
        // goes after the existing ones.
        for (int i = 0, size = this.mData.size(); i < size; i++) {
            long tmpTime = this.mData.get(i).medicalHistory.getMedicalTime().getTime();
            if (newTime > tmpTime) {
                mData.add(i, recordRes);
                isNotExist = false;
                break;
            }
        }
        // The record is appended when the list is empty or no older record exists.
        if (isNotExist) {
            mData.add(recordRes);
        }
        notifyDataSetChanged();
    }

    /**
     * The old entry is removed before the search, so the edited record is re-placed by its
     * possibly changed time. Because of the >= test, a tie puts it ahead of existing records with
     * the same time. The index must be in range, or remove throws.
     */
    public void update(int index, RecordVoRes recordRes) {
        mData.remove(index);
        long newTime = recordRes.medicalHistory.getMedicalTime().getTime();
        boolean isNotExist = true;
        for (int i = 0, size = this.mData.size(); i < size; i++) {
            long tmpTime = this.mData.get(i).medicalHistory.getMedicalTime().getTime();
            if (newTime >= tmpTime) {
                mData.add(i, recordRes);
                isNotExist = false;
                break;
            }
        }
        if (isNotExist) {
            mData.add(recordRes);
        }
        notifyDataSetChanged();
    }

    /**
     * The index must be in range. The whole list is refreshed, not just the removed row.
     */
    public void delete(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }

}
