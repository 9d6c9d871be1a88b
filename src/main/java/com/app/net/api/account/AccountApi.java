/*
 * Retrofit service interface for the patient account calls: home data, login, registration,
 * password reset, ID card completion, phone binding, and sending and checking verification codes.
 * Every method posts to the same relative path "app/", so the URL does not tell the operations
 * apart; only the request body and the headers passed in do. Each call takes a header map from the
 * caller and returns an unexecuted Retrofit Call. Its body is parsed into a ResultObject wrapper
 * or a plain BaseResult. The task classes beside it build this interface with Retrofit.create and
 * enqueue the returned Call.
 */
package com.app.net.api.account;

import com.app.net.req.BaseReq;
import com.app.net.req.account.LoginReq;
import com.app.net.req.account.PasswordForgetReq;
import com.app.net.req.account.PatReplenishIdCardReq;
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

public interface AccountApi {

    /**
     * 首页信息
     *
     * @return ResultObject<IndexDataVO>
     */
    @POST("app/")
    Call<ResultObject<IndexDataVO>> index(@HeaderMap Map<String, String> headers, @Body BaseReq indexReq);

    /**
     * 登录
     *
     * @return ResultObject<AccountRes>
     */
    @POST("app/")
    Call<ResultObject<AccountRes>> login(@HeaderMap Map<String, String> headers, @Body LoginReq loginReq);

    /**
     * 忘记密码
     *
     * @return BaseResult
     */
    @POST("app/")
    Call<BaseResult> forgetPassword(@HeaderMap Map<String, String> headers, @Body PasswordForgetReq passwordForgetReq);

    /**
     * 完善身份证号
     *
     * @return ResultObject<AccountRes>
     */
    @POST("app/")
    Call<ResultObject<AccountRes>> replenishIdCard(@HeaderMap Map<String, String> headers, @Body PatReplenishIdCardReq patReplenishIdCardReq);

    /**
     * 手机绑定
     *
     * @return BaseResult
     */
    @POST("app/")
    Call<BaseResult> bindPhone(@HeaderMap Map<String, String> headers, @Body PhoneBindingReq phoneBindingReq);

    /**
     * 注册
     *
     * @return ResultObject<AccountRes>
     */
    @POST("app/")
    Call<ResultObject<AccountRes>> register(@HeaderMap Map<String, String> headers, @Body RegisterReq registerReq);

    /**
     * 发送验证码
     *
     * @return ResultObject<VerificationCodeRes>
     */
    @POST("app/")
    Call<ResultObject<VerificationCodeRes>> sendVerificationCode(@HeaderMap Map<String, String> headers, @Body VerificationCodeReq verificationCodeReq);


    /**
     * 比对验证码
     *
     * @return ResultObject<VerificationCodeRes>
     */
    @POST("app/")
    Call<ResultObject<VerificationCodeRes>> compareVerificationCode(@HeaderMap Map<String, String> headers, @Body VerificationComparisonReq verificationComparisonReq);
}
