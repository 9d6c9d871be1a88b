/*
 * Shows doctor knowledge items as cards with a voice clip, a like count and a listen count, and
 * marks the clip that is playing. convert binds each row and attaches OnAudioClickListener
 * instances. These either toggle playback through the shared MediaManager or forward a like to the
 * hosting BaseKnowActivity. dataIndex and each item's isPlay flag are the shared play state: a
 * click sets them, and MediaListener clears the flags when the player reports completion or a
 * stop. setLikesAdd and setReadAdd patch counts in place for a knowledge id and redraw the list.
 */
package com.app.ui.adapter.eye.doc;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.net.res.eye.doc.DocKnowDateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.activity.eye.doc.BaseKnowActivity;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.sound.MediaManager;
import com.app.utiles.date.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gj.eye.patient.R;

import java.util.List;

/**
 * 卡片样式
 */
public class DocCardAdapter extends BaseQuickAdapter<DocKnowRes> {

    /**
     * Adapter position of the item whose clip was last started by a click, or -1 when none is;
     * when a new clip starts, the previous item at this position has its isPlay flag cleared.
     */
    private int dataIndex = -1;

    /**
     * The adapter starts with no data; the media listener is registered here so completion and
     * stop events from MediaManager reach this adapter's play flags.
     */
    public DocCardAdapter() {
        super(R.layout.item_doc_say, null);
        MediaManager.getInstance().setAddOnMediaListener(new MediaListener(), true);
    }

