/*
 * Fetches the detail rows of one check report. initRequest creates and registers a CheckDetailReq,
 * and setParams fills in the assay number and hospital id. execute posts the request through
 * CheckApi.fetchCheckDetail, and the callback returns the response's list field.
 */
package com.app.net.hospital.check;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.check.CheckDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.check.CheckDetailResult;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CheckDetailLoader extends ApiTask {
    /**
     * Public, so callers can also set fields on it directly, but it stays null until initRequest
     * runs.
     */
    public CheckDetailReq request;

    public CheckDetailLoader(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new CheckDetailReq();
        setRequest(request);
    }

    /**
     * hosid is copied into both hosid and orgid. The request exists only after initRequest, so
     * call this afterwards.
     */
    public void setParams(String assayno, String hosid) {
        this.request.assayno = assayno;
        this.request.hosid = hosid;
        this.request.orgid = hosid;
    }

    @Override
    protected void execute(Retrofit retrofit, final String api) {
        retrofit.create(CheckApi.class)
                .fetchCheckDetail(getHeaders(), request)
                .enqueue(new ResultCallback<ResultObject<CheckDetailResult>>(this, request) {
                    @Override
                    public Object parseBody(Response<ResultObject<CheckDetailResult>> response) {
                        return response.body().list;
                    }

                });
    }
}
