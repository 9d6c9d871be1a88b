/*
 * Retrofit declarations for the information home data, its module list and a paged news list. All
 * three POST to "app/" with the caller's header map. The first two take a bare BaseReq whose
 * service field the tasks set, and the news call takes an InformationReq.
 */
package com.app.net.information;

import com.app.net.req.BaseReq;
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

public interface InformationApi {

    /**
     * 获取健康资讯首页数据
     */
    @POST("app/")
    Call<ResultObject<InformationHomeRes>> postInformationHome(@HeaderMap Map<String, String> map,
                                                               @Body BaseReq req);
    /**
     * 获取健康资讯首页标签
     */
    @POST("app/")
    Call<ResultObject<InformationPlateRes>> postInformationPlate(@HeaderMap Map<String, String> map,
                                                          @Body BaseReq req);

    /**
     * 获取健康资讯列表
     */
    @POST("app/")
    Call<ResultObject<News>> postInformationNews(@HeaderMap Map<String, String> map,
                                                                @Body InformationReq req);
}
