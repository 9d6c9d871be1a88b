/*
 * Fetches complication details for a chosen symptom and body part and hands them to the
 * RequestBack given at construction. A caller sets the symptom and part with setData. The request
 * override then enqueues the complication call, and on reply it passes the body's list along with
 * this manager's own success or failure codes.
 */
package com.app.net.manager.hospital.guide;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.guide.SymptommapDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.guide.SymptomDetailsRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GuideComplicationDataManager extends AbstractBaseManager {
    //症状检查
    public static final int SYM_WHAT_SUCCEED  = 900;
    public static final int SYM_WHAT_FAILED  = 901;
    private SymptommapDetailsReq req;
    public GuideComplicationDataManager(RequestBack requestBack) {
        super(requestBack);
    }
    /**
     * Creates the single request object and registers it with the base class. setData writes into
     * this same object, so init must have run before setData, or req is still null.
     */
    protected void init() {
        req = new SymptommapDetailsReq();
        setBaseReq(req);
    }
    public void setData(String symId, String partId) {
        req.symId = symId;
        req.partId = partId;
        // hosId is cleared on every call, so this lookup is sent without a hospital id even if one
        // was set earlier.
        req.hosId = null;
    }
    
    @Override
    protected void request(Retrofit retrofit, String tag) {
        GuideApi GuideApi = retrofit.create(GuideApi.class);
        Call<ResultObject<SymptomDetailsRes>> call = GuideApi.complication(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<SymptomDetailsRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<SymptomDetailsRes>> response) {
                ResultObject<SymptomDetailsRes> body = response.body();
                // Only the list part of the wrapper is passed on; the obj field is not used here.
                return body.list;
            }

            @Override
            public int onDealSucceed(int what) {
                // Whatever code the listener passed in is replaced with SYM_WHAT_SUCCEED (900).
                return super.onDealSucceed(SYM_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String code) {
                // Failures report SYM_WHAT_FAILED (901), and the server's code is passed through
                // unchanged.
                return super.onDealFailed(SYM_WHAT_FAILED, code);
            }
        });
    }
}
