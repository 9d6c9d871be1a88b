/*
 * Lists the unpaid project items for a patient visit. setData fills the reused request with the
 * hospital id, patient id, visit id and card number, and fixes type at "1". request() then posts
 * it through ProjectPayApi.projectPayUnpaid and gives the listener the list field of the
 * ResultObject.
 */
package com.app.net.manager.hospital.pay;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.pay.ProjectPayUnpaidReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.pay.ProjectPayRes;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayUnpaidManager extends AbstractBaseManager {



    private ProjectPayUnpaidReq req;


    public ProjectPayUnpaidManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new ProjectPayUnpaidReq();
        setBaseReq(req);
    }


    /**
     * The third argument, patCardId, is stored in patvisitid and the fourth, cardNumber, in jzkh,
     * so the parameter names do not match the fields they fill.
     */
    public void setData(String hosId, String patId ,String patCardId, String cardNumber) {
        req.orgid = hosId;
        req.patid=patId;
        req.patvisitid=patCardId;
        req.jzkh=cardNumber;
        // type is set to "1" on every call, so callers cannot choose another value through this
        // manager.
        req.type="1";
    }

    @Override
    protected void request(Retrofit retrofit, String what) {
        ProjectPayApi service = retrofit.create(ProjectPayApi.class);
        Call<ResultObject<ProjectPayRes>> call = service.projectPayUnpaid(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<ProjectPayRes>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<ProjectPayRes>> response) {
                ResultObject<ProjectPayRes> resultObject = response.body();
                // The list field is returned, and success and failure keep the listener's own
                // codes.
                return resultObject.list;
            }
        });
    }


}
