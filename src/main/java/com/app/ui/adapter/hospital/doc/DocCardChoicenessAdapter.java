/*
 * Fills a RecyclerView with a doctor's selected articles followed by selected consultations, using
 * one item layout for both kinds. setDataSource replaces both lists. Positions 0 to
 * articles.size()-1 map to articles, and the rest map to consults shifted by the article count;
 * getItemViewType, onCreateData and onViewClick all rely on that split. setDoc must run before any
 * item is clicked, because onViewClick reads docRes fields directly, while onCreateData allows a
 * null docRes. Binding hides the other kind's sub-layout, shows a section header at the first row
 * of each group, and places spacers between rows.
 */
package com.app.ui.adapter.hospital.doc;

import com.app.utiles.other.MoneyFormatUtil;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.res.doc.DocCardChoice;
import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.article.DocArticle;
import com.app.net.res.doc.article.DocArticleVo;
import com.app.ui.activity.hospital.consult.ConsultDetailsActivity;
import com.app.ui.activity.hospital.doc.DocArticleActivity;
import com.app.ui.activity.hospital.doc.DocArticleDetailsActivity;
import com.app.ui.activity.hospital.doc.DocConsultChoicenessActivity;
import com.app.ui.adapter.base.BaseRecyclerViewAdapter;
import com.app.ui.view.images.ImagesLayout;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.ActivityNavigator;
import com.app.utiles.other.AvatarHelper;
import com.app.utiles.date.DateUtils;
import com.gj.eye.patient.R;

import java.util.ArrayList;
import java.util.List;

public class DocCardChoicenessAdapter extends BaseRecyclerViewAdapter<ConsultInfoDTO, RecyclerView.ViewHolder> {

    /**
     * Both lists start empty so getItemCount returns 0 before data arrives; articles always come
     * before consults in the position order.
     */
    private List<DocArticleVo> articles = new ArrayList<>();
    private List<ConsultInfoDTO> consults = new ArrayList<>();

    private Activity activity;
    private DocRes docRes;
    private String mePatId;
    private boolean isRefresh;

    /**
     * Supplies the image-loading context and the doctor whose department, name, avatar, id and
     * docQrcode are used when rows are bound and clicked.
     */
    public void setDoc(Activity activity, DocRes docRes,String mePatId) {
        this.activity = activity;
        this.docRes = docRes;
        this.mePatId = mePatId;
    }


    /**
     * A null argument keeps the current lists and skips the redraw.
     */
    public void setDataSource(DocCardChoice docTeamChoice) {
        if (docTeamChoice != null) {
            consults = docTeamChoice.getConsultInfoList();
            articles = docTeamChoice.getUserDocArticleList();
            notifyDataSetChanged();
        }
    }

    /**
     * Updates only the first consult whose info id equals consultId, and redraws the whole list
     * only if a match was found; consultId must be non-null because equals is called on it.
     */
    public void updateReadCount(String consultId, String readCount, String praiseCount) {
        boolean isUpdate = false;
        for (int i = 0; i < consults.size(); i++) {
            ConsultInfoDTO consultRes = consults.get(i);
            ConsultInfo consultInfo = consultRes.consultInfo;
            if (consultId.equals(consultInfo.id)) {
                consultInfo.readCount = readCount;
                consultInfo.praiseCount = praiseCount;
                isUpdate = true;
                break;
            }
        }
        if (isUpdate) {
            notifyDataSetChanged();
        }
    }

