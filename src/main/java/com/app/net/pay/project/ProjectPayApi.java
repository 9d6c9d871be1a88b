/*
 * Retrofit service for clinic item payment; every method POSTs its request object with
 * caller-supplied headers to the relative path "app/". queryUnpaid and queryCompleteDetails both
 * yield ProjectPayRes, which their tasks read from the list field. pay returns PayEaxmineRes
 * unwrapped, while the other methods wrap their results in ResultObject.
 */
package com.app.net.pay.project;

import com.app.net.req.hospital.pay.ProjectPayAccountReq;
import com.app.net.req.hospital.pay.ProjectPayCompleteDetailsReq;
import com.app.net.req.hospital.pay.ProjectPayCompleteReq;
import com.app.net.req.hospital.pay.ProjectPayDetailsReq;
import com.app.net.req.hospital.pay.ProjectPayReq;
import com.app.net.req.hospital.pay.ProjectPayUnpaidReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.pay.ClinicPayPreSettlement;
import com.app.net.res.hospital.pay.PayInfo;
import com.app.net.res.hospital.pay.ProjectPayRes;
import com.app.net.res.pay.ConfirmPayInfo;
import com.app.net.res.pay.PayEaxmineRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ProjectPayApi {

    //账户预结算
    @POST("app/")
    Call<ResultObject<ClinicPayPreSettlement>> queryAccount(@HeaderMap Map<String, String> header, @Body ProjectPayAccountReq body);

    /**
     * Shares its result type with queryUnpaid; the calling task reads the list field rather than
     * obj.
     */
    @POST("app/")
    Call<ResultObject<ProjectPayRes>> queryCompleteDetails(@HeaderMap Map<String, String> header, @Body ProjectPayCompleteDetailsReq body);

    /**
     * Its task also reads list, not obj, from this wrapper.
     */
    @POST("app/")
    Call<ResultObject<ConfirmPayInfo>> complete(@HeaderMap Map<String, String> header, @Body ProjectPayCompleteReq body);

    @POST("app/")
    Call<ResultObject<PayInfo>> queryDetails(@HeaderMap Map<String, String> header, @Body ProjectPayDetailsReq body);


    /**
     * Returns PayEaxmineRes directly, the same type as HospitalizedApi.pay.
     */
    @POST("app/")
    Call<PayEaxmineRes> pay(@HeaderMap Map<String, String> header, @Body ProjectPayReq body);

    @POST("app/")
    Call<ResultObject<ProjectPayRes>> queryUnpaid(@HeaderMap Map<String, String> header, @Body ProjectPayUnpaidReq body);
}
