/*
 * Declares the Retrofit endpoints for the project payment flow: paying, listing unpaid and
 * completed items, pre-settlement and item details. Each method takes the header map from the
 * calling manager and serialises a request object as the POST body. The managers in this package
 * create the service with Retrofit.create and enqueue the returned Call. Most replies are wrapped
 * in ResultObject, and the managers unwrap its obj or list field, while projectPay returns
 * PayEaxmineRes directly.
 */
package com.app.net.manager.hospital.pay;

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

/**
 * Every method posts to the same relative path, so the path alone does not tell the calls apart;
 * the body type sent with each one does.
 */
public interface ProjectPayApi {
    //项目支付
    @POST("app/")
    Call<PayEaxmineRes> projectPay(@HeaderMap Map<String, String> headers, @Body ProjectPayReq projectpay);

    //项目未支付详情
    @POST("app/")
    Call<ResultObject<ProjectPayRes>> projectPayUnpaid(@HeaderMap Map<String, String> headers, @Body ProjectPayUnpaidReq projectpayunpaid);

    //项目预处理
    @POST("app/")
    Call<ResultObject<ClinicPayPreSettlement>> projectPayAccount(@HeaderMap Map<String, String> headers, @Body ProjectPayAccountReq projectpayaccount);

    //支付完成项目详情
    @POST("app/")
    Call<ResultObject<ProjectPayRes>> projectPayCompleteDetails(@HeaderMap Map<String, String> headers, @Body ProjectPayCompleteDetailsReq projectpaycompletedetails);

    //支付完成项目
    @POST("app/")
    Call<ResultObject<ConfirmPayInfo>> projectPayComplete(@HeaderMap Map<String, String> headers, @Body ProjectPayCompleteReq projectpaycomplete);

    //临床项目明细
    @POST("app/")
    Call<ResultObject<PayInfo>> projectPayDetails(@HeaderMap Map<String, String> headers, @Body ProjectPayDetailsReq projectpaydetails);
}
