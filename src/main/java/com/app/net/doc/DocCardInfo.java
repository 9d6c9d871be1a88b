/*
 * Fetches one doctor's card information by doctor id through fetchDocInfo and returns the DocInfo
 * from the response's obj field, reported under this class's own result codes.
 */
package com.app.net.doc;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.DocCardReq;
import com.app.net.res.ResultObject;
import com.app.net.res.doc.DocInfo;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocCardInfo extends ApiTask {
    private DocCardReq req;

    public DocCardInfo(ClientContext context) {
        super(context);
    }

    /**
     * These stand in for the server's code when the base getWhat is called, so listeners see 605
     * for success of this task and 606 for its failure.
     */
    public final static int REQUEST_CODE = 605;
    public final static int ERROR_CODE = 606;

    @Override
    protected void initRequest() {
        req = new DocCardReq();
        setRequest(req);
    }

    public void setDocId(String docId) {
        req.docId = docId;
    }


    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(DocApi.class).fetchDocInfo(getHeaders(), req).enqueue(new ResultCallback<ResultObject<DocInfo>>(this, req) {

            @Override
            public Object parseBody(Response<ResultObject<DocInfo>> response) {
                return response.body().obj;
            }

            @Override
            public int getWhat(int code) {
                // The incoming code is ignored: every success goes through the base getWhat as if
                // the code were 605.
                return super.getWhat(REQUEST_CODE);
            }

            @Override
            public int getWhat(int code, String msg) {
                return super.getWhat(ERROR_CODE, msg);
            }
        });
    }
}
