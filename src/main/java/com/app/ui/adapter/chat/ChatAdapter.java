/*
 * Adapts a list of FollowMessage items into chat rows: the patient's messages are drawn on the
 * right and the doctor's on the left, from one inflated row that holds both sides. getSendMsg
 * builds outgoing messages with a unique sendId. Once such a message is in the list, it is found
 * again by that id, scanning from the newest end, to update its send state or to store its
 * uploaded image URL. Each bound row gets OnClick listeners keyed by its position for resending,
 * navigation, image preview, copying and voice playback. Voice animation is driven by the shared
 * MediaManager's callbacks, which act only on the one icon remembered in playVoiceIv.
 */
package com.app.ui.adapter.chat;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.net.res.chat.ChatExamine;
import com.app.net.res.chat.FollowMessage;
import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.article.ChatArticle;
import com.app.ui.activity.chat.ChatActivity;
import com.app.ui.activity.hospital.doc.DocArticleDetailsActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.hospital.doc.DocExamineDetailsActivity;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;
import com.app.utiles.other.StringUtile;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.photo.PhotoManager;
import com.app.utiles.sound.MediaManager;
import com.app.utiles.date.DateUtils;
import com.gj.eye.patient.R;
import com.retrofits.net.utiles.Json;

import java.util.ArrayList;
import java.util.Date;

public class ChatAdapter extends AbstractBaseAdapter<FollowMessage> {

    // 医生和病人头像
    private String patHead;
    private String docHead;
    /**
     * Placeholder resource given to ImageLoader for the doctor's head; the patient side always
     * uses a fixed mipmap.
     */
    private int docDefaultIcon;
    private ChatActivity activity;
    /**
     * Icon of the voice message started most recently, and the only view that stopAnimation and
     * statrtAnimation act on; null when none.
     */
    private ImageView playVoiceIv;
    /**
     * List position of that voice message, -1 until one is played; lets createView tell a recycled
     * icon apart from the row that is really playing.
     */
    private int playVoicePosition = -1;
    /**
     * Static, so one counter serves every ChatAdapter instance; it holds the last sendId handed
     * out.
     */
    private static long lastSendId;
    /**
     * Read only when an article is tapped (docQrcode), so it must be set before then.
     */
    private DocRes doc;
    private PhotoManager imageSelectManager;

    public ChatAdapter(ChatActivity activity, PhotoManager imageSelectManager) {
        this.activity = activity;
        this.imageSelectManager = imageSelectManager;
        // Hooks the shared MediaManager's playback callbacks to this adapter's animation methods.
        MediaManager.getInstance().setAddOnMediaListener(new MediaListener());
    }

    /**
     * These values are read only while binding rows in createView, so rows already on screen keep
     * the old heads until they are bound again.
     */
    public void setHeads(String patHead, String docHead, int docDefaultIcon) {
        this.patHead = patHead;
        this.docDefaultIcon = docDefaultIcon;
        this.docHead = docHead;
    }

    public void setDoc(DocRes doc) {
        this.doc = doc;
    }

    public FollowMessage getLastMsg() {
        int size = getCount();
        // Null for an empty list, otherwise the newest (last) message.
        return size == 0 ? null : list.get(size - 1);
    }

    /**
     * Builds a patient message in the sending state without adding it to the list. TEXT stores msg
     * as content, PIC and AUDIO store it as the local file path, and any other type stores
     * neither. For example, msgLength 3 becomes duration "3".
     */
    public FollowMessage getSendMsg(String msgType, String msg, int msgLength) {
        FollowMessage userMsg = new FollowMessage();

        if ("TEXT".equals(msgType)) {
            userMsg.msgContent = msg;
        }

        if ("PIC".equals(msgType)) {
            userMsg.localityPath = msg;
        }

        if ("AUDIO".equals(msgType)) {
            userMsg.localityPath = msg;
        }

        userMsg.duration = String.valueOf(msgLength);
        userMsg.msgType = msgType;
        userMsg.msgSenderType = "PAT";
        userMsg.createTime = new Date();
        // 1：发送中
        userMsg.sendType = 1;
        // sendId is the creation time in milliseconds, for example "1700000000000", raised by one
        // when needed so that it is unique. Lookups by sendId match this message once it is in the list.
        long id = userMsg.createTime.getTime();
        // Two calls in the same millisecond would otherwise share an id; the second gets one more
        // than the first.
        if (id <= lastSendId) {
            id = lastSendId + 1;
        }
        lastSendId = id;
        userMsg.sendId = String.valueOf(id);

        return userMsg;
    }

