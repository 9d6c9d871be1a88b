/*
 * Registers a patient and stores the token it returns. init creates and registers the RegisterReq,
 * and setData fills it. request enqueues registerIn, and the listener unwraps the AccountRes and
 * updates UrlManger's token, the same way LoginManager does after a login.
 */
package com.app.net.manager.account;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.common.UrlManger;
import com.app.net.req.account.RegisterReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.AccountRes;
import com.app.utiles.other.Md5Utils;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RegisterManager extends AbstractBaseManager {

    private RegisterReq req;

    public RegisterManager(RequestBack back) {
        super(back);
    }

    @Override
    protected void init() {
        req = new RegisterReq();
        setBaseReq(req);
    }

    /**
     * Hashes the password with Md5Utils.md5 before storing it, while name, id card number, captcha
     * and cid are copied as given. No mobile is set on this request.
     */
    public void setData(String patName,String loginPassword,String patIdcard,String captcha,String cid){
        req.patName = patName;
        req.patPassword = Md5Utils.md5(loginPassword);
        req.patIdcard = patIdcard;
        req.captcha = captcha;
        req.cid = cid;
    }

    @Override
    protected void request(Retrofit retrofit, String classId) {
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<ResultObject<AccountRes>> call = api.registerIn(getHeadMap(),req);
        call.enqueue(new RequestResultListener<ResultObject<AccountRes>>(this,req) {
            @Override
            public Object getObject(Response<ResultObject<AccountRes>> response) {
                ResultObject<AccountRes> resultObject = response.body();
                // Only obj is returned to the listener; the token travels beside it in the same
                // ResultObject and is used on the next line.
                AccountRes accountRes = resultObject.obj;
                //刷新token
                UrlManger.setTOKEN(resultObject.token);
                return accountRes;
            }
        });
    }
}
