/*
 * Checks a verification code with the server through AccountApi.compareVerificationCode.
 * setComparison loads the cid and the code, and execute posts them. Outcomes are reported under
 * the fixed codes 600 and 601 instead of the codes passed to getWhat. The body is parsed by
 * ResultCallback's own parseBody.
 */
package com.app.net.api.account;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.account.VerificationComparisonReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.VerificationCodeRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VerificationComparisonTask extends ApiTask {
    public final static int SUCCESS_CODE_COMPARE = 600;
    public final static int ERROR_CODE_COMPARE_MSG = 601;
    private VerificationComparisonReq request;


    public VerificationComparisonTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new VerificationComparisonReq();
        setRequest(request);
    }

    /**
     * The code argument is stored in the captcha field; this dereferences request, so it runs
     * after initRequest.
     */
    public void setComparison(String cid, String code) {
        request.cid = cid;
        request.captcha = code;

    }

    @Override
    protected void execute(Retrofit retrofit, String token) {
        final AccountApi api = retrofit.create(AccountApi.class);
        Call<ResultObject<VerificationCodeRes>> clientContext = api.compareVerificationCode(getHeaders(), request);
        clientContext.enqueue(new ResultCallback<ResultObject<VerificationCodeRes>>(this, request, token) {
            @Override
            public Object parseBody(Response<ResultObject<VerificationCodeRes>> response) {
                // Defers to the base parsing, so the result is whatever ResultCallback.parseBody
                // produces, not obj as in VerificationCodeTask.
                return super.parseBody(response);
            }

            @Override
            public int getWhat(int code) {
                // Any success code is mapped to SUCCESS_CODE_COMPARE.
                return super.getWhat(SUCCESS_CODE_COMPARE);
            }

            @Override
            public int getWhat(int code, String codeMsg) {
                // Failure keeps codeMsg but reports ERROR_CODE_COMPARE_MSG.
                return super.getWhat(ERROR_CODE_COMPARE_MSG, codeMsg);
            }
        });
    }
}
