package com.app.net.b.k.consult;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.pat.PatApi;
import com.app.net.req.pat.comment.PatConsultCommentReq;
import com.app.net.res.ResultObject;
import com.common.network.base.ClientContext;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Submits a consult comment. setConsultInfo writes into the request that submitCode creates, so
 * submitCode must run first or the setter hits a null request.
 */
public class ConsultCommentRequest extends ApiTask {
    public static final int SUBMIT_CODE = 8021;
    public static final int RETRY_CODE = 8031;
    private PatConsultCommentReq request;
    public ConsultCommentRequest(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void submitCode() {
        request = new PatConsultCommentReq();
        this.setReq(request);
    }

    public void setConsultInfo(String consultInfoType ,String moudleId, int score , String content){
        // The module type is fixed, so this task only ever sends consult comments.
        request.sysModuleType = "CONSULT_INFO";
        request.consultInfoType = consultInfoType;
        request.moudleId = moudleId;
        request.score = score;
        request.content = content;
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String url) {
        retrofit.create(PatApi.class).submitConsultComment(getHeaders() ,request).enqueue(new ResultCallback<ResultObject<String>>(this,request) {
            @Override
            public Object parseResult(Response<ResultObject<String>> response) {
                return super.parseResult(response);
            }

            @Override
            public int getSuccessCode(int code) {
                // The incoming code is ignored, and every success is reported as SUBMIT_CODE.
                return super.getSuccessCode(SUBMIT_CODE);
            }

            @Override
            public int getFailureCode(int code, String message) {
                // Every failure is reported as RETRY_CODE, with the server message passed on.
                return super.getFailureCode(RETRY_CODE,message);
            }
        });
    }
}
