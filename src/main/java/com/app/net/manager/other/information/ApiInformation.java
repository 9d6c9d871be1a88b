/*
 * Retrofit declarations for the news section: the home page, the list of boards, the articles of
 * one board and a single article's details. All four post to app/ with caller-supplied headers.
 * The home and board calls take a plain BaseReq whose service field, set by their managers, names
 * the operation.
 */
package com.app.net.manager.other.information;

import com.app.net.req.BaseReq;
import com.app.net.req.other.information.InformationDetailsReq;
import com.app.net.req.other.information.InformationReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.News;
import com.app.net.res.other.information.InformationHomeRes;
import com.app.net.res.other.information.InformationPlateRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiInformation {
    /**
     * 资讯首页
     */
    @POST("app/")
    Call<ResultObject<InformationHomeRes>> informationHome(@HeaderMap Map<String, String> headerMap, @Body BaseReq param);

    /**
     * 资讯版块
     */
    @POST("app/")
    Call<ResultObject<InformationPlateRes>> informationPlate(@HeaderMap Map<String, String> headerMap, @Body BaseReq param);

    /**
     * 资讯版块列表
     */
    @POST("app/")
    Call<ResultObject<News>> informations(@HeaderMap Map<String, String> headerMap, @Body InformationReq param);

    /**
     * 资讯详情
     */
    @POST("app/")
    Call<ResultObject<News>> informationDetails(@HeaderMap Map<String, String> headerMap, @Body InformationDetailsReq param);
}
