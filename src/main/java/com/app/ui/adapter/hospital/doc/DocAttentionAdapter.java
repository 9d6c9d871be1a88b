/*
 * Shows the followed doctors and lets callers stage doctors for removal before applying them in
 * one pass. addPendingId and removePendingId edit a staged id list, and commitRemovals drops the
 * matching items and refreshes the list once. getItemView draws each SysDocVo with name, hospital,
 * department, title, VIP tag and avatar.
 */
package com.app.ui.adapter.hospital.doc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.doc.SysDocVo;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.image.ImageLoader;
import com.gj.eye.patient.R;

import java.util.ArrayList;

/**
 * 我的关注 adapter
 */

public class DocAttentionAdapter extends ListAdapter<SysDocVo> {

    /**
     * Staged doctor ids, kept free of duplicates by addPendingId; removePendingId can unstage an
     * id before it is committed.
     */
    private ArrayList<String> pendingIds = new ArrayList<>();

    public void addPendingId(String docId) {
        if (pendingIds.contains(docId)) {
            return;
        }

        pendingIds.add(docId);
    }

    public void removePendingId(String docId) {
        pendingIds.remove(docId);
    }

    public void commitRemovals() {
        // With nothing staged, it returns without calling notifyDataSetChanged.
        if (pendingIds.size() == 0) {
            return;
        }

        // Walking from the end lets remove(i) shorten the list without shifting entries not yet
        // visited, and after the loop pendingIds is empty.
        for (int i = pendingIds.size() - 1; i >= 0; i--) {
            String docId = pendingIds.get(i);
            removeDocById(docId);
            pendingIds.remove(i);
        }

        notifyDataSetChanged();
    }

    private void removeDocById(String docId) {
        for (int i = 0; i < items.size(); i++) {
            SysDocVo vo = items.get(i);
            // Only the first item whose userDocVO.id equals docId is removed; an id with no match
            // leaves items unchanged.
            if (docId.equals(vo.userDocVO.id)) {
                items.remove(i);

                break;
            }
        }
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_attention, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SysDocVo vo = items.get(position);

        holder.docNameTv.setText(vo.userDocVO.docName);
        holder.docHosTv.setText(vo.userDocVO.hosName);
        holder.docMsgTv.setText(vo.userDocVO.deptName + "    " + vo.userDocVO.docTitle);
        // Both branches set the visibility, so a recycled row never keeps an earlier doctor's VIP
        // tag.
        holder.docTagTv.setVisibility(vo.followDocpat.getVipStatus() ? View.VISIBLE : View.GONE);

        ImageLoader.loadImage(parent.getContext(), vo.userDocVO.docAvatar, R.mipmap.default_head_doc, holder.docIv);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.doc_iv)
        ImageView docIv;
        @BindView(R.id.doc_name_tv)
        TextView  docNameTv;
        @BindView(R.id.doc_tag_tv)
        TextView  docTagTv;
        @BindView(R.id.doc_hos_tv)
        TextView  docHosTv;
        @BindView(R.id.doc_msg_tv)
        TextView  docMsgTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
