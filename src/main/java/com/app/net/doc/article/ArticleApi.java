/*
 * Declares two Retrofit calls for article data. Both POST to the same "app/" path with caller
 * headers and a JSON body, so the path alone does not tell them apart.
 */
package com.app.net.doc.article;

import com.app.net.req.doc.article.ArticleEditReq;
import com.app.net.req.doc.article.ArticleReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.article.DocArticle;
import com.app.net.res.doc.article.DocArticleMore;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ArticleApi {

    @POST("app/")
    Call<ResultObject<DocArticleMore>> getArticleMore(@HeaderMap Map<String, String> headerMap, @Body ArticleReq articleReq);

    /**
     * Takes the ArticleEditReq whose service and id ArticleEditTask fills in before enqueueing.
     */
    @POST("app/")
    Call<ResultObject<DocArticle>> getArticle(@HeaderMap Map<String, String> headerMap, @Body ArticleEditReq articleReq);
}
