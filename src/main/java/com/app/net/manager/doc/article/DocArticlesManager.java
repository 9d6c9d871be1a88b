/*
 * Loads the article list for one doctor. init() creates and registers an ArticleReq, setData()
 * stores the doctor id on it, and request() posts it via ApiArticle.articles. The listener returns
 * the body's list without calling setPaginator. It is built without the prompt argument, unlike
 * the article detail manager.
 */
package com.app.net.manager.doc.article;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.article.ArticleReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.article.DocArticle;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 医生文章列表
 */
public class DocArticlesManager extends AbstractBaseManager {

    private ArticleReq req;

    public DocArticlesManager(RequestBack resultBack) {
        super(resultBack);
    }

    @Override
    protected void init() {
        req = new ArticleReq();
        setBaseReq(req);
    }

    /**
     * 设置DOCID
     * @param docId
     */
    public void setData(String docId) {
        // Only docId is set here; no service name is assigned, unlike setArticleDetails in the
        // detail manager.
        req.docId=docId;
    }

    @Override
    protected void request(Retrofit retrofit, String prompt) {
        ApiArticle service = retrofit.create(ApiArticle.class);
        Call<ResultObject<DocArticle>> call = service.articles(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocArticle>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<DocArticle>> response) {
                ResultObject<DocArticle> object = response.body();
                List<DocArticle> list = object.list;
                return list;
            }

        });
    }

}
