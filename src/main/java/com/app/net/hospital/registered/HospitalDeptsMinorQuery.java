/*
 * Fetches finer sub-departments under a department code. setHosAndDeptcode fills the
 * HospitalDeptsMinorReq from initRequest, and getHosId reads the hospital back from that same
 * object. execute posts the request through RegisteredApi.queryMinorDepts and returns the
 * envelope's list, with codes left to the superclass.
 */
package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.registered.HospitalDeptsMinorReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.DeptsMinorRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 获取更细分级科室
 */
public class HospitalDeptsMinorQuery extends ApiTask {

    private HospitalDeptsMinorReq request;

    public HospitalDeptsMinorQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new HospitalDeptsMinorReq();
        setRequest(request);
    }

    /**
     * Writes into the request made in initRequest().
     */
    public void setHosAndDeptcode(String hosId, String deptcode) {
        request.deptcode = deptcode;
        request.hosId = hosId;
    }

    public String getHosId(){
        // Reads from the live request object, so it returns whatever hosId was last written by
        // setHosAndDeptcode.
        return request.hosId;
    }

    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<DeptsMinorRes>> stdDeptsCall = retrofit.create(RegisteredApi.class).queryMinorDepts(getHeaders(), request);
        stdDeptsCall.enqueue(new ResultCallback<ResultObject<DeptsMinorRes>>(this, request) {

            @Override
            public Object parseBody(Response<ResultObject<DeptsMinorRes>> response) {
                return response.body().list;
            }

        });
    }

}
