/*
 * Requests a code for a compat id together with a booking hospital id and a number id. initRequest
 * creates a new CodeRegisterReq, setRegisterInfo fills its three fields, and execute posts it with
 * CodeApi.postRegisterCode. The callback returns the body's obj and passes the fixed ids 600 and
 * 601 to the base getWhat in place of the status code.
 */
package com.app.net.code;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.other.code.CodeRegisterReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.code.CodeRegisterResult;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CodeRegisterTask extends ApiTask {

    /**
     * Given to the one-argument getWhat, while REGISTER_TASK_ID_ALT goes to the two-argument one.
     */
    public final static int REGISTER_TASK_ID = 600;
    public final static int REGISTER_TASK_ID_ALT = 601;

    private CodeRegisterReq codeRegisterReq;

    public CodeRegisterTask(ClientContext c) {
        super(c);
    }

    @Override
    protected void initRequest() {
        // Each call replaces the request, discarding any ids set earlier.
        codeRegisterReq = new CodeRegisterReq();
        setRequest(codeRegisterReq);
    }

    /**
     * Call after initRequest(). The Integer ids are stored as given, so a null is sent as null rather
     * than 0.
     */
    public void setRegisterInfo(String compatId, Integer bookHosId, Integer bookNumId) {
        codeRegisterReq.compatId = compatId;
        codeRegisterReq.bookHosId = bookHosId;
        codeRegisterReq.bookNumId = bookNumId;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        CodeApi codeApi = retrofit.create(CodeApi.class);
        Call<ResultObject<CodeRegisterResult>> call = codeApi.postRegisterCode(getHeaders(), codeRegisterReq);
        call.enqueue(new ResultCallback<ResultObject<CodeRegisterResult>>(this, codeRegisterReq) {
            @Override
            public Object parseBody(Response<ResultObject<CodeRegisterResult>> response) {
                // The CodeRegisterResult in obj is the whole result, and nothing else in the body
                // is read.
                CodeRegisterResult result = response.body().obj;

                return result;
            }

            @Override
            public int getWhat(int statusCode) {
                return super.getWhat(REGISTER_TASK_ID);
            }

            @Override
            public int getWhat(int statusCode, String requestMethod) {
                return super.getWhat(REGISTER_TASK_ID_ALT, requestMethod);
            }
        });
    }
}
