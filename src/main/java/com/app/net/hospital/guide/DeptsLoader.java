/*
 * Looks up departments at a hospital, either from a list of detail ids or from one symptom id.
 * initRequest creates and registers the DeptsReq, and setDetailIds or setSymptom fills it in.
 * execute posts the request through GuideApi.fetchDepts, and the callback returns the response
 * list.
 */
package com.app.net.hospital.guide;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.guide.DeptsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.guide.SymptomDeptRes;
import com.core.net.client.ClientContext;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DeptsLoader extends ApiTask {
    public final static int CODE_DEPTS_BY_DETAIL = 500;
    public final static int CODE_DEPTS_BY_SYMPTOM = 501;
    private DeptsReq request;

    public DeptsLoader(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new DeptsReq();
        setRequest(request);
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in the
     * request. Neither setter clears the fields the other one sets.
     */
    public void setDetailIds(List<String> detailId, String hosId) {
        this.request.detailId = detailId;
        this.request.hosId = hosId;
    }

    public void setSymptom(String symId, String hosId)  {
        this.request.symId = symId;
        this.request.hosId = hosId;
    }

    @Override
    protected void execute(Retrofit retrofit, String api) {
        retrofit.create(GuideApi.class)
                .fetchDepts(getHeaders(), request)
                .enqueue(new ResultCallback<ResultObject<SymptomDeptRes>>(this, request) {
                    @Override
                    public Object parseBody(Response<ResultObject<SymptomDeptRes>> response) {
                        return response.body().list;
                    }

                    @Override
                    public int getWhat(int code) {
                        // Incoming codes become CODE_DEPTS_BY_DETAIL here and
                        // CODE_DEPTS_BY_SYMPTOM in the two-argument form. The choice depends only
                        // on which overload the parent calls, not on which setter filled the
                        // request.
                        return super.getWhat(CODE_DEPTS_BY_DETAIL);
                    }

                    @Override
                    public int getWhat(int code, String cause) {
                        return super.getWhat(CODE_DEPTS_BY_SYMPTOM, cause);
                    }
                });
    }
}
