/*
 * Requests a verification code for adding a patient card to a mobile number. initRequest creates
 * or reuses the request, setMobile fills it in, and execute posts it through
 * CodeApi.postAddPatCardsGetCode with the task's headers. The callback returns the body's obj and
 * reports the task's own ids in place of the status code.
 */
package com.app.net.code;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.other.code.AddPatCardsGetCodeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.code.CodeRegisterResult;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AddPatCardsGetCodeTask extends ApiTask {

    /**
     * Package-private and shared by initRequest, setMobile and execute, which all read or write
     * this same object.
     */
    AddPatCardsGetCodeReq addPatCardsReq;

    /**
     * Passed to the one-argument base getWhat, while ADD_PAT_TASK_ID_ALT goes to the two-argument
     * one.
     */
    public final static int ADD_PAT_TASK_ID = 600;
    public final static int ADD_PAT_TASK_ID_ALT = 601;

    public AddPatCardsGetCodeTask(ClientContext c) {
        super(c);
    }

    @Override
    protected void initRequest() {
        // An existing request is reused, so a second initRequest() keeps the mobile already set
        // instead of clearing it.
        if (addPatCardsReq == null) {
            addPatCardsReq = new AddPatCardsGetCodeReq();
        }
        setRequest(addPatCardsReq);
    }

    /**
     * initRequest() must have run at least once. Until then addPatCardsReq is null.
     */
    public void setMobile(String mobile) {
        addPatCardsReq.mobile = mobile;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        CodeApi codeApi = retrofit.create(CodeApi.class);
        Call<ResultObject<CodeRegisterResult>> call = codeApi.postAddPatCardsGetCode
                (getHeaders(), addPatCardsReq);
        call.enqueue(
                new ResultCallback<ResultObject<CodeRegisterResult>>(this, addPatCardsReq) {
                    @Override
                    public Object parseBody(Response<ResultObject<CodeRegisterResult>> response) {
                        // Only the obj payload of the ResultObject is delivered, typed as a
                        // CodeRegisterResult.
                        return response.body().obj;
                    }

                    @Override
                    public int getWhat(int statusCode) {
                        // statusCode is ignored, and the fixed id 600 is passed instead.
                        return super.getWhat(ADD_PAT_TASK_ID);
                    }

                    @Override
                    public int getWhat(int statusCode, String requestMethod) {
                        return super.getWhat(ADD_PAT_TASK_ID_ALT, requestMethod);
                    }
                }
        );
    }
}
