/*
 * Builds and sends a password reset. setResetPassword fills the request with an MD5 of the new
 * password, the captcha and the cid, and execute posts it through AccountApi.forgetPassword. The
 * raw BaseResult body is the result, with no payload taken out of it.
 */
package com.app.net.api.account;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.account.PasswordForgetReq;
import com.app.net.res.BaseResult;
import com.app.utiles.other.Md5Utils;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PasswordForgetTask extends ApiTask {

    private PasswordForgetReq passwordForgetReq;

    public PasswordForgetTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        this.passwordForgetReq = new PasswordForgetReq();
        setRequest(passwordForgetReq);
    }

    public void setResetPassword(String password, String captcha, String cid) {

        // Hashed with Md5Utils before sending, the same way RegisterTask prepares its password, so
        // the request holds the digest rather than the text.
        passwordForgetReq.patPassword = Md5Utils.md5(password);
        passwordForgetReq.captcha = captcha;
        passwordForgetReq.cid = cid;
    }

    @Override
    protected void execute(Retrofit retrofit, String token) {
        AccountApi accountApi = retrofit.create(AccountApi.class);
        Call<BaseResult> call = accountApi.forgetPassword(getHeaders(), passwordForgetReq);
        // This callback is built without the token argument, unlike LoginTask.
        call.enqueue(new ResultCallback<BaseResult>(this, passwordForgetReq) {
            @Override
            public Object parseBody(Response<BaseResult> response) {
                return response.body();
            }
        });
    }
}
