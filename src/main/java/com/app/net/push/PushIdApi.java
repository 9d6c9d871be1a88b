package com.app.net.push;

import com.app.net.req.other.push.PushIdReq;
import com.app.net.res.BaseResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 推送注册服务
 */
public interface PushIdApi {

    /** 推送id（设备id）上传动作*/
    @POST("app/")
    Call<BaseResult> registerPushId(@HeaderMap Map<String, String> headerMap,  @Body PushIdReq request);
}
