/*
 * Declares two Retrofit calls that both POST to the relative path "app/" with caller-supplied
 * headers and a request body: one binds a related patient and returns a Commpat, the other submits
 * a consultation comment.
 */
package com.app.net.pat;

import com.app.net.req.pat.CompatBindReq;
import com.app.net.req.pat.comment.PatConsultCommentReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.Commpat;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PatApi {
    /** 用户绑定关联患者 */
    @POST("app/")
    Call<ResultObject<Commpat>> bindCompat(@HeaderMap Map<String, String> headerMap, @Body CompatBindReq request);

    @POST("app/")
    Call<ResultObject<String>> submitConsultComment(@HeaderMap Map<String, String> headerMap,
            @Body PatConsultCommentReq request);
}