    /**
     * 设置发送消息的状态
     *
     * @param sendId
     * @param sendOk
     */
    public void setMsgSendState(String sendId, int sendOk) {
        // An empty list returns before any redraw.
        if (list.size() == 0) {
            return;
        }

        // Scans newest-first, since recent sends sit near the end, and updates only the first
        // match. The redraw below runs even when no id matches. sendId must not be null, because
        // equals is called on it.
        for (int i = (list.size() - 1); i >= 0; i--) {
            FollowMessage beanMsg = list.get(i);
            if (sendId.equals(beanMsg.sendId)) {
                beanMsg.sendType = sendOk;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setUploadImageFailed(String sendId) {
        //设置消息为失败状态，点击重新上传
        FollowMessage bean = getBean(sendId);
        // An unknown sendId changes nothing and triggers no redraw.
        if (bean != null) {
            bean.is7NError = true;
            // 2：发送失败
            bean.sendType = 2;
            notifyDataSetChanged();
        }
    }

    /**
     * 上传图片更新地址
     *
     * @param sendId
     * @param url
     */
    public void setUploadImageOk(String sendId, String url) {
        // 上传图片成功，将消息内容更新为图片地址
        FollowMessage bean = getBean(sendId);
        if (bean != null) {
            // localityPath is kept, and createView prefers it while it is non-empty, so the row
            // keeps showing the local file after the URL is stored.
            bean.msgContent = url;
            notifyDataSetChanged();
        }
    }

    /**
     * 根据消息ID获取到列表实体
     *
     * @param sendId
     * @return
     */
    public FollowMessage getBean(String sendId) {
        FollowMessage resultBean = null;
        int size = list.size();
        // Same newest-first scan as setMsgSendState; returns null for an empty list or when
        // nothing matches.
        for (int i = (size - 1); i >= 0; i--) {
            FollowMessage bean = list.get(i);
            if (sendId.equals(bean.sendId)) {
                resultBean = bean;
                break;
            }
        }
        return resultBean;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row caches the widgets of both the left and right sides in one holder stored as
        // the view's tag. Recycled rows reuse it, and setType then picks the side.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, null);
            holder.views[0] = convertView.findViewById(R.id.item_chat_msg_left_il);
            holder.timesTv[0] = (TextView) convertView.findViewById(R.id.item_left_send_time_tv);
            holder.heandsIv[0] = (ImageView) convertView.findViewById(R.id.item_left_hend_iv);
            holder.msgsTv[0] = (TextView) convertView.findViewById(R.id.item_left_msg_tv);
            holder.articlesLl[0] = (LinearLayout) convertView.findViewById(R.id.item_left_article_ll);
            holder.articlesTv[0] = (TextView) convertView.findViewById(R.id.item_left_article_tv);
            holder.imagesIv[0] = (ImageView) convertView.findViewById(R.id.item_left_msg_iv);
            holder.voicesRl[0] = (RelativeLayout) convertView.findViewById(R.id.item_left_voice_rl);
            holder.voicesTv[0] = (TextView) convertView.findViewById(R.id.item_left_voice_length_tv);
            holder.voicesIv[0] = (ImageView) convertView.findViewById(R.id.item_left_voice_tv);
            holder.examineLl = (LinearLayout) convertView.findViewById(R.id.examine_ll);
            holder.examineTypeTv = (TextView) convertView.findViewById(R.id.examine_type_tv);
            holder.examineNameTv = (TextView) convertView.findViewById(R.id.examine_name_tv);
            holder.examineProjectTv = (TextView) convertView.findViewById(R.id.examine_project_tv);

            holder.views[1] = convertView.findViewById(R.id.item_chat_msg_right_il);
            holder.sendStateView = (RelativeLayout) convertView.findViewById(R.id.item_right_progress_rl);
            holder.sendRestTv = (TextView) convertView.findViewById(R.id.item_right_send_fail_tv);
            holder.sendProgressBar = (ProgressBar) convertView.findViewById(R.id.item_send_pb);
            holder.timesTv[1] = (TextView) convertView.findViewById(R.id.item_right_send_time_tv);
            holder.heandsIv[1] = (ImageView) convertView.findViewById(R.id.item_right_hend_iv);
            holder.msgsTv[1] = (TextView) convertView.findViewById(R.id.item_right_msg_tv);
            holder.articlesLl[1] = (LinearLayout) convertView.findViewById(R.id.item_right_article_ll);
            holder.articlesTv[1] = (TextView) convertView.findViewById(R.id.item_right_article_tv);
            holder.imagesIv[1] = (ImageView) convertView.findViewById(R.id.item_right_msg_iv);
            holder.voicesRl[1] = (RelativeLayout) convertView.findViewById(R.id.item_right_voice_rl);
            holder.voicesTv[1] = (TextView) convertView.findViewById(R.id.item_right_voice_length_tv);
            holder.voicesIv[1] = (ImageView) convertView.findViewById(R.id.item_right_voice_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FollowMessage entity = list.get(position);

        // True means the message is the patient's own.
        boolean isMe = entity.getMsgSenderType();
        int userType = isMe ? ViewHolder.USER_TYPE_SQUARE_ME : ViewHolder.USER_TYPE_OBJ;

        // 我方显示在右侧，医生显示在左侧
        holder.setType(userType);

        int defaultHead = isMe ? R.mipmap.default_head_pat_man : docDefaultIcon;
        String urlHead = isMe ? patHead : docHead;

        ImageLoader.loadImage(activity, urlHead, defaultHead, holder.getHeadView());

        // A listener is set on both sides, but OnClick handles only the left head id, so tapping
        // one's own head does nothing.
        holder.getHeadView().setOnClickListener(new OnClick(position));

        holder.getTimeView().setText(DateUtils.formatRecentTime(entity.createTime));
        if (position == 0) {//第一条显示时间
            holder.getTimeView().setVisibility(View.VISIBLE);
        }

        // The time shows only when at least five minutes passed since the previous message. A gap
        // of 299999 ms hides it; a gap of 300000 ms shows it. Both createTime values must be
        // non-null.
        if (position > 0) {
            FollowMessage bean = list.get(position - 1);
            Date uptime = bean.createTime;
            long i = entity.createTime.getTime() - uptime.getTime();
            int interval = (i) < 5 * 60 * 1000L ? View.GONE : View.VISIBLE;
            holder.getTimeView().setVisibility(interval);
        }

        String type = entity.getMsgType();

        // 文本
        if ("TEXT".equals(type)) {
            // msgContent is parsed as HTML, so markup in it is rendered rather than shown as text.
            Spanned spanned = Html.fromHtml(entity.msgContent);
            TextView msgTv = holder.getMsgView();
            msgTv.setText(spanned);
            msgTv.setOnLongClickListener(new OnClick(position));
            msgTv.setVisibility(View.VISIBLE);

            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getImageView().setVisibility(View.GONE);
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.examineLl.setVisibility(View.GONE);
        }
        // 文章
        if ("ARTICLE".equals(type)) {
            ChatArticle chatArticle = entity.getArticle();
            // Only the title and author are shown; the full article JSON is parsed again on click.
            Spanned spanned = StringUtile.getArticle(chatArticle.title, chatArticle.author);
            TextView msgTv = holder.getArticleView();
            msgTv.setText(spanned);
            msgTv.setOnClickListener(new OnClick(position));
            msgTv.setOnLongClickListener(new OnClick(position));

            holder.getArticleLayout().setVisibility(View.VISIBLE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getImageView().setVisibility(View.GONE);
            holder.getMsgView().setVisibility(View.GONE);
            holder.examineLl.setVisibility(View.GONE);
        }
        // 图片
        if ("PIC".equals(type)) {
            ImageView msgIv = holder.getImageView();
            // The local file is preferred, so one's own image shows even before its upload;
            // received images fall back to the URL in msgContent.
            String s = TextUtils.isEmpty(entity.localityPath) ? entity.msgContent : entity.localityPath;
            ImageLoader.loadImage(activity, s, R.mipmap.default_image, msgIv);

            msgIv.setOnClickListener(new OnClick(position));
            msgIv.setVisibility(View.VISIBLE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getMsgView().setVisibility(View.GONE);
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.examineLl.setVisibility(View.GONE);
        }
        // 语音
        if ("AUDIO".equals(type)) {
            ImageView voiceIv = holder.getVoiceView();
            // This recycled icon is still the animating one but now shows another message, so the
            // animation is stopped and forgotten; otherwise it would appear on the wrong row.
            if (voiceIv == playVoiceIv && position != playVoicePosition) {
                stopAnimation();
                playVoiceIv = null;
            }
            // The icon is passed along so the click can swap its drawable and record it as
            // playVoiceIv.
            voiceIv.setOnClickListener(new OnClick(position, voiceIv));

            holder.getVoiceLayout().setVisibility(View.VISIBLE);
            holder.getVoiceLengthView().setText(entity.getDuration());

            holder.getMsgView().setVisibility(View.GONE);
            holder.getImageView().setVisibility(View.GONE);
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.examineLl.setVisibility(View.GONE);
        }
        //检查结果
        //INSPECT检验结果 /CHECK检查结果
        if ("INSPECT".equals(type) || "CHECK".equals(type)) {
            ChatExamine examine = entity.getExamine();
            holder.examineTypeTv.setText(examine.getType());
            holder.examineNameTv.setText(examine.inspectionTypeName);
            holder.examineProjectTv.setText(examine.inspectionItemName);
            holder.examineLl.setVisibility(View.VISIBLE);
            holder.examineLl.setOnClickListener(new OnClick(position));

            holder.getMsgView().setVisibility(View.GONE);
            holder.getImageView().setVisibility(View.GONE);
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.getVoiceLayout().setVisibility(View.GONE);
        }
        // 发送状态：0成功，1发送中，2失败
        if (entity.sendType == 0) {
            holder.sendStateView.setVisibility(View.INVISIBLE);
        }
        if (entity.sendType == 1) {
            holder.sendStateView.setVisibility(View.VISIBLE);
            holder.sendProgressBar.setVisibility(View.VISIBLE);
            holder.sendRestTv.setVisibility(View.GONE);
        }
        if (entity.sendType == 2) {
            holder.sendStateView.setVisibility(View.VISIBLE);
            holder.sendProgressBar.setVisibility(View.GONE);
            holder.sendRestTv.setVisibility(View.VISIBLE);
            // Only failed rows get the retry listener.
            holder.sendRestTv.setOnClickListener(new OnClick(position));
        }
        return convertView;
    }

    /**
     * One class serves as both click and long-click listener. index is the adapter position
     * captured at bind time, and iv is set only for voice icons.
     */
    class OnClick implements View.OnClickListener, View.OnLongClickListener {
        private int index;
        private ImageView iv;

        public OnClick(int index) {
            this.index = index;
        }

        public OnClick(int index, ImageView iv) {
            this.index = index;
            this.iv = iv;
        }

        @Override
        public void onClick(View view) {
            // The message is looked up again at click time by the captured position; the view id
            // chooses the action.
            FollowMessage bean = list.get(index);
            switch (view.getId()) {
                case R.id.item_right_send_fail_tv:
                    //重新发送
                    bean.sendType = 1;
                    notifyDataSetChanged();
                    // The state goes back to sending and the list is redrawn before the message is
                    // handed to the activity, so the spinner replaces the retry text at once.
                    activity.sedMsg(bean);
                    break;
                case R.id.item_left_hend_iv:
                    ActivityNavigator.startActivity(DocCardActivity.class, bean.msgSenderId);
                    break;
                case R.id.item_left_article_tv:
                case R.id.item_right_article_tv:
                    // 跳转到文章详情
                    if ("ARTICLE".equals(bean.getMsgType())) {
                        // For articles, msgContent holds JSON that is parsed into ChatArticle. doc
                        // must be non-null here for docQrcode.
                        ChatArticle chatArticle = (ChatArticle) Json.json2Obj(bean.msgContent, ChatArticle.class);
                        ActivityNavigator.startActivity(DocArticleDetailsActivity.class, chatArticle.articleId, doc.docQrcode);
                    }
                    break;
                case R.id.item_right_voice_tv:
                case R.id.item_left_voice_tv:
                    // 播放语音
                    stopAnimation();
                    int iconId = view.getId() == R.id.item_left_voice_tv ? R.drawable.play_voice_left : R.drawable.play_voice_right;

                    // The drawable must be an AnimationDrawable, because stopAnimation and
                    // statrtAnimation cast it.
                    iv.setImageResource(iconId);
                    playVoiceIv = iv;
                    playVoicePosition = index;

                    stopAnimation();
                    // Both the remote content and the local path are passed. The animation starts
                    // later, when MediaListener.onPrepared fires.
                    MediaManager.getInstance().playMusic(bean.msgContent, bean.localityPath);

                    break;
                case R.id.item_left_msg_iv:
                case R.id.item_right_msg_iv:
                    //打开查看图片
                    if ("PIC".equals(bean.getMsgType())) {
                        ArrayList<String> urls = bean.getUrls();
                        // The preview always opens at index 0 of this message's URLs.
                        imageSelectManager.previewImages(urls, 0);
                    }

                    break;
                case R.id.examine_ll:
                    ChatExamine examine = bean.getExamine();
                    // The examination type and its id decide which details the next screen loads.
                    ActivityNavigator.startActivity(DocExamineDetailsActivity.class,examine.getType(), examine.id);
                    break;
            }
        }

        @Override
        public boolean onLongClick(View v) {

            // Only the text message views copy anything. Returning false leaves the long click
            // unconsumed.
            switch (v.getId()) {
                case R.id.item_right_msg_tv:
                case R.id.item_left_msg_tv:
                    // 复制
                    FollowMessage userMessageVo = list.get(index);
                    // msgContent must be non-null; after trimming, blank text is not copied and no
                    // toast is shown.
                    String msg = userMessageVo.msgContent.trim();
                    if (!TextUtils.isEmpty(msg)) {
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(msg);
                        ToastUtils.showToast("已经复制到剪贴板");
                    }
                    break;
            }
            return false;
        }
    }

    /**
     * Holds the views of both sides; index 0 is the left (doctor) side and index 1 is the right
     * (own) side.
     */
    public class ViewHolder {
        // 展示自己还是别人的标志
        public static final int USER_TYPE_SQUARE_ME = 1;//标识是自己
        public static final int USER_TYPE_OBJ = 2; //标识别人
        // 用来应对标志是自己还是别人的type
        private int type;
        public View[] views = new View[2];
        public TextView[] timesTv = new TextView[2];// 显示时间的TextView
        public TextView[] msgsTv = new TextView[2];//显示文本消息的TextView
        public LinearLayout[] articlesLl = new LinearLayout[2];
        public TextView[] articlesTv = new TextView[2];
        public RelativeLayout[] voicesRl = new RelativeLayout[2];// 播放语音的父布局
        public ImageView[] voicesIv = new ImageView[2];// 播放语音的按钮
        public TextView[] voicesTv = new TextView[2];// 播放语音时间
        public ImageView[] heandsIv = new ImageView[2];
        public ImageView[] imagesIv = new ImageView[2];

        public RelativeLayout sendStateView;// 显示发送态(成功、正在发送、失败)的RelativeLayout
        public ProgressBar sendProgressBar;
        public TextView sendRestTv;

        public LinearLayout examineLl;
        public TextView examineTypeTv;
        public TextView examineNameTv;
        public TextView examineProjectTv;


        /**
         * Maps USER_TYPE_SQUARE_ME to index 1 and USER_TYPE_OBJ to index 0. Any other value leaves
         * the type and visibility unchanged.
         */
        public void setType(int userType) {
            switch (userType) {
                case USER_TYPE_SQUARE_ME:
                    // 我方
                    type = 1;
                    views[0].setVisibility(View.GONE);
                    views[1].setVisibility(View.VISIBLE);
                    break;
                case USER_TYPE_OBJ:
                    // 医生
                    type = 0;
                    views[0].setVisibility(View.VISIBLE);
                    views[1].setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }

        public int getType() {
            return type;
        }

        /**
         * Like every getter below, this returns the view of the side chosen by the last setType
         * call.
         */
        public TextView getTimeView() {
            return timesTv[type];
        }

        public TextView getMsgView() {
            return msgsTv[type];
        }

        public TextView getArticleView() {
            return articlesTv[type];
        }

        public View getArticleLayout() {
            return articlesLl[type];
        }

        public ImageView getVoiceView() {
            return voicesIv[type];
        }

        public RelativeLayout getVoiceLayout() {
            return voicesRl[type];
        }

        public TextView getVoiceLengthView() {
            return voicesTv[type];
        }

        public ImageView getHeadView() {
            return heandsIv[type];
        }

        public ImageView getImageView() {
            return imagesIv[type];
        }
    }

    /**
     * Playback callbacks from MediaManager: prepared starts the icon animation, while completion,
     * error and stop all stop it.
     */
    class MediaListener implements MediaManager.OnMediaListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            stopAnimation();
            Logger.log("监听", "onCompletion");
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra) {
            stopAnimation();
            Logger.log("监听", "onError");
        }

        @Override
        public void onPrepared(MediaPlayer mp) {
            statrtAnimation();
            Logger.log("监听", "onPrepared");
        }

        @Override
        public void onPlayProgress(int playProgress, int playLength) {

        }

        @Override
        public void onPlayStop(String url, String path) {
            stopAnimation();
        }

    }

    private void stopAnimation() {
        // Does nothing when no icon is recorded or its animation is not running. When it does
        // stop, it selects a fixed frame.
        if (playVoiceIv != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) playVoiceIv.getDrawable();
            if (animationDrawable.isRunning()) {

                animationDrawable.stop();
                animationDrawable.selectDrawable(2);
            }
        }

    }

    private void statrtAnimation() {
        // Does nothing until a voice icon has been clicked.
        if (playVoiceIv == null) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) playVoiceIv.getDrawable();
        animationDrawable.start();
    }
}
