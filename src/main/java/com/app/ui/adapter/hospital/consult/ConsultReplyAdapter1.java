/*
 * Renders a consult chat as a ListView. Each ConsultReplyRes row shows its bubble on the left or
 * right side, depending on the sender and the privacy flag, and fills exactly one content view for
 * TEXT, ARTICLE, PIC, AUDIO, or INSPECT/CHECK. Outgoing messages are created locally by getSendMsg
 * with a unique sendId. They are later found again by that id to switch between in-progress (1),
 * sent (0) and failed (2). Voice playback goes through the shared MediaManager: a tap records
 * which icon is playing, and the MediaListener registered in the constructor starts and stops that
 * icon's frame animation. Image previews and resends are passed to the OnClickAdapter.
 */
package com.app.ui.adapter.hospital.consult;

import com.app.utiles.other.MoneyFormatUtil;
import android.app.Activity;
import android.content.ClipboardManager;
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
import com.app.net.res.consult.ConsultMessage;
import com.app.net.res.consult.ConsultReplyRes;
import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.article.ChatArticle;
import com.app.net.res.pat.account.Pat;
import com.app.ui.activity.hospital.doc.DocArticleDetailsActivity;
import com.app.ui.activity.hospital.doc.DocCardActivity;
import com.app.ui.activity.hospital.doc.DocExamineDetailsActivity;
import com.app.ui.adapter.base.AbstractBaseAdapter;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.Logger;
import com.app.utiles.other.AvatarHelper;
import com.app.utiles.other.StringUtile;
import com.app.utiles.other.ToastUtils;
import com.app.utiles.sound.MediaManager;
import com.app.utiles.date.DateUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.Date;

public class ConsultReplyAdapter1 extends AbstractBaseAdapter<ConsultReplyRes> {

    private Activity activity;
    /**
     * Supplies the id used to decide which rows are "mine", plus the name and avatar for those
     * rows; setDoc must be called before the first createView because pat.id is read there.
     */
    private Pat pat;
    private boolean isPrivacy;
    private OnClickAdapter onClickAdapter;
    /**
     * Icon whose AnimationDrawable is driven by playback events, together with the row position it
     * was started for.
     */
    private ImageView playVoiceIv;
    private int playVoicePosition = -1;
    /**
     * Static, so every adapter instance draws sendIds from one increasing sequence.
     */
    private static long lastSendId;

    public ConsultReplyAdapter1(Activity activity) {
        this.activity = activity;
        // The listener is set on the MediaManager singleton, so playback callbacks reach this
        // adapter's animation methods.
        MediaManager.getInstance().setAddOnMediaListener(new MediaListener());
    }

    public void setDoc(Pat pat) {
        this.pat = pat;
    }

    public void setIsPrivacy(boolean isPrivacy) {
        this.isPrivacy = isPrivacy;
    }

    /**
     * TEXT and ARTICLE put msg into replyContent, while PIC and AUDIO put it into localityPath.
     * Any other type gets neither, only its type. sendType 1 makes createView show the progress
     * bar.
     */
    public ConsultMessage getSendMsg(String msgType,
                                     String msg,
                                     int msgLength) {
        ConsultMessage userMsg = new ConsultMessage();
        if ("TEXT".equals(msgType)) {
            userMsg.replyContent = msg;
        }
        if ("ARTICLE".equals(msgType)) {
            userMsg.replyContent = msg;
        }
        if ("PIC".equals(msgType)) {
            userMsg.localityPath = msg;
        }
        if ("AUDIO".equals(msgType)) {
            userMsg.localityPath = msg;
            userMsg.duration = String.valueOf(msgLength);
        }
        userMsg.replyContentType = msgType;
        userMsg.replyTime = new Date();
        userMsg.sendType = 1;
        // sendId is the creation time in milliseconds, so a message made at 1700000000123 ms gets
        // "1700000000123", raised by one when needed so that it is unique.
        long id = userMsg.replyTime.getTime();
        // Two messages created in the same millisecond: the first gets 1700000000123 and the
        // second 1700000000124. If the clock steps backwards, ids keep rising from the last one
        // issued.
        if (id <= lastSendId) {
            id = lastSendId + 1;
        }
        lastSendId = id;
        userMsg.sendId = String.valueOf(id);
        return userMsg;
    }

