/*
 * Sends the login request through AccountApi. When a response arrives, it stores the returned
 * token in ApiConfig and then hands the account data back through ResultCallback. Callers set the
 * phone, password and device id with setCredentials after initRequest has created the request, and
 * execute then enqueues the call.
 */
package com.app.net.api.account;

import com.app.net.callback.ApiConfig;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.account.LoginReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.AccountRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginTask extends ApiTask {

    private LoginReq loginReq;

    public LoginTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        // loginReq is created only here, so setCredentials relies on this having run first; it is
        // also registered with the base task through setRequest.
        this.loginReq = new LoginReq();
        setRequest(loginReq);
    }

    public void setCredentials(String name, String pwd, String deviceId) {
        loginReq.patMobile = name;
        // The password goes into the request as given, with no Md5Utils step such as RegisterTask
        // applies.
        loginReq.patPassword = pwd;
        loginReq.deviceId = deviceId;
    }

    @Override
    protected void execute(Retrofit retrofit, String token) {
        AccountApi accountApi = retrofit.create(AccountApi.class);
        Call<ResultObject<AccountRes>> call = accountApi.login(getHeaders(), loginReq);
        // Uses the ResultCallback constructor that also takes the token.
        call.enqueue(new ResultCallback<ResultObject<AccountRes>>(this, loginReq, token) {

            @Override
            public Object parseBody(Response<ResultObject<AccountRes>> response) {
                ResultObject<AccountRes> result = response.body();
                AccountRes accountRes = result.obj;
                // The token is saved as a side effect before returning, so ApiConfig already holds
                // it when the result leaves parseBody; only obj is returned.
                ApiConfig.setToken(result.token);
                return accountRes;
            }
        });
    }
}
