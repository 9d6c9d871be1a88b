/*
 * Fetches pay records through ApiMain.payRecord. The request is registered through setBasePager
 * rather than setBaseReq. Each reply's page data is written back to the manager before the record
 * list is returned, so the manager's paging state matches the latest response.
 */
package com.app.net.manager.other.pay;

import com.app.net.common.AbstractBasePageManager;
import com.app.net.common.RequestResultListener;
import com.app.net.manager.other.main.ApiMain;
import com.app.net.req.other.pay.PayRecordReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pay.PayRecordRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PayRecordManager extends AbstractBasePageManager {
    private PayRecordReq req;

    public PayRecordManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new PayRecordReq();
        setBasePager(req);
    }

    @Override
    protected void request(Retrofit retrofit, String other) {
        ApiMain service=retrofit.create(ApiMain.class);
        Call<ResultObject<PayRecordRes>>call= service.payRecord(getHeadMap(),req);
        call.enqueue(new RequestResultListener<ResultObject<PayRecordRes>>(this,req){
            @Override
            public Object getObject(Response<ResultObject<PayRecordRes>> response) {
                ResultObject<PayRecordRes> body=response.body();
                // Stores the page block on the outer manager, not on the listener, so the paging
                // state outlives this one call.
                PayRecordManager.this.setPaginator(body.page);
                return body.list;
            }
        });
    }
}