    /**
     * Every row with a matching sendId is updated, not just the first. An empty list returns
     * early, without a redraw.
     */
    public void setMsgSendState(String sendId, int sendState) {
        if (list.size() == 0) return;
        for (int i = list.size() - 1; i >= 0; i--) {
            ConsultMessage beanMsg = list.get(i).consultMessage;
            if (sendId.equals(beanMsg.sendId)) {
                beanMsg.sendType = sendState;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Sets is7NError and sendType 2 so the row shows the retry text. Nothing happens if sendId is
     * not found.
     */
    public void setUploadImageFailed(String sendId) {
        ConsultMessage bean = getBean(sendId);
        if (bean != null) {
            bean.is7NError = true;
            bean.sendType = 2;
            notifyDataSetChanged();
        }
    }

    /**
     * Scans from the newest row backwards and returns the first match, which is the last
     * occurrence in the list, or null.
     */
    public ConsultMessage getBean(String sendId) {
        ConsultMessage xsJMsgRes = null;
        for (int i = list.size() - 1; i >= 0; i--) {
            ConsultMessage bean = list.get(i).consultMessage;
            if (sendId.equals(bean.sendId)) {
                xsJMsgRes = bean;
                break;
            }
        }
        return xsJMsgRes;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder caches both the left and right copies of every view, so a recycled row can
        // switch sides without inflating again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_chat_consult, null);
            holder.views[0] = convertView.findViewById(R.id.item_chat_msg_left_il);
            holder.timesTv[0] = (TextView) convertView.findViewById(R.id.item_left_send_time_tv);
            holder.heandsIv[0] = (ImageView) convertView.findViewById(R.id.item_left_hend_iv);
            holder.namesTv[0] = (TextView) convertView.findViewById(R.id.item_left_name_tv);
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
            holder.namesTv[1] = (TextView) convertView.findViewById(R.id.item_right_name_tv);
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

        boolean isMe = true;
        // getMsgSenderType decides from pat.id whether this row is the current user's own message.
        // Privacy mode then forces it to count as someone else's.
        ConsultReplyRes bean = list.get(position);
        //判断是患者还是医生
        if (bean.getMsgSenderType(pat.id)) {
            isMe = true;
        } else {
            isMe = false;
        }
        if (isPrivacy) {
            isMe = false;
        }

        boolean isPat = false;
        if (bean.userPat != null) {
            isPat = true;
        } else {
            isPat = false;

        }
        //设置左右视图
        int userType = 1;
        if (!isMe) {
            userType = 2;
        }
        if (isMe == false && isPat == true) {
            userType = 1;
        }

        // Must run before any getter, because every getter indexes its array by the type chosen
        // here.
        holder.setType(userType);

        //设置名字和头像
        holder.getNameView().setText((Spanned) getMeData(bean, isMe, 1));
        ImageLoader.loadImage(activity, (String) getMeData(bean, isMe, 2),
                (Integer) getMeData(bean, isMe, 3),
                holder.getHeadView());
        // OnClick only acts on item_left_hend_iv, so tapping the right-side head does nothing.
        holder.getHeadView().setOnClickListener(new OnClick(position));
        ConsultMessage entity = bean.consultMessage;
        holder.getTimeView().setText(DateUtils.formatRecentTime(entity.replyTime));
        if (position == 0) {
            holder.getTimeView().setVisibility(View.VISIBLE);
        }
        // The time is hidden when the gap to the previous row is under five minutes (300000 ms). A
        // gap of 4:59 hides it, and a gap of 5:00 shows it.
        if (position > 0) {
            Date uptime = list.get(position - 1).consultMessage.getReplyTime();
            long secTime = entity.getReplyTime().getTime() - uptime.getTime();
            if (secTime < 1000 * 60 * 5) {
                holder.getTimeView().setVisibility(View.GONE);
            } else {
                holder.getTimeView().setVisibility(View.VISIBLE);
            }
        }
        String type = entity.replyContentType;
        String replyContent = entity.replyContent;
        // Each type branch shows its own view and hides the others. A type matching no branch
        // leaves whatever visibility the recycled row had.
        if ("TEXT".equals(type)) {
            Spanned span = Html.fromHtml(replyContent);
            TextView tv = holder.getMsgView();
            tv.setText(span);
            tv.setOnLongClickListener(new OnClick(position));
            holder.getMsgView().setVisibility(View.VISIBLE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getImageView().setVisibility(View.GONE);
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.examineLl.setVisibility(View.GONE);
        }

        if ("ARTICLE".equals(type)) {
            ChatArticle chatArticle = entity.getArticle();
            Spanned span = StringUtile.getArticle(chatArticle.title, chatArticle.author);
            TextView tv = holder.getArticleView();
            tv.setText(span);
            tv.setOnClickListener(new OnClick(position));
            tv.setOnLongClickListener(new OnClick(position));
            holder.getArticleLayout().setVisibility(View.VISIBLE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getImageView().setVisibility(View.GONE);
            holder.getMsgView().setVisibility(View.GONE);
            holder.examineLl.setVisibility(View.GONE);
        }

        if ("PIC".equals(type)) {
            ImageView iv = holder.getImageView();
            String image_url = replyContent;
            // A local file path wins over the server URL, so an image that is still uploading can
            // show. In privacy mode the empty URL makes the privacy placeholder appear instead.
            if (!TextUtils.isEmpty(entity.localityPath)) {
                image_url = entity.localityPath;
            }
            if (isPrivacy) {
                image_url = "";
            }
            int defImgId = isPrivacy ? R.mipmap.default_privacy : R.mipmap.default_image;
            ImageLoader.loadImage(activity, image_url, defImgId, iv);
            iv.setOnClickListener(new OnClick(position));
            holder.getImageView().setVisibility(View.VISIBLE);
            holder.getVoiceLayout().setVisibility(View.GONE);
            holder.getMsgView().setVisibility(View.GONE);
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.examineLl.setVisibility(View.GONE);
        }
        if ("AUDIO".equals(type)) {
            ImageView playIv = holder.getVoiceView();
            // A recycled row may hand over the icon that is animating for another position. That
            // animation is stopped and the reference dropped so it does not play on the wrong
            // message.
            if (playIv == playVoiceIv && position != playVoicePosition) {
                stopAnimation();
                playVoiceIv = null;
            }
            RelativeLayout rlt = holder.getVoiceLayout();
            rlt.setOnClickListener(new OnClick(position, playIv));
            rlt.setVisibility(View.VISIBLE);
            holder.getVoiceLengthView().setText(entity.getDuration());
            holder.getMsgView().setVisibility(View.GONE);
            holder.getImageView().setVisibility(View.GONE);
            holder.getArticleLayout().setVisibility(View.GONE);
            holder.examineLl.setVisibility(View.GONE);
        }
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
        //发送过程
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
            holder.sendRestTv.setOnClickListener(new OnClick(position));
        }

        return convertView;
    }

    /**
     * type 1 yields a Spanned name, 2 an avatar URL String, and 3 a default-image resource id. Own
     * rows read from pat, and other rows read from bean.
     */
    private Object getMeData(ConsultReplyRes bean, boolean isMe, int type) {
        Object result = null;
        switch (type) {
            case 1:
                if (isMe) {
                    result = MoneyFormatUtil.formatNameTitle(pat.patName, "", "");
                } else {
                    result = bean.getReplyName();
                }
                break;
            case 2:
                if (isMe) {
                    result = pat.patAvatar;
                } else {
                    result = bean.getReplyHead();
                }
                break;
            case 3:
                if (isMe) {
                    result = AvatarHelper.getDocDefaultHead(pat.patGender);
                } else {
                    result = bean.getIcon();
                }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Playback progress is ignored. Completion, error and stop all end the animation, while
     * onPrepared starts it once audio is ready.
     */
    class MediaListener implements MediaManager.OnMediaListener {

        @Override
        public void onPlayProgress(int progress, int allLength) {

        }

        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            stopAnimation();
            Logger.log("监听", "onCompletion");
        }

        @Override
        public void onError(MediaPlayer mediaPlayer, int what, int extra) {
            stopAnimation();
            Logger.log("监听", "onError");
        }

        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            statrtAnimation();
            Logger.log("监听", "onPrepared");
        }

        @Override
        public void onPlayStop(String url, String voicePath) {
            stopAnimation();
        }
    }

    /**
     * Only a running animation is stopped. It is then parked on frame index 2, which requires the
     * drawable to have at least three frames.
     */
    private void stopAnimation() {
        if (playVoiceIv != null) {
            AnimationDrawable drawable = (AnimationDrawable) playVoiceIv.getDrawable();
            if (drawable.isRunning()) {
                drawable.stop();
                drawable.selectDrawable(2);
            }
        }
    }

    /**
     * Does nothing until a voice tap has set playVoiceIv.
     */
    private void statrtAnimation() {
        if (playVoiceIv == null) {
            return;
        }
        AnimationDrawable drawable = (AnimationDrawable) playVoiceIv.getDrawable();
        drawable.start();
    }

    /**
     * Index 0 of each array holds the left-side view and index 1 the right-side view. type selects
     * which side the getters return.
     */
    public class ViewHolder {
        public View[] views = new View[2];
        private int type;
        public TextView[] namesTv = new TextView[2];
        public TextView[] timesTv = new TextView[2];
        public TextView[] msgsTv = new TextView[2];
        public LinearLayout[] articlesLl = new LinearLayout[2];
        public TextView[] articlesTv = new TextView[2];
        public RelativeLayout[] voicesRl = new RelativeLayout[2];
        public ImageView[] voicesIv = new ImageView[2];
        public TextView[] voicesTv = new TextView[2];
        public ImageView[] heandsIv = new ImageView[2];
        public ImageView[] imagesIv = new ImageView[2];
        public LinearLayout examineLl;
        public TextView examineTypeTv;
        public TextView examineNameTv;
        public TextView examineProjectTv;
        public RelativeLayout sendStateView;
        public TextView sendRestTv;
        public ProgressBar sendProgressBar;

        /**
         * Values other than 1 or 2 change neither type nor visibility.
         */
        public void setType(int t) {
            switch (t) {
                case 1:
                    type = 1;
                    views[0].setVisibility(View.GONE);
                    views[1].setVisibility(View.VISIBLE);
                    break;
                case 2:
                    type = 0;
                    views[0].setVisibility(View.VISIBLE);
                    views[1].setVisibility(View.GONE);
                    break;
            }
        }

        public int getType() {
            return type;
        }

        public TextView getTimeView() {
            return timesTv[type];
        }

        public TextView getNameView() {
            return namesTv[type];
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
     * One instance serves as both the click and long-click listener for a row. It dispatches on
     * the clicked view's id and holds the row position. iv is set only for voice rows.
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
            ConsultReplyRes bean = list.get(index);
            ConsultMessage consultMessage = bean.consultMessage;
            switch (view.getId()) {
                case R.id.item_left_hend_iv:
                    DocRes doc = bean.userDocVo;
                    if (doc != null) {
                        ActivityNavigator.startActivity(DocCardActivity.class, doc.id);
                    }
                    break;
                // The preview always uses replyContent, not localityPath. In privacy mode the tap
                // is ignored.
                case R.id.item_right_msg_iv:
                case R.id.item_left_msg_iv:
                    if (isPrivacy) {
                        return;
                    }
                    ArrayList<String> urls = new ArrayList<>();
                    String url = consultMessage.replyContent;
                    urls.add(url);
                    if (onClickAdapter != null) {
                        onClickAdapter.onShowImage(urls);
                    }
                    break;
                case R.id.item_right_voice_rl:
                case R.id.item_left_voice_rl:
                    // The first stop halts the icon that was playing before. After the new icon
                    // and position are recorded, the second stop acts on the new drawable.
                    // Animation then restarts from onPrepared once playback is ready.
                    stopAnimation();
                    if (view.getId() == R.id.item_right_voice_rl) {
                        iv.setImageResource(R.drawable.play_voice_right);
                    } else {
                        iv.setImageResource(R.drawable.play_voice_left);
                    }
                    ConsultReplyAdapter1.this.playVoiceIv = iv;
                    playVoicePosition = index;
                    stopAnimation();
                    MediaManager.getInstance().playMusic(consultMessage.replyContent,
                            consultMessage.localityPath);
                    break;
                case R.id.item_right_send_fail_tv:
                    // The row is switched back to in-progress before the callback so the retry
                    // text turns into a progress bar at once.
                    consultMessage.sendType = 1;
                    notifyDataSetChanged();
                    if (onClickAdapter != null) {
                        onClickAdapter.onMsgAgainSend(consultMessage);
                    }
                    break;
                case R.id.item_left_article_tv:
                case R.id.item_right_article_tv:
                    // The article id comes from the message, and the QR code from the row's doctor
                    // if one is present.
                    if ("ARTICLE".equals(consultMessage.replyContentType)) {
                        ChatArticle chatArticle = consultMessage.getArticle();
                        DocRes doc1 = bean.userDocVo;
                        ActivityNavigator.startActivity(DocArticleDetailsActivity.class, chatArticle.articleId,
                                doc1 == null ? null : doc1.docQrcode);
                    }
                    break;
                case R.id.examine_ll:
                    ChatExamine examine = consultMessage.getExamine();
                    ActivityNavigator.startActivity(DocExamineDetailsActivity.class,
                            examine.getType(), examine.id);
                    break;
            }
        }

        /**
         * Copies the trimmed text of a message bubble to the clipboard when it is not empty.
         * Returning false leaves the event unconsumed.
         */
        @Override
        public boolean onLongClick(View view) {
            switch (view.getId()) {
                case R.id.item_left_msg_tv:
                case R.id.item_right_msg_tv:
                    ConsultReplyRes bean = list.get(index);
                    ConsultMessage xsJMsgRes = bean.consultMessage;
                    String msg = xsJMsgRes.replyContent.trim();
                    if (!TextUtils.isEmpty(msg)) {
                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                        cmb.setText(msg);
                        ToastUtils.showToast("已经复制到剪贴板");
                    }
                    break;
            }
            return false;
        }
    }

    public void setOnClickAdapter(OnClickAdapter onAdapter) {
        this.onClickAdapter = onAdapter;
    }

    /**
     * Lets the hosting screen resend a failed message and preview images, since this adapter does
     * neither itself.
     */
    public interface OnClickAdapter {

        void onMsgAgainSend(ConsultMessage message);

        void onShowImage(ArrayList<String> imageUrls);

    }

}
