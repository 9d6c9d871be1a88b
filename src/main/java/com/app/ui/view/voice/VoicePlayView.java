/*
 * Drives a full-screen audio player either for one docknow item or for an album's audio list, on
 * top of the shared VoicePlayer singleton. setKnowData or setVoiceDetail turns the server data
 * into VoicePlayInfo items and hands them to VoicePlayer. The player reports back through
 * PlayCallback, which redraws the controls. EventBus events report purchases and like or listen
 * counts and patch the cached data. onInitView registers the view and attaches the player
 * callbacks; release must be called last to show the floating window, detach the callbacks and
 * unregister.
 */
package com.app.ui.view.voice;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.net.knowledge2.KnowledgeMarkTask;
import com.app.net.req.docknow.VoiceEvent;
import com.app.net.res.docknow.DocknowAudioRes;
import com.app.net.res.docknow.DocknowVoiceDetailRes;
import com.app.net.res.docknow.DocknowVoiceRes;
import com.app.net.res.docknow.VoicePlayInfo;
import com.app.net.res.eye.doc.DocKnowDateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.dialog.DialogFunctionSelect;
import com.app.ui.dialog.SelectCallback;
import com.app.ui.tag.doc.DocTag;
import com.app.ui.view.BaseTabBar;
import com.app.ui.view.floatvoice.VoiceFloatWindow;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.permission.FloatPermissionUtils;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ListUtils;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A custom audio player view for playing a docknow item or the audios of an album.
 */
public class VoicePlayView extends BaseTabBar {

    @BindView(R.id.voice_album_iv)
    ImageView albumIv;
    @BindView((R.id.voice_docknow_iv))
    ImageView docknowIv;
    @BindView(R.id.voice_play_iv)
    ImageView playIv;
    @BindView(R.id.voice_play_listen_tv)
    TextView listenTv;
    @BindView(R.id.voice_play_long_tv)
    TextView longTv;
    @BindView(R.id.voice_play_love_tv)
    TextView loveTv;
    @BindView(R.id.voice_last_iv)
    ImageView lastIv;
    @BindView(R.id.voice_next_iv)
    ImageView nextIv;
    @BindView(R.id.voice_album_name_tv)
    TextView albumNameTv;
    @BindView(R.id.voice_album_chapter_tv)
    TextView albumChapterTv;
    @BindView(R.id.voice_curr_long_tv)
    TextView currLongTv;
    @BindView(R.id.voice_total_long_tv)
    TextView totalLongTv;
    @BindView(R.id.voice_play_purchase_tv)
    TextView purchaseTv;
    @BindView(R.id.voice_seekbar)
    SeekBar seekBar;

    @BindView(R.id.voice_operation_ll)
    View operationLl;
    @BindView(R.id.voice_progress_rl)
    View progressRl;

    /**
     * Single docknow source from setKnowData; release passes it to the floating window, and
     * onBuyBack marks it paid.
     */
    private DocKnowRes knowRes;
    /**
     * Non-null means album mode. setData, OnClick, the purchase dialog, onBuyBack and release all
     * branch on it.
     */
    private DocknowVoiceRes albumRes;
    /**
     * Album detail from setVoiceDetail; onBuyBack marks its audio list purchased, and release
     * passes it to the floating window.
     */
    private DocknowVoiceDetailRes voiceDetail;

    /**
     * Host callback for index changes and buy requests; null is allowed, and every use checks it
     * first.
     */
    private VoicePlayListener listener;
    /**
     * Built once in onInitView and reused by the purchase button and by onPurchaseRequired.
     */
    private DialogFunctionSelect buyDialog;

    public VoicePlayView(@NonNull Context context) {
        super(context);
    }

