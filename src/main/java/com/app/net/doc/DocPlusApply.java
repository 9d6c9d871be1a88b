/*
 * Sends a DocPlusApplyReq through applyPlus after setApplyInfo and setAttaList fill it. It returns
 * the DocPlusRes from the response's obj field, with success and failure reported as 900 and 901
 * through the base getWhat.
 */
package com.app.net.doc;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.doc.DocPlusApplyReq;
import com.app.net.res.ResultObject;
import com.app.net.res.eye.doc.DocPlusRes;
import com.core.net.client.ClientContext;

import java.util.List;

import retrofit2.Response;
import retrofit2.Retrofit;

public class DocPlusApply extends ApiTask {

    public DocPlusApply(ClientContext context) {
        super(context);
    }
    private DocPlusApplyReq req;
    public final static int REQUEST_CODE = 900;
    public final static int ERROR_CODE = 901;
    @Override
    protected void initRequest() {
        req = new DocPlusApplyReq();
        setRequest(req);
    }
    public void setAttaList(List<String> keysList) {
        // An empty list is stored as null, so an empty attachment list and a missing one are sent
        // the same way; a null argument stays null.
        if (keysList!=null&&keysList.size()==0)
            keysList = null;
        req.attaList = keysList;
    }

    /**
     * The parameter order (docId, patId, compatId, description) differs from the assignment order
     * below, and since all four are String the compiler cannot catch swapped arguments.
     */
    public void setApplyInfo(String docId,String patId,String compatId,String description) {
        req.compatId = compatId;
        req.docId = docId;
        req.description = description;
        req.patId = patId;
    }
    @Override
    protected void execute(Retrofit retrofit, String url) {
        retrofit.create(DocApi.class).applyPlus(getHeaders(), req).enqueue(new ResultCallback<ResultObject<DocPlusRes>>(this,req) {
            @Override
            public Object parseBody(Response<ResultObject<DocPlusRes>> response) {
                return response.body().obj;
            }

            @Override
            public int getWhat(int code) {
                return super.getWhat(REQUEST_CODE);
            }

            @Override
            public int getWhat(int code, String msg) {
                return super.getWhat(ERROR_CODE,msg);
            }
        });
    }
}
