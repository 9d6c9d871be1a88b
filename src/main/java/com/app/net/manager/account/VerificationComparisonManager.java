/*
 * Checks a captcha with the server for a given cid. init creates and registers the
 * VerificationComparisonReq, and setData fills it. request enqueues verificationComparisonReq with
 * a listener that keeps the superclass result handling but reports COMPARISON_WHAT_SUCCEED or
 * COMPARISON_WHAT_FAILED.
 */
package com.app.net.manager.account;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.account.VerificationComparisonReq;
import com.app.net.res.ResultObject;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class VerificationComparisonManager extends AbstractBaseManager {

    private VerificationComparisonReq req;
    /**
     * Result codes that replace the listener's incoming what value.
     */
    public static final int COMPARISON_WHAT_SUCCEED = 600;
    public static final int COMPARISON_WHAT_FAILED = 601;

    public VerificationComparisonManager(RequestBack back) {
        super(back);
    }

    @Override
    protected void init() {
        req = new VerificationComparisonReq();
        setBaseReq(req);
    }

    public void setData(String cid,String captcha){
        req.cid = cid;
        req.captcha = captcha;
    }

    @Override
    protected void request(Retrofit retrofit, String classId) {
        ApiAccount api = retrofit.create(ApiAccount.class);
        // The cast through the raw Call is unchecked and only changes the compile-time type;
        // Retrofit still parses the body with the type declared in ApiAccount.
        Call<ResultObject<String>> call = (Call<ResultObject<String>>) (Call) api.verificationComparisonReq(getHeadMap(),req);
        call.enqueue(new RequestResultListener<ResultObject<String>>(this,req,classId) {

            @Override
            public Object getObject(Response<ResultObject<String>> response) {
                // Uses the superclass getObject instead of unwrapping obj as the other managers
                // do.
                return super.getObject(response);
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(COMPARISON_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String msg) {
                return super.onDealFailed(COMPARISON_WHAT_FAILED,msg);
            }
        });
    }
}
