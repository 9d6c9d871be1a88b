/*
 * Binds audio entries into item_docknow_voice_all rows: title, description, play count, like count
 * with a heart icon, duration and a purchase status label. The adapter is its own child-click
 * listener, and a tap on the like count either shows a toast for an entry already liked or asks
 * KnowledgeMarkTask to like it. setLikes and setReads change counters on matching entries by audio
 * id and then redraw. The list-wide isPurchase flag, set through setIsPurchase, takes priority
 * over each entry's isFree flag when the status label is chosen.
 */
package com.app.ui.adapter.docknow;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.app.net.knowledge2.KnowledgeMarkTask;
import com.app.net.res.docknow.DocknowAudioRes;
import com.app.utiles.other.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

/**
 * 音频列表adapter
 */
public class DocknowVoiceAllAdapter extends BaseQuickAdapter<DocknowAudioRes, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener{
    private boolean isPurchase; //是否已购买

    public DocknowVoiceAllAdapter() {
        // Starts with no data; rows come from data handed to the base adapter later.
        super(R.layout.item_docknow_voice_all,null);
    }

    public void setIsPurchase(boolean isPurchase){
        this.isPurchase = isPurchase;
    }
    @Override
    protected void convert(BaseViewHolder helper, final DocknowAudioRes item) {
        helper.setText(R.id.item_voice_title_tv,item.audioTitle);
        helper.setText(R.id.item_voice_content_tv,item.audioDescription);
        helper.setText(R.id.item_voice_play_num_tv,"播放量 " + item.readNum);

        TextView textView = helper.getView(R.id.item_voice_love_num_tv);
        textView.setText(item.likes + "");
        helper.setText(R.id.item_voice_play_long_tv,item.getDurationString());
        Drawable drawable;
        if(item.islikes){
            drawable = mContext.getResources().getDrawable(R.mipmap.item_docknow_vocie_love_r);
        }else {
            drawable = mContext.getResources().getDrawable(R.mipmap.item_docknow_vocie_love);
        }
        // setCompoundDrawables draws nothing useful without bounds, so they are set to the
        // drawable's minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable,null,null,null);

        //状态
        if(isPurchase){
            // isPurchase applies to every row at once, so when it is true no per-item free or
            // unpaid label is shown.
            helper.setText(R.id.item_voice_status_tv,"已购买");
            helper.setTextColor(R.id.item_voice_status_tv, Color.parseColor("#FDACAA"));
        } else if(item.isFree){
            helper.setText(R.id.item_voice_status_tv,"免费试听");
            helper.setTextColor(R.id.item_voice_status_tv, Color.parseColor("#3B9DFF"));
        }else {
            helper.setText(R.id.item_voice_status_tv,"未购买");
            helper.setTextColor(R.id.item_voice_status_tv, Color.parseColor("#CCCCCC"));
        }
        // Marks the like count view so its taps reach onItemChildClick; the listener is set again
        // on each bind, but it is always this adapter.
        helper.addOnClickListener(R.id.item_voice_love_num_tv);
        setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.item_voice_love_num_tv:
                // position indexes the adapter's data list, so the entry read here is the one
                // bound to the tapped row.
                if(getData().get(position).islikes){
                    ToastUtils.showToast("您已点过赞");
                }else {
                    KnowledgeMarkTask.getInstance().likeAudio(getData().get(position).id);
                }
                break;
        }
    }

    /**
     * 设置是否赞过和赞的数量
     * @param audioId
     * @param likes
     */
    public void setLikes(String audioId, int likes){
        for(int i=0;i<getData().size();i++){
            DocknowAudioRes audio = getData().get(i);
            // Every entry with a matching id is updated, not only the first.
            if(audio.id.equals(audioId)){
                audio.islikes = true;
                // A likes value of 0 means add one to the local count, and any other value
                // replaces it; for example, with a current count of 7, likes 0 gives 8 and likes
                // 12 gives 12.
                audio.likes = (likes == 0 ? audio.likes + 1 : likes);
            }
        }
        // All rows are redrawn once after the loop, even when no id matched.
        notifyDataSetChanged();
    }

    /**
     * 设置音频播放量
     * @param audioId
     * @param reads
     */
    public void setReads(String audioId, int reads){
        for(int i=0;i<getData().size();i++){
            DocknowAudioRes audio = getData().get(i);
            if(audio.id.equals(audioId)){
                // Same rule as likes: reads 0 turns 41 into 42, while reads 50 sets it to 50.
                audio.readNum = (reads == 0 ? audio.readNum + 1 : reads);
            }
        }
        notifyDataSetChanged();
    }
}
