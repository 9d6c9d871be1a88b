package com.app.net.manager.pat.details;

import com.app.net.req.pat.details.PatUpdateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.AccountRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 个人信息Api
 */
public interface ApiPat {

    /**
     * 修改个人信息
     */
    @POST("app/")
    Call<ResultObject<AccountRes>> update(@HeaderMap Map<String, String> map, @Body PatUpdateReq req);
}
