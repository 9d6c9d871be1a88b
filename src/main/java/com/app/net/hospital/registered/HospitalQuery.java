/*
 * Lists hospitals for a city. setCityId writes the city into the HospitalReq created by
 * initRequest, so initRequest must run before it. execute posts the request through
 * RegisteredApi.queryHospitals and returns the list of YyghYyxx from the envelope. Both result
 * forms map to this class's two fixed codes instead of the server's code.
 */
package com.app.net.hospital.registered;

import com.app.net.callback.ApiTask;
import com.app.net.callback.ResultCallback;
import com.app.net.req.hospital.registered.HospitalReq;
import com.app.net.res.ResultObject;
import com.app.net.res.hospital.registered.YyghYyxx;
import com.core.net.client.ClientContext;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HospitalQuery extends ApiTask {

    public static final int CODE_HOSPITAL = 2223;
    public static final int CODE_HOSPITAL_ALT = 2224;

    private HospitalReq request;

    public HospitalQuery(ClientContext context) {
        super(context);
    }

    @Override
    protected void initRequest() {
        request = new HospitalReq();
        setRequest(request);
    }

    /**
     * 城市ID
     */
    public void setCityId(String cityId){
        // Writes into the request made in initRequest().
        request.cityid = cityId;
    }

    @Override
    protected void execute(Retrofit retrofit, String cookie) {
        Call<ResultObject<YyghYyxx>> hosCall = retrofit.create(RegisteredApi.class).queryHospitals(getHeaders(), request);
        hosCall.enqueue(new ResultCallback<ResultObject<YyghYyxx>>(this, request) {

            @Override
            public Object parseBody(Response<ResultObject<YyghYyxx>> response) {
                // Only the envelope's list is returned, not its obj or other fields.
                return response.body().list;
            }

            @Override
            public int getWhat(int code) {
                // The incoming code is discarded, so every result of this form arrives as
                // CODE_HOSPITAL.
                return super.getWhat(CODE_HOSPITAL);
            }

            @Override
            public int getWhat(int code, String errmsg) {
                // Keeps the server's errmsg but replaces its code with CODE_HOSPITAL_ALT.
                return super.getWhat(CODE_HOSPITAL_ALT, errmsg);
            }

        });
    }

}
