package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.registered.DocWorkReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DocWorkQuery extends ApiTask {

    private DocWorkReq request;

    public DocWorkQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new DocWorkReq();
        setRequest(request);
    }

    /**
     * Writes into the request made in initRequest().
     */
    public void setDocAndHos(String docId, String hosId){
        // If request is still null, a new DocWorkReq is made so both fields can be set; setRequest is
        // only called in initRequest().
        if (request==null){
            request = new DocWorkReq();
        }
        request.docId=docId;
        request.hosId=hosId;
    }

    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<YyghYyysVo>> docCall = retrofit.create(RegisteredApi.class).queryDocWork(getHeaders(), request);
        docCall.enqueue(new ResultCallback<ResultObject<YyghYyysVo>>(this, request) {

            @Override
            public Object parseBody(Response<ResultObject<YyghYyysVo>> response) {
                // Returns the single obj, not the list.
                return response.body().obj;
            }
        });
    }

}
