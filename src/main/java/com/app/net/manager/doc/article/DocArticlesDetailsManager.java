/*
 * Fetches a single doctor article. init() makes a new ArticleEditReq and registers it with the
 * base class, setArticleDetails() fills in the service name and article id, and request() posts it
 * through ApiArticle.articleEdit. The listener returns the body's single obj rather than a list.
 * Because init() replaces req, setArticleDetails must come after it, and earlier values are lost
 * if init() runs again.
 */
package com.app.net.manager.doc.article;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.article.ArticleEditReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.article.DocArticle;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DocArticlesDetailsManager extends AbstractBaseManager {

    private ArticleEditReq req;

    public DocArticlesDetailsManager(RequestBack mRequestBack) {
        super(mRequestBack);
    }

    @Override
    protected void init() {
        req = new ArticleEditReq();
        setBaseReq(req);
    }
    public void setArticleDetails(String id){
        req.service= "smarthos.user.doc.article.get";
        req.id=id;
    }
    @Override
    protected void request(Retrofit retrofit, String prompt) {
        ApiArticle service = retrofit.create(ApiArticle.class);
        Call<ResultObject<DocArticle>> call = service.articleEdit(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<DocArticle>>(this, req,prompt) {
            @Override
            public Object getObject(Response<ResultObject<DocArticle>> response) {
                ResultObject<DocArticle> object = response.body();
                DocArticle obj = object.obj;
                return obj;
            }

        });
    }
}
