/*
 * Asks the server to send a verification code to a mobile number for one of three purposes. init
 * creates and registers the VerificationCodeReq, and one of the three setters then fills in the
 * mobile and picks the service string. request enqueues verificationReq with a listener that
 * returns the VerificationCodeRes and reports CODE_WHAT_SUCCEED or CODE_WHAT_FAILED.
 */
package com.app.net.manager.account;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.account.VerificationCodeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.account.VerificationCodeRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VerificationCodeManager extends AbstractBaseManager {

    private VerificationCodeReq req;
    /**
     * Fixed result codes that replace whatever what value the listener would otherwise report.
     */
    public static final int CODE_WHAT_SUCCEED = 400;
    public static final int CODE_WHAT_FAILED = 401;

    public VerificationCodeManager(RequestBack back) {
        super(back);
    }

    @Override
    protected void init() {
        req = new VerificationCodeReq();
        setBaseReq(req);
    }

    /**
     * Prepares a code request for registration. All three setters write the same two fields, so
     * whichever one runs last before request decides the purpose.
     */
    public void setDataRegister(String mobile){
        req.mobile = mobile;
        req.service = "smarthos.captcha.pat.register";
    }

    /**
     *密码重置
     * @param mobile
     */
    public void setPasswordRest(String mobile){
        req.mobile = mobile;
        req.service = "smarthos.captcha.pat.password.reset";
    }

    /**
     * 手机绑定
     * @param newMobile
     */
    public void setPhoneBinding(String newMobile){
        // Stores newMobile in the same mobile field that the other setters use.
        req.mobile = newMobile;
        req.service = "smarthos.captcha.pat.mobile.modify";
    }

    @Override
    protected void request(Retrofit retrofit, String classId) {
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<ResultObject<VerificationCodeRes>> call = api.verificationReq(getHeadMap(),req);
        call.enqueue(new RequestResultListener<ResultObject<VerificationCodeRes>>(this,req,classId) {

            @Override
            public Object getObject(Response<ResultObject<VerificationCodeRes>> response) {
                ResultObject<VerificationCodeRes> resultObject = response.body();
                VerificationCodeRes verificationCodeRes = resultObject.obj;
                return verificationCodeRes;
            }

            @Override
            public int onDealSucceed(int what) {
                // Passes CODE_WHAT_SUCCEED instead of the incoming what; onDealFailed below does
                // the same with CODE_WHAT_FAILED and keeps msg.
                return super.onDealSucceed(CODE_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String msg) {
                return super.onDealFailed(CODE_WHAT_FAILED,msg);
            }
        });
    }
}
