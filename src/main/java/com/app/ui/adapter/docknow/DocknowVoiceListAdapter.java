/*
 * Binds knowledge entries into item_docknow_list rows. Doctor avatar, name and title come from the
 * outer record, and title, listen count, duration, like count and prices come from its
 * snsKnowledge record. The buy label and price visibility follow three cases in order: already
 * paid, price 0 shown as limited-time free, or otherwise for sale. Like taps are handled here by
 * sending the inner id to KnowledgeMarkTask.likeKnowledge, and setLikes and setReads change
 * counters by that same inner id. The liked flag is kept on the outer record, while the like count
 * is kept on the inner one.
 */
package com.app.ui.adapter.docknow;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.knowledge2.KnowledgeMarkTask;
import com.app.net.res.eye.doc.DocKnowDateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

/**
 * 科普列表adapter
 */
public class DocknowVoiceListAdapter extends BaseQuickAdapter<DocKnowRes, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

    public DocknowVoiceListAdapter() {
        super(R.layout.item_docknow_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DocKnowRes item) {
        DocKnowDateRes docKnowDateRes = item.snsKnowledge;
        // A row with no snsKnowledge is left unbound, so a recycled view keeps whatever the
        // previous item wrote into it.
        if (docKnowDateRes == null) return;
        ImageLoader.loadImage(mContext, item.docAvatar, 5, item.getDefaultDocIcon(), (ImageView) helper.getView(R.id.item_voice_iv));
        helper.setText(R.id.item_doc_name__tv, item.docName);
        helper.setText(R.id.item_doc_post__tv, item.docTitle);

        helper.setText(R.id.item_voice_tag_tv, item.moduleName);//类型标签
        // The type tag text is filled in but the view is hidden on every row.
        helper.setVisible(R.id.item_voice_tag_tv, false);//类型标签

        helper.setText(R.id.item_recommend_tv, docKnowDateRes.knowTitle);
        helper.setText(R.id.item_listen_tv, docKnowDateRes.readNum + "");
        helper.setText(R.id.item_long_tv, docKnowDateRes.getDurationString());

        TextView textView = helper.getView(R.id.item_love_tv);
        textView.setText(docKnowDateRes.likes + "");

        TextView old_price_tv = helper.getView(R.id.item_former_price_tv);
        old_price_tv.setText("原价¥" + docKnowDateRes.getOldPrice());
        // setFlags replaces the paint's flags with strike-through, so the original price is drawn
        // crossed out.
        old_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.item_price_tv, "¥" + docKnowDateRes.getPrice());

        Drawable drawable;
        // The heart icon follows the outer record's islikes, not a field of snsKnowledge.
        if (item.islikes) {
            drawable = mContext.getResources().getDrawable(R.mipmap.item_docknow_vocie_love_r);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.item_docknow_vocie_love);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);

        //状态
        if (item.hasPaied) {
            // A paid item hides the current price but keeps the crossed-out original price
            // visible.
            helper.setText(R.id.item_but_status_tv, "已购买");

            helper.getView(R.id.item_price_tv).setVisibility(View.GONE);
            helper.getView(R.id.item_former_price_tv).setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.item_but_status_tv, R.mipmap.item_docknow_vocie_havebuy);
        } else if (docKnowDateRes.knowledgePrice == 0) {
            // Reached only for unpaid items whose price is exactly 0; both prices are hidden.
            helper.setText(R.id.item_but_status_tv, "限时免费");

            helper.getView(R.id.item_price_tv).setVisibility(View.GONE);
            helper.getView(R.id.item_former_price_tv).setVisibility(View.GONE);
            helper.setBackgroundRes(R.id.item_but_status_tv, R.mipmap.item_docknow_vocie_limitbuy);

        } else {
            // Any other price shows both the current and the crossed-out original price with the
            // buy background.
            helper.setText(R.id.item_but_status_tv, "购买");

            helper.getView(R.id.item_price_tv).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_former_price_tv).setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.item_but_status_tv, R.mipmap.item_docknow_vocie_buy);
        }
        // Marks the like view for child-click forwarding; each bind sets this adapter as the
        // listener again.
        helper.addOnClickListener(R.id.item_love_tv);
        setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_love_tv:
                if (getData().get(position).islikes) {
                    ToastUtils.showToast("您已点过赞");
                } else {
                    // Likes by the inner snsKnowledge id, the same id that setLikes and setReads
                    // match against.
                    KnowledgeMarkTask.getInstance().likeKnowledge(getData().get(position).snsKnowledge.id);
                }
                break;
        }
    }

    /**
     * 设置是否赞过和赞的数量
     *
     * @param audioId
     * @param likes
     */
    public void setLikes(String audioId, int likes) {
        for (int i = 0; i < getData().size(); i++) {
            DocKnowRes audio = getData().get(i);
            // Entries are matched on the inner id, and every match is updated.
            if (audio.snsKnowledge.id.equals(audioId)) {
                audio.islikes = true;
                // A likes value of 0 adds one locally, so 3 becomes 4; any other value, such as 9,
                // is stored as given.
                audio.snsKnowledge.likes = (likes == 0 ? audio.snsKnowledge.likes + 1 : likes);
            }
        }
        // Redraws all rows once after the loop, whether or not any id matched.
        notifyDataSetChanged();
    }

    /**
     * 设置音频播放量
     *
     * @param audioId
     * @param reads
     */
    public void setReads(String audioId, int reads) {
        for (int i = 0; i < getData().size(); i++) {
            DocKnowRes audio = getData().get(i);
            if (audio.snsKnowledge.id.equals(audioId)) {
                // A reads value of 0 adds one, so 120 becomes 121; a nonzero value replaces the
                // count.
                audio.snsKnowledge.readNum = (reads == 0 ? audio.snsKnowledge.readNum + 1 : reads);
            }
        }
        notifyDataSetChanged();
    }
}
