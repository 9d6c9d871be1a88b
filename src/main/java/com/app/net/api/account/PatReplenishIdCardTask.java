/*
 * Submits a patient's ID card number through AccountApi.replenishIdCard and returns the updated
 * account from the response's obj. The caller sets the number with setIdCard after initRequest has
 * created the request object.
 */
package com.app.net.api.account;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.account.PatReplenishIdCardReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.AccountRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 完善身份证号
 */
public class PatReplenishIdCardTask extends ApiTask {

    /**
     * Package-private, unlike the private request fields of the sibling tasks.
     */
    PatReplenishIdCardReq patReplenishIdCardReq;

    public PatReplenishIdCardTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        this.patReplenishIdCardReq = new PatReplenishIdCardReq();
        setRequest(patReplenishIdCardReq);
    }

    /**
     * Only the ID card field is set here; any other request fields keep whatever values they
     * already had.
     */
    public void setIdCard(String idCard) {
        patReplenishIdCardReq.patIdcard = idCard;
    }

    @Override
    protected void execute(Retrofit retrofit, String token) {
        AccountApi accountApi = retrofit.create(AccountApi.class);
        Call<ResultObject<AccountRes>> call = accountApi.replenishIdCard(getHeaders(), patReplenishIdCardReq);
        // Built without a token, like PasswordForgetTask.
        call.enqueue(new ResultCallback<ResultObject<AccountRes>>(this, patReplenishIdCardReq) {
            @Override
            public Object parseBody(Response<ResultObject<AccountRes>> response) {
                ResultObject<AccountRes> result = response.body();
                // Unlike LoginTask and RegisterTask, this does not save any token in the result;
                // only obj is returned.
                AccountRes accountRes = result.obj;
                return accountRes;
            }
        });
    }
}
