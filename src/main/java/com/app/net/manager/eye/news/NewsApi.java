/*
 * Retrofit declaration for the latest-news list, which posts a plain BasePager to "app/" with
 * headers from the supplied map.
 */
package com.app.net.manager.eye.news;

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
    Call<ResultObject<News>> news(@HeaderMap Map<String, String> head, @Body BasePager req);
}
