/*
 * Fetches the detail rows of one test report. setData puts the report number and the hospital into
 * a CheckDetailReq. request posts it through CheckApi.checkDetial and returns the response list,
 * leaving the listener's own code handling in place.
 */
package com.app.net.manager.hospital.check;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.check.CheckDetailReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.check.CheckDetailResult;
import com.retrofits.net.common.RequestBack;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 检验报告详细
 */

public class CheckReportDetailManager extends AbstractBaseManager {
    public CheckDetailReq req;

    public CheckReportDetailManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new CheckDetailReq();
        setBaseReq(req);
    }

    public void setData(String recordId, String hosId) {
        // The record id is sent as assayno, and the hospital id fills both hosid and orgid.
        req.assayno = recordId;
        req.hosid = hosId;
        req.orgid = hosId;
    }

    @Override
    protected void request(Retrofit retrofit, String recordId) {
        CheckApi service = retrofit.create(CheckApi.class);
        Call<ResultObject<CheckDetailResult>> call = service.checkDetial(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<CheckDetailResult>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<CheckDetailResult>> response) {
                ResultObject<CheckDetailResult> body = response.body();
                // The detail comes back as a list in body.list rather than as a single object.
                List<CheckDetailResult> list = body.list;
                return list;
            }
        });
    }


}
