/*
 * Retrofit interface with two POST calls to the same "app/" path, each taking a header map and a
 * request body and returning a ResultObject of DocArticle. The two calls differ only in the body
 * type they send and the manager that uses them.
 */
package com.app.net.manager.doc.article;

import com.app.net.req.doc.article.ArticleEditReq;
import com.app.net.req.doc.article.ArticleReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.article.DocArticle;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiArticle {
    /**
     * 医生文章详细
     *
     * @param map
     * @param baseReq
     * @return
     */
    @POST("app/")
    Call<ResultObject<DocArticle>> articleEdit(@HeaderMap Map<String, String> map, @Body ArticleEditReq baseReq);

    /**
     * 医生文章
     *
     * @param map
     * @param baseReq
     * @return
     */
    @POST("app/")
    Call<ResultObject<DocArticle>> articles(@HeaderMap Map<String, String> map, @Body ArticleReq baseReq);
}
