/*
 * Declares the Retrofit calls for the AI features. Both post to the same app/ path, so the service
 * value that each task writes into the request body decides which operation the server runs.
 */
package com.app.net.ai;

import com.app.net.req.eye.ai.CataractReq;
import com.app.net.req.eye.ai.EyeAiReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ai.AiResultBean;
import com.app.net.res.eye.home.SysAdSetting;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface AiApi {
  @POST("app/")
  Call<ResultObject<SysAdSetting>> postEyeAi(
      @HeaderMap Map<String, String> headers, @Body EyeAiReq request);

  @POST("app/")
  Call<ResultObject<AiResultBean>> postCataract(
      @HeaderMap Map<String, String> headers, @Body CataractReq request);
}
