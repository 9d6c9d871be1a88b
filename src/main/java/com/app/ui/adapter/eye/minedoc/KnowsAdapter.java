/*
 * Lists doctors' knowledge posts, each with like and listen counters and an optional voice clip,
 * and drives one shared AudioPlayer from the rows. Taps go to ItemClickListener, which sends a
 * like or starts and stops playback, and records the playing position together with that row's
 * icon and text views. AudioCallback, from getAudioCallback, turns playback events back into the
 * idle or playing look. Rows are recycled, so each play icon carries its position as a tag. The
 * callbacks compare that tag with playingPosition before touching the views. The update methods
 * patch one item's counters and redraw the list.
 */
package com.app.ui.adapter.eye.minedoc;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.knowledge2.KnowledgeMarkTask;
import com.app.net.res.eye.doc.DocKnowDateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.adapter.base.ListAdapter;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.List;

public class KnowsAdapter extends ListAdapter<DocKnowRes> {

    //播放监听
    private AudioCallback audioCallback;
    //播放点击监听
    private KnowsAdapter.PlayStartListener playStartListener;
    //当前播放的position
    private int playingPosition = -1;
    /**
     * These hold the icon and status text of the row last shown as playing. Because rows are
     * recycled, they may now show another position, which the icon's tag reveals.
     */
    private ImageView playingIcon;
    private TextView playingText;

