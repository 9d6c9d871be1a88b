/*
 * Retrofit declarations for hospital report queries: a check report list, the detail of one report
 * and a test report list. Each posts its own request type to "app/" with headers from the map.
 * Each response is wrapped in a ResultObject, and the managers in this package return its list.
 */
package com.app.net.manager.hospital.check;

import com.app.net.req.hospital.check.CheckDetailReq;
import com.app.net.req.hospital.check.CheckReportReq;
import com.app.net.req.hospital.check.TestReportReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.check.CheckDetailResult;
import com.app.net.res.hospital.check.CheckReportResult;
import com.app.net.res.hospital.check.TestReportResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface CheckApi {

    @POST("app/")
    Call<ResultObject<CheckReportResult>> checkReport(@HeaderMap Map<String, String> heads, @Body CheckReportReq req);

    @POST("app/")
    Call<ResultObject<CheckDetailResult>> checkDetial(@HeaderMap Map<String, String> heads, @Body CheckDetailReq req);

    @POST("app/")
    Call<ResultObject<TestReportResult>> testReport(@HeaderMap Map<String, String> heads, @Body TestReportReq req);
}