    /**
     * Matches articles by id in the same way but changes only readTimes; the redraw happens inside
     * the loop just before the break, so nothing is redrawn when no article matches.
     */
    public void updataRaedCount(String docArticleId, int raedCount) {
        for (int i = 0; i < articles.size(); i++) {
            DocArticle article = articles.get(i).docArticle;
            String articleId = article.id;
            if (docArticleId.equals(articleId)) {
                article.readTimes = raedCount;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * onViewClick sets this to true on every item click; only setIsRefresh clears it again.
     */
    public boolean isRefresh() {
        return isRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }

    @Override
    public int getItemViewType(int position) {
        int size = articles.size();
        //文章
        int TYPE_ARTICLE = 2;
        //咨询
        int TYPE_CONSULT = 3;
        // position + 1 <= size means position < size. With 3 articles, positions 0 to 2 are
        // articles (type 2) and positions 3 onward are consults (type 3).
        if (position + 1 <= size) {
            return TYPE_ARTICLE;
        }
        return TYPE_CONSULT;
    }

    @Override
    public int getItemCount() {
        return articles.size() + consults.size();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Both view types inflate the same layout, which holds both sub-layouts. Because the
        // parent passed here is null, the root's XML layout params are not applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_card_choiceness_consult, null);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    protected void onCreateData(RecyclerView.ViewHolder mHolder, int position) {
        ViewHolder holder = (ViewHolder) mHolder;
        int type = getItemViewType(position);

        //文章
        final int TYPE_ARTICLE = 2;
        // These values must equal the ones returned by getItemViewType, or neither case matches.
        final int TYPE_CONSULT = 3;
        switch (type) {
            case TYPE_ARTICLE:
                //隐藏咨询布局
                holder.teamTagTv.setText("文章");
                holder.itemConsultIl.setVisibility(View.GONE);
                holder.itemArticleIl.setOnClickListener(new OnClick(position));

                DocArticle article = articles.get(position).docArticle;
                holder.articleTitleTv.setText(article.title);
                holder.articleAuthorTv.setText(article.docName);
                holder.articleRedTv.setText(article.title);
                // Shows the formatted creation date, then the read count with a fixed suffix, e.g.
                // the date followed by "    12  阅读".
                holder.articleRedTv.setText(DateUtils.format(article.createTime, DateUtils.DATE_FORMAT) + "    " + article.readTimes + "  阅读");
                // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
                // between graded and ungraded articles.
                holder.articleRecommendIv.setVisibility(article.isGrade ? View.VISIBLE : View.INVISIBLE);
                break;
            case TYPE_CONSULT:
                holder.teamTagTv.setText("咨询");
                //隐藏文章布局
                holder.itemArticleIl.setVisibility(View.GONE);
                holder.itemConsultIl.setOnClickListener(new OnClick(position));

                // Consults are indexed after the articles: with 3 articles, position 5 reads
                // consults.get(2).
                int index = position - articles.size();
                ConsultInfoDTO consultRes = consults.get(index);
                ConsultInfo consultInfo = consultRes.consultInfo;
                holder.tag1tv.setVisibility(View.GONE);
                holder.tag2tv.setVisibility(View.GONE);

                // With no doctor set, the department tag gets null text.
                String deptName = docRes == null ? null : docRes.deptName;
                holder.tag3tv.setText(deptName);
                String illnessName = consultInfo.getIllnessName();
                holder.tag4tv.setText(consultInfo.getIllnessName());
                // The illness tag is hidden when the name is null or empty.
                holder.tag4tv.setVisibility(TextUtils.isEmpty(illnessName) ? View.GONE : View.VISIBLE);

                holder.consultPriceTv.setVisibility(View.GONE);

                String readCount = consultInfo.getReadCount();
                String praiseCount = consultInfo.getPraiseCount();

                holder.consultZanTv.setText(praiseCount);

                holder.consultSeeTv.setText(readCount);
                holder.consultTimeTv.setVisibility(View.GONE);
                holder.consultZanTv.setVisibility(View.VISIBLE);
                holder.consultSeeTv.setVisibility(View.VISIBLE);

                holder.consultTextTv.setText(consultInfo.consultContent);
                holder.consultImsgeTv.setVisibility(View.GONE);

                // Without a doctor, the answerer avatar and name are hidden. Break leaves only the
                // switch, so the header and spacer code below still runs.
                if (docRes == null) {
                    holder.docResponseHeadIv.setVisibility(View.GONE);
                    holder.docResponseNameIv.setVisibility(View.GONE);
                    break;
                }

                String docName = docRes.docName;
                // Passes the doctor name and the word "回答" together with one color each, in
                // matching array order.
                Spanned docResponseName = MoneyFormatUtil.buildSpanned(new String[]{"#3d9bff", "#999999"}, new String[]{docName, "回答"});
                // Uses a gender-based default head image for the doctor's avatar.
                ImageLoader.loadImage(activity, docRes.docAvatar,
                        AvatarHelper.getDocDefaultHead(docRes.docGender), holder.docResponseHeadIv);
                holder.docResponseNameIv.setText(docResponseName);

                //显示回答的头像，姓名
                holder.docResponseHeadIv.setVisibility(View.VISIBLE);
                holder.docResponseNameIv.setVisibility(View.VISIBLE);

                break;
        }

        // The header's more link gets the row position, so onViewClick can tell the group from the
        // position's type.
        holder.teamTagMoreTv.setOnClickListener(new OnClick(position));

        //隐藏布局
        holder.spaceItemView.setVisibility(View.GONE);

        // Position 0 always shows the section header. Later rows show it only when their type
        // differs from the row above. Example with 2 articles followed by consults: positions 0
        // and 2 show headers, while 1, 3 and later rows do not.
        switch (position) {
            case 0:
                holder.teamTagLl.setVisibility(View.VISIBLE);
                // When there are no articles, the list starts with a consult, and its top spacer
                // is hidden.
                if (type == TYPE_CONSULT) {
                    holder.spaceView.setVisibility(View.GONE);
                }
                break;
            default:

                int upType = getItemViewType(position - 1);


                //显示布局
                holder.spaceView.setVisibility(View.VISIBLE);

                if (upType == type) {
                    holder.teamTagLl.setVisibility(View.GONE);
                } else {
                    holder.teamTagLl.setVisibility(View.VISIBLE);
                }
                //文章显示分割布局
                if (upType == TYPE_ARTICLE && type == TYPE_CONSULT) {
                    holder.spaceView.setVisibility(View.GONE);
                    holder.spaceItemView.setVisibility(View.VISIBLE);
                }

                break;
        }

    }

    @Override
    public void onViewClick(View view, int position, int extra) {
        int type = getItemViewType(position);
        // This is set before the type switch, so every click marks the adapter, whichever target
        // opens.
        isRefresh = true;
        //文章
        final int TYPE_ARTICLE = 2;
        final int TYPE_CONSULT = 3;
        switch (type) {
            case TYPE_ARTICLE:
                // One handler serves both the header's more link and the row body; the clicked
                // view's id tells them apart.
                if (view.getId() == R.id.team_tag_more_tv) {
                    // Opens the full article list using the doctor's id and docQrcode; docRes must
                    // be set.
                    ActivityNavigator.startActivity(DocArticleActivity.class,
                            docRes.id,
                            docRes.docQrcode);
                } else {
                    DocArticle article = articles.get(position).docArticle;
                    ActivityNavigator.startActivity(DocArticleDetailsActivity.class,
                            article.id,
                            docRes.docQrcode);
                }

                break;
            case TYPE_CONSULT:
                if (view.getId() == R.id.team_tag_more_tv) {
                    ActivityNavigator.startActivity(DocConsultChoicenessActivity.class,
                            docRes.id);
                } else {
                    // Applies the same offset as in binding: the position minus the article count
                    // gives the consult index.
                    int index = position - articles.size();
                    ConsultInfoDTO consultRes = consults.get(index);
                    ActivityNavigator.startActivity(ConsultDetailsActivity.class,
                            consultRes.getConsultId(),
                            "true");
                }

                break;
        }
    }


    /**
     * Declares the views that the binding class above assigns when bind runs in the constructor;
     * unbind sets them back to null.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_article_il)
        View itemArticleIl;
        @BindView(R.id.item_consult_il)
        View itemConsultIl;
        @BindView(R.id.team_tag_tv)
        TextView teamTagTv;
        @BindView(R.id.team_tag_more_tv)
        TextView teamTagMoreTv;
        @BindView(R.id.team_tag_ll)
        LinearLayout teamTagLl;
        @BindView(R.id.space_view)
        View spaceView;
        @BindView(R.id.space_item_view)
        View spaceItemView;
        @BindView(R.id.article_recommend_iv)
        ImageView articleRecommendIv;
        @BindView(R.id.article_title_tv)
        TextView articleTitleTv;
        @BindView(R.id.article_author_tv)
        TextView articleAuthorTv;
        @BindView(R.id.article_red_tv)
        TextView articleRedTv;
        @BindView(R.id.consult_price_tv)
        TextView consultPriceTv;
        @BindView(R.id.tag_1_tv)
        TextView tag1tv;
        @BindView(R.id.tag_2_tv)
        TextView tag2tv;
        @BindView(R.id.tag_3_tv)
        TextView tag3tv;
        @BindView(R.id.tag_4_tv)
        TextView tag4tv;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
