/*
 * Queries the available appointment slots for a hospital schedule and half-day and returns them as
 * a list. init registers a NumberReq with the base manager, setData and setDataType fill it, and
 * request posts it through ApiRegistered.docNumber. Outcomes are reported under the fixed what
 * codes 900 and 901. The other argument is forwarded to the listener.
 */
package com.app.net.manager.hospital.registered;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.registered.NumberReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.WsResNum;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 号源情况
 */
public class NumbrsManager extends AbstractBaseManager {
    /**
     * Request object shared by both setters and by request.
     */
    private NumberReq req;

    public NumbrsManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new NumberReq();
        setBaseReq(req);
    }

    public void setData(String hosid,
                        String schid,
                        String ampm){
        req.hosid = hosid;
        req.schid = schid;
        req.ampm = ampm;
    }

    // 普通号源不传sfSsPb，否则传"0"
    public void setDataType(boolean isCommon){
        req.sfSsPb = isCommon ? null : "0";
    }

    /**
     * These codes replace whatever what value the listener supplies, so callers see 900 for
     * success and 901 for failure from this manager.
     */
    public static final int NUMBER_WHAT_SUCCEED = 900;
    public static final int NUMBER_WHAT_FAILED = 901;

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiRegistered service = retrofit.create(ApiRegistered.class);
        Call<ResultObject<WsResNum>> call = service.docNumber(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<WsResNum>>(this, req, other) {
            @Override
            public Object getObject(Response<ResultObject<WsResNum>> response) {
                ResultObject<WsResNum> body = response.body();
                // The result is the list field of the body, not its obj field.
                List<WsResNum> list = body.list;
                return list;
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(NUMBER_WHAT_SUCCEED);
            }

            @Override
            public int onDealFailed(int what, String code) {
                return super.onDealFailed(NUMBER_WHAT_FAILED, code);
            }
        });
    }
}
