/*
 * Retrofit declarations for the consultation calls. Every method posts its request object as the
 * body to the shared "app/" path with a caller-built header map. Calls that share a request type,
 * such as consultReply and consultReplyHistory, are told apart by the body's contents, including
 * the service field their managers set. Responses come wrapped in ResultObject, from which the
 * managers read either obj, or list together with page.
 */
package com.app.net.manager.consult;

import com.app.net.req.consult.CancelconsultReq;
import com.app.net.req.consult.ConsultAllListReq;
import com.app.net.req.consult.ConsultBusinessReq;
import com.app.net.req.consult.ConsultDetailsReq;
import com.app.net.req.consult.ConsultIssueReq;
import com.app.net.req.consult.ConsultNohandleCountReq;
import com.app.net.req.consult.ConsultReplyReq;
import com.app.net.req.consult.GetConsultListReq;
import com.app.net.req.consult.GetIllnessReq;
import com.app.net.res.ResultObject;
import com.app.net.res.consult.ConsultInfo;
import com.app.net.res.consult.ConsultInfoDTO;
import com.app.net.res.consult.ConsultMessage;
import com.app.net.res.consult.ConsultNoHandleCount;
import com.app.net.res.consult.ConsultReplyRes;
import com.app.net.res.consult.DeptsConsultRes;
import com.app.net.res.consult.IllnessName;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface ConsultApi
{
    @POST("app/")
    Call<ResultObject<IllnessName>> illnessList(@HeaderMap Map<String, String> headers, @Body GetIllnessReq req);

    @POST("app/")
    Call<ResultObject<ConsultInfoDTO>> getConsyltList(@HeaderMap Map<String, String> headers,
                                                     @Body GetConsultListReq req);

    @POST("app/")
    Call<ResultObject<ConsultInfoDTO>> getConsultDetails(@HeaderMap Map<String, String> headers,
                                                         @Body ConsultDetailsReq req);

    /**
     * Serves both platform and one-to-one issuing; AddDeptsConsultManager chooses between them
     * through the service string in ConsultIssueReq.
     */
    @POST("app/")
    Call<ResultObject<DeptsConsultRes>> addDeptsConsult(@HeaderMap Map<String, String> headers,
                                                              @Body ConsultIssueReq req);

    /**
     * Carries both the complete actions and the praise action; ConsultBusinessManager selects one
     * by the service string it sets.
     */
    @POST("app/")
    Call<ResultObject<ConsultInfo>> consultBusiness(@HeaderMap Map<String, String> headers,
                                                              @Body ConsultBusinessReq req);

    /**
     * Shares ConsultReplyReq with consultReplyHistory; here the body holds reply content and a
     * reply service.
     */
    @POST("app/")
    Call<ResultObject<ConsultMessage>> consultReply(@HeaderMap Map<String, String> headers, @Body ConsultReplyReq req);


    /**
     * ConsultReplyHistoryManager nulls the content fields and sets a list service before using
     * this call.
     */
    @POST("app/")
    Call<ResultObject<ConsultReplyRes>> consultReplyHistory(@HeaderMap Map<String, String> headers, @Body ConsultReplyReq req);



    @POST("app/")
    Call<ResultObject<ConsultInfoDTO>> consultList(@HeaderMap Map<String, String> headers, @Body ConsultAllListReq req);


    /**
     * The result payload is a plain String inside ResultObject.
     */
    @POST("app/")
    Call<ResultObject<String>> concelConsult(@HeaderMap Map<String, String> headers, @Body CancelconsultReq req);

    @POST("app/")
    Call<ResultObject<ConsultNoHandleCount>> getCount(@HeaderMap Map<String, String> headers, @Body ConsultNohandleCountReq req);

}
