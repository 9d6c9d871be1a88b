/*
 * Checks a captcha for a cid by posting a CheckCodeReq through CodeApi.postCheckCode. initRequest
 * builds a new request each time, setCheckCodeInfo fills it in, and execute enqueues it. The
 * callback leaves parsing to the base class and reports fixed ids.
 */
package com.app.net.code;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.other.code.CheckCodeReq;
import com.app.net.res.BaseResult;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CheckCodeTask extends ApiTask {
    /**
     * Evaluates to 1682 and goes to the one-argument getWhat. CHECK_CODE_TASK_ID_ALT is 1683 and
     * goes to the two-argument one.
     */
    public static final int CHECK_CODE_TASK_ID = 1000 + 682;
    public static final int CHECK_CODE_TASK_ID_ALT = 1000 + 683;
    private CheckCodeReq checkCodeReq;

    public CheckCodeTask(ClientContext c) {
        super(c);
    }

    @Override
    protected void initRequest() {
        // A new request on every call, so a cid and captcha set earlier are discarded.
        checkCodeReq = new CheckCodeReq();
        setRequest(checkCodeReq);
    }

    /**
     * Writes into the request made by initRequest(), so it must be called after it.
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
            public Object parseBody(Response<BaseResult> response) {
                // The whole BaseResult is left to the base parser instead of being unwrapped to a
                // payload.
                return super.parseBody(response);
            }

            @Override
            public int getWhat(int statusCode) {
                return super.getWhat(CHECK_CODE_TASK_ID);
            }

            @Override
            public int getWhat(int statusCode, String requestMethod) {
                return super.getWhat(CHECK_CODE_TASK_ID_ALT, requestMethod);
            }
        });
    }
}
