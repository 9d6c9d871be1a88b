/*
 * Binds expert entries into item_docknow_voice_expert rows, loading each avatar through
 * ImageLoader with a default doctor head as the placeholder and showing the expert's title on a
 * fixed background image.
 */
package com.app.ui.adapter.docknow;

import android.widget.ImageView;

import com.app.net.res.docknow.DocknowDocRes;
import com.app.utiles.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

/**
 * 专家列表adapter
 */
public class DocknowVoiceExpertAdapter extends BaseQuickAdapter<DocknowDocRes, BaseViewHolder> {

    public DocknowVoiceExpertAdapter() {
        super(R.layout.item_docknow_voice_expert,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocknowDocRes item) {
        ImageLoader.loadImage(mContext,item.docAvatar,R.mipmap.default_head_doc_man,(ImageView) helper.getView(R.id.item_expert_iv));
        helper.setText(R.id.item_expert_tv,item.docTitle);
        // The background is applied on every bind, so every row gets the same backdrop.
        helper.setBackgroundRes(R.id.item_expert_tv, R.mipmap.item_expert_dir_bg);
    }
}
