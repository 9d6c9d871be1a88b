/*
 * Declares the Retrofit endpoints for knowledge articles. Both methods post their request body and
 * headers to "app/", and the server picks the operation from the request's fields.
 */
package com.app.net.knowledge2;

import com.app.net.req.eye.knowledge.KnowDetailsReq;
import com.app.net.req.eye.knowledge.KnowledgeMarkReq;
import com.app.net.res.BaseResult;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface KnowledgeApi {
    @POST("app/")
    Call<ResultObject<DocKnowRes>> queryKnowledgeDetail(
            @HeaderMap Map<String, String> headers,
            @Body KnowDetailsReq request
    );

    /**
     * KnowledgeMarkTask uses this one endpoint for likes and read counts on both articles and
     * audio.
     */
    @POST("app/")
    Call<BaseResult> markKnowledge(
            @HeaderMap Map<String, String> headers,
            @Body KnowledgeMarkReq request
    );
}
