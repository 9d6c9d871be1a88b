/*
 * Binds knowledge entries into item_docknow_play rows for a play list: the album picture from the
 * inner snsKnowledge record with a fixed placeholder, the module name, the read count and the
 * title. Only convert is overridden, and no clicks are handled here.
 */
package com.app.ui.adapter.docknow;

import android.widget.ImageView;

import com.app.net.res.eye.doc.DocKnowDateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.utiles.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

/**
 * 科普播放列表adapter
 */
public class DocknowVoicePlayAdapter extends BaseQuickAdapter<DocKnowRes, BaseViewHolder> {

    public DocknowVoicePlayAdapter() {
        super(R.layout.item_docknow_play,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocKnowRes item) {
        // Every item bound here needs a non-null snsKnowledge, because its fields are read without
        // a check.
        DocKnowDateRes docKnowDateRes = item.snsKnowledge;
        ImageLoader.loadImage(mContext, docKnowDateRes.knowledgePic,5,R.mipmap.item_docknow_vocie_img_bg,(ImageView) helper.getView(R.id.item_voice_album_iv));
        helper.setText(R.id.item_voice_disease_name_tv,item.moduleName);
        helper.setText(R.id.item_voice_number_tv,docKnowDateRes.readNum + "");
        helper.setText(R.id.item_voice_content_tv,docKnowDateRes.knowTitle);
    }

}
