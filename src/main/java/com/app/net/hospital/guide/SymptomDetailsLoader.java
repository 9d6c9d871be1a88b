/*
 * Fetches details for a symptom within a body part. initRequest creates and registers the
 * SymptommapDetailsReq, and setSymptomParams fills in the symptom and part ids. execute posts the
 * request through GuideApi.fetchSymptomDetails, and the callback returns the response list. The
 * one- and two-argument getWhat overrides report under the fixed codes CODE_SYMPTOM_DETAIL and
 * CODE_SYMPTOM_DETAIL_ALT, whatever code they receive.
 */
package com.app.net.hospital.guide;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.guide.SymptommapDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.guide.SymptomDetailsRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SymptomDetailsLoader extends ApiTask {
    public final static int CODE_SYMPTOM_DETAIL = 900;
    public final static int CODE_SYMPTOM_DETAIL_ALT = 901;

    private SymptommapDetailsReq request;

    public SymptomDetailsLoader(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new SymptommapDetailsReq();
        setRequest(request);
    }

    /**
     * hosId is always reset to null here, overwriting any value set earlier. Call after
     * initRequest, since the request is made there.
     */
    public void setSymptomParams(String symId, String partId) {
        this.request.symId = symId;
        this.request.partId = partId;
        this.request.hosId = null;
    }

    @Override
    protected void execute(Retrofit retrofit, String api) {
        retrofit.create(GuideApi.class)
                .fetchSymptomDetails(getHeaders(), request)
                .enqueue(new ResultCallback<ResultObject<SymptomDetailsRes>>(this, request) {
                    @Override
                    public Object parseBody(Response<ResultObject<SymptomDetailsRes>> response) {
                        // Only the list field goes back to the callback; no other field of the
                        // result object is read.
                        return response.body().list;
                    }

                    @Override
                    public int getWhat(int code) {
                        // Returns the parent's mapping of 900, regardless of the argument.
                        return super.getWhat(CODE_SYMPTOM_DETAIL);
                    }

                    @Override
                    public int getWhat(int code, String cause) {
                        // Substitutes 901 but passes the cause through unchanged.
                        return super.getWhat(CODE_SYMPTOM_DETAIL_ALT, cause);
                    }
                });
    }
}
