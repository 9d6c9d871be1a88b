/*
 * Declares one Retrofit call that posts a PushIdReq with caller headers to app/ and reads back a
 * bare BaseResult, not one wrapped in ResultObject.
 */
package com.app.net.manager.other.push;

import com.app.net.req.other.push.PushIdReq;
import com.app.net.res.BaseResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiPush {
    @POST("app/")
    Call<BaseResult> pushId(@HeaderMap Map<String, String> map,
                                      @Body PushIdReq req);
}
