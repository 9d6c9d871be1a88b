/*
 * Resets a patient password using a captcha. init creates the PasswordForgetReq and registers it
 * with the base class, and setData fills it. request then enqueues passrowdForget with a listener
 * that passes the raw BaseResult on.
 */
package com.app.net.manager.account;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.account.PasswordForgetReq;
import com.app.net.res.BaseResult;
import com.app.utiles.other.Md5Utils;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PasswordForgetManager extends AbstractBaseManager {

    private PasswordForgetReq req;

    public PasswordForgetManager(RequestBack back) {
        super(back);
    }

    @Override
    protected void init() {
        req = new PasswordForgetReq();
        setBaseReq(req);
    }

    /**
     * The new password is MD5-hashed with Md5Utils before it goes into the request, so only the
     * digest is sent; captcha and cid are stored as given.
     */
    public void setData(String loginPassword,String captcha,String cid){
        req.patPassword = Md5Utils.md5(loginPassword);
        req.captcha = captcha;
        req.cid = cid;
    }

    @Override
    protected void request(Retrofit retrofit, String classId) {
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<BaseResult> call = api.passrowdForget(getHeadMap(),req);
        // Built without classId, through the listener's two-argument constructor.
        call.enqueue(new RequestResultListener<BaseResult>(this,req) {
            @Override
            public Object getObject(Response<BaseResult> response) {
                BaseResult baseResult = response.body();
                return baseResult;
            }
        });
    }
}
