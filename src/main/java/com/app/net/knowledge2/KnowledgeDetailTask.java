/*
 * Loads one knowledge article by id. initRequest creates the KnowDetailsReq, and setKnowledgeId
 * writes the id into it. execute posts the request through KnowledgeApi.queryKnowledgeDetail, and
 * the callback returns the DocKnowRes found in obj. The callback reports the outcome as
 * REQUEST_CODE 908 or ERROR_CODE 909.
 */
package com.app.net.knowledge2;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.eye.knowledge.KnowDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocKnowRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class KnowledgeDetailTask extends ApiTask {

    public static final int REQUEST_CODE=908;
    public static final int ERROR_CODE=909;
    private KnowDetailsReq request;
    public KnowledgeDetailTask(final ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request=new KnowDetailsReq();
        setRequest(request);
    }

    /**
     * Only the id is set here; no service field is written in this class.
     */
    public void setKnowledgeId(String id){
        request.id=id;
    }

    @Override
    protected void execute(Retrofit retrofit, String tag) {
        retrofit.create(KnowledgeApi.class).queryKnowledgeDetail(getHeaders(),request).enqueue(
                new ResultCallback<ResultObject<DocKnowRes>>(this,request) {
                    @Override
                    public Object parseBody(Response<ResultObject<DocKnowRes>> response) {
                        // Reads obj straight off the body, with no intermediate variable.
                        return response.body().obj;
                    }

                    @Override
                    public int getWhat(int errorCode, String errorMsg) {
                        return super.getWhat(ERROR_CODE, errorMsg);
                    }

                    @Override
                    public int getWhat(int errorCode) {
                        // Returns 908 directly rather than through super.getWhat, unlike the
                        // two-argument overload.
                        return REQUEST_CODE;
                    }
                }
        );
    }
}
