/*
 * Fetches body parts for a given sex. initRequest creates and registers a PartReq, and setSex
 * records both the sex code and its letter form. execute posts the request through
 * GuideApi.fetchParts, and the callback returns the response list.
 */
package com.app.net.hospital.guide;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.guide.PartReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.guide.PartsRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PartLoader extends ApiTask {
    private PartReq request;

    public PartLoader(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new PartReq();
        setRequest(request);
    }

    // "1" maps to part sex "M", "2" to "F"
    public void setSex(String sex) {
        if ("1".equals(sex)) request.partSex = "M";
        if ("2".equals(sex)) request.partSex = "F";
        // For any value other than "1" or "2", partSex keeps its previous value, while sex is
        // stored in every case.
        request.sex = sex;
    }

    @Override
    protected void execute(Retrofit retrofit, final String api) {
        retrofit.create(GuideApi.class)
                .fetchParts(getHeaders(), request)
                .enqueue(new ResultCallback<ResultObject<PartsRes>>(this, request, request.sex) {
                    @Override
                    public Object parseBody(Response<ResultObject<PartsRes>> response) {
                        return response.body().list;
                    }
                });
    }
}
