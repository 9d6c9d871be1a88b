package com.app.ui.activity.eye.doc;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.net.manager.eye.knowledge.KnowledgeDetailsManager;
import com.app.net.manager.eye.knowledge.KnowledgeLikeManager;
import com.app.net.manager.eye.knowledge.KnowledgeReadManager;
import com.app.net.res.doc.DocRes;
import com.app.net.res.eye.doc.DocKnowDateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.activity.R;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.event.eye.KnowEvent;
import com.app.ui.pager.know.KnowPager;
import com.app.ui.pager.main.MainHomePager;
import com.app.ui.view.eye.audio.CustomSeekBar;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.sound.MediaManager;
import com.app.utiles.date.DateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one doctor's audio knowledge item from the DocKnowRes passed as the "bean" extra. It plays
 * the item's audio through the MediaManager singleton, with a seek bar, and sends like and read
 * requests through BaseKnowActivity. When arg0 is "1", it also fetches details; response 908
 * redraws the view and posts a type -1 KnowEvent with the fresh counts. The isPlay flag is toggled
 * only by click. Lifecycle callbacks, the media listener and the seek bar all start or stop
 * playback by calling click(R.id.audio_play_btn).
 */
public class DocKnowActivity extends BaseKnowActivity {
    @BindView(R.id.doc_rl)
    RelativeLayout docRl;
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
    @BindView(R.id.doc_tag_tv)
    TextView docTagTv;
    @BindView(R.id.doc_say_title_tv)
    TextView docSayTitleTv;
    @BindView(R.id.doc_say_context_tv)
    TextView docSayContextTv;
    @BindView(R.id.audio_title_tv)
    TextView audioTitleTv;
    @BindView(R.id.card_rt)
    LinearLayout cardRt;
    @BindView(R.id.audio_play_btn)
    ImageView audioPlayBtn;
    @BindView(R.id.audio_athuor_tv)
    TextView audioAthuorTv;
    @BindView(R.id.audio_time_tv)
    TextView audioTimeTv;
    @BindView(R.id.listener_count_tv)
    TextView listenerCountTv;
    @BindView(R.id.audio_mark_tv)
    TextView audioMarkTv;
    @BindView(R.id.audio_sb)
    CustomSeekBar audioSb;

