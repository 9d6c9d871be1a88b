/*
 * Retrofit declarations for the registration flow. Every method POSTs to the same relative path
 * "app/" with caller-supplied headers and the request object as the JSON body, so the body's
 * fields, such as its service name, tell the operations apart. Each query class in this package
 * creates this interface from the Retrofit instance it receives and enqueues exactly one of these
 * calls.
 */
package com.app.net.hospital.registered;

import com.app.net.req.BaseReq;
import com.app.net.req.hospital.registered.DeptDocReq;
import com.app.net.req.hospital.registered.DeptWorkReq;
import com.app.net.req.hospital.registered.DocWorkReq;
import com.app.net.req.hospital.registered.HospitalDeptReq;
import com.app.net.req.hospital.registered.HospitalDeptsMinorReq;
import com.app.net.req.hospital.registered.HospitalOrderDeptsReq;
import com.app.net.req.hospital.registered.HospitalRegistrationReq;
import com.app.net.req.hospital.registered.HospitalReq;
import com.app.net.req.hospital.registered.NumberReq;
import com.app.net.req.hospital.registered.OrderReq;
import com.app.net.req.pat.order.NumberOrderReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.BookOrderVo;
import com.app.net.res.hospital.registered.DeptRes;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.app.net.res.hospital.registered.WsResNum;
import com.app.net.res.hospital.registered.YyghYyxx;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.app.net.res.pay.PayEaxmineRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface RegisteredApi {

    /**
     * Takes a plain BaseReq, so only the body's service field picks the operation.
     * ConsultPriceQuery uses it for the price query and reads a String array back.
     */
    @POST("app/")
    Call<ResultObject<String[]>> queryServices(@HeaderMap Map<String, String> headerMap, @Body BaseReq req);

    @POST("app/")
    Call<ResultObject<YyghYyysVo>> queryDoctors(@HeaderMap Map<String, String> headerMap, @Body DeptDocReq req);

    /**
     * Shares YyghYyysVo with queryDoctors and queryDocWork. The caller decides whether to read obj
     * or list from the envelope.
     */
    @POST("app/")
    Call<ResultObject<YyghYyysVo>> queryDeptWork(@HeaderMap Map<String, String> headerMap, @Body DeptWorkReq req);

    @POST("app/")
    Call<ResultObject<YyghYyysVo>> queryDocWork(@HeaderMap Map<String, String> headerMap, @Body DocWorkReq req);

    @POST("app/")
    Call<ResultObject<DeptRes>> queryStdDepts(@HeaderMap Map<String, String> headerMap, @Body HospitalDeptReq req);

    @POST("app/")
    Call<ResultObject<DeptsMinorRes>> queryMinorDepts(@HeaderMap Map<String, String> headerMap, @Body HospitalDeptsMinorReq req);

    @POST("app/")
    Call<ResultObject<DeptRes>> queryOrderDepts(@HeaderMap Map<String, String> headerMap, @Body HospitalOrderDeptsReq req);

    /**
     * This is the one call here whose reply is not a ResultObject envelope, so the caller receives
     * PayEaxmineRes directly.
     */
    @POST("app/")
    Call<PayEaxmineRes> queryRegistration(@HeaderMap Map<String, String> headerMap, @Body HospitalRegistrationReq req);

    @POST("app/")
    Call<ResultObject<YyghYyxx>> queryHospitals(@HeaderMap Map<String, String> headerMap, @Body HospitalReq req);

    @POST("app/")
    Call<ResultObject<WsResNum>> queryNumbers(@HeaderMap Map<String, String> headerMap, @Body NumberReq req);

    /**
     * OrderReq's service field selects between the prepayment and register operations, and both go
     * through this one method.
     */
    @POST("app/")
    Call<ResultObject<BookOrderVo>> submitOrder(@HeaderMap Map<String, String> headerMap, @Body OrderReq req);

    @POST("app/")
    Call<ResultObject<BookOrderVo>> submitNumberOrder(@HeaderMap Map<String, String> headerMap, @Body NumberOrderReq req);

}
