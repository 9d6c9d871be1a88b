/*
 * Retrofit interface for the guide endpoints covering body parts, symptoms, departments and
 * symptom details. Each of the four methods POSTs to the relative path "app/" with a header map
 * and its own request body, and returns a Call of ResultObject wrapping the matching result type.
 * The loaders in this package build and enqueue these calls.
 */
package com.app.net.hospital.guide;

import com.app.net.req.hospital.guide.DeptsReq;
import com.app.net.req.hospital.guide.PartReq;
import com.app.net.req.hospital.guide.SymptomReq;
import com.app.net.req.hospital.guide.SymptommapDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.guide.PartsRes;
import com.app.net.res.hospital.guide.SymptomDeptRes;
import com.app.net.res.hospital.guide.SymptomDetailsRes;
import com.app.net.res.hospital.guide.SymptomRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface GuideApi {
    @POST("app/")
    Call<ResultObject<PartsRes>> fetchParts(@HeaderMap Map<String, String> token,
                                            @Body PartReq request);

    @POST("app/")
    Call<ResultObject<SymptomRes>> fetchSymptoms(@HeaderMap Map<String, String> token,
                                                 @Body SymptomReq request);

    @POST("app/")
    Call<ResultObject<SymptomDeptRes>> fetchDepts(@HeaderMap Map<String, String> token,
                                                  @Body DeptsReq request);

    @POST("app/")
    Call<ResultObject<SymptomDetailsRes>> fetchSymptomDetails(@HeaderMap Map<String, String> token,
                                                              @Body SymptommapDetailsReq request);
}
