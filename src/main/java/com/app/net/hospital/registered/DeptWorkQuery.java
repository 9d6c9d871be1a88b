/*
 * Fetches a department's work schedule. setHosAndDept writes the hospital and department IDs into
 * the DeptWorkReq built by initRequest. execute posts that request through
 * RegisteredApi.queryDeptWork and returns the envelope's obj field. Result codes are left to the
 * superclass mapping.
 */
package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.registered.DeptWorkReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.YyghYyysVo;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DeptWorkQuery extends ApiTask {

    private DeptWorkReq request;

    public DeptWorkQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new DeptWorkReq();
        setRequest(request);
    }

    /**
     * Writes into the request made in initRequest().
     */
    public void setHosAndDept(String hosid, String deptid){
        request.hosId = hosid;
        request.deptId = deptid;
    }

    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<YyghYyysVo>> docCall = retrofit.create(RegisteredApi.class).queryDeptWork(getHeaders(), request);
        docCall.enqueue(new ResultCallback<ResultObject<YyghYyysVo>>(this, request) {

            @Override
            public Object parseBody(Response<ResultObject<YyghYyysVo>> response) {
                // Reads a single obj here, while DeptDocQuery reads list from the same YyghYyysVo
                // envelope type.
                return response.body().obj;
            }
        });
    }

}
