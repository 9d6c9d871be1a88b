/*
 * Shows one doctor article fetched by the id in the arg0 extra, with a QR image whose address
 * comes from arg1. A successful response fills the text views, adds a share label to the bar and
 * posts an ArticleEvent addressed to DocArticleActivity and DocChoicePager. That event carries the
 * article id and its current read count. option() then shares the loaded article together with the
 * QR address.
 */
package com.app.ui.activity.hospital.doc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.net.common.UrlManger;
import com.app.net.manager.doc.article.DocArticlesDetailsManager;
import com.app.net.res.doc.article.DocArticle;
import com.gj.eye.patient.R;
import com.app.ui.activity.action.NormalActionBar;
import com.app.ui.event.ArticleEvent;
import com.app.ui.pager.hospital.doc.DocChoicePager;
import com.app.utiles.image.ImageLoader;
import com.app.utiles.other.NumberUtils;
import com.app.utiles.share.ShareHelper;
import com.app.utiles.date.DateUtils;

import org.greenrobot.eventbus.EventBus;

public class DocArticleDetailsActivity extends NormalActionBar {

    private DocArticlesDetailsManager articlesEditManager;
    private DocArticle article;
    @BindView(R.id.article_recommend_iv)
    ImageView articleRecommendIv;
    @BindView(R.id.article_title_tv)
    TextView articleTitleTv;
    @BindView(R.id.article_red_tv)
    TextView articleRedTv;
    @BindView(R.id.article_context_tv)
    TextView articleContextTv;
    @BindView(R.id.doc_qr_iv)
    ImageView docQrIv;
    private String docQRcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_details, true);
        ButterKnife.bind(this);
        setBarTvText(1, "文章详情");
        setBarBack();
        setBarColor();
        String id = getStringExtra("arg0");
        docQRcode = getStringExtra("arg1");
        articlesEditManager = new DocArticlesDetailsManager(this);
        articlesEditManager.setArticleDetails(id);
        doRequest();
    }

    @Override
    protected void option() {
        String url= UrlManger.DOC_ARTICLE+ article.id;
        String msg = article.content;
        if (!TextUtils.isEmpty(msg)&&msg.length()>50)
            msg=msg.substring(0,50);
        ShareHelper.getInstance().shareToFriend(this, article.title, msg, url, docQRcode, 0);
    }

    @Override
    protected void doRequest() {
        articlesEditManager.doRequest();
    }

    private void setArticle() {
        articleTitleTv.setText(article.title);
        // Doctor name, formatted creation date and read count share one line, separated by four
        // spaces each.
        articleRedTv.setText(article.docName + "    " + DateUtils.format(
                article.createTime, DateUtils.DATE_FORMAT) + "    " + article.readTimes + "次阅读");
        // Using INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift
        // for articles that are not graded.
        articleRecommendIv.setVisibility(article.isGrade ? View.VISIBLE : View.INVISIBLE);
        articleContextTv.setText(article.content);
        ImageLoader.loadImage(this, docQRcode, R.mipmap.default_image, docQrIv);
    }

    @Override
    public void OnBack(int what, Object obj, String error, String msg) {
        // The dialog is dismissed before the switch, so it closes on failure as well as on
        // success.
        dialogDismiss();
        switch (what) {
            case 300:
                // The share label appears only once an article exists for option() to share.
                setBarTvText(2, "分享");
                article = (DocArticle) obj;
                setArticle();
                articleContextTv.setText(article.content);
                // 通知修改文章
                ArticleEvent event = new ArticleEvent();
                event.setClsName(DocArticleActivity.class, DocChoicePager.class);
                event.type = 5;
                event.articleId = article.id;
                event.readCount = article.readTimes;
                EventBus.getDefault().post(event);
                loadingSucceed();
                break;
            default:
                loadingFailed();
                break;
        }
        super.OnBack(what, obj, error, "");
    }

}
