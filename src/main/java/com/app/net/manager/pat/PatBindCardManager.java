/*
 * Checks a patient card binding through PatApi.checkBind with a CompatBindReq from
 * com.app.net.req.pat. init creates and registers the request, and setData gives it its compatId.
 * The reply's obj, a Commpat, is the result, and outcomes are reported under CHANGE_SUCCED and
 * CHANGE_FAILED.
 */
package com.app.net.manager.pat;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.pat.CompatBindReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pat.account.Commpat;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PatBindCardManager extends AbstractBaseManager {
    /**
     * These have the same values as the constants of the same names in CompatBindManager, so a
     * listener handling both managers cannot tell them apart by what alone.
     */
    public static final int CHANGE_SUCCED = 0x322;
    public static final int CHANGE_FAILED = 0x323;
    /**
     * The field is public, so callers can set request fields other than compatId directly before
     * the request runs.
     */
    public CompatBindReq req;

    public PatBindCardManager(RequestBack requestBack) {
        super(requestBack);
    }
    @Override
    protected void init() {
        req = new CompatBindReq();
        setBaseReq(req);
    }
    public void setData(String compatId){
        req.compatId=compatId;
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        PatApi service = retrofit.create(PatApi.class);
        Call<ResultObject<Commpat>> call = service.checkBind(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<Commpat>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<Commpat>> response) {
                ResultObject<Commpat> body = response.body();
                return body.obj;
            }

            @Override
            public int onDealSucceed(int what) {

                return super.onDealSucceed(CHANGE_SUCCED);
            }

            @Override
            public int onDealFailed(int what, String code) {

                return super.onDealFailed(CHANGE_FAILED, code);
            }
        });

    }

}