    public VoicePlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_voice_play;
    }

    @Override
    protected void onInitView(View parentView) {
        // Registered first so the @Subscribe handlers below receive events; release is the
        // matching unregister.
        EventBus.getDefault().register(this);
        // The dialog has to exist before the purchase button or the player's onPurchaseRequired
        // can call show on it.
        showPurchaseDialog();
        updatePlayIcon(false);
        initListeners();
    }

    public void initListeners() {
        // The full view takes over from the floating mini player, so the floating window is closed
        // whenever the callbacks are attached here.
        VoiceFloatWindow.getInstance().dismiss();
        //rebind seekbar listener
        seekBar.setOnSeekBarChangeListener(new SeekListener());
        // VoicePlayer is a singleton with one listener, so this replaces any earlier owner's
        // callback until release clears it.
        VoicePlayer.getInstance().setPlayListener(new PlayCallback());
    }

    private void showPurchaseDialog() {
        buyDialog = new DialogFunctionSelect(getContext());
        // The message is picked once, when the dialog is built, from whether albumRes is set at
        // that moment: album wording if it is, single-item wording if not.
        String content = albumRes != null ? "您还未购买合集,购买后即可收听合集内所有音频" : "当前播放的音频暂未购买，请先购买。";
        buyDialog.setTexts("提示", content, "暂不购买", "确定购买");
        buyDialog.setListener(new SelectCallback() {
            @Override
            public void onSelect(String... args) {
                buyDialog.dismiss();
            }

            @Override
            public void onConfirm(String... args) {
                // When no host listener is set, the dialog is not dismissed and no buy request
                // goes out.
                if (listener != null) {
                    buyDialog.dismiss();
                    VoicePlayInfo info = VoicePlayer.getInstance().getCurrentItem();
                    //for pay for album
                    if (albumRes != null) {
                        // An album purchase is keyed by the album id, while price still comes from
                        // the current item, which setVoiceDetail filled with the album price.
                        listener.onBuy(info.price, albumRes.id);
                    } else {
                        listener.onBuy(info.price, info.id);
                    }
                }
            }

            @Override
            public void onDismiss(String... args) {

            }
        });
    }

    @OnClick({R.id.voice_play_iv, R.id.voice_play_love_tv, R.id.voice_play_purchase_tv, R.id.voice_last_iv, R.id.voice_next_iv})
    public void OnClick(View v) {
        switch (v.getId()) {
            //play or pause
            case R.id.voice_play_iv:
                // Passes true only when the player reports position 0, the same value setKnowData
                // uses when it starts a fresh list; any other position passes false.
                if (VoicePlayer.getInstance().getPlayPosition() == 0) {
                    VoicePlayer.getInstance().startPlayback(true);
                } else {
                    VoicePlayer.getInstance().startPlayback(false);
                }
                break;
            case R.id.voice_play_love_tv:
                VoicePlayInfo info = VoicePlayer.getInstance().getCurrentItem();
                // Nothing on screen changes in this branch; isLike and voiceLikes are updated
                // later by onNumBack when a type-0 DocTag event for this id arrives.
                if (info.isLike) {
                    ToastUtils.showToast("您已点过赞了");
                } else {
                    if (albumRes != null) {
                        // Album audios and single docknow items are liked through different
                        // KnowledgeMarkTask calls, chosen by album mode.
                        KnowledgeMarkTask.getInstance().likeAudio(info.id);
                    } else {
                        KnowledgeMarkTask.getInstance().likeKnowledge(info.id);
                    }
                }
                break;
            case R.id.voice_play_purchase_tv:
                buyDialog.show();
                break;
            case R.id.voice_last_iv:
                VoicePlayer.getInstance().playPrevious();
                break;
            case R.id.voice_next_iv:
                VoicePlayer.getInstance().playNext();
                break;
        }
    }

    /**
     * set the docknow data and start playing it
     *
     * @param res
     */
    public void setKnowData(DocKnowRes res) {
        this.knowRes = res;
        // Every display field below is taken from res.snsKnowledge, so res and its snsKnowledge
        // must both be non-null.
        DocKnowDateRes dateRes = res.snsKnowledge;
        VoicePlayInfo info = new VoicePlayInfo();
        info.voiceImg = dateRes.knowledgePic;
        info.voiceListen = dateRes.readNum;
        info.voiceDuration = dateRes.getDurationString();
        info.voiceLikes = dateRes.likes;
        info.voiceTitle = dateRes.knowTitle;
        info.voiceDeclaration = dateRes.description;
        info.voiceUrl = dateRes.knowUrl;
        info.isPurchase = res.hasPaied;
        info.isLike = res.islikes;
        info.price = dateRes.getPrice();
        info.id = dateRes.id;

        // An item counts as playable when it is already paid or its knowledgePrice is 0. For
        // example, an unpaid item with price 0 still gets isPurchase true.
        if (res.hasPaied) {
            info.isPurchase = true;
        } else {
            //if the docknow price is zero,free to play
            if (dateRes.knowledgePrice == 0) {
                info.isPurchase = true;
            }
        }

        // A single item has no previous/next or progress row, so both rows are hidden.
        operationLl.setVisibility(View.GONE);
        progressRl.setVisibility(View.GONE);
        // Playlist type 2 is the value onTrackStarted maps to readKnowledge; the list holds
        // exactly this one item.
        VoicePlayer.getInstance().setPlayList(2, new ArrayList<VoicePlayInfo>() {{
            add(info);
        }});
        VoicePlayer.getInstance().startPlayback(true);
    }

    /**
     * set the album voice detail data and play the selected audio
     *
     * @param detailRes
     * @param selectIndex
     */
    public void setVoiceDetail(DocknowVoiceDetailRes detailRes, int selectIndex) {
        this.voiceDetail = detailRes;
        // The album object supplies the cover image and price for every item, so it must be
        // non-null along with the audio list.
        this.albumRes = voiceDetail.informationAudioAlbumVo;
        List<DocknowAudioRes> audioResList = voiceDetail.informationAudioUrlList;
        List<VoicePlayInfo> items = new ArrayList<>();

        for (int i = 0; i < audioResList.size(); i++) {
            DocknowAudioRes audioRes = audioResList.get(i);
            VoicePlayInfo info = new VoicePlayInfo();
            info.voiceImg = albumRes.albumPic;
            info.voiceListen = audioRes.readNum;
            info.voiceDuration = audioRes.getDurationString();
            info.voiceLikes = audioRes.likes;
            info.voiceTitle = audioRes.audioTitle;
            info.voiceDeclaration = audioRes.audioDescription;
            info.voiceUrl = audioRes.audioUrl;
            info.isLike = audioRes.islikes;
            info.price = albumRes.getPrice();
            info.id = audioRes.id;

            //playable if the album is purchased, the album passes isFee() or the audio itself is free
            if (albumRes.isPurchase) {
                info.isPurchase = true;
            } else {
                if (albumRes.isFee()) {
                    info.isPurchase = true;
                } else {
                    if (audioRes.isFree) {
                        info.isPurchase = true;
                    }
                }
            }
            items.add(info);
        }
        // Type 1 is the value onTrackStarted maps to readAudio. playAt then picks the tapped audio
        // by its index in this same order.
        VoicePlayer.getInstance().setPlayList(1, items);
        VoicePlayer.getInstance().playAt(selectIndex);
    }

    private void setData(VoicePlayInfo info) {
        // Both images are hidden first, then only the one for the current mode is shown, so a mode
        // switch never leaves both visible.
        docknowIv.setVisibility(View.GONE);
        albumIv.setVisibility(View.GONE);
        if (albumRes != null) {
            albumIv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, info.voiceImg, 5, R.mipmap.voice_play_album_bg, albumIv);
        } else {
            docknowIv.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(context, info.voiceImg, 5, R.mipmap.voice_play_album_bg, docknowIv);
        }
        listenTv.setText(info.voiceListen + "");
        longTv.setText(info.voiceDuration);
        loveTv.setText(info.voiceLikes + "");

        // Empty title or description leaves the previous text in place rather than blanking it.
        if (!TextUtils.isEmpty(info.voiceTitle)) {
            albumNameTv.setText(info.voiceTitle);
        }
        if (!TextUtils.isEmpty(info.voiceDeclaration)) {
            albumChapterTv.setText(info.voiceDeclaration);
        }

        // The play button and the purchase button swap visibility, so an unpaid item can only be
        // bought from here, not started.
        if (info.isPurchase) {
            purchaseTv.setVisibility(View.GONE);
            playIv.setVisibility(View.VISIBLE);
        } else {
            purchaseTv.setVisibility(View.VISIBLE);
            playIv.setVisibility(View.GONE);
        }

        Drawable drawable;
        if (info.isLike) {
            drawable = getResources().getDrawable(R.mipmap.item_docknow_vocie_love_r);
        } else {
            drawable = getResources().getDrawable(R.mipmap.item_docknow_vocie_love);
        }
        // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
        // heart icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        loveTv.setCompoundDrawables(drawable, null, null, null);
    }

    private void updatePlayIcon(boolean playing) {
        if (playing) {
            playIv.setImageResource(R.mipmap.voice_play_pause_icon);
        } else {
            playIv.setImageResource(R.mipmap.voice_play_play_icon);
        }
    }

    class PlayCallback implements VoicePlayer.VoicePlayListener {

        @Override
        public void onDurationChanged(int duration) {
            // Sets the bar's maximum to the player's duration, so the progress values pushed in
            // onProgressChanged2 and read back by SeekListener use the same unit.
            seekBar.setMax(duration);
        }

        @Override
        public void onPlayStateChanged(boolean isPlaying) {
            updatePlayIcon(isPlaying);
        }

        @Override
        public void onProgressChanged2(int current, int total) {
            currLongTv.setText(formatTime(current));
            totalLongTv.setText(formatTime(total));
            // Overwrites the duration label set in setData with the player's total, formatted the
            // same way as the time labels.
            longTv.setText(formatTime(total));

            // A programmatic setProgress reports fromUser false, so SeekListener does not seek
            // again in a loop.
            seekBar.setProgress(current);
        }

        @Override
        public void onTrackChanged() {
            // Must run before onIndexChanged so the controls already show the new item when the
            // host reacts.
            refreshControls();

            if (listener != null) {
                listener.onIndexChanged(VoicePlayer.getInstance().getCurrentIndex());
            }
        }

        @Override
        public void onTrackStarted(String id, int type) {
            // Counts a listen for the started track, using the playlist type given in
            // setVoiceDetail (1) or setKnowData (2).
            if (type == 1) {
                KnowledgeMarkTask.getInstance().readAudio(id);
            } else if (type == 2) {
                KnowledgeMarkTask.getInstance().readKnowledge(id);
            }
        }

        @Override
        public void onTrackFailed(String id, int type) {
            // do nothing
        }

        @Override
        public void onPurchaseRequired() {
            // The player asks for payment instead of playing an unpaid item; the dialog turns a
            // confirm into listener.onBuy.
            buyDialog.show();
        }

        @Override
        public void onPaused() {
            // do nothing
        }

        @Override
        public void onStopped() {
            // do nothing
        }
    }

    class SeekListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags by the user seek; updates from the player arrive with fromUser false and
            // are ignored.
            if (fromUser) {
                AudioPlayer.getInstance().seekIfPlaying(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    private void refreshControls() {
        List<VoicePlayInfo> list = VoicePlayer.getInstance().getPlayList();
        VoicePlayInfo info = VoicePlayer.getInstance().getCurrentItem();
        // Reads the current item back from the player rather than from cached fields, so it also
        // follows previous/next moves.
        setData(info);
        //reset the status
        seekBar.setProgress(0);
        // Same text as formatTime(0); the new track starts at zero and not playing until the
        // player reports otherwise.
        currLongTv.setText("0'0\"");
        updatePlayIcon(false);

        // INVISIBLE rather than GONE keeps the layout from shifting. An empty or missing list
        // hides both arrows.
        if (list == null || list.size() == 0) {
            lastIv.setVisibility(View.INVISIBLE);
            nextIv.setVisibility(View.INVISIBLE);
        } else {
            //if the first then disable the last button
            if (VoicePlayer.getInstance().getCurrentIndex() == 0) {
                lastIv.setVisibility(View.INVISIBLE);
            } else {
                lastIv.setVisibility(View.VISIBLE);
            }
            //if the last disable the next button
            if (VoicePlayer.getInstance().getCurrentIndex() == list.size() - 1) {
                nextIv.setVisibility(View.INVISIBLE);
            } else {
                nextIv.setVisibility(View.VISIBLE);
            }
        }
    }

    //format as min:seconds/min:seconds
    public String formatProgress(int currentMs, int totalMs) {
        // Example: 65000 and 125000 ms give "1:5/2:5"; seconds are not zero-padded.
        String currentStr = (currentMs / 1000 / 60) + ":" + (currentMs % 60000 / 1000);
        String totalStr = (totalMs / 1000 / 60) + ":" + (totalMs % 60000 / 1000);
        return currentStr + "/" + totalStr;
    }

    //format as min'seconds"
    public String formatTime(int duration) {
        if (duration == 0) {
            return "0'0\"";
        } else {
            // Example: 125000 ms gives 2'5", from 125000/1000/60 = 2 and 125 % 60 = 5.
            return (duration / 1000 / 60) + "'" + (duration / 1000 % 60) + "\"";
        }
    }

    public void setVoicePlayViewListener(VoicePlayListener listener) {
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyBack(VoiceEvent event) {
        // Only type 2 events are handled here; any other type is ignored.
        if (event.type == 2) {
            List<VoicePlayInfo> items = VoicePlayer.getInstance().getPlayList();
            //for the album
            if (albumRes != null) {
                //refresh the current playlist
                for (int i = 0; i < items.size(); i++) {
                    // An album purchase unlocks every item in the current playlist, not only the
                    // selected one.
                    items.get(i).isPurchase = true;
                }
                //refresh the album audio list as well
                List<DocknowAudioRes> audioResList = voiceDetail.informationAudioUrlList;
                if (!ListUtils.isListEmpty(audioResList)) {
                    for (int i = 0; i < audioResList.size(); i++) {
                        audioResList.get(i).isPurchase = true;
                    }
                }
            } else {
                VoicePlayer.getInstance().getCurrentItem().isPurchase = true;
                //refresh the data after purchase docknow
                knowRes.hasPaied = true;
            }
            // Redraws the controls so the purchase button gives way to play; this also resets the
            // progress display and play icon.
            refreshControls();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNumBack(DocTag event) {
        VoicePlayInfo playInfo = VoicePlayer.getInstance().getCurrentItem();
        switch (event.type) {
            case 0:
                if (event.title.equals(playInfo.id)) {
                    playInfo.isLike = true;
                    // A nonzero position is taken as the new like total; 0 means add one locally.
                    if (event.position == 0) {
                        playInfo.voiceLikes++;
                    } else {
                        playInfo.voiceLikes = event.position;
                    }
                }
                break;
            case 1:
                if (event.title.equals(playInfo.id)) {
                    // Same rule for listens: a nonzero count replaces the total, 0 adds one.
                    if (event.count == 0) {
                        playInfo.voiceListen++;
                    } else {
                        playInfo.voiceListen = event.count;
                    }
                }
                break;
            default:
                break;
        }
        setData(playInfo);
    }

    /**
     * Balances the register in onInitView and must be called before the view is dropped. Without it
     * EventBus keeps this view alive and the player keeps calling it.
     */
    public void release() {
        //show the floating window
        if (albumRes != null) {
            VoiceFloatWindow.getInstance().show(voiceDetail);
        } else {
            VoiceFloatWindow.getInstance().show(knowRes);
        }
        VoicePlayer.getInstance().clearListener();
        EventBus.getDefault().unregister(this);
    }

    //check draw overlay perms, if necessary
    public boolean checkAndRequestPermission() {
        // Returns true only on API 23 and up, while audio is actively playing and overlay
        // permission is missing, after the request has been sent; in every other case it returns
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean active = AudioPlayer.getInstance().isActivelyPlaying();
            if (active) {
                if (!FloatPermissionUtils.hasPermission(context)) {
                    //request the overlay permission
                    FloatPermissionUtils.requestPermission(context);
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            //for sdk < 23, there is no necessary permission requests
            return false;
        }
    }

    /**
     * Host callbacks: onIndexChanged is sent after each track change, and onBuy is sent from the
     * dialog with a price and either the album id or the item id.
     */
    public interface VoicePlayListener {
        void onIndexChanged(int index);

        void onBuy(String price, String sourceId);
    }
}
