/*
 * RecyclerView adapter that shows doctors' knowledge posts (doctor info, title, like count, listen
 * count and an optional voice clip) and plays the clip. The click listener plays a clip through
 * the shared AudioPlayer, records the position in indexPlay and remembers that row's icon and
 * label in playIv/playTv. It also reports a listen or like through KnowledgeMarkTask.
 * MediaListener, once the player reports to it, starts or resets the frame animation on those
 * remembered views and clears indexPlay when playback ends. The count setters find a row by
 * knowledge id and redraw the whole list.
 */
package com.app.ui.adapter.eye.minedoc;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.net.knowledge2.KnowledgeMarkTask;
import com.app.net.res.eye.doc.DocKnowDateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class KnowsRvAdapter extends BaseQuickAdapter<DocKnowRes, BaseViewHolder> {

    /**
     * Set when a clip starts and when startAnimation takes over a row, so it can point at a view
     * that has since been recycled for another position.
     */
    private TextView playTv;//当前正在播放的textview
    /**
     * Its tag holds the position it was last bound to; MediaListener compares that tag with
     * indexPlay before touching it.
     */
    private ImageView playIv;//当前正在播放的ImageView
    /**
     * -1 means nothing is playing; it is set in onClick and put back to -1 only in
     * MediaListener.onCompletion2.
     */
    private int indexPlay = -1;//当前正在播放item的位置

    private OnVoiceKnowReadListener onVoiceKnowReadListener;

    public KnowsRvAdapter() {
        super(R.layout.item_doc_know, new ArrayList<DocKnowRes>());
    }

    /**
     * Scans the list for the first post with this id, overwrites both counts with the given values
     * and redraws; an unknown id changes nothing.
     */
    public void setLikesOrReads(String id, int likes, int readnum) {
        List<DocKnowRes> docKnowReses = getData();
        for (int i=0;i<docKnowReses.size();i++) {
            DocKnowRes docKnowRes = docKnowReses.get(i);
            if(docKnowRes.snsKnowledge.id.equals(id)) {
                docKnowRes.snsKnowledge.likes = likes;
                docKnowRes.snsKnowledge.readNum = readnum;
                notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Also marks the post liked. A likes value of 0 means no server count is given, so the local
     * count goes up by one (7 becomes 8); any other value replaces it.
     */
    public void setitemLikes(String id,int likes) {
        List<DocKnowRes> docKnowReses = getData();
        for (int i=0;i<docKnowReses.size();i++) {
            DocKnowRes docKnowRes = docKnowReses.get(i);
            if(docKnowRes.snsKnowledge.id.equals(id)) {
                docKnowRes.islikes = true;
                int num = docKnowRes.snsKnowledge.likes;
                if (likes == 0) {
                    docKnowRes.snsKnowledge.likes = num + 1;
                }else {
                    docKnowRes.snsKnowledge.likes = likes;
                }
                notifyDataSetChanged();
                break;
            }
        }
    }


    /**
     * Same rule as setitemLikes: reads of 0 bumps readNum by one locally, otherwise the given
     * count is used.
     */
    public void setitemReads(String id,int reads) {
        List<DocKnowRes> docKnowReses = getData();
        for (int i=0;i<docKnowReses.size();i++) {
            DocKnowRes docKnowRes = docKnowReses.get(i);
            if(docKnowRes.snsKnowledge.id.equals(id)) {
                int num = docKnowRes.snsKnowledge.readNum;
                if (reads == 0) {
                    docKnowRes.snsKnowledge.readNum = num + 1;
                }else {
                    docKnowRes.snsKnowledge.readNum = reads;
                }
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, DocKnowRes doc) {
        ImageView docHeadIv = ((ImageView) holder.getView(R.id.doc_head_iv));
        TextView docNameTv = (TextView) holder.getView(R.id.doc_name_tv);
        TextView docWorkTv = (TextView) holder.getView(R.id.doc_work_tv);
        TextView docTagTv = (TextView) holder.getView(R.id.doc_tag_tv);

        TextView msgContentTv = (TextView) holder.getView(R.id.msg_content_tv);
        View vocieLayoutIl = ((View) holder.getView(R.id.mag_voice_il));
        ImageView voicePlayIv = (ImageView) holder.getView(R.id.voice_play_iv);
        TextView voicePlayMsgTv = (TextView) holder.getView(R.id.voice_play_msg_tv);
        TextView voicePlayLengthTv = (TextView) holder.getView(R.id.voice_play_length_tv);
        TextView msgPraiseTv = (TextView) holder.getView(R.id.msg_praise_tv);
        TextView msgSeesTv = (TextView) holder.getView(R.id.msg_sees_tv);
        View lineView = (View) holder.getView(R.id.line_view);

        ImageLoader.loadImage(mContext, doc.docAvatar, R.mipmap.default_head_doc_man, docHeadIv);
        docNameTv.setText(doc.docName);
        docWorkTv.setText(doc.docTitle);
        docTagTv.setText(doc.moduleName);
        DocKnowDateRes docKnowDateRes = doc.snsKnowledge;
        msgContentTv.setText(docKnowDateRes.knowTitle);
        msgPraiseTv.setText(docKnowDateRes.likes + "");
        msgPraiseTv.setSelected(doc.islikes);

        // The adapter position is the key shared by both listeners, the icon tag and indexPlay.
        int adapterPosition = holder.getAdapterPosition();
        // The like listener only needs the position, so no views are passed.
        msgPraiseTv.setOnClickListener(new VoiceClickListener(adapterPosition, null, null));//点赞
        int readNum = docKnowDateRes.readNum;
        // A count of 0 leaves the label empty; 12 shows as "收听 12".
        msgSeesTv.setText(readNum==0?"":"收听 "+readNum+"");
        // Posts without an audio URL hide the whole voice row.
        vocieLayoutIl.setVisibility(TextUtils.isEmpty(docKnowDateRes.knowUrl) ? View.GONE : View.VISIBLE);
        voicePlayLengthTv.setText(docKnowDateRes.getDurationString());
        // MediaListener reads this tag to tell whether the remembered icon still shows the playing
        // position after recycling.
        voicePlayIv.setTag(adapterPosition);//记录图标所属的位置
        vocieLayoutIl.setOnClickListener(new VoiceClickListener(adapterPosition, voicePlayIv, voicePlayMsgTv));
        // When the playing row is rebound, startAnimation with isAni true restores the animation
        // only if the player is actively playing.
        if (indexPlay == adapterPosition) {
            startAnimation(voicePlayMsgTv, voicePlayIv, true);//判断是不是之前播放的那一条
        } else {
            stopAnimation(voicePlayMsgTv, voicePlayIv);
        }
        // The divider is hidden on the last row only.
        lineView.setVisibility(adapterPosition == getData().size() - 1 ? View.GONE : View.VISIBLE);

    }


    /**
     * 播放音频与点赞
     */
    class VoiceClickListener implements View.OnClickListener {
        private int position;
        private ImageView playImage;
        private TextView playText;

        public VoiceClickListener(int position, ImageView playImage, TextView playText) {
            this.position = position;
            this.playImage = playImage;
            this.playText = playText;
        }

        @Override
        public void onClick(View v) {
            // The item is looked up by the position captured at bind time.
            DocKnowRes item = getItem(position);
            DocKnowDateRes value = item.snsKnowledge;
            switch (v.getId()) {
                case R.id.mag_voice_il://收听
                    // Tapping the row that is already playing stops it; indexPlay is cleared later
                    // by MediaListener, not here.
                    if (indexPlay == position) {
                        AudioPlayer.getInstance().stopPlayback();
                        return;
                    }
                    if (onVoiceKnowReadListener!=null) {
                        onVoiceKnowReadListener.onPlay();
                    }
                    AudioPlayer.getInstance().play(value.knowUrl, "");// 开启音乐播放模式
                    // Position and views are stored before onReady fires, so onReady can find the
                    // row to animate.
                    indexPlay = position;
                    playIv = playImage;//当前正在播放的ImageView
                    playTv = playText;
                    // A listen is reported every time playback starts, including replays of the
                    // same post.
                    KnowledgeMarkTask.getInstance().readKnowledge(value.id);
                    break;
                case R.id.msg_praise_tv://点赞
                    // Blocks a second like using the local islikes flag, which setitemLikes sets.
                    if (item.islikes) {
                        ToastUtils.showToast("你已经点过赞了");
                        return;
                    }
                    KnowledgeMarkTask.getInstance().likeKnowledge(value.id);
                    break;
            }
        }
    }

    /**
     * Does nothing when no clip is marked as playing.
     */
    public void setAllStop(){
        if (indexPlay == -1){
            return;
        }
        AudioPlayer.getInstance().stopPlayback();
    }

    /**
     * 停止帧动画
     *
     * @param playText      正在播放的文字
     * @param voicePlayIv 正在播放图片
     */
    private void stopAnimation(TextView playText, ImageView voicePlayIv) {
        // Null views are ignored, which covers the case where no row has played yet.
        if (voicePlayIv != null && playText != null) {
            playText.setText("点击播放");
            voicePlayIv.setImageResource(R.mipmap.play_know_3);
            return;
        }
    }

    /**
     * 开始帧动画
     *
     * @param playText      正在播放的文字
     * @param voicePlayIv 正在播放图片
     * @param isAni       false 不判断继续播放
     */
    private void startAnimation(TextView playText, ImageView voicePlayIv, boolean isAni) {
        // Another row's animation is reset first, so only one row shows as playing.
        if (this.playIv != voicePlayIv) {
            stopAnimation(this.playTv, this.playIv);
        }
        // With isAni true it returns unless the player is actively playing; with isAni false the
        // condition evaluates to false, so it always goes on.
        if (isAni ? !AudioPlayer.getInstance().isActivelyPlaying() : isAni) {
            return;
        }
        this.playTv = playText;
        this.playIv = voicePlayIv;
        if (voicePlayIv != null && playText != null) {
            voicePlayIv.setImageResource(R.drawable.play_know_left);
            playText.setText("正在播放");
            ((AnimationDrawable) voicePlayIv.getDrawable()).start();
            return;
        }
    }

    /**
     * 音频播放监听
     */
    public class MediaListener implements AudioPlayer.PlayerListener {
        @Override
        public void onReady(MediaPlayer mp) {
            // For example, if the icon's tag is 3 because the row was rebound but indexPlay is 5,
            // nothing is animated.
            int pos = playIv != null ? (Integer) playIv.getTag() : -1;
            if (pos != indexPlay)
                return;

            startAnimation(playTv, playIv, false);
        }

        @Override
        public void onProgress(int left, int percent) {

        }

        @Override
        public void onStopped(String pos, String id) {
            onCompletion2(null);
        }

        @Override
        public void onCompletion2(MediaPlayer mp) {
            int pos = playIv != null ? (Integer) playIv.getTag() : -1;
            // The animation is reset only while the tracked icon still shows the playing position.
            if (pos == indexPlay)
                stopAnimation(playTv, playIv);

            // Cleared even when the icon has moved on, so the next tap on that row starts playback
            // instead of stopping it.
            indexPlay = -1;
        }

        @Override
        public void onPlayError(MediaPlayer mp, int what, int extra) {
            onCompletion2(mp);
        }
    }

    /**
     * Created lazily and reused, so every caller gets the same listener instance.
     */
    public MediaListener getMediaListener(){
        if (mediaListener == null){
            mediaListener = new MediaListener();
        }
        return mediaListener;
    }
    private MediaListener mediaListener;

    public void setOnVoiceKnowReadListener(OnVoiceKnowReadListener listener) {
        this.onVoiceKnowReadListener = listener;
    }

    /**
     * onPlay is called just before each new clip starts, not when a playing clip is stopped.
     */
    public interface OnVoiceKnowReadListener{
        void onPlay();
    }
}
