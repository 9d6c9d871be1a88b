/*
 * Looks up a doctor id from a QR code value. setQrcodeval fills a DocIDReq, execute posts it
 * through fetchDocId, and the callback returns the string in the response's obj field.
 */
package com.app.net.doc;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.DocIDReq;
import com.app.net.res.ResultObject;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocByQrcode extends ApiTask {
    DocIDReq req;
    public DocByQrcode(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
         req = new DocIDReq();
        setRequest(req);
    }

    /**
     * Writes into the request built by initRequest, so calling it first fails with a
     * NullPointerException; the value is read when execute sends the request.
     */
    public void setQrcodeval(String qrcodeval){
        req.qrcodeval = qrcodeval;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(DocApi.class).fetchDocId(getHeaders(),req).enqueue(new ResultCallback<ResultObject<String>>(this,req) {
            @Override
            public Object parseBody(Response<ResultObject<String>> response) {
                return response.body().obj;
            }
        });

    }
}
