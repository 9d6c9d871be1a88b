/*
 * Retrofit interface with one POST to the relative path app/, sending the given headers and a
 * HomeReq body and returning a HomeVo result.
 */
package com.app.net.manager.eye.home;

import com.app.net.req.eye.home.HomeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.HomeVo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HomeApi {

    @POST("app/")
    Call<ResultObject<HomeVo>> homedetail(@HeaderMap Map<String, String> headerMap, @Body HomeReq homeReq);

}
