/*
 * Fetches symptoms for a chosen body part. setPart copies the part's id and age from a PartsRes
 * into the SymptomReq made by initRequest and turns its sex code into a gender letter. execute
 * posts the request through GuideApi.fetchSymptoms and returns the response list.
 */
package com.app.net.hospital.guide;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.guide.SymptomReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.guide.PartsRes;
import com.app.net.res.hospital.guide.SymptomRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SymptomLoader extends ApiTask {
    private SymptomReq request;

    public SymptomLoader(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new SymptomReq();
        setRequest(request);
    }

    public void setPart(PartsRes part) {
        request.partId = part.id;
        request.age = part.age;
        // Codes "1" and "2" become "M" and "F". Any other code leaves gender as it was, and a null
        // part throws on the first line of this method.
        if ("1".equals(part.partSex)) request.gender = "M";
        if ("2".equals(part.partSex)) request.gender = "F";
    }

    @Override
    protected void execute(Retrofit retrofit, final String api) {
        retrofit.create(GuideApi.class)
                .fetchSymptoms(getHeaders(), request)
                .enqueue(new ResultCallback<ResultObject<SymptomRes>>(this, request) {
                    @Override
                    public Object parseBody(Response<ResultObject<SymptomRes>> response) {
                        return response.body().list;
                    }
                });
    }
}
