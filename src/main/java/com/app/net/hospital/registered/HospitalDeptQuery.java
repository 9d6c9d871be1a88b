/*
 * Lists a hospital's standard departments. setServiceChoice picks the service the request names,
 * and setDeptLevelFlags or setDefaultLevel sets the level and inclusion flags. execute posts the
 * HospitalDeptReq through RegisteredApi.queryStdDepts and returns the envelope's list. Every
 * setter writes into the request made in initRequest, so initRequest must run before any of them.
 */
package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.registered.HospitalDeptReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.DeptRes;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalDeptQuery extends ApiTask {

    private HospitalDeptReq request;

    public HospitalDeptQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        // No service is set here, so the service name comes only from setServiceChoice or from
        // HospitalDeptReq itself.
        request = new HospitalDeptReq();
        setRequest(request);
    }

    //classify为true时用choice科室列表接口，否则用常规科室列表接口
    public void setServiceChoice(boolean classify){
        if (classify){
            request.service="smarthos.system.choice.stddept.list";
        }else {
            request.service="smarthos.system.stddept.list";
        }

    }

    public void setDeptLevelFlags(int deptLevel, boolean hasDept, boolean hasDoc) {
        request.deptLevel = deptLevel;
        request.hasDept = hasDept;
        request.hasDoc = hasDoc;
    }

    /**
     * Gives the same request state as setDeptLevelFlags(2, true, true).
     */
    public void setDefaultLevel() {
        request.deptLevel = 2;
        request.hasDept = true;
        request.hasDoc = true;
    }

    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<DeptRes>> sysCall = retrofit.create(RegisteredApi.class).queryStdDepts(getHeaders(), request);
        sysCall.enqueue(new ResultCallback<ResultObject<DeptRes>>(this, request) {

            @Override
            public Object parseBody(Response<ResultObject<DeptRes>> response) {
                return response.body().list;
            }

        });
    }

}
