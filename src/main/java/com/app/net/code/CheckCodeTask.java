package com.app.net.code;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.other.code.CheckCodeReq;
import com.app.net.res.BaseResult;
import com.lib.net.task.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CheckCodeTask extends ApiTask {
    /**
     * This evaluates to 1682, and the failure id below to 1683.
     */
    public static final int CHECK_CODE_TASK_ID = 1000 + 682;
    public static final int CHECK_CODE_TASK_ID_ALT = 1000 + 683;
    private CheckCodeReq checkCodeReq;

    public CheckCodeTask(ClientContext c) {
        super(c);
    }

    @Override
    protected void prepare() {
        checkCodeReq = new CheckCodeReq();
        setReq(checkCodeReq);
    }

    /**
     * Writes into the request made by prepare(), so it must be called after it.
     */
    public void setCheckCodeInfo(String cid,String captcha){
        checkCodeReq.cid = cid;
        checkCodeReq.captcha = captcha;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        CodeApi codeApi = retrofit.create(CodeApi.class);
        Call<BaseResult> call = codeApi.postCheckCode(getHeaders(), checkCodeReq);
        call.enqueue(new ResultCallback<BaseResult>(this, checkCodeReq) {
            @Override
            public Object getData(Response<BaseResult> response) {
                return super.getData(response);
            }

            @Override
            public int onSuccess(int statusCode) {
                // The received status code is not passed on. Success is always 1682 and failure
                // always 1683.
                return super.onSuccess(CHECK_CODE_TASK_ID);
            }

            @Override
            public int onFailure(int statusCode, String requestMethod) {
                return super.onFailure(CHECK_CODE_TASK_ID_ALT, requestMethod);
            }
        });
    }
}
