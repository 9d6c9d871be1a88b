/*
 * Declares seven patient-card calls for Retrofit. Each is a POST to the same relative path "app/"
 * with a caller-supplied header map and a typed request body. Since the path never differs, only
 * the body object tells the calls apart; CardModifyRequest, for instance, writes a service name
 * into its body. The two bind calls return UserCommonPatRecord, the check call returns a String,
 * and the other four return IllPatRes. Each is called by a request class in this package.
 */
package com.app.net.pat.cards;

import com.app.net.req.pat.cards.AddPatCardsReq;
import com.app.net.req.pat.cards.BindNewReq;
import com.app.net.req.pat.cards.CardCommpatCheckReq;
import com.app.net.req.pat.cards.CardModifyReq;
import com.app.net.req.pat.cards.CompatBindReq;
import com.app.net.req.pat.cards.DeletePatCardReq;
import com.app.net.req.pat.cards.IllPatReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.UserCommonPatRecord;
import com.app.net.res.pat.cards.IllPatRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PatCardApi {

    /** 用户绑定关联患者 */
    @POST("app/")
    Call<ResultObject<UserCommonPatRecord>> bindCompatCard(@HeaderMap Map<String, String> headerMap, @Body CompatBindReq request);

    /** 解绑关联患者 */
    @POST("app/")
    Call<ResultObject<IllPatRes>> deletePatCard(@HeaderMap Map<String, String> headerMap, @Body DeletePatCardReq request);

    /** 新增患者卡信息 */
    @POST("app/")
    Call<ResultObject<IllPatRes>> addPatCards(@HeaderMap Map<String, String> headerMap, @Body AddPatCardsReq request);

    /** 查询关联患者卡列表 */
    @POST("app/")
    Call<ResultObject<IllPatRes>> queryIllPat(@HeaderMap Map<String, String> headerMap, @Body IllPatReq request);

    /** 绑定新关联患者 */
    @POST("app/")
    Call<ResultObject<UserCommonPatRecord>> bindNewCard(@HeaderMap Map<String, String> headerMap, @Body BindNewReq request);

    /** 检测患者卡绑定状态 */
    @POST("app/")
    Call<ResultObject<String>> checkCardCommpat(@HeaderMap Map<String, String> headerMap, @Body CardCommpatCheckReq request);

    /** 修改患者卡信息 */
    @POST("app/")
    Call<ResultObject<IllPatRes>> modifyCard(@HeaderMap Map<String, String> headerMap, @Body CardModifyReq request);

}
