/*
 * Fetches the details of completed project payments for one invoice and patient. setData fills the
 * shared request with the hospital id, invoice number, ID card and patient code. request() posts
 * it through ProjectPayApi.projectPayCompleteDetails and returns the list part of the ResultObject
 * to the listener.
 */
package com.app.net.manager.hospital.pay;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.pay.ProjectPayCompleteDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.pay.ProjectPayRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayCompleteDetailsManager extends AbstractBaseManager {



    private ProjectPayCompleteDetailsReq req;

    public ProjectPayCompleteDetailsManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        // One request object serves every call, so setData must follow init.
        req = new ProjectPayCompleteDetailsReq();
        setBaseReq(req);
    }


    /**
     * Each call overwrites all four fields, so values from an earlier call do not carry over.
     */
    public void setData(String hosId, String invoicenumber, String idCard, String patientcode) {
        req.orgid = hosId;
        req.invoicenumber = invoicenumber;
        req.idcard=idCard;
        req.patientcode=patientcode;
    }

    @Override
    protected void request(Retrofit retrofit, String what) {
        ProjectPayApi service = retrofit.create(ProjectPayApi.class);
        Call<ResultObject<ProjectPayRes>> call = service.projectPayCompleteDetails(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<ProjectPayRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<ProjectPayRes>> response) {
                ResultObject<ProjectPayRes> resultObject = response.body();
                // The list field is returned, not obj, and neither result handler is overridden,
                // so the listener's default success and failure codes apply.
                return resultObject.list;
            }
        });
    }


}
