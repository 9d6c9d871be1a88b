/*
 * Retrofit declaration for the report call: one POST to "app/" with the caller's headers and a
 * ReportReq as the body, returning a ResultObject of ReportRes.
 */
package com.app.net.report;

import com.app.net.req.hospital.report.ReportReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.report.ReportRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ReportApi {

    @POST("app/")
    Call<ResultObject<ReportRes>> postReport(@HeaderMap Map<String, String> map,
                                             @Body ReportReq req);
}
