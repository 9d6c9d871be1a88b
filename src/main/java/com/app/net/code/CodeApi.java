/*
 * Retrofit declarations for the verification-code calls. Every method POSTs its request object as
 * the body to the same relative path "app/" and adds the caller's header map. The path and method
 * are the same for all four calls, so only the body and headers differ between them.
 */
package com.app.net.code;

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

public interface CodeApi {
    /**
     * 获取注册验证码
     *
     * @param map   header 参数键值对
     * @param req   请求实体
     */
    @POST("app/")
    Call<ResultObject<CodeRegisterResult>> postRegisterCode(@HeaderMap Map<String, String> map,
                                                            @Body CodeRegisterReq req);

    @POST("app/")
    Call<ResultObject<CodeRegisterResult>> postModifyCardPhoneCode(@HeaderMap Map<String, String> map,
                                                                   @Body CodeModifyCardPhoneReq req);
    /**
     * The only call here typed as a plain BaseResult rather than a ResultObject with a
     * CodeRegisterResult payload.
     */
    @POST("app/")
    Call<BaseResult> postCheckCode(@HeaderMap Map<String,String> map, @Body CheckCodeReq req);

    @POST("app/")
    Call<ResultObject<CodeRegisterResult>> postAddPatCardsGetCode(@HeaderMap Map<String, String> map,
                                                                  @Body AddPatCardsGetCodeReq req);
}
