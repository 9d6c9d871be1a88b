/*
 * Sends a pay request through ApiMain.pay with a PayReq that init builds and registers with the
 * base manager. setData stores the consult id on that request before it is sent. The reply's obj,
 * a String, becomes the result, and outcomes are reported under PAY_WHAT_SUCCEED and
 * PAY_WHAT_FAILED.
 */
package com.app.net.manager.other.pay;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.manager.other.main.ApiMain;
import com.app.net.req.other.pay.PayReq;
import com.app.net.res.ResultObject;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PayManager extends AbstractBaseManager {
    private PayReq req;
    /**
     * Fixed codes substituted for the incoming what in the success and failure callbacks below.
     */
    public static final int PAY_WHAT_SUCCEED = 0x18b1;
    public static final int PAY_WHAT_FAILED = 0x18b0;
    public PayManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
       req=new PayReq();
       setBaseReq(req);
    }
    public void setData(String consultId){
        req.consultId=consultId;
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
     ApiMain service=  retrofit.create(ApiMain.class);
        Call<ResultObject<String>> call= service.pay(getHeadMap(),req);
        call.enqueue(new RequestResultListener<ResultObject<String>>(this,req){
            @Override
            public Object getObject(Response<ResultObject<String>> response) {
                return  response.body().obj;
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(PAY_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String msg) {
                // Keeps the message from the base listener but swaps the code for PAY_WHAT_FAILED.
                return super.onDealFailed(PAY_WHAT_FAILED,msg);
            }
        });
    }
}
