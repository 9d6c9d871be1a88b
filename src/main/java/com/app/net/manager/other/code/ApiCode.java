/*
 * Retrofit declarations for the verification-code calls: a code for adding a visit card, an image
 * code, checking an entered code, and a code for changing a card's phone number. Every call posts
 * to the same relative path app/ with caller-supplied headers, so they differ only in request body
 * type and response type.
 */
package com.app.net.manager.other.code;

import com.app.net.req.other.code.AddPatCardsGetCodeReq;
import com.app.net.req.other.code.CheckCodeReq;
import com.app.net.req.other.code.CodeModifyCardPhoneReq;
import com.app.net.req.other.code.CodeRegisterReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.other.code.CodeRegisterResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 验证码相关接口
 */
public interface ApiCode {
    @POST("app/")
    Call<ResultObject<CodeRegisterResult>> addCode(@HeaderMap Map<String, String> headerMap, @Body AddPatCardsGetCodeReq param);

    @POST("app/")
    Call<ResultObject<CodeRegisterResult>> imageCode(@HeaderMap Map<String, String> headerMap, @Body CodeRegisterReq param);

    /**
     * Returns a bare BaseResult because this call yields no typed payload object.
     */
    @POST("app/")
    Call<BaseResult> checkCode(@HeaderMap Map<String, String> headerMap, @Body CheckCodeReq param);

    /**
     * 变更就诊卡手机号获取验证码
     */
    @POST("app/")
    Call<ResultObject<CodeRegisterResult>> modifyPhone(@HeaderMap Map<String, String> headerMap, @Body CodeModifyCardPhoneReq param);
}
