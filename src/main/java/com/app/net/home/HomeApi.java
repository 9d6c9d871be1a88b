/*
 * Declares the home screen calls. Both post a plain BaseReq to app/, and the service name the task
 * sets decides whether the server answers with HomeVo or MsgNew data.
 */
package com.app.net.home;

import com.app.net.req.BaseReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.home.HomeVo;
import com.app.net.res.eye.home.MsgNew;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface HomeApi {
  /** 首页 */
  @POST("app/")
  Call<ResultObject<HomeVo>> fetchHome(@HeaderMap Map<String, String> headers, @Body BaseReq request);

  /** 新消息 */
  @POST("app/")
  Call<ResultObject<MsgNew>> fetchMsgNew(@HeaderMap Map<String, String> headers, @Body BaseReq request);
}
