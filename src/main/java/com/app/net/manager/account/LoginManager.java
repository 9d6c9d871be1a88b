/*
 * Sends a login request and stores the token it returns. init creates the LoginReq and hands it to
 * the base class through setBaseReq, and setData then fills it. request enqueues loginIn, and its
 * listener pulls the AccountRes out of the result and updates the token held by UrlManger.
 */
package com.app.net.manager.account;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.common.UrlManger;
import com.app.net.req.account.LoginReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.AccountRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginManager extends AbstractBaseManager {

    private LoginReq req;

    public LoginManager(RequestBack back) {
        super(back);
    }

    @Override
    protected void init() {
        req = new LoginReq();
        setBaseReq(req);
    }

    /**
     * Copies the mobile, password and device id unchanged into the request that init created;
     * calling it before init would dereference a null req.
     */
    public void setData(String mobile,String loginPassword, String deviceId){
        req.patMobile = mobile;
        req.patPassword = loginPassword;
        req.deviceId = deviceId;
    }

    @Override
    protected void request(Retrofit retrofit, String classId) {
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<ResultObject<AccountRes>> call = api.loginIn(getHeadMap(),req);
        // This listener is built with classId as well as the manager and request.
        call.enqueue(new RequestResultListener<ResultObject<AccountRes>>(this,req,classId) {
            @Override
            public Object getObject(Response<ResultObject<AccountRes>> response) {
                ResultObject<AccountRes> resultObject = response.body();
                AccountRes accountRes = resultObject.obj;
                //刷新token
                UrlManger.setTOKEN(resultObject.token);
                return accountRes;
            }
        });
    }
}