    /**
     * 点赞数和收听数刷新
     */
    public void updateCounts(String knowId, int likes, int readNum) {
        // Searches for the first item whose knowledge id equals knowId, overwrites both counters,
        // and redraws the list. If nothing matches, nothing changes. Every item must have a
        // non-null snsKnowledge with a non-null id.
        List<DocKnowRes> list = getData();
        for (DocKnowRes DocKnowRes : list) {
            if (DocKnowRes.snsKnowledge.id.equals(knowId)) {
                DocKnowRes.snsKnowledge.likes = likes;
                DocKnowRes.snsKnowledge.readNum = readNum;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 点赞刷新
     */
    public void markLiked(String knowId, int countNum) {
        List<DocKnowRes> list = getData();
        for (DocKnowRes DocKnowRes : list) {
            if (DocKnowRes.snsKnowledge.id.equals(knowId)) {
                // Marking the item as liked makes a later tap on its like counter show the toast
                // instead of sending another like.
                DocKnowRes.islikes = true;
                DocKnowDateRes k = DocKnowRes.snsKnowledge;
                int likes = k.likes;
                // A countNum of 0 bumps the local count, so 7 becomes 8. Any other value replaces
                // it, so 12 sets 12.
                k.likes = countNum == 0 ? likes + 1 : countNum;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 播放收听刷新
     */
    public void updateReadNum(String knowId, int countNum) {
        List<DocKnowRes> list = getData();
        for (DocKnowRes DocKnowRes : list) {
            if (DocKnowRes.snsKnowledge.id.equals(knowId)) {
                DocKnowDateRes k = DocKnowRes.snsKnowledge;
                int readNum = k.readNum;
                // Same rule as for likes: with countNum 0, a read count of 3 becomes 4, while a
                // countNum of 5 sets 5.
                k.readNum = countNum == 0 ? readNum + 1 : countNum;
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_know, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DocKnowRes info = items.get(position);

        ImageLoader.loadImage(parent.getContext(), info.docAvatar, info.getDefaultDocIcon(), holder.docHeadIv);

        holder.docNameTv.setText(info.docName);
        holder.docWorkTv.setText(info.docTitle);
        holder.docTagTv.setText(info.moduleName);

        //知识
        DocKnowDateRes k = info.snsKnowledge;
        holder.msgContentTv.setText(k.knowTitle);
        //知识-点赞
        holder.msgPraiseTv.setText(k.likes + "");
        // The selected state of the like counter shows whether this item is already liked.
        holder.msgPraiseTv.setSelected(info.islikes);
        // The like listener gets null views because the like branch never touches the playback
        // views.
        holder.msgPraiseTv.setOnClickListener(new ItemClickListener(position, null, null));
        //知识阅读数
        String reads = k.readNum == 0 ? "" : ("收听 " + k.readNum);
        holder.msgSeesTv.setText(reads);
        //语音ui
        int i = TextUtils.isEmpty(k.knowUrl) ? View.GONE : View.VISIBLE;
        holder.magVoiceIl.setVisibility(i);
        holder.voicePlayLengthTv.setText(k.getDurationString());
        // The position is stored as a String. AudioCallback compares it with playingPosition to
        // tell whether this recycled icon still belongs to the playing row.
        holder.voicePlayIv.setTag(String.valueOf(position));
        holder.magVoiceIl.setOnClickListener(new ItemClickListener(position, holder.voicePlayIv, holder.voicePlayMsgTv));
        // Every rebind sets the look explicitly, so a recycled view that showed playback for
        // another position goes back to idle.
        if (playingPosition == position) {
            showPlayingView(holder.voicePlayMsgTv, holder.voicePlayIv);
        } else {
            resetPlayingView(holder.voicePlayMsgTv, holder.voicePlayIv);
        }
        //横线
        int linVisible = (position == items.size() - 1) ? View.GONE : View.VISIBLE;
        holder.lineView.setVisibility(linVisible);
        return convertView;
    }

    /**
     * 停止播放
     */
    public void stopPlayback() {
        // Playback is stopped only when a position is recorded as playing. playingPosition itself
        // is cleared in AudioCallback, not here.
        if (playingPosition == -1) {
            return;
        }
        AudioPlayer.getInstance().stopPlayback();
    }

    /**
     * 重置播放UI状态
     */
    private void resetPlayingView(TextView msgTv, ImageView playIv) {
        // The null check covers the first call, when no playing views have been recorded yet.
        if (null == playIv || null == msgTv) {
            return;
        }
        msgTv.setText("点击播放");
        playIv.setImageResource(R.mipmap.play_know_3);
    }

    /**
     * 正在播放的UI状态
     */
    private void showPlayingView(TextView msgTv, ImageView playIv) {
        // The views recorded for the previous playing row are reset first, so the old row does not
        // keep animating.
        if (playingIcon != playIv) {//重置以前的播放状态
            resetPlayingView(playingText, playingIcon);
        }
        // The views are recorded even when they are null, replacing the old pair before the null
        // check.
        playingText = msgTv;
        playingIcon = playIv;
        if (null == playIv || null == msgTv) {
            return;
        }
        playIv.setImageResource(R.drawable.play_know_left);
        msgTv.setText("正在播放");
        // The cast assumes that play_know_left inflates to an AnimationDrawable; starting it
        // animates the play icon.
        AnimationDrawable anim = (AnimationDrawable) playIv.getDrawable();
        anim.start();
    }

    /**
     * item点击监听
     */
    class ItemClickListener implements View.OnClickListener {

        private int position;
        private ImageView icon;
        private TextView text;

        public ItemClickListener(int position, ImageView icon, TextView text) {
            this.position = position;
            this.icon = icon;
            this.text = text;
        }

        @Override
        public void onClick(View v) {
            // The position is the one captured at bind time, and it indexes the current items.
            DocKnowRes info = items.get(position);
            DocKnowDateRes k = info.snsKnowledge;
            // One listener class serves both the like counter and the voice area; the id of the
            // tapped view picks the action.
            switch (v.getId()) {
                case R.id.msg_praise_tv:// 点赞
                    if (info.islikes) {
                        ToastUtils.showToast("你已经点过赞了");
                    } else {
                        KnowledgeMarkTask.getInstance().likeKnowledge(k.id);
                    }
                    break;
                case R.id.mag_voice_il://播放
                    // Tapping the row that is already playing stops it. The reset then comes
                    // through AudioCallback.
                    if (playingPosition == position) {
                        AudioPlayer.getInstance().stopPlayback();
                    } else {
                        //通知开始播放，播放自己
                        if (playStartListener != null) {
                            // The listener is told before the new clip starts, so the host can
                            // react first.
                            playStartListener.onPlayStart();
                        }
                        AudioPlayer.getInstance().play(k.knowUrl, "");
                        // The position and views are recorded only after play is called. onReady
                        // and onCompletion2 use them to pick the row to update.
                        playingPosition = position;
                        playingIcon = icon;
                        playingText = text;
                        //收听次数刷新
                        KnowledgeMarkTask.getInstance().readKnowledge(k.id);
                    }
                    break;
            }
        }
    }

    /**
     * item UI控件
     */
    class ViewHolder {

        @BindView(R.id.doc_head_iv)
        ImageView docHeadIv;
        @BindView(R.id.doc_name_tv)
        TextView docNameTv;
        @BindView(R.id.doc_work_tv)
        TextView docWorkTv;
        @BindView(R.id.doc_tag_tv)
        TextView docTagTv;
        @BindView(R.id.msg_content_tv)
        TextView msgContentTv;
        @BindView(R.id.voice_play_iv)
        ImageView voicePlayIv;
        @BindView(R.id.voice_play_msg_tv)
        TextView voicePlayMsgTv;
        @BindView(R.id.voice_play_length_tv)
        TextView voicePlayLengthTv;
        @BindView(R.id.msg_praise_tv)
        TextView msgPraiseTv;
        @BindView(R.id.msg_sees_tv)
        TextView msgSeesTv;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.mag_voice_il)
        View magVoiceIl;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public KnowsAdapter.AudioCallback getAudioCallback() {
        // The callback is created lazily, once; every call returns the same instance.
        if (audioCallback == null) {
            audioCallback = new AudioCallback();
        }
        return audioCallback;
    }


    /**
     * 播放监听
     */
    public class AudioCallback implements AudioPlayer.PlayerListener {

        @Override
        public void onPlayError(MediaPlayer mp, int what, int extra) {
            // Errors and stops run the same path as completion, so every end of playback clears
            // the playing state.
            onCompletion2(mp);
        }

        @Override
        public void onStopped(String objectName, String filePath) {
            onCompletion2(null);
        }

        @Override
        public void onCompletion2(MediaPlayer mp) {
            int position = playingPosition;
            // The playing position is cleared before the icon checks, so the next tap starts
            // playback even if no view could be reset.
            playingPosition = -1;
            if (null == playingIcon) {
                return;
            }
            String tag = (String) playingIcon.getTag();
            //已经不是当前播放的item，不需要更新UI
            if (!tag.equals(String.valueOf(position))) {
                return;
            }
            resetPlayingView(playingText, playingIcon);
        }

        @Override
        public void onReady(MediaPlayer mp) {
            if (null == playingIcon) {
                return;
            }
            String tag = (String) playingIcon.getTag();
            //已经不是当前播放的item，不需要更新UI
            if (!tag.equals(String.valueOf(playingPosition))) {
                return;
            }
            showPlayingView(playingText, playingIcon);
        }

        @Override
        public void onProgress(int maX, int current) {
        }
    }

    public void setPlayStartListener(PlayStartListener playStartListener) {
        // Only one listener is kept: each call replaces it, and null stops the notices.
        this.playStartListener = playStartListener;
    }

    /**
     * 播放点击监听
     */
    public interface PlayStartListener {
        public void onPlayStart();
    }
}
