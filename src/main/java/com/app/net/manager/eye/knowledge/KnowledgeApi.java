/*
 * Retrofit declarations for the eye-health knowledge calls: recording a read, marking a like and
 * fetching details. All three post to the same relative path "app/", so only the request body type
 * and the headers from the map set them apart. The managers in this package create the proxy and
 * enqueue the calls.
 */
package com.app.net.manager.eye.knowledge;

import com.app.net.req.eye.knowledge.KnowDetailsReq;
import com.app.net.req.eye.knowledge.KnowReadNumReq;
import com.app.net.req.eye.knowledge.KnowledgeMarkReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowRes;
import com.app.net.res.eye.knowledge.SnsKnowledge;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface KnowledgeApi {

    @POST("app/")
    Call<ResultObject<SnsKnowledge>> knowledgeRead(@HeaderMap Map<String, String> heads, @Body KnowReadNumReq req);

    @POST("app/")
    Call<ResultObject<Integer>> knowledgeLike(@HeaderMap Map<String, String> heads, @Body KnowledgeMarkReq req);

    @POST("app/")
    Call<ResultObject<DocKnowRes>> knowledgeDetails(@HeaderMap Map<String, String> heads, @Body KnowDetailsReq req);
}
