/*
 * Declares one Retrofit call that POSTs a DocNoticeReq with caller headers to "app/" and returns a
 * ResultObject wrapping DocNoticeRes.
 */
package com.app.net.doc.notice;

import com.app.net.req.doc.notice.DocNoticeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.notice.DocNoticeRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface DocNoticeApi {

    @POST("app/")
    Call<ResultObject<DocNoticeRes>> getNotice(
            @HeaderMap Map<String, String> headerMap,
            @Body DocNoticeReq request);
}
