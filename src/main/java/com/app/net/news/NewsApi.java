/*
 * Retrofit interface for the paged news list. It POSTs a BasePager with a header map to "app/" and
 * returns a Call of ResultObject wrapping News.
 */
package com.app.net.news;

import com.app.net.req.BasePager;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.News;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface NewsApi {
    @POST("app/")
    Call<ResultObject<News>> fetchNewsList(@HeaderMap Map<String, String> token,
                                           @Body BasePager pager);
}
