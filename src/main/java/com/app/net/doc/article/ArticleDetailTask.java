package com.app.net.doc.article;

import com.app.net.callback.ApiTask;
import com.app.net.doc.DocApi;
import com.app.net.req.doc.article.ArticleDetaiReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.article.DocArticleVo;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ArticleDetailTask extends ApiTask {
    public ArticleDetailTask(ClientContext ctx) {
        super(ctx);
    }

    /**
     * Null until initRequest runs. A request that already exists is kept, not replaced.
     */
    ArticleDetaiReq request;

    /**
     * Writes into the request, so it must be called after initRequest or it throws
     * NullPointerException.
     */
    public void setArticleRead(String id, boolean isRead) {
        request.id = id;
        request.isRead = isRead;
    }

    @Override
    protected void initRequest() {
        if (request == null) {
            request = new ArticleDetaiReq();
        }
        this.setRequest(request);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(DocApi.class).fetchArticleDetail(
                getHeaders(), request).enqueue(new com.app.net.callback.ResultCallback<ResultObject<DocArticleVo>>(this, request) {

                    // Only the obj payload is passed on.
                    @Override
                    public Object parseBody(Response<ResultObject<DocArticleVo>> response) {
                        return response.body().obj;
                    }
                });
    }
}
