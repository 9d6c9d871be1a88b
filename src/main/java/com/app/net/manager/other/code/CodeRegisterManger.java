/*
 * Fetches an image verification code for a booking, identified by a unique string, the hospital id
 * and the slot segment id. init registers a fresh CodeRegisterReq, and setDataImage fills it.
 * request posts it via ApiCode.imageCode and returns the CodeRegisterResult held in the body's obj
 * field. Outcomes are reported as 600 on success or 601 on failure.
 */
package com.app.net.manager.other.code;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.other.code.CodeRegisterReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.code.CodeRegisterResult;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取图形验证码
 */
public class CodeRegisterManger extends AbstractBaseManager {
    private CodeRegisterReq req;

    public CodeRegisterManger(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new CodeRegisterReq();
        setBaseReq(req);
    }

//  compatId	String	唯一性字符串
//  bookHosId	Number	医院ID
//  bookNumId	Number	号段id

    public void setDataImage(String compatId,Integer bookHosId ,Integer bookNumId){
        req.compatId = compatId;
        req.bookHosId = bookHosId;
        req.bookNumId = bookNumId;
    }

    /**
     * Equal to CodePatCardManager's codes, 600 and 601.
     */
    public static final int CODE_WHAT_SUCCEED = 600;
    public static final int CODE_WHAT_FAILED = 601;

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiCode service = retrofit.create(ApiCode.class);
        Call<ResultObject<CodeRegisterResult>> call = service.imageCode(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<CodeRegisterResult>>(this, req){
            @Override
            public Object getObject(Response<ResultObject<CodeRegisterResult>> response) {
                ResultObject<CodeRegisterResult> body = response.body();
                CodeRegisterResult obj=body.obj;
                return obj;
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(CODE_WHAT_SUCCEED);
            }

            // The parameter coed is the failure code string and is passed on unchanged with the
            // fixed what value.
            @Override
            public int onDealFailed(int what, String coed) {
                return super.onDealFailed(CODE_WHAT_FAILED, coed);
            }
        });
    }
}
