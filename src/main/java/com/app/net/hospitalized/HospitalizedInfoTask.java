/*
 * Queries a patient's inpatient information. initRequest creates the request and registers it with
 * the base task, setParams fills in the organisation, patient and visit ids, and execute sends it
 * asynchronously through HospitalizedApi.queryInfo. The callback hands back only the obj field of
 * the ResultObject and replaces the type codes passed to the base class with this class's own
 * constants.
 */
package com.app.net.hospitalized;

import com.app.net.req.hospital.hospitalized.HospitalizedReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.hospitalized.Hzzyxx;
import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalizedInfoTask extends ApiTask {

    /**
     * These are the same values as ClinicPreSettlementTask's constants, so the number alone does
     * not tell the two tasks apart.
     */
    public static final int TYPE_PRIMARY = 900;
    public static final int TYPE_SECONDARY = 901;

    private HospitalizedReq request;

    public HospitalizedInfoTask(ClientContext clientContext) {
        super(clientContext);
    }

    @Override
    protected void initRequest() {
        request = new HospitalizedReq();
        setRequest(request);
    }

    /**
     * Writes into the object made by initRequest, so that must have run first; otherwise request
     * is null and this throws NullPointerException.
     */
    public void setParams(String orgid, String patid, String patvisitid) {
        request.orgid = orgid;
        request.patvisitid = patvisitid;
        request.patid = patid;
    }

    @Override
    protected void execute(Retrofit retrofit, String url) {
        HospitalizedApi api = retrofit.create(HospitalizedApi.class);
        Call<ResultObject<Hzzyxx>> call = api.queryInfo(getHeaders(), request);
        call.enqueue(new ResultCallback<ResultObject<Hzzyxx>>(this, request) {
                         @Override
                         public Object parseBody(Response<ResultObject<Hzzyxx>> response) {
                             return response.body().obj;
                         }

                         @Override
                         public int getWhat(int type) {
                             // The incoming type is ignored, so this path always reports
                             // TYPE_PRIMARY.
                             return super.getWhat(TYPE_PRIMARY);
                         }

                         @Override
                         public int getWhat(int code, String info) {
                             // An info of exactly "1" maps to TYPE_PRIMARY; any other value, null
                             // included, maps to TYPE_SECONDARY. equals is called on the literal,
                             // so a null info cannot throw here.
                             return super.getWhat("1".equals(info) ? TYPE_PRIMARY : TYPE_SECONDARY, info);
                         }
                     }
        );
    }
}
