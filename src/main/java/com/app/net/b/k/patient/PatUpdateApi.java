/*
 * Declares the single Retrofit call for updating patient details: a POST to "app/" with a header
 * map and a PatUpdateReq body, answered with an AccountRes wrapped in ResultObject.
 */
package com.app.net.b.k.patient;

import com.app.net.req.pat.details.PatUpdateReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.AccountRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface PatUpdateApi {

    @POST("app/")
     Call<ResultObject<AccountRes>> updatePatient(@HeaderMap Map<String, String> header, @Body PatUpdateReq requestObjBody);
}
