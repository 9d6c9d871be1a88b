/*
 * Fetches one article by id. initRequest builds a fresh ArticleEditReq and registers it with the
 * base task, and setArticleId then writes the service name and id into it. execute enqueues
 * ArticleApi.getArticle and hands the response's obj to the shared callback. The calls must run in
 * that order.
 */
package com.app.net.doc.article;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.article.ArticleEditReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.article.DocArticle;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ArticleEditTask extends ApiTask {
    private ArticleEditReq request;

    public ArticleEditTask(ClientContext ctx) {
        super(ctx);
    }

    @Override
    protected void initRequest() {
        request = new ArticleEditReq();
        this.setRequest(request);
    }

    /**
     * Call after initRequest. Before it the request is null, and a later initRequest
     * discards this service and id.
     */
    public void setArticleId(String id) {
        // The service string is set here and not in initRequest, so without this call this task
        // sets no service at all.
        request.service = "smarthos.user.doc.article.get";
        request.id = id;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        ArticleApi api = retrofit.create(ArticleApi.class);
        Call<ResultObject<DocArticle>> call = api.getArticle(
                getHeaders(), request);
        // Unlike the other tasks here, this callback is also given the url.
        call.enqueue(new ResultCallback<ResultObject<DocArticle>>(this, request, url) {
            @Override
            public Object parseBody(Response<ResultObject<DocArticle>> response) {
                return response.body().obj;
            }
        });
    }
}
