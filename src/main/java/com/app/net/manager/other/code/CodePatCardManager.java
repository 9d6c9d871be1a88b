/*
 * Requests a verification code by mobile number when a visit card is being added. The manager
 * keeps one AddPatCardsGetCodeReq, and setData writes the mobile onto it. request posts it through
 * ApiCode.addCode and returns the CodeRegisterResult from the body's obj field, reporting success
 * as 600 and failure as 601.
 */
package com.app.net.manager.other.code;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.other.code.AddPatCardsGetCodeReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.code.CodeRegisterResult;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 添加就诊卡获取验证码
 */
public class CodePatCardManager extends AbstractBaseManager {
    AddPatCardsGetCodeReq req;

    public CodePatCardManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        // Creates the request only when none exists, so a repeated init keeps the mobile already
        // set and registers the same object again.
        if (req == null) {
            req = new AddPatCardsGetCodeReq();
        }
        setBaseReq(req);
    }

    public void setData(String mobile){
        req.mobile = mobile;
    }

    /**
     * These are the same values CodeRegisterManger uses, so a receiver handling both managers
     * cannot tell them apart by what code alone.
     */
    public static final int CODE_WHAT_SUCCEED = 600;
    public static final int CODE_WHAT_FAILED = 601;

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiCode service = retrofit.create(ApiCode.class);
        Call<ResultObject<CodeRegisterResult>> call = service.addCode(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<CodeRegisterResult>>(this, req){
            @Override
            public Object getObject(Response<ResultObject<CodeRegisterResult>> response) {
                return response.body().obj;
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(CODE_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String code) {
                return super.onDealFailed(CODE_WHAT_FAILED, code);
            }
        });
    }
}
