/*
 * Requests the completed project payments for a patient identified by hospital id, ID card and
 * patient code. setData fills the reused request, and request() sends it through
 * ProjectPayApi.projectPayComplete. The listener receives the list field of a ResultObject typed
 * with ConfirmPayInfo.
 */
package com.app.net.manager.hospital.pay;

import com.app.net.common.AbstractBaseManager;
import com.app.net.common.RequestResultListener;
import com.app.net.req.hospital.pay.ProjectPayCompleteReq;
import com.app.net.res.ResultObject;
import com.app.net.res.pay.ConfirmPayInfo;
import com.retrofits.net.common.RequestBack;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectPayCompleteManager extends AbstractBaseManager {



    private ProjectPayCompleteReq req;


    public ProjectPayCompleteManager(RequestBack requestBack) {
        super(requestBack);
    }

    @Override
    protected void init() {
        req = new ProjectPayCompleteReq();
        setBaseReq(req);
    }


    /**
     * No invoice number is set here, unlike in ProjectPayCompleteDetailsManager; each call
     * overwrites all three fields.
     */
    public void setData(String hosId, String idCard, String patientcode) {
        req.orgid = hosId;
        req.idcard=idCard;
        req.patientcode=patientcode;
    }

    @Override
    protected void request(Retrofit retrofit, String what) {
        ProjectPayApi service = retrofit.create(ProjectPayApi.class);
        Call<ResultObject<ConfirmPayInfo>> call = service.projectPayComplete(getHeadMap(), req);
        call.enqueue(new RequestResultListener<ResultObject<ConfirmPayInfo>>(this, req) {
            @Override
            public Object getObject(Response<ResultObject<ConfirmPayInfo>> response) {
                ResultObject<ConfirmPayInfo> resultObject = response.body();
                // The list field is returned, and the listener's own success and failure codes
                // apply because neither handler is overridden.
                return resultObject.list;
            }
        });
    }


}
