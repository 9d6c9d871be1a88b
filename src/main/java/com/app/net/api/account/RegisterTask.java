/*
 * Registers a patient. setRegistration fills a RegisterReq, execute posts it through
 * AccountApi.register, and the token from the response is stored in ApiConfig before the new
 * account from obj is returned. Registration therefore leaves a session token set, the same way
 * LoginTask does after login.
 */
package com.app.net.api.account;

import com.app.net.callback.ApiConfig;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.account.RegisterReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.AccountRes;
import com.app.utiles.other.Md5Utils;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RegisterTask extends ApiTask {

    private RegisterReq registerReq;

    public RegisterTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        this.registerReq = new RegisterReq();
        setRequest(registerReq);
    }

    /**
     * Needs initRequest to have created registerReq; the device id is sent with the registration,
     * as it is with login.
     */
    public void setRegistration(String patName, String pwd, String patIdcard, String captcha, String cid, String deviceId) {
        registerReq.patName = patName;
        // Only the password is changed, to its MD5 digest; the name, ID card number, captcha, cid
        // and device id go through unchanged.
        registerReq.patPassword = Md5Utils.md5(pwd);
        registerReq.patIdcard = patIdcard;
        registerReq.captcha = captcha;
        registerReq.cid = cid;
        registerReq.deviceId = deviceId;
    }

    @Override
    protected void execute(Retrofit retrofit, String token) {
        AccountApi accountApi = retrofit.create(AccountApi.class);
        Call<ResultObject<AccountRes>> call = accountApi.register(getHeaders(), registerReq);
        // This callback takes no token, even though parseBody saves the token from the result.
        call.enqueue(new ResultCallback<ResultObject<AccountRes>>(this, registerReq) {

            @Override
            public Object parseBody(Response<ResultObject<AccountRes>> response) {
                ResultObject<AccountRes> result = response.body();
                AccountRes accountRes = result.obj;
                // Saved before returning, so ApiConfig holds the new token by the time the account
                // result leaves parseBody.
                ApiConfig.setToken(result.token);
                return accountRes;
            }
        });
    }
}
