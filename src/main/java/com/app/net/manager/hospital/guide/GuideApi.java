/*
 * Declares the guide lookups the app sends to the server as Retrofit calls: symptoms, departments,
 * body parts and complications. Every method posts to the same relative path with a
 * caller-supplied header map and a request object as the body. The path alone therefore does not
 * distinguish the lookups; the headers and body carry that difference.
 */
package com.app.net.manager.hospital.guide;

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

/**
 * Retrofit builds the implementation at run time through retrofit.create. Each method returns a
 * Call that does nothing until it is executed or enqueued, and each result arrives wrapped in
 * ResultObject.
 */
public interface GuideApi {

    /**
     * 查询症状
     */
    @POST("app/")
    Call<ResultObject<SymptomRes>> symptom(@HeaderMap Map<String, String> headers,
                                           @Body SymptomReq req);


    /**
     * 查询科室
     */
    @POST("app/")
    Call<ResultObject<SymptomDeptRes>> dept(@HeaderMap Map<String, String> headers,
                                           @Body DeptsReq req);

    /**
     * 查询部位
     */
    @POST("app/")
    Call<ResultObject<PartsRes>> part(@HeaderMap Map<String, String> headers,
                                         @Body PartReq req);

    /**
     * 查询并发症
     */
    @POST("app/")
    Call<ResultObject<SymptomDetailsRes>> complication(@HeaderMap Map<String, String> headers,
                                      @Body SymptommapDetailsReq req);


}
