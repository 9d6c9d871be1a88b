/*
 * Retrofit interface that posts a system request with caller-supplied headers and reads back a
 * wrapped result, either a config object or a plain string.
 */
package com.app.net.config;

import com.app.net.req.system.SystemReq;
import com.app.net.res.ResultObject;
import com.app.net.res.system.SystemConfigRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface SystemConfigApi {
    @POST("app/")
    Call<ResultObject<SystemConfigRes>> queryConfig(@HeaderMap Map<String, String> headers, @Body SystemReq systemReq);

    /**
     * Same path as queryConfig; only the parsed result type differs, so the request body, such as
     * its service string, tells the calls apart.
     */
    @POST("app/")
    Call<ResultObject<String>> queryString(@HeaderMap Map<String, String> headers, @Body SystemReq systemReq);
}
