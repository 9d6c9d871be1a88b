/*
 * Lists the doctors of one department, optionally for a given date or with the isSspb flag. Each
 * setter writes into the DeptDocReq built by initRequest. execute posts that request through
 * RegisteredApi.queryDoctors and returns the envelope's list. There is no getWhat override, so the
 * superclass maps the codes.
 */
package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.registered.DeptDocReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DeptDocQuery extends ApiTask {

    private DeptDocReq request;

    public DeptDocQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new DeptDocReq();
        setRequest(request);
    }

    public void setHosAndDept(String hosId, String deptId) {
        request.hosId = hosId;
        request.deptId = deptId;
        // Clears any date left by an earlier setHosDeptDate, so the same instance can query again
        // without a date.
        request.date = null;
    }

    public void setHosDeptDate(String hosId, String deptId, String dateTime) {
        // Strips every hyphen, so a value in the form yyyy-MM-dd is sent as yyyyMMdd. dateTime
        // must not be null.
        dateTime = dateTime.replaceAll("-", "");
        request.hosId = hosId;
        request.deptId = deptId;
        request.date = dateTime;
    }

    public void setHosDeptSspb(String hosId, String deptId) {

        request.hosId = hosId;
        request.deptId = deptId;
        // No setter clears isSspb, so once it is set to "0" it stays on every later request from
        // this instance.
        request.isSspb = "0";
    }



    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<YyghYyysVo>> sysCall = retrofit.create(RegisteredApi.class).queryDoctors(getHeaders(), request);
        sysCall.enqueue(new ResultCallback<ResultObject<YyghYyysVo>>(this, request) {

            @Override
            public Object parseBody(Response<ResultObject<YyghYyysVo>> response) {
                return response.body().list;
            }

        });
    }

}
