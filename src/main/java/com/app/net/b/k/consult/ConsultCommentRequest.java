/*
 * Submits a consult comment through PatApi and reports the outcome through ResultCallback, using
 * this class's own codes. A caller lets initRequest build the request, fills it with
 * setConsultInfo, and then calls execute, which enqueues the call asynchronously on the given
 * Retrofit instance. The same request object is written by the setter and handed to the callback
 * along with this task.
 */
package com.app.net.b.k.consult;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.pat.PatApi;
import com.app.net.req.pat.comment.PatConsultCommentReq;
import com.app.net.res.ResultObject;
import com.core.net.client.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Submits a consult comment. setConsultInfo writes into the request that initRequest creates, so
 * initRequest must run first or the setter hits a null request.
 */
public class ConsultCommentRequest extends ApiTask {
    public static final int SUBMIT_CODE = 8021;
    public static final int RETRY_CODE = 8031;
    private PatConsultCommentReq request;
    public ConsultCommentRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new PatConsultCommentReq();
        this.setRequest(request);
    }

    /**
     * Always tags the request with the fixed module type "CONSULT_INFO". The other four fields are
     * copied as given, nulls included.
     */
    public void setConsultInfo(String consultInfoType ,String moudleId, int score , String content){
        request.sysModuleType = "CONSULT_INFO";
        request.consultInfoType = consultInfoType;
        request.moudleId = moudleId;
        request.score = score;
        request.content = content;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        // No url is passed to the callback here, unlike the order and record tasks.
        retrofit.create(PatApi.class).submitConsultComment(getHeaders() ,request).enqueue(new ResultCallback<ResultObject<String>>(this,request) {
            @Override
            public Object parseBody(Response<ResultObject<String>> response) {
                return super.parseBody(response);
            }

            @Override
            public int getWhat(int code) {
                return super.getWhat(SUBMIT_CODE);
            }

            @Override
            public int getWhat(int code, String message) {
                return super.getWhat(RETRY_CODE,message);
            }
        });
    }
}
