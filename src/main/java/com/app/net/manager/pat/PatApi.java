package com.app.net.manager.pat;

import com.app.net.req.pat.CompatBindReq;
import com.app.net.req.pat.comment.PatConsultCommentReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.Commpat;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 就诊人Api
 */
public interface PatApi {

    /**
     * 绑定就诊卡
     */
    @POST("app/")
    Call<ResultObject<Commpat>> checkBind(@HeaderMap Map<String, String> map, @Body CompatBindReq req);

    /**
     * 评价问诊
     */
    @POST("app/")
    Call<ResultObject<String>> addComment(@HeaderMap Map<String, String> map, @Body PatConsultCommentReq req);
}
