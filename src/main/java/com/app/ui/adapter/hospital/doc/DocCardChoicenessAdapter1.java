/*
 * Feeds a RecyclerView that shows a doctor's card as stacked sections: knowledge items, then
 * articles, then consultations, joined into one run of positions. setDataSource fills the lists,
 * getType and getBean map a position to a section and its element, and onCreateData shows just
 * that section's block in one shared row layout. A section's header is shown on its first row, and
 * its divider is hidden on its last row. setDoc must run before consult rows are bound or "more"
 * clicks are handled, since both read the doctor; count updaters patch items in place, and a play
 * index with a player listener tracks voice playback.
 */
package com.app.ui.adapter.hospital.doc;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.knowledge2.KnowledgeMarkTask;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.res.doc.DocCardChoice;
import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.article.DocArticleVo;
import com.app.net.res.eye.doc.DocKnowDateRes;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.ui.activity.hospital.consult.ConsultDetailsActivity2;
import com.app.ui.activity.hospital.doc.DocArticleActivity;
import com.app.ui.activity.hospital.doc.DocArticleDetailActivity;
import com.app.ui.activity.hospital.doc.DocConsultChoicenessActivity;
import com.app.ui.activity.hospital.know.KnowDetailsActivity;
import com.app.ui.activity.hospital.know.knowsDocActivity;
import com.app.ui.adapter.base.BaseRecyclerViewAdapter;
import com.app.ui.pager.hospital.doc.DocKnowPager;
import com.app.ui.view.images.ImagesLayout;
import com.app.utiles.audio.AudioPlayer;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.AvatarHelper;
import com.app.utiles.other.Logger;
import com.app.utiles.other.MoneyFormatUtil;
import com.app.utiles.other.ToastUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class DocCardChoicenessAdapter1 extends BaseRecyclerViewAdapter<ConsultInfoDTO, DocCardChoicenessAdapter1.ViewHolder> {
    /**
     * Knowledge rows, which come first in position order; setDataSource resets this list to empty.
     */
    private List<DocKnowRes> snsKnowledge = new ArrayList<>();
    private List<DocArticleVo> articles = new ArrayList<>();
    private List<ConsultInfoDTO> consults = new ArrayList<>();
    private Activity activity;
    private DocKnowPager page;
    private DocRes docRes;
    private String mePatId;

    /**
     * Stores the screen context and doctor record that the binding and click code read later.
     * Until it is called, docRes is null.
     */
    public void setDoc(Activity activity, DocKnowPager page, DocRes docRes, String mePatId) {
        this.activity = activity;
        this.docRes = docRes;
        this.page = page;
        this.mePatId = mePatId;
    }

    /**
     * Null input is ignored and leaves the current lists and display unchanged. The knowledge list
     * is replaced by a new empty list, so after this call positions start with articles, and
     * setitemLikes and setitemReads find no items to update.
     */
    public void setDataSource(DocCardChoice docCardChoice) {
        if (docCardChoice == null) {
            return;
        }
        consults = docCardChoice.getConsultInfoList();
        articles = docCardChoice.getUserDocArticleList();
        snsKnowledge = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Finds the knowledge item by id and stops at the first match. A likes value of 0 means add
     * one to the stored count, for example 7 becomes 8; any other value replaces the count. The
     * item is also marked as liked, which makes the voice listener show a toast instead of sending
     * another like. If no id matches, nothing is refreshed.
     */
    public void setitemLikes(String docKnwosId, int likes) {
        boolean needRefresh = false;
        for (DocKnowRes item : snsKnowledge) {
            if (!item.snsKnowledge.id.equals(docKnwosId)) {
                continue;
            }
            item.snsKnowledge.likes = likes == 0 ? item.snsKnowledge.likes + 1 : likes;
            item.islikes = true;
            needRefresh = true;
            break;
        }
        if (!needRefresh) {
            return;
        }
        notifyDataSetChanged();
    }

    /**
     * Same rule as setitemLikes for the read count: 0 adds one to the current count, any other
     * value replaces it. There is no refresh when no item matches.
     */
    public void setitemReads(String docKnwosId, int reads) {
        boolean needRefresh = false;
        for (DocKnowRes item : snsKnowledge) {
            if (!item.snsKnowledge.id.equals(docKnwosId)) {
                continue;
            }
            item.snsKnowledge.readNum = reads == 0 ? item.snsKnowledge.readNum + 1 : reads;
            needRefresh = true;
            break;
        }
        if (!needRefresh) {
            return;
        }
        notifyDataSetChanged();
    }


    /**
     * Matches on the wrapped consultation's id, with equals called on consultId, so consultId must
     * not be null. Both counts are stored as strings exactly as passed in and are shown as-is in
     * the consult row.
     */
    public void updateReadCount(String consultId, String readCnt, String praiseCnt) {
        boolean needRefresh = false;
        for (int i = 0; i < consults.size(); i++) {
            ConsultInfo item = consults.get(i).consultInfo;
            if (consultId.equals(item.id)) {
                item.readCount = readCnt;
                item.praiseCount = praiseCnt;
                needRefresh = true;
                break;
            }
        }
        if (!needRefresh) {
            return;
        }
        notifyDataSetChanged();
    }

    /**
     * Matches the article id against consultId and updates the first match only. The refresh
     * happens inside the loop, so it fires just once, and only when a match is found.
     */
    public void updataRaedCount(String consultId, int readCnt) {
        for (int i = 0; i < articles.size(); i++) {
            DocArticleVo item = articles.get(i);
            if (consultId.equals(item.docArticle.id)) {
                item.docArticle.readTimes = readCnt;
                notifyDataSetChanged();
                break;
            }
        }
    }

    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    /**
     * Maps a flat position to a section: 1 for knowledge, 2 for article, 3 for consult. Example:
     * with 0 knowledge and 2 articles, positions 0 and 1 give 2, and every position from 2 up
     * gives 3.
     */
    public int getType(int position) {
        int knowSize = snsKnowledge.size();
        int articleSize = articles.size();

        if (position < knowSize) {
            return 1;
        }

        if (position < articleSize + knowSize) {
            return 2;
        }

        return 3;
    }

    /**
     * 是否是最后一条
     */
    private boolean isLast(int position) {
        int knowSize = snsKnowledge.size();
        int articleSize = articles.size();
        int consultSize = consults.size();

        if (position < knowSize) {
            return position == knowSize - 1;
        }

        if (position < articleSize + knowSize) {
            return position - knowSize == articleSize - 1;
        }

        return position - knowSize - articleSize == consultSize - 1;
    }

    /**
     * 是否是第一条
     */
    private boolean isFirst(int position) {
        int knowSize = snsKnowledge.size();
        int articleSize = articles.size();

        if (position < knowSize) {
            return position == 0;
        }

        if (position < articleSize + knowSize) {
            return position - knowSize == 0;
        }

        return position - knowSize - articleSize == 0;
    }

    /**
     * Subtracts the sizes of the sections before this one to get the index into the section list.
     * The type must agree with getType for the same position; any type other than 1 to 3 returns
     * null.
     */
    private Object getBean(int type, int position) {
        int knowSize = snsKnowledge.size();
        int articleSize = articles.size();

        Object bean = null;
        switch (type) {
            case 1:
                bean = snsKnowledge.get(position);
                break;
            case 2:
                bean = articles.get(position - knowSize);
                break;
            case 3:
                bean = consults.get(position - knowSize - articleSize);
                break;
        }

        return bean;
    }

    @Override
    public int getItemCount() {
        return snsKnowledge.size() + articles.size() + consults.size();
    }

    @Override
    protected ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // All sections share one layout and viewType is not used; onCreateData decides which block
        // of the row is shown.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_card_choiceness_consult1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    protected void onCreateData(final ViewHolder holder, final int position) {
        Logger.log("------", "indexPlay:" + indexPlay + " position:" + position);
        int type = getType(position);
        Object bean = getBean(type, position);

        // Rows are reused, so all three section blocks are hidden first and only the block for
        // this position's type is shown again below.
        holder.docKnowLl.setVisibility(View.GONE);
        holder.docArticleLl.setVisibility(View.GONE);
        holder.docConsultLl.setVisibility(View.GONE);
        // The section's "more" header is shown only on its first row. The general bottom line is
        // shown only on a section's last row.
        int visibility = isFirst(position) ? View.VISIBLE : View.GONE;
        holder.viewLine.setVisibility(isLast(position) ? View.VISIBLE : View.GONE);

        switch (type) {
            case 2:

                holder.docArticleMoreRl.setOnClickListener(new ItemViewClickListener(position));
                holder.docArticleMoreRl.setVisibility(visibility);
                holder.docArticleLl.setVisibility(View.VISIBLE);
                // The divider under an article is hidden on the last article, where the bottom
                // line above takes its place.
                holder.docArticleLine.setVisibility(isLast(position) ? View.GONE : View.VISIBLE);

                DocArticleVo vo = (DocArticleVo) bean;
                holder.docArticleTitleTv.setText(vo.docArticle.title);
                holder.docArticleRecommendTv.setVisibility(vo.docArticle.isGrade ? View.VISIBLE : View.GONE);
                holder.docArticleTimeTv.setText(DateUtils.format(vo.docArticle.createTime, DateUtils.dateFormat));
                holder.docArticleReadTv.setText(vo.docArticle.readTimes + "");

                break;

            case 3:

                holder.docConsultMoreRl.setOnClickListener(new ItemViewClickListener(position));
                holder.docConsultMoreRl.setVisibility(visibility);
                holder.docConsultLl.setVisibility(View.VISIBLE);
                holder.docConsultLine.setVisibility(isLast(position) ? View.GONE : View.VISIBLE);
                holder.docConsultLl.setVisibility(View.VISIBLE);
                ConsultInfoDTO consultInfoDTO = (ConsultInfoDTO) bean;
                ConsultInfo info = consultInfoDTO.consultInfo;

                // 标签数据
                holder.tag1Tv.setVisibility(View.GONE);
                holder.tag2Tv.setVisibility(View.GONE);
                // Reads docRes without a null check, so setDoc must already have supplied a doctor
                // before any consult row is bound.
                holder.tag3Tv.setText(docRes.deptName);
                String illnessName = info.getIllnessName();
                holder.tag4Tv.setText(info.getIllnessName());
                // The illness tag is hidden when the name is null or empty, so no blank tag is
                // left in the row.
                int visibility1 = TextUtils.isEmpty(illnessName) ?  View.GONE : View.VISIBLE;
                holder.tag4Tv.setVisibility(visibility1);

                holder.consultPriceTv.setVisibility(View.GONE);

                String readCount = info.getReadCount();
                String praiseCount = info.getPraiseCount();

                holder.consultZanTv.setText(praiseCount);
                holder.consultSeeTv.setText(readCount);

                holder.consultTimeTv.setVisibility(View.GONE);
                holder.consultZanTv.setVisibility(View.VISIBLE);
                holder.consultSeeTv.setVisibility(View.VISIBLE);

                holder.consultTextTv.setText(info.consultContent);
                holder.consultImsgeTv.setVisibility(View.GONE);

                // 回复信息
                if (docRes == null) {
                    holder.docResponseHeadIv.setVisibility(View.GONE);
                    holder.docResponseNameIv.setVisibility(View.GONE);
                } else {
                    String name = docRes.docName;
                    String[] con1 = new String[]{"", ""};
                    String[] con2 = new String[]{name, ""};
                    Spanned spanned = MoneyFormatUtil.buildSpanned(con1, con2);
                    ImageLoader.loadImage(activity, docRes.docAvatar, AvatarHelper.getDocDefaultHead(docRes.docGender), holder.docResponseHeadIv);
                    holder.docResponseNameIv.setText(spanned);

                    holder.docResponseHeadIv.setVisibility(View.VISIBLE);
                    holder.docResponseNameIv.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.doc_article_more_rl)
        RelativeLayout docArticleMoreRl;
        @BindView(R.id.doc_article_ll)
        LinearLayout docArticleLl;
        @BindView(R.id.doc_article_title_tv)
        TextView docArticleTitleTv;
        @BindView(R.id.doc_article_recommend_tv)
        TextView docArticleRecommendTv;
        @BindView(R.id.doc_article_time_tv)
        TextView docArticleTimeTv;
        @BindView(R.id.doc_article_read_tv)
        TextView docArticleReadTv;

        @BindView(R.id.consult_price_tv)
        TextView consultPriceTv;
        @BindView(R.id.consult_unread_tv)
        TextView consultUnreadTv;
        @BindView(R.id.tag_1_tv)
        TextView tag1Tv;
        @BindView(R.id.tag_2_tv)
        TextView tag2Tv;
        @BindView(R.id.tag_3_tv)
        TextView tag3Tv;
        @BindView(R.id.tag_4_tv)
        TextView tag4Tv;
        @BindView(R.id.consult_text_tv)
        TextView consultTextTv;
        @BindView(R.id.consult_imsge_tv)
        ImagesLayout consultImsgeTv;
        @BindView(R.id.doc_response_head_iv)
        ImageView docResponseHeadIv;
        @BindView(R.id.doc_response_name_iv)
        TextView docResponseNameIv;
        @BindView(R.id.consult_time_tv)
        TextView consultTimeTv;
        @BindView(R.id.consult_zan_tv)
        TextView consultZanTv;
        @BindView(R.id.consult_see_tv)
        TextView consultSeeTv;
        @BindView(R.id.doc_know_more_rl)
        RelativeLayout docKnowMoreRl;
        @BindView(R.id.doc_know_mas_tv)
        TextView docKnowMasTv;
        @BindView(R.id.msg_praise_tv)
        TextView msgPraiseTv;
        @BindView(R.id.msg_sees_tv)
        TextView msgSeesTv;
        @BindView(R.id.mag_voice_il)
        View magVoiceIl;
        @BindView(R.id.voice_play_iv)
        ImageView voicePlayIv;
        @BindView(R.id.voice_play_msg_tv)
        TextView voicePlayMsgTv;
        @BindView(R.id.voice_play_length_tv)
        TextView voicePlayLengthTv;
        @BindView(R.id.doc_know_ll)
        LinearLayout docKnowLl;
        @BindView(R.id.doc_consult_ll)
        LinearLayout docConsultLl;
        @BindView(R.id.doc_consult_more_rl)
        RelativeLayout docConsultMoreRl;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.doc_article_line)
        View docArticleLine;
        @BindView(R.id.doc_consult_line)
        View docConsultLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The clicked view's id is checked first. The three "more" headers open list screens and need
     * docRes from setDoc. Any other view falls through to open the detail screen chosen by the
     * position's type.
     */
    @Override
    public void onViewClick(View v, int position, int action) {
        int id = v.getId();
        int type = getType(position);
        Object bean = getBean(type, position);
        switch (id) {
            case R.id.doc_know_more_rl://知识更多
                ActivityNavigator.startActivity(knowsDocActivity.class, docRes.id, docRes.docName);
                break;
            case R.id.doc_article_more_rl://文章更多
                ActivityNavigator.startActivity(DocArticleActivity.class, docRes.id, docRes.docQrcode);
                break;
            case R.id.doc_consult_more_rl://咨询更多
                ActivityNavigator.startActivity(DocConsultChoicenessActivity.class, docRes.id);
                break;
            case R.id.doc_know_ll://知识点击事件
                // Casts the row to knowledge, so this id must only be clicked on a knowledge row.
                ActivityNavigator.startActivity(KnowDetailsActivity.class, ((DocKnowRes) bean).snsKnowledge.id);
                break;
            default:
                switch (type) {
                    case 1:
                        ActivityNavigator.startActivity(KnowDetailsActivity.class, ((DocKnowRes) bean).snsKnowledge.id);
                        break;
                    case 2:
                        ActivityNavigator.startActivity(DocArticleDetailActivity.class, ((DocArticleVo) bean).docArticle.id);
                        break;
                    case 3:
                        ActivityNavigator.startActivity(ConsultDetailsActivity2.class, ((ConsultInfoDTO) bean).getConsultId(), "");
                        break;
                }
                break;
        }
    }

    /**
     * Position of the knowledge item whose audio was last started; -1 means none. isPlay becomes
     * true when the player reports it is ready.
     */
    private int indexPlay = -1;
    private boolean isPlay;

    private void stopAnimation(TextView playMsgTv, ImageView playIv) {
        Logger.log("------------", indexPlay + "");
        playMsgTv.setText("");
        playIv.setImageResource(R.mipmap.play_know_3);
    }

    /**
     * The drawable must be an AnimationDrawable for the cast to work; it is started at once after
     * being set.
     */
    private void startAnimation(TextView playMsgTv, ImageView playIv) {
        playMsgTv.setText("");
        playIv.setImageResource(R.drawable.play_know_left);
        AnimationDrawable animationDrawable = (AnimationDrawable) playIv.getDrawable();
        animationDrawable.start();
    }

    /**
     * Always reads the item as a knowledge row, so it may only be attached to positions that
     * getType maps to 1.
     */
    class VoiceLikeClickListener implements android.view.View.OnClickListener {
        private int position;
        private ImageView playIv;
        private TextView lengthTv;

        public VoiceLikeClickListener(int position, ImageView playiv, TextView lengTv) {
            this.position = position;
            this.playIv = playiv;
            this.lengthTv = lengTv;
        }

        @Override
        public void onClick(View v) {
            DocKnowRes beanKnow = (DocKnowRes) getBean(1, position);
            DocKnowDateRes docKnowRes = beanKnow.snsKnowledge;
            switch (v.getId()) {
                case R.id.msg_praise_tv://点赞
                    // The local liked flag prevents a repeat request. The count shown only changes
                    // when setitemLikes is called.
                    if (beanKnow.islikes) {
                        ToastUtils.showToast("你已经点过赞了");
                    } else {
                        KnowledgeMarkTask.getInstance().likeKnowledge(docKnowRes.id);
                    }
                    break;
                case R.id.mag_voice_il://语音
                    // Tapping the item that is already playing only stops playback. Tapping
                    // another item stops the current audio first, then plays the new one and
                    // records its position before marking it as read.
                    if (indexPlay == position) {
                        AudioPlayer.getInstance().stopPlayback();
                    } else {
                        AudioPlayer.getInstance().stopPlayback();
                        AudioPlayer.getInstance().play(docKnowRes.knowUrl, "");
                        indexPlay = position;
                        KnowledgeMarkTask.getInstance().readKnowledge(docKnowRes.id);
                    }
                    break;
            }
        }
    }

    /**
     * Tracks player state and refreshes the list on every change. An error or a stop goes through
     * onCompletion2, which clears both the play flag and the index.
     */
    class PlayerStateListener implements AudioPlayer.PlayerListener {

        @Override
        public void onReady(MediaPlayer player) {
            isPlay = true;
            notifyDataSetChanged();
        }

        @Override
        public void onPlayError(MediaPlayer player, int what, int extra) {
            onCompletion2(player);
        }

        @Override
        public void onProgress(int current, int max) {
        }

        @Override
        public void onCompletion2(MediaPlayer player) {
            isPlay = false;
            indexPlay = -1;
            notifyDataSetChanged();
        }

        @Override
        public void onStopped(String url, String path) {
            onCompletion2(null);
        }
    }

    /**
     * Returns at once when nothing is playing. Otherwise it clears the play index and flag but
     * does not refresh the list.
     */
    public void setAllStop() {
        if (indexPlay == -1) {
            return;
        }
        indexPlay = -1;
        isPlay = false;
    }
}
