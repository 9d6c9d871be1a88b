/*
 * Asks the server to send a verification code for changing the phone number on a visit card. init
 * registers a new CodeModifyCardPhoneReq, setData stores the patient id and the new mobile on it,
 * and request posts it through ApiCode.modifyPhone. The returned CodeRegisterResult is taken from
 * the body's obj field. It is reported under what 1082 on success or 1083 on failure, whatever
 * value the listener passed in.
 */
package com.app.net.manager.other.code;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.other.code.CodeModifyCardPhoneReq;
import com.app.net.res.ResultObject;
import com.app.net.res.other.code.CodeRegisterResult;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 变更就诊卡手机号获取验证码
 */
public class CodeModifyCardPhoneManager extends AbstractBaseManager {

    private CodeModifyCardPhoneReq req;

    public CodeModifyCardPhoneManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new CodeModifyCardPhoneReq();
        setBaseReq(req);
    }

    /**
     * @param commpatId 病人编号
     * @param mobile    手机号码
     */
    public void setData(String commpatId,String mobile) {
        req.commpatId = commpatId;
        req.mobile = mobile;
    }

    /**
     * Fixed what codes for this request; the listener overrides below substitute them for the
     * incoming value.
     */
    public static final int GET_SUCCEED = 1082;
    public static final int GET_FAILED = 1083;

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiCode service = retrofit.create(ApiCode.class);
        Call<ResultObject<CodeRegisterResult>> call = service.modifyPhone(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<CodeRegisterResult>>(this, req){
            @Override
            public Object getObject(Response<ResultObject<CodeRegisterResult>> response) {
                // The payload is the obj field of the parsed body.
                return response.body().obj;
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(GET_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String code) {
                return super.onDealFailed(GET_FAILED, code);
            }
        });
    }
}