    /**
     * Current item: replaced when details arrive, and changed in place by event when a like or
     * read succeeds.
     */
    DocKnowRes docKnowRes;
    private KnowledgeDetailsManager knowledgeDetailsManager;
    /**
     * Alias of docKnowRes.snsKnowledge, set in initData. Its audioPrograss is the position the
     * next play starts from, and its duration feeds the seek bar.
     */
    private DocKnowDateRes snsKnowledge;
    /**
     * True from the start branch of click until the stop branch clears it.
     */
    private boolean isPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_know, true);
        setBarColor();
        setBarBack();
        setBarTvText(1, "名医知道");
        setBarTvText(2, "分享");
        ButterKnife.bind(this);
        // DocAudioActivity opens this screen with "1" as arg0 and the tapped list item.
        docKnowRes = (DocKnowRes) getObjectExtra("bean");
        initData(docKnowRes);
        MediaManager.getInstance().setAddOnMediaListener(new MediaListener(), true);
        String type = getStringExtra("arg0");
        // Only type "1" fetches details. Other callers have their passed item shown as it is.
        if (!"1".equals(type)) {
            loadingSucceed();
        } else {
            knowledgeDetailsManager = new KnowledgeDetailsManager(this);
            // The bean and its snsKnowledge must be non-null here, because the id is read from
            // them.
            knowledgeDetailsManager.setData(docKnowRes.snsKnowledge.id);
            doRequest();
        }
    }

    @Override
    protected void option() {
        functionNotOpened();
    }

    @Override
    protected void doRequest() {
        knowledgeDetailsManager.doRequest();
    }

    /**
     * Redraws every field from the item and is re-run after each count change. A null item is
     * skipped, but a non-null one must have snsKnowledge. For example, readNum 0 leaves the
     * listener text empty, while readNum 12 shows "12人听过".
     */
    private void initData(DocKnowRes docKnowRes) {
        if (docKnowRes != null) {
            ImageLoader.loadImage(this, docKnowRes.docAvatar,
                    R.mipmap.default_head_doc_man, docIv);
            docNameTv.setText(docKnowRes.docName);
            docWorkTv.setText(docKnowRes.docTitle);
            docHosTv.setText(docKnowRes.docHosName);
            docDeptTv.setText(docKnowRes.docDeptName);
            snsKnowledge = docKnowRes.snsKnowledge;
            docSayTitleTv.setText(snsKnowledge.knowTitle);
            docTagTv.setText(docKnowRes.moduleName);
            docSayContextTv.setText(snsKnowledge.description);
            audioTitleTv.setText("点击播放");
            audioAthuorTv.setText(docKnowRes.docName);
            audioTimeTv.setText(DateUtils.format(docKnowRes.snsKnowledge.modifyTime, DateUtils.DATE_FORMAT));
            String s = snsKnowledge.readNum == 0 ? "" : snsKnowledge.readNum + "人听过";
            listenerCountTv.setText(s);
            audioMarkTv.setText(snsKnowledge.likes + "");
            audioSb.setDuration(snsKnowledge.duration);
            audioSb.setListener(new OnSeekBarChange());
            // The like icon's selected state follows islikes, which event sets after a like
            // succeeds.
            audioMarkTv.setSelected(docKnowRes.islikes);
        }
    }

    /**
     * ButterKnife routes taps to click, so lifecycle and media code can reuse the same toggle.
     */
    @OnClick({R.id.doc_rl, R.id.audio_mark_tv, R.id.audio_play_btn})
    public void Onclick(View view) {
        click(view.getId());
    }

    /**
     * 点击
     */
    private void click(int id) {
        switch (id) {
            case R.id.doc_rl:
                DocRes doc = new DocRes();
                doc.id = docKnowRes.snsKnowledge.docId;
                // Opens the doctor's card using the docId stored on the knowledge item.
                ActivityNavigator.startActivity(DocCardActivity.class, doc.id);
                break;
            case R.id.audio_play_btn:
                // Start branch: plays from the saved audioPrograss, switches the icon to pause,
                // and sends a read request. So every start, including one that onResume triggers,
                // counts a read.
                if (!isPlay) {
                    MediaManager.getInstance().playMusic(snsKnowledge.knowUrl,
                            "", snsKnowledge.audioPrograss);
                    isPlay = true;
                    audioPlayBtn.setImageResource(R.mipmap.audio_pause);
                    setKnowReadNum(docKnowRes.snsKnowledge.id);
                } else {
                    // Stop branch: closes the music and resets the seek bar to 0. audioPrograss
                    // keeps its last value, so the next start resumes from there.
                    MediaManager.getInstance().closeMusic();
                    isPlay = false;
                    audioPlayBtn.setImageResource(R.mipmap.audio_start);
                    audioSb.setProgress(0);
                }
                break;
            case R.id.audio_mark_tv:
                // islikes is set only locally by event, so after one success further taps just
                // show a toast.
                if (docKnowRes.islikes) {
                    ToastUtils.showToast("你已经点过赞了");
                } else {
                    setKnowLike(docKnowRes.snsKnowledge.id);
                }
                break;
        }
    }


    /**
     * If isPlay is still true here, clearing it first makes click take the start branch,
     * restarting from the saved progress.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPlay) {
            isPlay = false;
            click(R.id.audio_play_btn);
        }
    }

    /**
     * With isPlay true, click takes the stop branch: it closes the music, clears isPlay and resets
     * the seek bar, while the progress stays saved in snsKnowledge.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isPlay) {
            isPlay = true;
            click(R.id.audio_play_btn);
        }
    }

    /**
     * Code 908 brings full details: the item is replaced and redrawn, then a type -1 event carries
     * the new like and read counts to the listed pages. Code 909 and any unlisted code mark
     * loading as failed. Like and read successes fall through to super.OnBack, which calls the
     * overridden event.
     */
    @Override
    public void OnBack(int what, Object obj, String msg, String other) {
        switch (what) {
            case 908:
                docKnowRes = (DocKnowRes) obj;
                initData(docKnowRes);
                loadingSucceed();
                KnowEvent event = new KnowEvent();
                event.type = -1;
                event.knowledgeId = snsKnowledge.id;
                event.countLike = snsKnowledge.likes;
                event.countRead = snsKnowledge.readNum;
                event.setClsName(MainHomePager.class, DocCardActivity.class, DocAudioActivity.class, KnowPager.class);
                EventBus.getDefault().post(event);
                break;
            case 909:
                loadingFailed();
                break;
            case KnowledgeLikeManager.LIKE_SUCCESS:
            case KnowledgeReadManager.KNOWLEDGE_READ_SUCCESS:
                break;
            default:
                loadingFailed();
                break;
        }
        super.OnBack(what, obj, msg, other);
    }


    @Override
    protected void event(String id, int type, int countRead, int countLike) {
        switch (type) {
            case 0:
                docKnowRes.islikes = true;
                docKnowRes.snsKnowledge.likes += 1;
                initData(docKnowRes);
                break;
            case 1:
                docKnowRes.snsKnowledge.readNum += 1;
                initData(docKnowRes);
                break;
        }
        super.event(id, type, countRead, countLike);
    }


    /**
     * Completion and error call click while isPlay is true, which takes the stop branch and resets
     * the button and seek bar.
     */
    class MediaListener implements MediaManager.OnMediaListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            click(R.id.audio_play_btn);
            audioTitleTv.setText("点击播放");
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            click(R.id.audio_play_btn);
            audioTitleTv.setText("点击播放");
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            // The seek bar's length is replaced with the real length the player reports.
            audioSb.setDuration(mp.getDuration());
            audioTitleTv.setText("正在播放");
        }

        @Override
        public void onPlayProgress(int playProgress, int playLength) {
            Logger.log("进度", "" + playProgress);
            audioSb.setProgress(playProgress);
            // Saving position and length on the item lets a later start or redraw resume at the
            // same point.
            snsKnowledge.audioPrograss = playProgress;
            snsKnowledge.duration = playLength;
        }

        @Override
        public void onPlayStop(String url, String path) {
            audioTitleTv.setText("点击播放");
        }
    }

    /**
     * Only user drags act. While the audio plays, the player seeks to the new spot. Otherwise the
     * spot is saved as the start point and click is called. With isPlay false, that starts
     * playback there; if isPlay is true but the player is not playing yet, the same call takes the
     * stop branch.
     */
    class OnSeekBarChange implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                if (isPlay && MediaManager.getInstance().isPlaying()) {
                    MediaManager.getInstance().seekToMusic(progress);
                } else {
                    snsKnowledge.audioPrograss = progress;
                    click(R.id.audio_play_btn);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * The shared player is released when this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.getInstance().onDestroy();
    }
}
