package com.app.net.manager.eye.ill;

import com.app.net.req.eye.ill.IllAppointDateReq;
import com.app.net.req.eye.ill.IllEyeFundusCancelReq;
import com.app.net.req.eye.ill.IllEyeFundusReq;
import com.app.net.req.eye.ill.IllEyeTraumaDetailsReq;
import com.app.net.req.eye.ill.IllEyeTraumaReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.ill.IllAppointDateRes;
import com.app.net.res.eye.ill.IllEyeFundusDetailsRes;
import com.app.net.res.eye.ill.IllEyeTraumaDetailsRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * 眼病预约Api
 */
public interface ApiIll {

    /**
     * 预约日期
     */
    @POST("app/")
    Call<ResultObject<IllAppointDateRes>> illAppointDate(@HeaderMap Map<String, String> map, @Body IllAppointDateReq req);

    /**
     * 眼底预约提交
     */
    @POST("app/")
    Call<ResultObject<IllEyeFundusDetailsRes>> illEyePublish(@HeaderMap Map<String, String> map, @Body IllEyeFundusReq req);

    /**
     * 眼外伤详情
     */
    @POST("app/")
    Call<ResultObject<IllEyeTraumaDetailsRes>> illEyeDetails(@HeaderMap Map<String, String> map, @Body IllEyeTraumaDetailsReq req);

    /**
     * 眼底详情
     */
    @POST("app/")
    Call<ResultObject<IllEyeFundusDetailsRes>> illEyeFundusDetails(@HeaderMap Map<String, String> map, @Body IllEyeTraumaDetailsReq req);

    /**
     * 眼外伤提交
     */
    @POST("app/")
    Call<ResultObject<IllEyeTraumaDetailsRes>> illEyeTraumaPublish(@HeaderMap Map<String, String> map, @Body IllEyeTraumaReq req);

    /**
     * 图片
     */
    @POST("app/")
    Call<ResultObject<String>> illEyeAb(@HeaderMap Map<String, String> map, @Body IllEyeFundusCancelReq req);

    /**
     * 放弃预约
     */
    @POST("app/")
    Call<BaseResult> illEyeCancel(@HeaderMap Map<String, String> map, @Body IllEyeFundusCancelReq req);
}
