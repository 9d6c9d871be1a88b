/*
 * Queries inpatient charges for one day. setParams fills the request from initRequest and defaults
 * the cost date to today, setCostDate can then override it, and execute posts the request through
 * HospitalizedApi.queryPrice. The callback returns the obj of the reply and maps result codes to
 * this class's constants.
 */
package com.app.net.hospitalized;

import com.app.net.req.hospital.hospitalized.HospitalizedpRriceReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.hospitalized.HospitalizedPriceRes;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;
import com.app.utiles.date.DateUtils;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalizedPriceTask extends ApiTask {

    /**
     * Same values as ProjectPayTask's constants.
     */
    public static final int TYPE_PRIMARY = 903;
    public static final int TYPE_SECONDARY = 904;


    private HospitalizedpRriceReq request;

    public HospitalizedPriceTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {

        request = new HospitalizedpRriceReq();
        setRequest(request);
    }

    public void setParams(String orgid, String patientidentitycardnumber) {
        request.orgid = orgid;
        request.hosid = orgid;
        request.patientidentitycardnumber = patientidentitycardnumber;
        // Today's date is formatted with DateUtils.DATE_FORMAT. Because this runs inside
        // setParams, a setCostDate call made before setParams is overwritten, so set a custom date
        // after it.
        setCostDate(DateUtils.format(new Date(), DateUtils.DATE_FORMAT));
    }

    public void setCostDate(String costdate) {
        request.costdate = costdate;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        HospitalizedApi api = retrofit.create(HospitalizedApi.class);
        Call<ResultObject<HospitalizedPriceRes>> call = api.queryPrice(getHeaders(), request);
        // costdate is passed to the callback along with the request, read at the moment execute
        // runs, so a later setCostDate call does not change it for this call.
        call.enqueue(new ResultCallback<ResultObject<HospitalizedPriceRes>>(this, request, request.costdate) {
                         @Override
                         public Object parseBody(Response<ResultObject<HospitalizedPriceRes>> response) {
                             return response.body().obj;
                         }

                         @Override
                         public int getWhat(int type) {
                             return super.getWhat(TYPE_PRIMARY);
                         }

                         @Override
                         public int getWhat(int code, String info) {
                             // Same mapping as the info task: info "1" gives TYPE_PRIMARY,
                             // anything else gives TYPE_SECONDARY.
                             return super.getWhat("1".equals(info) ? TYPE_PRIMARY : TYPE_SECONDARY, info);
                         }
                     }
        );
    }
}
