/*
 * Sends an unbind request for one related patient through PatCardApi.deletePatCard and returns the
 * response's obj. It defines no success or fail codes of its own, so the base callback's codes
 * apply.
 */
package com.app.net.pat.cards;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.pat.cards.DeletePatCardReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.cards.IllPatRes;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 
 * 解除关联患者
 *
 */
public class DeletePatCardRequest extends ApiTask {

    private DeletePatCardReq deleteRequest;
    public DeletePatCardRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        // The request is created only once, so a later initRequest keeps the same object and any
        // commpatId already set on it.
        if (deleteRequest == null) {
            deleteRequest = new DeletePatCardReq();
        }
        setRequest(deleteRequest);
    }

    public void setCommpatId(String id){
        // Needs initRequest to have run first, since deleteRequest is null before then.
        deleteRequest.commpatId = id;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(PatCardApi.class).deletePatCard(getHeaders(),deleteRequest)
                .enqueue(new ResultCallback<ResultObject<IllPatRes>>(this,deleteRequest) {
                    @Override
                    public Object parseBody(Response<ResultObject<IllPatRes>> response) {
                        return response.body().obj;
                    }
                });
    }
}
