/*
 * RecyclerView adapter that lists doctor articles. Each row shows the article title, the doctor's
 * name, the creation date with the read count, and a recommended marker. A click opens the detail
 * screen with the article id and records the row position. updataRaedCount later uses that
 * position to write a new read count back into the same item and refresh the list.
 */
package com.app.ui.adapter.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.app.net.res.doc.DocRes;
import com.app.net.res.doc.article.DocArticle;
import com.app.net.res.doc.article.DocArticleMore;
import com.app.ui.activity.hospital.doc.DocArticleDetailActivity;
import com.app.ui.adapter.base.BaseRecyclerViewAdapter;
import com.app.utiles.date.DateUtils;
import com.app.utiles.other.ActivityNavigator;
import com.gj.eye.patient.R;

public class ArticleAdapter extends BaseRecyclerViewAdapter<DocArticleMore, ArticleAdapter.ViewHolder> {

    /**
     * Holds the position of the last clicked row. It defaults to 0 before any click.
     */
    private int index;
    private String docQRcode;

    public void setDocQRcode(String docQRcode) {
        this.docQRcode = docQRcode;
    }

    /**
     * Updates the item at the last clicked position. The list must still hold that index, or get
     * throws.
     */
    public void updataRaedCount(int readTimes) {
    	list.get(index).docArticle.readTimes=readTimes;
    	notifyDataSetChanged();
    }

    @Override
    protected ViewHolder onCreateHolder(ViewGroup parent, int viewtYyp) {
        // The row is inflated without a parent view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    protected void onCreateData(ViewHolder holder, final int position) {
        DocRes user=list.get(position).userDocVO;
    	DocArticle doc=list.get(position).docArticle;
    	holder.articleTitleTv.setText(doc.title);
        holder.articleAuthorTv.setText(user.docName);
        holder.articleRedTv.setText(doc.title);
        // For example, a read count of 12 gives the formatted creation date, four spaces, "12",
        // two spaces and the read label. This replaces the title set just above.
        holder.articleRedTv.setText(DateUtils.formatDate(doc.createTime, DateUtils.DATE_FORMAT)+"    "+doc.readTimes+"  阅读");
        // INVISIBLE rather than GONE keeps the marker's space in the row, so unrecommended rows
        // keep the same layout.
        holder.articleRecommendTv.setVisibility(doc.isGrade ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onViewClick(View v, int position, int type) {
    	// Saved before navigating, so that updataRaedCount can update this row afterwards.
    	index=position;
    	DocArticleMore articleMore=list.get(position);
    	DocArticle doc=articleMore.docArticle;
        ActivityNavigator.startActivity(DocArticleDetailActivity.class, doc.id);
    }

    class ViewHolder extends BaseRecycler {
        @BindView(R.id.article_title_tv)
        TextView articleTitleTv;
        @BindView(R.id.article_author_tv)
        TextView articleAuthorTv;
        @BindView(R.id.article_red_tv)
        TextView articleRedTv;
        @BindView(R.id.article_recommend_tv)
        TextView articleRecommendTv;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