    /**
     * Marks the first item with a matching knowledge id as liked and adds one to its local like
     * count, e.g. 12 becomes 13; the list is redrawn even when no id matches.
     */
    public void setLikesAdd(String knowledgeId) {
        List<DocKnowRes> mData = getData();
        for (DocKnowRes snsKnowledgeDTO : mData) {
            if (snsKnowledgeDTO.snsKnowledge.id.equals(knowledgeId)){
                snsKnowledgeDTO.islikes = true;
                snsKnowledgeDTO.snsKnowledge.likes += 1;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**阅读次数增加1*/
    public void setReadAdd(String id) {
        List<DocKnowRes> mData = getData();
        for (DocKnowRes snsKnowledgeDTO : mData) {
            // Only the first match is counted, so a duplicate id later in the list keeps its old
            // read count.
            if (snsKnowledgeDTO.snsKnowledge.id.equals(id)) {
                snsKnowledgeDTO.snsKnowledge.readNum += 1;
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**收听完成*/
    public void setUpdatePlayStop() {
        // Does nothing while dataIndex is -1, which is the state a click-to-stop leaves; otherwise
        // every item's flag is cleared, not just the one at dataIndex, and dataIndex keeps its
        // value.
        if (dataIndex >= 0) {
            for (DocKnowRes knowRes : mData) {
                knowRes.snsKnowledge.isPlay = false;
            }
            notifyDataSetChanged();
        }
    }

    /**收听开始*/
    private void setUpdatePlayStart() {
        // Marks only the item at dataIndex, so dataIndex must be a valid position in mData.
        if (dataIndex >= 0) {
            DocKnowRes knowRes = mData.get(dataIndex);
            knowRes.snsKnowledge.isPlay = true;
            notifyDataSetChanged();
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DocKnowRes docKnowRes) {
        DocKnowDateRes bean = docKnowRes.snsKnowledge;
        // The row's position is captured now and handed to both listeners, which read the item
        // back with getItem when clicked.
        final int index = getViewHolderPosition(baseViewHolder);

        ImageView iv = baseViewHolder.getView(R.id.doc_head_pic_iv);
        ImageLoader.loadImage(mContext,docKnowRes.docAvatar,R.mipmap.default_head_doc_man,iv);

        baseViewHolder.setText(R.id.doc_name_tv, docKnowRes.docName);
        baseViewHolder.setText(R.id.doc_say_content_tv, bean.description);

        baseViewHolder.setText(R.id.say_date_tv,
                DateUtils.format(docKnowRes.snsKnowledge.modifyTime, DateUtils.DATE_FORMAT));

        // A zero count shows nothing; 3 shows "3人听过".
        baseViewHolder.setText(R.id.listen_num_tv,
                bean.readNum == 0 ? "" :
                        bean.readNum + "人听过");

        TextView zanTv = baseViewHolder.getView(R.id.say_zan_tv);
        zanTv.setText(bean.likes + "");
        zanTv.setSelected(docKnowRes.islikes);
        // Type 4 selects the like branch in OnAudioClickListener.
        zanTv.setOnClickListener(new OnAudioClickListener(4, index));

        baseViewHolder.setText(R.id.voice_file_long_tv, bean.getDurationString());
        ImageView isPlayView = baseViewHolder.getView(R.id.doc_say_run_iv);
        // The icon follows the item's isPlay flag, so the redraw after notifyDataSetChanged is
        // what moves the playing icon between rows.
        if (!bean.isPlay) {
            isPlayView.setImageResource(R.mipmap.voice_run);
        } else {
            isPlayView.setImageResource(R.mipmap.voice_run_now);
        }
        RelativeLayout audioRt = baseViewHolder.getView(R.id.doc_say_rl);
        // Type 3 selects the play/stop branch.
        audioRt.setOnClickListener(new OnAudioClickListener(3, index));

        View docSayView = baseViewHolder.getView(R.id.doc_say_rl);
        // Items without an audio URL hide the whole voice row, so its click listener cannot fire
        // for them.
        docSayView.setVisibility(TextUtils.isEmpty(bean.knowUrl) ? View.GONE : View.VISIBLE);
    }

    /**
     * Click handler whose type picks the action: 3 toggles playback of the item at index, 4
     * requests a like for it.
     */
    class OnAudioClickListener implements View.OnClickListener {

        private int index;
        private int type;

        public OnAudioClickListener(int type, int index) {
            this.index = index;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            DocKnowRes knowRes = getItem(index);
            switch (type) {
                case 3://语音播放功能
                    DocKnowDateRes bean = knowRes.snsKnowledge;
                    // Clicking the playing item stops playback and clears dataIndex before the
                    // redraw.
                    if (bean.isPlay) {//停止播放
                        dataIndex = -1;
                        MediaManager.getInstance().closeMusic();
                        bean.isPlay = false;
                        notifyDataSetChanged();
                    } else {//开始播放
                        MediaManager.getInstance().playMusic(bean.knowUrl, "");
                        // The previously playing item's flag is cleared before the new one is
                        // marked, so only one card shows the playing icon.
                        if (dataIndex > -1) {
                            DocKnowRes dataKnowRes = getItem(dataIndex);
                            dataKnowRes.snsKnowledge.isPlay = false;
                        }
                        dataIndex = index;
                        bean.isPlay = true;
                        // After the redraw the host is told to record a listen; mContext must be a
                        // BaseKnowActivity or the cast throws ClassCastException.
                        notifyDataSetChanged();

                        //阅读次数增加1
                        ((BaseKnowActivity) mContext).setKnowReadNum(bean.id);
                    }
                    break;
                case 4://知识点赞
                    // An item already liked only shows a toast; otherwise the like request goes to
                    // the host activity, under the same cast requirement.
                    if (knowRes.islikes) {
                        ToastUtils.showToast("你已经点过赞了");
                    } else {
                        ((BaseKnowActivity) mContext).setKnowLike(knowRes.snsKnowledge.id);
                    }
                    break;
            }
        }
    }

    /**
     * Routes MediaManager events into the card state: completion and stop both clear the playing
     * flags, and the other events are ignored.
     */
    class MediaListener implements MediaManager.OnMediaListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            setUpdatePlayStop();
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
        }

        @Override
        public void onPlayProgress(int playProgress, int playLength) {
            //进度回调
        }

        @Override
        public void onPlayStop(String path, String stop) {
            setUpdatePlayStop();
        }
    }

}
