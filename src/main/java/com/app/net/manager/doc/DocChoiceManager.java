/*
 * Selects a doctor for the user by sending a DocCardReq under the choice service name. setDocId
 * stores the id and sets the service. request then posts the request through ApiDoc.docCardChoice
 * and returns the body's obj as a DocCardChoice. No success or failure codes are overridden here,
 * so the listener's own what values reach the caller.
 */
package com.app.net.manager.doc;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.doc.DocCardReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocCardChoice;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 选择医生
 */

public class DocChoiceManager extends AbstractBaseManager {
    private DocCardReq req;

    public DocChoiceManager(RequestBack dataCallBack) {
        super(dataCallBack);
    }

    @Override
    protected void init() {
        req = new DocCardReq();
        setBaseReq(req);
    }

    public void setDocId(String dcoId) {
        req.docId = dcoId;
        // The service must be set here because DocCardReq is shared with DocCardManager. Calling
        // request without setDocId leaves whatever service the request already holds.
        req.service = "smarthos.user.doc.choice";
    }

    @Override
    protected void request(Retrofit retrofit, String methodName) {
        ApiDoc apiDoc = retrofit.create(ApiDoc.class);
        Call<ResultObject<DocCardChoice>> call = apiDoc.docCardChoice(getHeadMap(),
                req);
        call.enqueue(new RequestResultListener<ResultObject<DocCardChoice>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<DocCardChoice>> response) {
                ResultObject<DocCardChoice> result = response.body();
                // Only the single obj of the body is returned; the list field is not read.
                return result.obj;
            }

        });
    }
}
