/*
 * Declares the Retrofit endpoints behind the appointment tasks. Every method posts to the same
 * relative path "app/", with caller-supplied headers and the request object as the body. The
 * operation is therefore chosen by the service string each task writes into its request, not by
 * the URL. Each method returns an unstarted Call, which the tasks enqueue.
 */
package com.app.net.appointment;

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

public interface AppointmentApi {
    /**
     * CancelAppointTask uses this for both fundus and trauma cancellation; the request's service
     * field tells the two apart.
     */
    @POST("app/")
    Call<BaseResult> cancelFundusAppoint(
            @HeaderMap Map<String, String> headers,
            @Body IllEyeFundusCancelReq request
    );

    /**
     * Takes IllEyeTraumaDetailsReq as its body but returns fundus details; TraumaDetailFetchTask
     * is the caller.
     */
    @POST("app/")
    Call<ResultObject<IllEyeFundusDetailsRes>> queryFundusDetails(
            @HeaderMap Map<String, String> headers,
            @Body IllEyeTraumaDetailsReq request
    );

    @POST("app/")
    Call<ResultObject<IllEyeFundusDetailsRes>> submitFundusAppoint(
            @HeaderMap Map<String, String> headers,
            @Body IllEyeFundusReq request
    );


    @POST("app/")
    Call<ResultObject<IllEyeTraumaDetailsRes>> queryTraumaDetails(
            @HeaderMap Map<String, String> headers,
            @Body IllEyeTraumaDetailsReq request
    );

    @POST("app/")
    Call<ResultObject<IllEyeTraumaDetailsRes>> submitTraumaAppoint(
            @HeaderMap Map<String, String> headers,
            @Body IllEyeTraumaReq request
    );

    /**
     * Reuses the cancel request type as its body; FundusImageTask calls it for both fundus and
     * trauma images and reads a string from obj.
     */
    @POST("app/")
    Call<ResultObject<String>> queryFundusImage(
            @HeaderMap Map<String, String> headers,
            @Body IllEyeFundusCancelReq request
    );

    @POST("app/")
    Call<ResultObject<IllAppointDateRes>> queryAppointDate(
            @HeaderMap Map<String, String> headers,
            @Body IllAppointDateReq request
    );



}
