/*
 * Changes the mobile number bound to an account. init creates and registers the PhoneBindingReq,
 * and setData fills it. request enqueues phoneBinding, whose listener returns the whole BaseResult
 * because there is no typed payload.
 */
package com.app.net.manager.account;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.account.PhoneBindingReq;
import com.app.net.res.BaseResult;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PhoneBindingManager extends AbstractBaseManager {

    private PhoneBindingReq req;

    public PhoneBindingManager(RequestBack back) {
        super(back);
    }

    @Override
    protected void init() {
        req = new PhoneBindingReq();
        setBaseReq(req);
    }

    /**
     * Takes two cid/captcha pairs, one stored as cid and captcha and the other as newCid and
     * newCaptcha, plus patMobile; all five values are copied unchanged.
     */
    public void setData(String beforeCid,String beforeCaptcha,String newCid,String newCaptcha,String patMobile){
        req.cid = beforeCid;
        req.captcha = beforeCaptcha;
        req.newCid = newCid;
        req.newCaptcha = newCaptcha;
        req.patMobile = patMobile;
    }

    @Override
    protected void request(Retrofit retrofit, String classId) {
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<BaseResult> call = api.phoneBinding(getHeadMap(),req);
        call.enqueue(new RequestResultListener<BaseResult>(this,req,classId) {
            @Override
            public Object getObject(Response<BaseResult> response) {
                BaseResult baseResult = response.body();
                return baseResult;
            }
        });
    }
}
