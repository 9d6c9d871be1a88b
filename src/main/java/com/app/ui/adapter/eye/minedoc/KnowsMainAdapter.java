/*
 * Binds the main screen's knowledge plate cards through BaseQuickAdapter's convert hook, starting
 * from an empty list. Each card gets the same colour gradient. Its title, description, knowledge
 * title and image come from a MainDocKnowPlateRes. CardStyler is set up once in the constructor,
 * before any card is styled.
 */
package com.app.ui.adapter.eye.minedoc;

import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.app.net.res.eye.doc.MainDocKnowPlateRes;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.CardStyler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

import java.util.ArrayList;

public class KnowsMainAdapter extends BaseQuickAdapter<MainDocKnowPlateRes, BaseViewHolder> {
    public KnowsMainAdapter() {
        super(R.layout.item_main_bottom_layout, new ArrayList<MainDocKnowPlateRes>());
        // Initialising here means CardStyler is ready before the first convert call styles a card.
        CardStyler.init();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MainDocKnowPlateRes info) {
        CardView cardView = baseViewHolder.getView(R.id.item_card);
        // The gradient is applied before the empty-id check, so blank placeholder cards keep the
        // same card style.
        CardStyler.setCardGradient(cardView, mContext.getResources().getColor(R.color.color_card_start), mContext.getResources().getColor(R.color.color_card_end));
        // Items with an empty id skip the text and image binding. A recycled holder is cleared
        // to empty texts and the default image, and a late load of the old image is dropped.
        if (TextUtils.isEmpty(info.getId())) {
            baseViewHolder.setText(R.id.item_title, "");
            baseViewHolder.setText(R.id.item_content_name, "");
            baseViewHolder.setText(R.id.item_content_introduce, "");
            ImageLoader.loadImage(mContext, null, 5, R.mipmap.docknow_default_img_bg, (ImageView) baseViewHolder.getView(R.id.item_iv));
            return;
        }

        // The module name goes in the title, the module description in the name line, and the
        // knowledge title in the introduction line.
        baseViewHolder.setText(R.id.item_title, info.getModuleName());
        baseViewHolder.setText(R.id.item_content_name, info.getModuleDescription());
        baseViewHolder.setText(R.id.item_content_introduce, info.getKnowledgeTitle());
        // The same default image resource is passed here as in the empty case, so both paths share
        // one fallback.
        ImageLoader.loadImage(mContext, info.getModuleImg(), 5, R.mipmap.docknow_default_img_bg, (ImageView) baseViewHolder.getView(R.id.item_iv));
    }
}
