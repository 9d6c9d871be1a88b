/*
 * Requests a verification code for a phone number through AccountApi.sendVerificationCode. One of
 * three setters chooses the purpose by writing a fixed service name into the request, and the
 * response's obj is the result. Both outcome codes are replaced with this task's own constants,
 * 400 and 401, so anything receiving the codes can tell these replies apart from those of other
 * tasks.
 */
package com.app.net.api.account;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.account.VerificationCodeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.VerificationCodeRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VerificationCodeTask extends ApiTask {
    /**
     * Fixed code for a successful send, used in place of whatever code getWhat receives.
     */
    public final static int CODE_REGISTER_SUCCESS = 400;
    /**
     * Fixed code for failures that carry a message.
     */
    public final static int CODE_REGISTER_FAILED_MSG = 401;
    private VerificationCodeReq request;


    public VerificationCodeTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new VerificationCodeReq();
        setRequest(request);
    }

    /**
     * Each setter overwrites both mobile and service, so only the last one called before execute
     * takes effect.
     */
    public void requestRegisterCode(String phone) {
        request.mobile = phone;
        // This service string selects the registration captcha; the other two setters use the
        // password-reset and mobile-modify names.
        request.service = "smarthos.captcha.pat.register";
    }

    public void requestResetCode(String phone) {
        request.mobile = phone;
        request.service = "smarthos.captcha.pat.password.reset";
    }

    public void requestModifyCode(String phone) {
        request.mobile = phone;
        request.service = "smarthos.captcha.pat.mobile.modify";
    }

    @Override
    protected void execute(Retrofit retrofit, String token) {
        final AccountApi api = retrofit.create(AccountApi.class);
        Call<ResultObject<VerificationCodeRes>> clientContext = api.sendVerificationCode(getHeaders(), request);
        clientContext.enqueue(new ResultCallback<ResultObject<VerificationCodeRes>>(this, request, token) {
            @Override
            public Object parseBody(Response<ResultObject<VerificationCodeRes>> response) {
                ResultObject<VerificationCodeRes> result = response.body();
                return result.obj;
            }

            @Override
            public int getWhat(int code) {
                // The incoming code is ignored, and the task constant goes to super instead.
                return super.getWhat(CODE_REGISTER_SUCCESS);
            }

            @Override
            public int getWhat(int code, String codeMsg) {
                // Failures are handled the same way: codeMsg is kept, and the code becomes
                // CODE_REGISTER_FAILED_MSG.
                return super.getWhat(CODE_REGISTER_FAILED_MSG,codeMsg);
            }
        });
    }
}
