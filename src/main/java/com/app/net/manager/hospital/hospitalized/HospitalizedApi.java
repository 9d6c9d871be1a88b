/*
 * Declares the inpatient calls: admission information, daily cost, payment history and making a
 * payment. All of them post to the same relative path with headers and a request body, so the path
 * does not tell the calls apart. Three of the results come wrapped in ResultObject, while the
 * payment call returns PayEaxmineRes directly without that wrapper.
 */
package com.app.net.manager.hospital.hospitalized;

import com.app.net.req.hospital.hospitalized.HospitalizedReq;
import com.app.net.req.hospital.hospitalized.HospitalizedpPayRecordReq;
import com.app.net.req.hospital.hospitalized.HospitalizedpPayReq;
import com.app.net.req.hospital.hospitalized.HospitalizedpRriceReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.hospitalized.HospitalizedPayRecordRes;
import com.app.net.res.hospital.hospitalized.HospitalizedPriceRes;
import com.app.net.res.hospital.hospitalized.Hzzyxx;
import com.app.net.res.pay.PayEaxmineRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * Retrofit implements this interface at run time through retrofit.create. Each manager in this
 * package creates it inside its request method and calls one method on it.
 */
public interface HospitalizedApi {
    /**
     * 获取住院信息
     */
    @POST("app/")
    Call<ResultObject<Hzzyxx>> hospitalized(@HeaderMap Map<String, String> headers,
                            @Body HospitalizedReq req);
    /**
     * 住院费用查询
     */
    @POST("app/")
    Call<ResultObject<HospitalizedPriceRes>> hospitalizedPrice(@HeaderMap Map<String, String> headers,
                                            @Body HospitalizedpRriceReq req);
    /**
     * 住院缴费记录查询
     */
    @POST("app/")
    Call<ResultObject<HospitalizedPayRecordRes>> hospitalizedPayRecord(@HeaderMap Map<String, String> headers,
                                              @Body HospitalizedpPayRecordReq req);

    /**
     * 住院缴费
     */
    @POST("app/")
    Call<PayEaxmineRes> hospitalizedPay(@HeaderMap Map<String, String> headers,
                                              @Body HospitalizedpPayReq req);
}
