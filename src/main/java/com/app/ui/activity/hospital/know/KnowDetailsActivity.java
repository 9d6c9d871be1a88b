/*
 * Shows one knowledge item: the doctor's card, title, description, like and read counts, and an
 * audio clip. It is loaded by KnowledgeDetailTask using the id in the "arg0" extra. Playback goes
 * through the shared AudioPlayer, driven by the isPlay state (0 idle, 1 playing, 2 paused), and
 * player callbacks reset the state and the play animation. Likes and reads are sent via
 * KnowledgeMarkTask. DocTag events of type 0 or 1 addressed to this class then bump the local
 * counts and redraw. After each load a DocTag carrying the item's counts is posted to the listed
 * list screens, and a popup offers two share targets through ShareHelper.
 */
package com.app.ui.activity.hospital.know;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.callback.ApiConfig;
import com.app.net.knowledge2.KnowledgeDetailTask;
import com.app.net.knowledge2.KnowledgeMarkTask;
import com.app.net.res.doc.DocRes;
import com.app.net.res.eye.doc.DocKnowDateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.pager.hospital.doc.DocKnowPager;
import com.app.ui.pager.know.KnowPager;
import com.app.ui.pager.main.MainDocKonwPager;
import com.app.ui.popupview.ContentPopupWindow;
import com.app.ui.tag.doc.DocTag;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.date.DateUtils;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.share.ShareHelper;
import com.gj.eye.patient.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KnowDetailsActivity extends NormalActionBar {

    /**
     * Created in onCreate before doRequest(), so a reload can reuse it with the same id.
     */
    private KnowledgeDetailTask knowledgeDetailsManager;
    @BindView(R.id.doc_iv)
    ImageView docIv;
    @BindView(R.id.doc_name_tv)
    TextView docNameTv;
    @BindView(R.id.doc_work_tv)
    TextView docWorkTv;
    @BindView(R.id.doc_hos_tv)
    TextView docHosTv;
    @BindView(R.id.doc_dept_tv)
    TextView docDeptTv;
    @BindView(R.id.doc_rl)
    RelativeLayout docRl;
    @BindView(R.id.doc_say_title_tv)
    TextView docSayTitleTv;
    @BindView(R.id.doc_say_context_tv)
    TextView docSayContextTv;
    @BindView(R.id.doc_tag_tv)
    TextView docTagTv;
    @BindView(R.id.audio_time_tv)
    TextView audioTimeTv;
    @BindView(R.id.audio_mark_tv)
    TextView audioMarkTv;
    @BindView(R.id.listener_count_tv)
    TextView listenerCountTv;
    @BindView(R.id.voice_play_iv)
    ImageView voicePlayIv;
    @BindView(R.id.voice_play_msg_tv)
    TextView voicePlayMsgTv;
    @BindView(R.id.voice_play_length_tv)
    TextView voicePlayLengthTv;
    /**
     * Stays null until a successful load; the click handlers and the DocTag handler dereference it
     * without a check.
     */
    DocKnowRes docKnowRes;
    /**
     * Built once on the first share and reused afterwards.
     */
    ContentPopupWindow popupWindows;
    private DocKnowDateRes snsKnowledge;
    /**
     * Holds 0 for idle, 1 for playing and 2 for paused; onClick steps through these and the player
     * listener resets the value to 0.
     */
    private int isPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_details, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "");
        ButterKnife.bind(this);

        // The listener is attached before the request, so player callbacks can reach this screen
        // at any later time.
        AudioPlayer.getInstance().addListenerWithFlag(new AudioPlayerListener(), true);
        knowledgeDetailsManager = new KnowledgeDetailTask(this);
        EventBus.getDefault().register(this);
        String idString = getStringExtra("arg0");
        knowledgeDetailsManager.setKnowledgeId(idString);
        doRequest();
    }

    @Override
    protected void option() {
        showShareView();
    }


    /**
     * The four popup views use this activity as their listener, so their taps land in the same
     * onClick switch.
     */
    private void showShareView() {
        if (null == popupWindows) {
            View view = LayoutInflater.from(this).inflate(R.layout.share_doc_qr, null);
            view.findViewById(R.id.wx_friends_tv).setOnClickListener(this);
            view.findViewById(R.id.wx_circle_tv).setOnClickListener(this);
            view.findViewById(R.id.share_cnacel_tv).setOnClickListener(this);
            view.findViewById(R.id.share_view).setOnClickListener(this);
            popupWindows = new ContentPopupWindow(view);
        }
        popupWindows.showAtPosition(this, this.getWindow().getDecorView(), Gravity.BOTTOM);
    }


    @Override
    protected void doRequest() {
        knowledgeDetailsManager.request();
    }

    /**
     * Runs after each load and again after every like or read update, so it redraws every field
     * from docKnowRes. The share action becomes visible only here.
     */
    private void initData() {
        setBarTvText(2, "分享");
        ImageLoader.loadImage(this, docKnowRes.docAvatar, R.mipmap.default_head_doc_man, docIv);
        docNameTv.setText(docKnowRes.docName);
        docWorkTv.setText(docKnowRes.docTitle);
        docHosTv.setText(docKnowRes.docHosName);
        docDeptTv.setText(docKnowRes.docDeptName);

        // Caches the nested record that the playback and click code reads.
        snsKnowledge = docKnowRes.snsKnowledge;
        docSayTitleTv.setText(snsKnowledge.knowTitle);
        docTagTv.setText(docKnowRes.moduleName);
        docSayContextTv.setText(snsKnowledge.description);
        voicePlayMsgTv.setText("");
        //时间
        audioTimeTv.setText(DateUtils.formatDate(docKnowRes.snsKnowledge.modifyTime, DateUtils.DATE_PATTERN));
        //阅读量
        String mes = "";
        // A read count of 0 is shown as empty text rather than "0".
        if (snsKnowledge.readNum != 0)
            mes += snsKnowledge.readNum;
        listenerCountTv.setText(mes);
        //点赞量
        audioMarkTv.setText(snsKnowledge.likes + "");
        // The selected state shows whether this user has already liked the item.
        audioMarkTv.setSelected(docKnowRes.islikes);
        //语音时长
        voicePlayLengthTv.setText(snsKnowledge.getDurationString());
    }

    /**
     * Taps bound by annotation are forwarded to onClick, so annotated views and popup views share
     * one switch.
     */
    @OnClick({R.id.doc_rl, R.id.audio_mark_tv, R.id.mag_voice_il})
    public void Onclick(View v) {
        onClick(v);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.doc_rl:
                DocRes docRes = new DocRes();
                // DocRes is only used to carry the doctor id into the navigator call.
                docRes.id = docKnowRes.snsKnowledge.docId;
                ActivityNavigator.startActivity(DocCardActivity.class, docRes.id);
                break;
            case R.id.mag_voice_il:// 播放or暂停
                // The first tap starts the clip at the saved audioPrograss position and reports a
                // read. The animation waits for onReady. Later taps toggle between pause (state 2)
                // and resume (state 1).
                if (0 == isPlay) {
                    AudioPlayer.getInstance().playSource(snsKnowledge.knowUrl, "", snsKnowledge.audioPrograss);
                    isPlay = 1;
                    KnowledgeMarkTask.getInstance().readKnowledge(docKnowRes.snsKnowledge.id);
                } else if (1 == isPlay) {
                    AudioPlayer.getInstance().pause();
                    isPlay = 2;
                    stopAnimation();
                } else if (2 == isPlay) {
                    AudioPlayer.getInstance().resume();
                    startAnimation();
                    isPlay = 1;
                }
                break;

            case R.id.audio_mark_tv:
                // Once liked, no further like request is sent; islikes turns true only through a
                // type-0 DocTag.
                if (docKnowRes.islikes) {
                    ToastUtils.showToast("你已经点过赞了");
                    return;
                }
                KnowledgeMarkTask.getInstance().likeKnowledge(docKnowRes.snsKnowledge.id);
                break;
            case R.id.share_cnacel_tv:
            case R.id.share_view:
                popupWindows.dismiss();
                break;
            case R.id.wx_friends_tv:
                // The share link is ApiConfig.audioUrl followed by the item id; the circle branch
                // builds the same link.
                String url = ApiConfig.audioUrl + docKnowRes.snsKnowledge.id;
                ShareHelper.getInstance().shareToFriend(this, docKnowRes.snsKnowledge.knowTitle, docKnowRes.snsKnowledge.getDescription(), url, docKnowRes.docAvatar, docKnowRes.getShareDocIcon());
                popupWindows.dismiss();
                break;
            case R.id.wx_circle_tv:
                String url1 = ApiConfig.audioUrl + docKnowRes.snsKnowledge.id;
                ShareHelper.getInstance().shareToCircle(this, docKnowRes.snsKnowledge.knowTitle, docKnowRes.snsKnowledge.getDescription(), url1, docKnowRes.docAvatar, docKnowRes.getShareDocIcon());
                popupWindows.dismiss();
                break;
        }
    }

    /**
     * Leaves the image alone unless it is a running AnimationDrawable, then rewinds it to frame 0
     * so the icon shows its resting frame.
     */
    private void stopAnimation() {
        voicePlayMsgTv.setText("");
        Drawable drawable = voicePlayIv.getDrawable();
        if (drawable == null)
            return;
        if (!(drawable instanceof AnimationDrawable))
            return;
        AnimationDrawable animation = (AnimationDrawable) drawable;
        if (!animation.isRunning())
            return;
        animation.stop();
        animation.selectDrawable(0);
    }

    /**
     * Re-sets the image resource first, so the drawable is the animation list from play_know_left
     * before the cast.
     */
    private void startAnimation() {
        voicePlayIv.setImageResource(R.drawable.play_know_left);
        voicePlayMsgTv.setText("");
        AnimationDrawable animation = (AnimationDrawable) voicePlayIv.getDrawable();
        if (animation.isRunning())
            return;
        animation.start();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // 暂停的时候 如果没播放
        if (0 == isPlay)
            return;
        // Playback is stopped when the screen is paused, unless the state is idle.
        AudioPlayer.getInstance().stopPlayback();
    }


    @Override
    public void onBack(int what, Object result, String errCode, String errString) {
        switch (what) {
            case KnowledgeDetailTask.REQUEST_CODE:
                docKnowRes = (DocKnowRes) result;
                // A null result counts as a failed load, and the break skips initData.
                if (null != docKnowRes) {
                    docKnowRes.setDocName();
                } else {
                    loadingFailed();
                    break;
                }
                initData();
                loadingSucceed();
                // Tells the list screens the item's current like and read counts: title holds the
                // item id, position the likes, count the reads, and type -1 marks it as a sync.
                DocTag docTag = new DocTag();
                docTag.type = -1;
                docTag.title = snsKnowledge.id;
                docTag.position = snsKnowledge.likes;
                docTag.count = snsKnowledge.readNum;
                docTag.setClsName(DocCardActivity.class, knowsDocActivity.class, KnowPager.class, MainDocKonwPager.class, DocKnowPager.class, KnowSearchActivity.class);
                EventBus.getDefault().post(docTag);
                break;
            case KnowledgeDetailTask.ERROR_CODE:
                loadingFailed();
                break;
            default:
                loadingFailed();
                break;
        }
        // The base class also sees every callback after the local handling.
        super.onBack(what, result, errCode, errString);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DocTag tag) {
        if (!tag.toCompareTag(getClass().getName()))
            return;
        // Events for other knowledge items are ignored.
        if (!tag.title.equals(docKnowRes.snsKnowledge.id))
            return;
        switch (tag.type) {
            // Type 0 confirms a like: it marks the item liked, adds one to likes and redraws.
            case 0:
                docKnowRes.islikes = true;
                docKnowRes.snsKnowledge.likes += 1;
                initData();
                break;
            // Type 1 confirms a read and adds one to the read count.
            case 1:
                docKnowRes.snsKnowledge.readNum += 1;
                initData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the shared player after unregistering, so no further events or callbacks reach
        // this screen.
        AudioPlayer.getInstance().clear();
    }

    /**
     * 播放控制
     */
    class AudioPlayerListener implements AudioPlayer.PlayerListener {

        /**
         * The real clip length is known only once the player is prepared, so the duration label
         * and the animation update here and not on the tap.
         */
        @Override
        public void onReady(MediaPlayer player) {
            int duration = player.getDuration();
            snsKnowledge.duration = duration;
            voicePlayLengthTv.setText(snsKnowledge.getDurationString());
            startAnimation();
        }

        @Override
        public void onCompletion2(MediaPlayer mediaPlayer) {
            isPlay = 0;
            stopAnimation();
        }

        @Override
        public void onPlayError(MediaPlayer mediaPlayer, int i, int i1) {
            onCompletion2(mediaPlayer);
        }

        @Override
        public void onStopped(String s, String s1) {
            onCompletion2(null);
        }

        @Override
        public void onProgress(int progress, int i1) {
        }
    }


}
