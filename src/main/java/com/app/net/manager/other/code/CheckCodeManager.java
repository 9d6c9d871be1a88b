/*
 * Sends a code id and the user's entered captcha to be checked and reports pass or fail under its
 * own what codes. init creates and registers the CheckCodeReq, setData fills it, and request posts
 * it with the shared header map. The listener's results are relabelled 1682 on success and 1683 on
 * failure.
 */
package com.app.net.manager.other.code;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.other.code.CheckCodeReq;
import com.app.net.res.BaseResult;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 校验验证码
 */
public class CheckCodeManager extends AbstractBaseManager {
    private CheckCodeReq req;

    public CheckCodeManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new CheckCodeReq();
        setBaseReq(req);
    }

    /**
     * Both values go into the one request object, so call this after init and before request.
     */
    public void setData(String cid,String captcha){
        req.cid = cid;
        req.captcha = captcha;
    }

    public static final int CHECK_CODE_SUCCEED = 1682;
    public static final int CHECK_CODE_FAILED = 1683;

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiCode service = retrofit.create(ApiCode.class);
        Call<BaseResult> call = service.checkCode(getHeadMap(), req);
        call.enqueue(new RequestResultListener<BaseResult>(this, req) {
            @Override
            public Object getObject(Response<BaseResult> response) {

                // Leaves payload extraction to the base listener, since the response is a bare
                // BaseResult rather than a ResultObject.
                return super.getObject(response);
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(CHECK_CODE_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String code) {
                return super.onDealFailed(CHECK_CODE_FAILED, code);
            }
        });
    }
}
