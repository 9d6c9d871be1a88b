/*
 * Lists doctor knowledge posts with a voice clip and lets one clip play at a time through the
 * shared MediaManager. createView binds each row and attaches OnClick. OnClick either forwards a
 * like or listen to the owning BaseknowPager, or stops the current clip and starts the clicked
 * one. indexPlay, playIv and playTv are shared by createView, OnClick and MediaListener: a click
 * records them, and onPrepared starts the play animation and writes the clip length into the item.
 * Completion, error or stop ends the animation and clears indexPlay. The setitem methods patch
 * counts in place by knowledge id.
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

import com.app.net.res.eye.doc.DocKnowDateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.ui.pager.BaseViewPager;
import com.app.ui.pager.know.BaseknowPager;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.sound.MediaManager;
import com.gj.eye.patient.R;

import java.util.List;

public class DocKnowAdapter extends AbstractBaseAdapter<DocKnowRes> {

    /**
     * Position of the item started by a click, or -1. It is reset only in onCompletion.
     */
    private int indexPlay = -1;
    /**
     * Owning pager; like and listen events are forwarded only when it is a BaseknowPager,
     * otherwise they are dropped.
     */
    protected BaseViewPager baseViewPager;
    /**
     * Views captured at click time and rebound when the playing row is drawn. Rows are recycled,
     * so callbacks compare playIv's tag with indexPlay before touching them.
     */
    private ImageView playIv;
    private TextView playTv;

    /**
     * All rows share this one listener and find the playing row through indexPlay.
     */
    public DocKnowAdapter(BaseViewPager baseViewPager) {
        MediaManager.getInstance().setAddOnMediaListener(new MediaListener());
        this.baseViewPager = baseViewPager;
    }

    /**
     * Overwrites both counts of the first item with this knowledge id and redraws; nothing is
     * redrawn when no item matches.
     */
    public void setLikesOrReads(String id, int likes, int readNum) {
        List<DocKnowRes> mData = getList();
        for (DocKnowRes snsKnowledgeDTO : mData) {
            if (snsKnowledgeDTO.snsKnowledge.id.equals(id)) {
                snsKnowledgeDTO.snsKnowledge.likes = likes;
                snsKnowledgeDTO.snsKnowledge.readNum = readNum;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Marks the first matching item as liked and updates its like count.
     */
    public void setitemLikes(String id, int likes) {
        List<DocKnowRes> mData = getList();
        for (DocKnowRes snsKnowledgeDTO : mData) {
            if (!snsKnowledgeDTO.snsKnowledge.id.equals(id)) {
                continue;
            }
            DocKnowDateRes knowledgeDTO = snsKnowledgeDTO.snsKnowledge;
            snsKnowledgeDTO.islikes = true;
            int fabulous = knowledgeDTO.likes;
            // A likes value of 0 adds one to the local count, e.g. 5 becomes 6; any other value
            // replaces it, e.g. 9 is stored whatever was there.
            if (likes == 0) {
                fabulous++;
            } else {
                fabulous = likes;
            }
            knowledgeDTO.likes = fabulous;
            notifyDataSetChanged();
            break;
        }
    }

    public void setitemReads(String id, int readNum) {
        List<DocKnowRes> mData = getList();
        for (DocKnowRes snsKnowledgeDTO : mData) {
            if (!snsKnowledgeDTO.snsKnowledge.id.equals(id)) {
                continue;
            }
            DocKnowDateRes knowledgeDTO = snsKnowledgeDTO.snsKnowledge;
            int num = knowledgeDTO.readNum;
            // Same rule as likes: 0 adds one to the local count, and any other value becomes the
            // new count; islikes is not touched.
            if (readNum == 0) {
                num++;
            } else {
                num = readNum;
            }
            knowledgeDTO.readNum = num;
            notifyDataSetChanged();
            break;
        }
    }

    @Override
    protected View createView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Rows are recycled: a new view gets its holder stored as the tag, and a reused view
        // returns that holder.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doc_know, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        DocKnowRes doc = (DocKnowRes) list.get(i);
        ImageLoader.loadImage(viewGroup.getContext(),doc.docAvatar,R.mipmap.default_head_doc_man,holder.docHeadIv);
        holder.docNameTv.setText(doc.docName);
        holder.docWorkTv.setText(doc.docTitle);
        holder.docTagTv.setText(doc.moduleName);
        DocKnowDateRes data = doc.snsKnowledge;
        holder.msgContentTv.setText(data.knowTitle);
        holder.msgPraiseTv.setText(data.likes + "" );
        holder.msgPraiseTv.setSelected(doc.islikes);
        // The praise listener gets no views because onClick picks its branch from the clicked
        // view's id, and only the voice branch uses them.
        holder.msgPraiseTv.setOnClickListener(new OnClick(i, null, null));
        // Zero listens shows nothing; 4 shows "收听 4".
        holder.msgSeesTv.setText(data.readNum == 0 ? "" : "收听 " + data.readNum);

        holder.magVoiceIl.setVisibility(TextUtils.isEmpty(data.knowUrl) ? View.GONE : View.VISIBLE);

        holder.voicePlayLengthTv.setText(data.getDurationString());

        // The position is stored as a string tag so the media callbacks can tell whether playIv
        // still belongs to the playing row.
        holder.voicePlayIv.setTag(String.valueOf(i));
        holder.magVoiceIl.setOnClickListener(new OnClick(i, holder.voicePlayIv, holder.voicePlayMsgTv));
        // startAnimation works on playIv and playTv, so they are pointed at this holder's views
        // first.
        if (indexPlay == i) {
            playIv = holder.voicePlayIv;
            playTv = holder.voicePlayMsgTv;
            startAnimation();
        } else {
            // A recycled row may still carry a running animation from the position it showed
            // before, so it is stopped and reset to the first frame.
            holder.voicePlayMsgTv.setText("点击播放");
            if (holder.voicePlayIv.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable recycled = (AnimationDrawable) holder.voicePlayIv.getDrawable();
                recycled.stop();
                recycled.selectDrawable(0);
            }
        }
        // The divider is hidden only under the last row.
        holder.lineView.setVisibility(i == list.size() - 1 ? View.GONE : View.VISIBLE);
        return view;
    }

    /**
     * 停止播放
     */
    public void setAllStop() {
        // Stops playback only when a click has started a clip; indexPlay is not changed here.
        if (indexPlay != -1) {
            MediaManager.getInstance().closeMusic();
        }
    }

    /**
     * Click handler for one position; iv and tv are that row's play icon and label, or null for
     * the praise view.
     */
    class OnClick implements View.OnClickListener {
        private int index;
        private ImageView iv;
        private TextView tv;

        public OnClick(int index, ImageView iv, TextView tv) {
            this.index = index;
            this.iv = iv;
            this.tv = tv;
        }

        @Override
        public void onClick(View v) {
            DocKnowRes doc = (DocKnowRes) list.get(index);
            final DocKnowDateRes knowledgeDTO = doc.snsKnowledge;
            // The branch is chosen by the clicked view's id.
            switch (v.getId()) {
                case R.id.msg_praise_tv:
                    if (doc.islikes) {
                        ToastUtils.showToast("你已经点过赞了");
                    } else {
                        if (baseViewPager instanceof BaseknowPager) {
                            ((BaseknowPager) baseViewPager).setKnowLike(knowledgeDTO.id);
                        }
                    }
                    break;
                case R.id.mag_voice_il:
                    // Clicking the row that is playing only stops playback; the animation and
                    // indexPlay are handled by the media callbacks.
                    if (indexPlay == index) {
                        MediaManager.getInstance().closeMusic();
                    } else {
                        // Any clip in progress is closed before the new one starts; the new
                        // position and its row views then become the playing ones.
                        MediaManager.getInstance().closeMusic();
                        MediaManager.getInstance().playMusic(knowledgeDTO.knowUrl, "");
                        indexPlay = index;
                        playIv = iv;
                        playTv = tv;
                        // A listen is reported as soon as playback is requested, before the player
                        // is prepared.
                        if (baseViewPager instanceof BaseknowPager) {
                            ((BaseknowPager) baseViewPager).setKnowReadNum(knowledgeDTO.id);
                        }
                    }
                    break;
            }
        }
    }

    class MediaListener implements MediaManager.OnMediaListener {

        /**
         * The animation stops only if playIv still shows the playing position. indexPlay is
         * always reset.
         */
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (playIv != null) {
                String tag = (String) playIv.getTag();
                if (tag.equals(String.valueOf(indexPlay))) {
                    stopAnimation();
                }
            }
            indexPlay = -1;
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            // An error is handled exactly like a finished clip.
            onCompletion(mp);
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // MediaPlayer gives the length in milliseconds; setDuration stores it on the playing
            // item and redraws, and the redraw restarts the animation on that row through
            // createView.
            setDuration(mp.getDuration());
            if (playIv != null) {
                String tag = (String) playIv.getTag();
                if (tag.equals(String.valueOf(indexPlay))) {
                    startAnimation();
                }
            }
        }

        @Override
        public void onPlayProgress(int playProgress, int playLength) {

        }

        @Override
        public void onPlayStop(String path, String stop) {
            // No player is passed because onCompletion does not use it.
            onCompletion(null);
        }
    }

    /**
     * playIv must hold an AnimationDrawable, as startAnimation leaves it; the first frame is
     * restored only if the animation was running.
     */
    private void stopAnimation() {
        playTv.setText("点击播放");
        AnimationDrawable animationDrawable = (AnimationDrawable) playIv.getDrawable();
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    private void startAnimation() {
        // play_know_left must be an animation drawable, because the lines below cast getDrawable()
        // to AnimationDrawable.
        playIv.setImageResource(R.drawable.play_know_left);
        playTv.setText("正在播放");
        AnimationDrawable animationDrawable = (AnimationDrawable) playIv.getDrawable();
        if (!animationDrawable.isRunning()) {
            animationDrawable.start();
        }
    }

    public void setDuration(int duration) {
        // Stores the duration only on the item at indexPlay, e.g. indexPlay 2 updates item 2 and
        // ends the loop; when indexPlay is -1 no item changes, but the list is still redrawn.
        for (int i = 0; i < getList().size(); i++) {
            DocKnowRes doc = (DocKnowRes) getItem(i);
            if (i == indexPlay) {
                doc.snsKnowledge.duration = duration;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views; the constructor fills every field through the binding class for this
     * holder.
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
        @BindView(R.id.mag_voice_il)
        View magVoiceIl;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
