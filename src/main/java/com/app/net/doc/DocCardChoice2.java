/*
 * Posts a DocCardReq carrying a doctor id, a service string and a hospital id to fetchCardChoice,
 * and returns the DocCardChoice from the response's obj field.
 */
package com.app.net.doc;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.DocCardReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocCardChoice;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocCardChoice2 extends ApiTask {

    public DocCardChoice2(ClientContext context) {
        super(context);
    }

    private DocCardReq req;

    @Override
    protected void initRequest() {
        req = new DocCardReq();
        setRequest(req);
    }


    /**
     * Sets both the doctor id and the service string. Without this call the service field keeps
     * whatever DocCardReq starts with; calling it again overwrites both fields.
     */
    public void chooseDoc(String docId) {
        req.docId = docId;
        req.service = "smarthos.user.doc.choice";
    }

    public void setHospitalId(String hosId) {
        req.setHosId(hosId);
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        // No getWhat override, so the base class error codes apply.
        retrofit.create(DocApi.class).fetchCardChoice(getHeaders(), req).enqueue(new ResultCallback<ResultObject<DocCardChoice>>(this, req) {
            @Override
            public Object parseBody(Response<ResultObject<DocCardChoice>> response) {
                return response.body().obj;
            }
        });
    }
}
