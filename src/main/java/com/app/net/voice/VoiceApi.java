/*
 * Declares the Retrofit calls used by the voice and knowledge tasks. Each one POSTs a VoiceReq
 * body with caller headers to the same "app/" path, so the service field set by the calling task
 * selects the operation, and the calls differ only in response type.
 */
package com.app.net.voice;

import com.app.net.req.docknow.VoiceReq;
import com.app.net.res.ResultObject;
import com.app.net.res.docknow.DocknowRootVoiceRes;
import com.app.net.res.docknow.DocknowVoiceDetailRes;
import com.app.net.res.docknow.DocknowVoiceRes;
import com.app.net.res.eye.doc.DocKnowRes;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface VoiceApi {

    @POST("app/")
    Call<ResultObject<DocknowRootVoiceRes>> getAlbumList(@HeaderMap Map<String, String> headerMap, @Body VoiceReq request);

    @POST("app/")
    Call<ResultObject<DocknowVoiceDetailRes>> getAlbumInfo(@HeaderMap Map<String, String> headerMap, @Body VoiceReq request);

    /**
     * payVoice and postVoice return ResultObject<Object>, so callers must cast obj themselves.
     */
    @POST("app/")
    Call<ResultObject<Object>> payVoice(@HeaderMap Map<String, String> headerMap, @Body VoiceReq request);

    @POST("app/")
    Call<ResultObject<Object>> postVoice(@HeaderMap Map<String, String> headerMap, @Body VoiceReq request);

    /**
     * Paid knowledge posts come back as DocKnowRes, not as a voice type.
     */
    @POST("app/")
    Call<ResultObject<DocKnowRes>> getKnowledgeHasPaidPage(@HeaderMap Map<String, String> headerMap, @Body VoiceReq request);

    @POST("app/")
    Call<ResultObject<DocknowVoiceRes>> getAlbumHasPaidPage(@HeaderMap Map<String, String> headerMap, @Body VoiceReq request);
}
