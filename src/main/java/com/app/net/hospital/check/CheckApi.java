/*
 * Retrofit interface for the check and test report endpoints. All three methods POST to the
 * relative path "app/" with a header map and a typed request body. Each returns a Call of
 * ResultObject wrapping its own result type, and the loaders in this package build the bodies and
 * enqueue the calls.
 */
package com.app.net.hospital.check;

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
    Call<ResultObject<CheckReportResult>> fetchCheckReport(@HeaderMap Map<String, String> token,
                                           @Body CheckReportReq request);

    @POST("app/")
    Call<ResultObject<TestReportResult>> fetchTestReport(@HeaderMap Map<String, String> token,
                                                           @Body TestReportReq request);

    @POST("app/")
    Call<ResultObject<CheckDetailResult>> fetchCheckDetail(@HeaderMap Map<String, String> token,
                                          @Body CheckDetailReq request);
}
