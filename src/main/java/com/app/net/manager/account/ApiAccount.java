/*
 * Retrofit service interface for the account calls. Each method posts a body to the same relative
 * path "app/" with caller-supplied headers, so the server can only tell the calls apart by those
 * headers or by the body's contents. Managers in this package get an implementation through
 * retrofit.create and enqueue the returned Call.
 */
package com.app.net.manager.account;

import com.app.net.req.BaseReq;
import com.app.net.req.account.LoginReq;
import com.app.net.req.account.PasswordForgetReq;
import com.app.net.req.account.PhoneBindingReq;
import com.app.net.req.account.RegisterReq;
import com.app.net.req.account.VerificationCodeReq;
import com.app.net.req.account.VerificationComparisonReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.account.IndexDataVO;
import com.app.net.res.account.VerificationCodeRes;
import com.app.net.res.pat.account.AccountRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ApiAccount {

    /**
     * Login and register both parse into ResultObject<AccountRes>, and the managers read its obj
     * and token fields.
     */
    @POST("app/")
    Call<ResultObject<AccountRes>> loginIn(@HeaderMap Map<String,String> map , @Body LoginReq req);

    @POST("app/")
    Call<ResultObject<AccountRes>> registerIn(@HeaderMap Map<String,String> map , @Body RegisterReq req);

    @POST("app/")
    Call<ResultObject<VerificationCodeRes>> verificationReq(@HeaderMap Map<String,String> map , @Body VerificationCodeReq req);

    @POST("app/")
    Call<ResultObject<IndexDataVO>> getUserIndex(@HeaderMap Map<String,String> map , @Body BaseReq req);

    /**
     * Returns a plain BaseResult, so no typed payload is parsed for a password reset.
     */
    @POST("app/")
    Call<BaseResult> passrowdForget(@HeaderMap Map<String,String> map , @Body PasswordForgetReq req);

    @POST("app/")
    Call<BaseResult> phoneBinding(@HeaderMap Map<String,String> map , @Body PhoneBindingReq req);

    /**
     * Declared with VerificationCodeRes, but VerificationComparisonManager casts the returned Call
     * to a String-typed result.
     */
    @POST("app/")
    Call<ResultObject<VerificationCodeRes>> verificationComparisonReq(@HeaderMap Map<String,String> map , @Body VerificationComparisonReq req);

}
