package com.app.net.manager.doc.notice;

import com.app.net.req.doc.notice.DocNoticeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.notice.DocNoticeRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 医院通知Api
 */
public interface ApiNotice {

    /**
     * 医院通知
     *
     * @param baseReq
     * @return
     */

    @POST("app/")
    Call<ResultObject<DocNoticeRes>> notice(@HeaderMap Map<String, String> map, @Body DocNoticeReq baseReq);

}
