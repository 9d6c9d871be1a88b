/*
 * Changes the bound phone number. setPhoneBinding loads a request with one cid and captcha pair, a
 * second new pair and the mobile number, and execute posts it through AccountApi.bindPhone. The
 * raw BaseResult is the result.
 */
package com.app.net.api.account;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.account.PhoneBindingReq;
import com.app.net.res.BaseResult;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PhoneBindingTask extends ApiTask {

    private PhoneBindingReq phoneBindingReq;

    public PhoneBindingTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        this.phoneBindingReq = new PhoneBindingReq();
        setRequest(phoneBindingReq);
    }

    /**
     * Arguments are copied in as given, with no checks for null or empty values; this dereferences
     * phoneBindingReq, so initRequest must have run first.
     */
    public void setPhoneBinding(String cid, String captcha, String newCid, String newCaptcha, String patMobile) {
        phoneBindingReq.cid = cid;
        phoneBindingReq.captcha = captcha;
        phoneBindingReq.newCid = newCid;
        phoneBindingReq.newCaptcha = newCaptcha;
        phoneBindingReq.patMobile = patMobile;
    }

    @Override
    protected void execute(Retrofit retrofit, String token) {
        AccountApi accountApi = retrofit.create(AccountApi.class);
        Call<BaseResult> call = accountApi.bindPhone(getHeaders(), phoneBindingReq);
        // Passes the token to ResultCallback, as LoginTask does.
        call.enqueue(new ResultCallback<BaseResult>(this, phoneBindingReq, token) {
            @Override
            public Object parseBody(Response<BaseResult> response) {
                return response.body();
            }
        });
    }
}
