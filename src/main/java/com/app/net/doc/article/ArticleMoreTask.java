/*
 * Requests articles for a docId. initRequest creates and registers a new ArticleReq, setDocId
 * fills it, and execute posts it through ArticleApi.getArticleMore. The callback returns the
 * response's list field instead of obj, so consumers receive the list.
 */
package com.app.net.doc.article;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.article.ArticleReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.article.DocArticleMore;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ArticleMoreTask extends ApiTask {
    public ArticleMoreTask(ClientContext ctx) {
        super(ctx);
    }

    /**
     * Replaced by each initRequest, so setDocId has to be called afterwards.
     */
    private ArticleReq request;

    @Override
    protected void initRequest() {
        request = new ArticleReq();
        this.setRequest(request);
    }

    /**
     * Throws NullPointerException if called before initRequest.
     */
    public void setDocId(String docId) {
        request.docId = docId;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        // This task sets no service name on its request, and its callback is built without the url
        // argument that ArticleEditTask passes.
        retrofit.create(ArticleApi.class).getArticleMore(getHeaders(),
                request).enqueue(new ResultCallback<ResultObject<DocArticleMore>>(this, request) {
                    @Override
                    public Object parseBody(Response<ResultObject<DocArticleMore>> response) {
                        return response.body().list;
                    }
                });
    }
}
