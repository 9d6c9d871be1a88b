/*
 * Binds album entries into item_docknow_voice_total rows: album picture, title, cover description,
 * current price and crossed-out original price. It then chooses the status label, its background
 * and which prices are visible from the item's isPurchase flag and albumFee, checked in that
 * order. No clicks are handled here.
 */
package com.app.ui.adapter.docknow;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.res.docknow.DocknowVoiceRes;
import com.app.utiles.image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

public class DocknowVoiceTotalAdapter extends BaseQuickAdapter<DocknowVoiceRes, BaseViewHolder> {
    public DocknowVoiceTotalAdapter() {
        super(R.layout.item_docknow_voice_total, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocknowVoiceRes item) {
        ImageLoader.loadImage(mContext, item.albumPic, 5, R.mipmap.voice_album_img_bg, (ImageView) helper.getView(R.id.item_album_tv));

        helper.setText(R.id.item_title_tv, item.albumTitle);
        helper.setText(R.id.item_content_tv, item.albumCoverDesc);
        helper.setText(R.id.item_price_tv, "¥" + item.getPrice());
        // This text is overwritten by whichever branch below runs, so the branch decides what is
        // shown.
        helper.setText(R.id.item_status_tv, "已购买");
        TextView old_price_tv = helper.getView(R.id.item_old_price_tv);
        old_price_tv.setText("原价¥" + item.getOldPrice());
        // Replaces the paint's flags with strike-through, so the original price is drawn crossed
        // out.
        old_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Purchased albums hide the current price but keep the crossed-out original price.
        if (item.isPurchase) {
            helper.setText(R.id.item_status_tv, "已购买");
            helper.setVisible(R.id.item_price_tv,false);
            helper.setVisible(R.id.item_old_price_tv,true);


            helper.setBackgroundRes(R.id.item_status_tv, R.mipmap.item_docknow_vocie_havebuy);
        } else if (item.albumFee == 0) {
            // Checked only for albums not purchased; a fee of exactly 0 hides both prices.
            helper.setText(R.id.item_status_tv, "限时免费");

            helper.setVisible(R.id.item_price_tv,false);
            helper.setVisible(R.id.item_old_price_tv,false);

            helper.setBackgroundRes(R.id.item_status_tv, R.mipmap.item_docknow_vocie_limitbuy);
        } else {
            // Any other fee shows both prices with the buy background.
            helper.setText(R.id.item_status_tv, "购买");

            helper.setVisible(R.id.item_price_tv,true);
            helper.setVisible(R.id.item_old_price_tv,true);

            helper.setBackgroundRes(R.id.item_status_tv, R.mipmap.item_docknow_vocie_buy);
        }


    }
}
