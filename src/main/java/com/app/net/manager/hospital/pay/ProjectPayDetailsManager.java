/*
 * Loads item details for a clinic prescription, returned as one PayInfo object. The caller picks
 * one of two setters, which fill the same reused request and differ only in the state field.
 * request() then posts it through ProjectPayApi.projectPayDetails and passes the obj payload to
 * the listener.
 */
package com.app.net.manager.hospital.pay;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.pay.ProjectPayDetailsReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.pay.PayInfo;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayDetailsManager extends AbstractBaseManager {




    private ProjectPayDetailsReq req;

    public ProjectPayDetailsManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new ProjectPayDetailsReq();
        setBaseReq(req);
    }


    public void setData(String hosId, String identificationnumber, String medicalprescription) {
        req.orgid = hosId;
        req.identificationnumber = identificationnumber;
        req.medicalprescription=medicalprescription;
        // state is cleared explicitly because the request object is reused; without this step, an
        // earlier setDataEnd call would leave "0" in place.
        req.state=null;
    }

    public void setDataEnd(String hosId, String identificationnumber, String medicalprescription) {
        req.orgid = hosId;
        req.identificationnumber = identificationnumber;
        req.medicalprescription=medicalprescription;
        // This sets the same fields as setData but puts "0" in state; for example, calling
        // setDataEnd and then setData sends state as null on the second request.
        req.state="0";
    }

    @Override
    protected void request(Retrofit retrofit, String what) {
        ProjectPayApi service = retrofit.create(ProjectPayApi.class);
        Call<ResultObject<PayInfo>> call = service.projectPayDetails(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<PayInfo>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<PayInfo>> response) {
                ResultObject<PayInfo> resultObject = response.body();
                // Returns obj, a single PayInfo, not a list.
                return resultObject.obj;
            }
        });
    }


}
