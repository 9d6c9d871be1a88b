/*
 * Retrofit service for the inpatient calls. Each method POSTs its request object as the body, with
 * headers supplied by the caller, to the same relative path "app/". The calls therefore differ
 * only in request body type and expected result type.
 */
package com.app.net.hospitalized;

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

public interface HospitalizedApi {
    //住院信息查询
    @POST("app/")
    Call<ResultObject<Hzzyxx>> queryInfo(@HeaderMap Map<String, String> header, @Body HospitalizedReq body);

    /**
     * Returns payment records wrapped in ResultObject; HospitalizedPayRecordTask reads only the
     * obj field.
     */
    @POST("app/")
    Call<ResultObject<HospitalizedPayRecordRes>> queryPayRecord(@HeaderMap Map<String, String> header, @Body HospitalizedpPayRecordReq body);

    //住院缴款
    @POST("app/")
    Call<PayEaxmineRes> pay(@HeaderMap Map<String, String> header, @Body HospitalizedpPayReq body);

    /**
     * Unlike pay, which yields PayEaxmineRes directly, the price result comes wrapped in
     * ResultObject; its request carries a cost date that HospitalizedPriceTask defaults to today.
     */
    @POST("app/")
    Call<ResultObject<HospitalizedPriceRes>> queryPrice(@HeaderMap Map<String, String> header, @Body HospitalizedpRriceReq body);
}
